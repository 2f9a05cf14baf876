/*
 * Shows the shared PRIVACY text as the nearme.gamecenter privacy screen.
 */
package com.ixvarex.galaxysurvivalio.nearme.gamecenter;

import com.ixvarex.galaxysurvivalio.DocumentActivity;

public class PrivacyActivity extends DocumentActivity {

    public PrivacyActivity() {
        super(PRIVACY);
    }
}
