/*
 * Calls AdManager.showInterstitial after starting the app, with the served ad list and without
 * one. Each call counts its callback and reads the last-show time kept under
 * lastTimeShowInterstitial in the MyData preferences. The tests check that the callback runs on
 * every call, whether or not an ad is shown.
 */
package com.CysaFen.HocTiengThaiLan.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.CysaFen.HocTiengThaiLan.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private static final String LAST_SHOW = "lastTimeShowInterstitial";

    /**
     * Counts callback runs. JUnit makes a new instance for each test, so each test starts from 0.
     */
    private int callerWentOn;

    private SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyData", Context.MODE_PRIVATE);
    }

    private void showInterstitial() {
        AdManager.getInstance().showInterstitial(() -> callerWentOn++);
    }

    @Test
    public void interstitialShowsAtMostOncePerInterval() throws Exception {
        AppTestSupport.startApp(AppTestSupport.SERVED_LIST);  // interval 60000 ms

        showInterstitial();
        long shown = preferences().getLong(LAST_SHOW, 0);
        assertTrue(shown > 0);
        assertEquals(1, callerWentOn);

        // Within the interval: not shown, and the caller still goes on.
        showInterstitial();
        assertEquals(shown, preferences().getLong(LAST_SHOW, 0));
        assertEquals(2, callerWentOn);

        // The interval has passed since the kept time: shown again.
        long intervalAgo = System.currentTimeMillis() - 60000;
        preferences().edit().putLong(LAST_SHOW, intervalAgo).commit();
        showInterstitial();
        assertTrue(preferences().getLong(LAST_SHOW, 0) > intervalAgo);
        assertEquals(3, callerWentOn);
    }

    @Test
    public void withoutSettingsNothingShowsAndTheCallerGoesOn() throws Exception {
        AppTestSupport.startApp(null);

        showInterstitial();
        // With no settings no interstitial is set up, so the time stays at its default 0 while the
        // callback still runs once.
        assertEquals(0, preferences().getLong(LAST_SHOW, 0));
        assertEquals(1, callerWentOn);
    }
}
