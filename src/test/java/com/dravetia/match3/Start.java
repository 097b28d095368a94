package com.dravetia.match3;

import static com.dravetia.match3.AppTestSupport.callStatic;
import static com.dravetia.match3.AppTestSupport.idle;
import static com.dravetia.match3.AppTestSupport.launcherIntent;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: launches the app as a device would, from the manifest's launcher
 * intent, and prints the app's log. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() throws Throwable {
        ShadowLog.stream = System.out;
        Intent launcher = launcherIntent();
        Class<? extends Activity> activityClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
        idle();
        System.out.println("Start: " + activity.getClass().getName() + " created and resumed: "
                + !activity.isFinishing() + "; engine library loaded: " + isEngineLoaded());
    }

    private static boolean isEngineLoaded() throws Throwable {
        try {
            callStatic(Match3.class, "nativeCheckLib");
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}
