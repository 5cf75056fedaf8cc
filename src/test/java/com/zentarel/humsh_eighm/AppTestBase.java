/*
 * Base class for the screen tests. Before each test, cleanState resets the static pacing and
 * progress fields and the ad readiness flags. The helpers open a screen with the mod extra, click
 * views in activities or dialogs, drain the main looper, and read the activities started so far.
 */
package com.zentarel.humsh_eighm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the screen tests share: a clean start (AppUtils and the ad stand-ins keep static state) and the user's steps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void cleanState() {
        AppUtils.adCounter = 0;
        AppUtils.progress = 0;
        IronSource.ready.clear();
        Appodeal.loaded = 0;
    }

    static <T extends Activity> T open(Class<T> screen, String mod) {
        // setup() runs the activity through create, start and resume; mod may be null, as it is
        // for the list screen.
        return Robolectric.buildActivity(screen, new Intent().putExtra(AppUtils.extraKey, mod)).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call removes and returns the oldest started intent that has not been read yet, or null
     * when there is none; so a second call never sees the same intent again.
     */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertOpens(Class<?> screen, String mod) {
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(mod, intent.getStringExtra(AppUtils.extraKey));
    }

    /** Clicks an alert's button; appcompat hands the click on through the main looper. */
    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** Lets the progress dialog's two passes run until its Continue button shows. */
    static void waitForContinue() throws InterruptedException {
        // The progress thread sleeps in real time, so this polls every 5 ms and idles the looper
        // so its posted updates run. The worst case is about 0.8 + 32.9 + 1.7 + 16.8 ≈ 52 s, which
        // is under the 60 s limit.
        long deadline = System.currentTimeMillis() + 60_000;
        while (AppUtils.continueButton.getVisibility() != View.VISIBLE) {
            assertTrue("Continue never showed", System.currentTimeMillis() < deadline);
            Thread.sleep(5);
            idle();
        }
    }
}
