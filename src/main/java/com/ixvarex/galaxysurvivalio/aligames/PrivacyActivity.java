/*
 * Shows the shared PRIVACY text as the aligames privacy screen.
 */
package com.ixvarex.galaxysurvivalio.aligames;

import com.ixvarex.galaxysurvivalio.DocumentActivity;

public class PrivacyActivity extends DocumentActivity {

    public PrivacyActivity() {
        super(PRIVACY);
    }
}
