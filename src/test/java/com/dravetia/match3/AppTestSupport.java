package com.dravetia.match3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the host does and reads what it hands on. The first Match3 of a JVM loads the
 * engine library; later ones find it loaded and restart through ProcessPhoenix, so launch()
 * clears the activities started while launching.
 */
public final class AppTestSupport {
    private AppTestSupport() {}

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The manifest's launcher intent, with extra changes made by the caller. */
    public static Intent launcherIntent() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    public static ActivityController<Match3> launchController(Intent intent) {
        ActivityController<Match3> controller = Robolectric.buildActivity(Match3.class, intent).setup();
        idle();
        shadowOf(app()).clearNextStartedActivities();
        return controller;
    }

    public static Match3 launch() {
        return launchController(launcherIntent()).get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scripts that the app handed to the engine through Match3.evalJS, oldest first. */
    public static List<String> scripts() {
        idle();
        return logs("cocos2djs");
    }

    /** The last count scripts that the app handed to the engine, oldest first. */
    public static List<String> lastScripts(int count) {
        List<String> all = scripts();
        return all.subList(all.size() - count, all.size());
    }

    /** Messages logged under tag at any level. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What the app prints to System.out while run runs, the main looper idled at its end. */
    public static String printed(Runnable run) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            run.run();
            idle();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    /** Calls a static method as JNI does, private or not. */
    public static Object callStatic(Class<?> owner, String name, Object... args) throws Throwable {
        for (Method method : owner.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                try {
                    return method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(owner.getName() + "." + name);
    }
}
