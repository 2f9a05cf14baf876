/*
 * Stand-in for the channel SDK's Application class, which the game's GameApplication extends.
 * The channel SDK (sign-in and billing) is not rebuilt here: this one has nothing to set up.
 */
package com.qumiuc;

import android.app.Application;

public class GameApplication extends Application {
}
