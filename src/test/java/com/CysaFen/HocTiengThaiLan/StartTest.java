/*
 * Starts the app through AppTestSupport with the served settings list, with an empty list and with
 * no list, then checks what start leaves behind. That covers the ad values that
 * HTTSplashScreenThaiLand keeps in static fields, the lesson rows in the copied database, the
 * splash screen finishing, and the ad layout on the main screen. The ad checks read static state
 * after startApp returns, so they depend on each start filling that state again.
 */
package com.CysaFen.HocTiengThaiLan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.CysaFen.HocTiengThaiLan.model.AdItem;
import com.CysaFen.HocTiengThaiLan.network.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startReadsTheSettingsCopiesTheDatabaseAndOpensTheMainScreen() throws Exception {
        HTTMainScreenTiengThai main = AppTestSupport.startApp(AppTestSupport.SERVED_LIST);

        List<String> ids = new ArrayList<>();
        for (AdItem item : HTTSplashScreenThaiLand.adConfigs) {
            ids.add(item.getAdId());
        }
        // The served list yields four items in order: app id, banner unit, interstitial unit, then
        // the interstitial interval as the string "60000" (milliseconds).
        assertEquals(Arrays.asList("stub-app-id", "stub-banner-unit", "stub-interstitial-unit", "60000"), ids);
        assertEquals(main.getPackageName(), HTTSplashScreenThaiLand.packageName);
        // Category "3" of the copied database holds these three Thai phrases, in query order.
        assertEquals(Arrays.asList("หนึ่ง", "สอง", "สาม"), AppTestSupport.lessonColumn("thai", "3"));
        // The splash screen finishes itself once it has opened the main screen.
        assertTrue(AppTestSupport.splash.isFinishing());
        // AdManager was set up with the interstitial: the first call shows it.
        AdManager.getInstance().showInterstitial(() -> { });
        // lastTimeShowInterstitial stays at its default 0 until an interstitial is shown, so a
        // value above 0 proves the one loaded at start was shown.
        assertTrue(main.getSharedPreferences("MyData", Context.MODE_PRIVATE).getLong("lastTimeShowInterstitial", 0) > 0);
    }

    @Test
    public void withTheServerDownOrAnEmptyListTheMainScreenOpensWithoutAds() throws Exception {
        Path emptyList = Files.createTempFile("settings", ".json");
        Files.write(emptyList, "[]".getBytes());
        // null starts the app with no list served; the temp file serves "[]". Each case must leave
        // adConfigs empty and the ad layout with no children and GONE.
        for (Path list : new Path[] {null, emptyList}) {
            HTTMainScreenTiengThai main = AppTestSupport.startApp(list);

            assertTrue(HTTSplashScreenThaiLand.adConfigs.isEmpty());
            LinearLayout ads = main.findViewById(R.id.layoutquangcaomain);
            assertEquals(0, ads.getChildCount());
            assertEquals(View.GONE, ads.getVisibility());
        }
    }
}
