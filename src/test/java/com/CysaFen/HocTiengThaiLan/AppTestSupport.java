package com.CysaFen.HocTiengThaiLan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.CysaFen.HocTiengThaiLan.database.DatabaseHelper;
import com.CysaFen.HocTiengThaiLan.network.AdManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import adsettings.AdSettingsServer;

/**
 * Starts the app from the manifest's launcher, as the device does, against the ad-settings
 * stand-in on loopback, and follows the screens that it opens.
 */
public final class AppTestSupport {

    /** The list that the settings stand-in serves: app id, banner, interstitial, interval. */
    public static final Path SERVED_LIST = Paths.get("stubs/server/BG_HocTiengThai.json");

    private static AdSettingsServer server;

    /** The launcher activity that the last startApp created. */
    public static Activity splash;

    private AppTestSupport() {
    }

    /**
     * Serves the list in the file (null: no server answers), starts the launcher and returns the
     * screen that it opens.
     */
    public static HTTMainScreenTiengThai startApp(Path list) throws Exception {
        // Static state lives on across tests in one sandbox; a device starts with none.
        HTTSplashScreenThaiLand.adConfigs.clear();
        // These names must match the private fields, and a rename fails only when the test runs.
        // Clearing them makes the next launch prepare the database and AdManager afresh.
        ReflectionHelpers.setStaticField(DatabaseHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(AdManager.class, "instance", null);
        // A previous test's server is stopped so this launch never reads its list.
        if (server != null) {
            server.stop();
            server = null;
        }
        if (list != null) {
            server = new AdSettingsServer(list);
            // Set before the launcher starts, because the launcher sends the request from its
            // onCreate.
            System.setProperty("api.base.url", server.baseUrl());
        } else {
            // Port 0 picks a free port. The socket closes at the end of the try, so nothing
            // listens there, the request fails, and the app takes the no-ads path.
            try (ServerSocket closed = new ServerSocket(0)) {
                System.setProperty("api.base.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
            }
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        splash = open(launch).get();
        // The launcher finishes after opening the main screen, so the main screen's intent is
        // taken from the launcher.
        return (HTTMainScreenTiengThai) open(nextStartedActivity(splash)).get();
    }

    /** Creates, starts and shows the activity that the intent names. */
    public static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Clicks the view and returns the intent of the activity that this starts. */
    public static Intent click(Activity activity, int viewId) throws InterruptedException {
        activity.findViewById(viewId).performClick();
        return nextStartedActivity(activity);
    }

    /** The column of the copied lesson database, for the category's rows in their order. */
    public static List<String> lessonColumn(String column, String categoryId) {
        Context context = RuntimeEnvironment.getApplication();
        List<String> values = new ArrayList<>();
        // The copied database exists only after a launcher has run, so call this after startApp.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("TiengThaiLan.sqlite").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT " + column + " FROM temp WHERE category_id = ? ORDER BY id",
                     new String[] {categoryId})) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    /** Waits for the activity to start another, running the main looper as a device does. */
    public static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        // The ad request is answered off the main thread, so idling once is not enough. 1000 tries
        // of 10 ms give about ten seconds before this fails.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started no activity");
    }
}
