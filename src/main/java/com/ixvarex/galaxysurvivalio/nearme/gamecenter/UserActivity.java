/*
 * Shows the shared USER text as the nearme.gamecenter agreement screen.
 */
package com.ixvarex.galaxysurvivalio.nearme.gamecenter;

import com.ixvarex.galaxysurvivalio.DocumentActivity;

public class UserActivity extends DocumentActivity {

    public UserActivity() {
        super(USER);
    }
}
