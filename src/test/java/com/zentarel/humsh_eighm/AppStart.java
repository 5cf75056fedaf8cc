/*
 * Starts the activity named by the package's launcher intent, sets it up, and prints its view tree
 * even when setup throws partway.
 */
package com.zentarel.humsh_eighm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start in its host, Robolectric: starts the activity that the package's launcher intent
 * names, as a launcher would, and prints the screen it shows or the error that stops it.
 * Run with: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // getLaunchIntentForPackage gives null when no launcher activity is declared, and then
        // this line throws NullPointerException.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Starting " + launcher.getSimpleName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch);
        // Only a RuntimeException is caught, so the view tree is still printed for an activity
        // whose setup stopped midway.
        try {
            controller.setup();
            System.out.println("It runs.");
        } catch (RuntimeException e) {
            System.out.println("Stopped by: " + e);
        }
        System.out.println("Screen shown:");
        print(controller.get().findViewById(android.R.id.content), "  ");
    }

    /**
     * Walks the tree depth first, adding two spaces of indent per level; TextViews also show their
     * text in quotes.
     */
    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
