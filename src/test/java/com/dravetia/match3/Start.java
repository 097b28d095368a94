package com.dravetia.match3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: launches the app as a device would, from the manifest's launcher
 * intent, and prints the app's log. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() throws ReflectiveOperationException {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activityClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Start: " + activity.getClass().getName() + " created and resumed: "
                + !activity.isFinishing() + "; engine library loaded: " + isEngineLoaded());
    }

    private static boolean isEngineLoaded() throws ReflectiveOperationException {
        Method check = Match3.class.getDeclaredMethod("nativeCheckLib");
        check.setAccessible(true);
        try {
            check.invoke(null);
            return true;
        } catch (InvocationTargetException e) {
            return false;
        }
    }
}
