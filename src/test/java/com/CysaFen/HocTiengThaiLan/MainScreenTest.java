/*
 * Robolectric tests of the main screen, each begun through AppTestSupport.startApp so the launcher
 * runs first. With null, no ad server answers and the ad settings stay empty; with SERVED_LIST,
 * the stub list is served. The tests cover the slide banner and its timers on recreate, the banner
 * ad on the main screen and three topic screens, the card-to-screen mapping, the back dialog, and
 * the rate, more-apps and share buttons. The rate and backDialogButton helpers drive the clicks
 * and read the resulting intent from Robolectric's record of started activities.
 */
package com.CysaFen.HocTiengThaiLan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The market scheme is the link a store app handles. WEB_LINK is the same page over https, and
     * the rate helper registers a resolver for it so it always opens.
     */
    private static final String STORE_LINK = "market://details?id=com.CysaFen.HocTiengThaiLan";
    private static final String WEB_LINK = "https://play.google.com/store/apps/details?id=com.CysaFen.HocTiengThaiLan";

    /** The topic screen of each card h1 to h20, in the order of the main screen's listeners. */
    static final String[] CARD_SCREENS = {"HTTChuDeAnUong", "HTTChuDeChaoHoi", "HTTChuDeCoThe", "HTTChuDeDanhLam",
            "HTTChuDeDauOm", "HTTChuDeDiaDiem", "HTTChuDeGiaDinh", "HTTChuDeHenHo", "HTTChuDeHoiThoai",
            "HTTChuDeKhanCap", "HTTChuDeMauSac", "HTTChuDeMuaSam", "HTTChuDeNgayGio", "HTTChuDeNhanDip",
            "HTTChuDeThanhPho", "HTTChuDePhuongTien", "HTTChuDeQuocGia", "HTTChuDeSoDem", "HTTChuDePhuongHuong",
            "HTTChuDeDongAm"};

    /**
     * Looks the id up by its resource name at run time, so card 7 resolves "h7"; getIdentifier
     * returns 0 when no such id exists.
     */
    static int cardId(int card) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier("h" + card, "id", "com.CysaFen.HocTiengThaiLan");
    }

    @Test
    public void bannerShowsFiveSlidesFlippingEveryFiveSeconds() throws Exception {
        // With no server answering, no ad is added, so the test sees only the flipper's own setup.
        ViewFlipper flipper = AppTestSupport.startApp(null).findViewById(R.id.flipper);

        assertEquals(5, flipper.getChildCount());
        assertEquals(5000, flipper.getFlipInterval());
        assertTrue(flipper.isAutoStart());
        assertTrue(flipper.isFlipping());
        assertNotNull(flipper.getInAnimation());
        assertNotNull(flipper.getOutAnimation());

        // A screen recreated, as on rotation, leaves no animation timer behind.
        ShadowPausedMessageQueue queue = (ShadowPausedMessageQueue) shadowOf(Looper.getMainLooper().getQueue());
        // The pending-message count is taken before the recreate and again after idling; equal
        // counts mean the old screen's flip timer was removed, not left queued beside the new one.
        int queued = queue.internalGetSize();
        ((Activity) flipper.getContext()).recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(queued, queue.internalGetSize());
    }

    @Test
    public void bannerAdsShowEntryOnesUnitWhenTheAdLoads() throws Exception {
        // The served list puts the banner unit at entry 1, which every screen reads into its
        // AdView.
        HTTMainScreenTiengThai main = AppTestSupport.startApp(AppTestSupport.SERVED_LIST);
        // The main screen, and a topic screen of each of the three kinds.
        android.app.Activity[] screens = {main, AppTestSupport.open(AppTestSupport.click(main, R.id.h18)).get(),
                AppTestSupport.open(AppTestSupport.click(main, R.id.h1)).get(),
                AppTestSupport.open(AppTestSupport.click(main, R.id.h20)).get()};
        // Screens opened from h18, h1 and h20 map to HTTChuDeSoDem, HTTChuDeAnUong and
        // HTTChuDeDongAm through CARD_SCREENS[card - 1].
        for (android.app.Activity screen : screens) {
            LinearLayout ads = screen.findViewById(R.id.layoutquangcaomain);
            AdView adView = (AdView) ads.getChildAt(0);
            // The unit id is read from the AdView's field by reflection and must equal the stub's
            // banner entry.
            assertEquals("stub-banner-unit", ReflectionHelpers.getField(adView, "adUnitId"));
            // The container turns visible only in onAdLoaded, so this also shows that the load
            // callback ran.
            assertEquals(View.VISIBLE, ads.getVisibility());
        }
    }

    @Test
    public void eachCardOpensItsOwnTopicScreen() throws Exception {
        HTTMainScreenTiengThai main = AppTestSupport.startApp(null);
        // All twenty clicks run on the same main screen, because click only records the started
        // intent and does not switch activities.
        for (int card = 1; card <= 20; card++) {
            Intent intent = AppTestSupport.click(main, cardId(card));
            // Matching "." plus the simple name means only a whole class name passes, not one that
            // merely ends with the same letters.
            assertTrue("h" + card, intent.getComponent().getClassName().endsWith("." + CARD_SCREENS[card - 1]));
        }
    }

    @Test
    public void backKeyAsksToRateOrLeave() throws Exception {
        HTTMainScreenTiengThai main = AppTestSupport.startApp(null);

        // The dialog's positive button takes the rate path, first with a store app present and
        // then without one.
        assertEquals(STORE_LINK, rate(main, true, () -> backDialogButton(main, DialogInterface.BUTTON_POSITIVE)));
        assertEquals(WEB_LINK, rate(main, false, () -> backDialogButton(main, DialogInterface.BUTTON_POSITIVE)));
        // The negative button must finish the main screen.
        backDialogButton(main, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateOpensTheStoreOrTheWebLink() throws Exception {
        HTTMainScreenTiengThai main = AppTestSupport.startApp(null);

        // The rate button must pick the same link as the dialog's positive button in each case.
        assertEquals(STORE_LINK, rate(main, true, () -> main.findViewById(R.id.btndanhgia).performClick()));
        assertEquals(WEB_LINK, rate(main, false, () -> main.findViewById(R.id.btndanhgia).performClick()));
    }

    @Test
    public void moreAppsOpensTheDeveloperLink() throws Exception {
        HTTMainScreenTiengThai main = AppTestSupport.startApp(null);

        Intent intent = AppTestSupport.click(main, R.id.btnthemud);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The link comes from the app's string resource, so the test follows any change to it.
        assertEquals(main.getString(R.string.LinkGoogleDeveloper), intent.getDataString());
    }

    @Test
    public void shareSendsTheWebLinkThroughAChooser() throws Exception {
        HTTMainScreenTiengThai main = AppTestSupport.startApp(null);

        Intent chooser = AppTestSupport.click(main, R.id.btnchiase);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, and the type and text are
        // checked on that intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(WEB_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Each call presses back again and takes the newest dialog, so a new dialog is opened and used
     * every time.
     */
    private static void backDialogButton(HTTMainScreenTiengThai main, int button) {
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(button).performClick();
        // Idling runs any work the click posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the click with a store app present or not (a browser always answers) and returns the
     * link that it opens.
     */
    private static String rate(HTTMainScreenTiengThai main, boolean storeApp, Runnable click) {
        // With activity checking on, starting an intent that nothing resolves fails, just as it
        // does on a device without a store app; with it off, the market link starts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(!storeApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_LINK)), new ResolveInfo());
        click.run();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // A second recorded start would mean the click opened more than one link, so exactly one
        // is required.
        assertNull(shadowOf(main).getNextStartedActivity());
        return opened.getDataString();
    }
}
