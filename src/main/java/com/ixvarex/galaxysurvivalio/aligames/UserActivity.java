/*
 * Shows the shared USER text as the aligames agreement screen.
 */
package com.ixvarex.galaxysurvivalio.aligames;

import com.ixvarex.galaxysurvivalio.DocumentActivity;

public class UserActivity extends DocumentActivity {

    public UserActivity() {
        super(USER);
    }
}
