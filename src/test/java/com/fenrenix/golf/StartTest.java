/*
 * Drives the app's start in Robolectric: resolves the launch intent, builds SplashActivity, waits
 * through StandIn.started for the screen it starts, builds WelcomeActivity from that intent,
 * clicks the start button and builds the MainActivity it started. Each screen's texts are printed,
 * and the hub's pager must hold two pages. Unlike StandIn.hub, no replies are set up and no member
 * request is awaited.
 */
package com.fenrenix.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v4.view.ViewPager;

import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.SplashActivity;
import com.fenrenix.golf.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the launcher from the manifest opens, routes a first run through the guide to
 * MainActivity, and the hub shows its pages.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Prints the screen and the texts it shows (the start's run reads them from the log). */
    static void show(String screen, View view) {
        // Empty texts are skipped, and a TextView, including buttons and edit fields, is treated
        // as a leaf whose children are not visited.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(screen + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            // Any other ViewGroup is walked depth first, so texts print in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(screen, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void launcherMovesOnToTheHub() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails if the manifest's launcher is not SplashActivity.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        show("SplashActivity", splash.getWindow().getDecorView());

        // SplashActivity starts the next screen from a thread, so started polls up to 200 times,
        // 50 ms apart, running the main looper each time.
        Intent guide = StandIn.started(splash);
        assertEquals(WelcomeActivity.class.getName(), guide.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, guide).setup().get();
        show("WelcomeActivity", welcome.getWindow().getDecorView());
        welcome.findViewById(R.id.start_Button).performClick();

        MainActivity main = StandIn.next(welcome, MainActivity.class);
        // Runs pending main-thread work so the hub's pages are in place before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        show("MainActivity", main.getWindow().getDecorView());
        ViewPager pages = (ViewPager) main.findViewById(R.id.viewpager);
        assertNotNull(pages);
        assertEquals(2, pages.getAdapter().getCount());
    }
}
