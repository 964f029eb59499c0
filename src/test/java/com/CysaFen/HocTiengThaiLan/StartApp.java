package com.CysaFen.HocTiengThaiLan;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the app in Robolectric from its launcher, with the
 * ad-settings stand-in serving stubs/server/BG_HocTiengThai.json, and prints the screen that it
 * reaches and what that screen shows. The test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = AppTestSupport.startApp(AppTestSupport.SERVED_LIST);
        System.out.println("Screen: " + screen.getClass().getName());
        // The content view is the activity's own layout root, so the window's decor frames are
        // left out of the printout.
        print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Looking up the entry name of NO_ID would throw, so a view without an id is printed with
        // no name.
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String line = indent + view.getClass().getSimpleName() + id;
        if (view instanceof TextView) {
            line += ": " + ((TextView) view).getText();
        } else if (view instanceof ViewFlipper) {
            ViewFlipper flipper = (ViewFlipper) view;
            line += ": slide " + (flipper.getDisplayedChild() + 1) + " of " + flipper.getChildCount();
        }
        System.out.println(line);
        // A flipper's slides are not walked; only its position is printed, e.g. "slide 2 of 5"
        // when getDisplayedChild() is 1.
        if (view instanceof ViewGroup && !(view instanceof ViewFlipper)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
