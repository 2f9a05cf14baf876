/*
 * The four steps run in order on one activity, so the ad and payment see the login and role set
 * just before them. Nothing is asserted, so a run fails only if a step throws.
 */
package com.ixvarex.galaxysurvivalio;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app of the subclass's package as Android would, then plays the game script: logs
 * in, sets the role, pays and starts an ad, printing what the script is sent back. An example
 * run, not a test: its name matches none of the test patterns.
 */
public abstract class GameStart extends AppHarness {

    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(appClass("AppActivity")).setup();
        play("startLoginActivity", "");
        play("setUserInfo", "1001", "Pilot", "1", "1700000000", "true");
        play("pay", "{\"cpOrder\":\"order-1\",\"id\":\"gems6\",\"des\":\"60 gems\",\"price\":\"6\"}");
        play("startAd", "1");
    }

    /**
     * For example, play("startAd", "1") prints 'script -> AppActivity.startAd(1)', then one
     * 'script <-' line per reply; script() clears the log, so each step prints only its own
     * replies.
     */
    private void play(String name, Object... args) throws Exception {
        String given = Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(", "));
        System.out.println("script -> AppActivity." + name + "(" + given + ")");
        bridge(name, args);
        for (String call : script()) {
            System.out.println("script <- " + call);
        }
    }
}
