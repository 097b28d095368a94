/*
 * Robolectric tests of how Match3 starts, restarts and quits. Each test launches the activity
 * through the AppTestSupport helpers, then checks the result through Robolectric shadows: the
 * window attributes, the scripts sent to the game, the next started activity and the process kill
 * record. Tests that expect a kill first clear ShadowProcess's killed list after launching, so a
 * kill seen later comes from the step under test and not from the launch. assertRestarted holds
 * the shared meaning of a restart: a fresh Match3 start in a new, cleared task, plus the process
 * being killed.
 */
package com.dravetia.match3;

import static com.dravetia.match3.AppTestSupport.app;
import static com.dravetia.match3.AppTestSupport.idle;
import static com.dravetia.match3.AppTestSupport.launch;
import static com.dravetia.match3.AppTestSupport.launchController;
import static com.dravetia.match3.AppTestSupport.launcherIntent;
import static com.dravetia.match3.AppTestSupport.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dravetia.admob.AdMobHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class Match3LaunchTest {

    @Test
    public void launchStartsTheGameAndKeepsTheTappedVariant() {
        Match3 activity = launchController(launcherIntent().putExtra("notifVariantIdx", 2)).get();

        assertTrue(activity.glSurfaceView.isShown());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertNotNull(AdMobHelper.getInstance());
        assertTrue(scripts().contains(
                "(function () { Settings.getInstance().updateConsentStats(\"N\", 0, 0); })()"));
        // The pending variant can be read once: the first call returns the tapped 2, the second
        // the -1 default, so the game can't replay the same notification tap.
        assertEquals(2, Match3.getPendingNotifVariantIdx());
        assertEquals(-1, Match3.getPendingNotifVariantIdx());
    }

    @Test
    public void launchWithTheEngineAlreadyLoadedRestartsTheProcess() {
        launch();
        ShadowProcess.clearKilledProcesses();

        // A second create in the same JVM, after launch() above, is what this test takes as the
        // engine already being loaded; it expects a restart, not a second game start.
        Robolectric.buildActivity(Match3.class, launcherIntent()).create();

        assertRestarted();
    }

    @Test
    public void surfaceSizeChangeRestartsTheProcess() {
        Match3 activity = launch();
        ShadowProcess.clearKilledProcesses();

        resizeSurface(activity, 200, 300);

        assertRestarted();
    }

    @Test
    public void zeroSizeIsNoChangeAndTheNextSizeIsTheNewBaseline() {
        Match3 activity = launch();
        ShadowProcess.clearKilledProcesses();

        // A 0x0 size counts as no change and sets no baseline, so the 200x300 that follows becomes
        // the first recorded size and starts nothing; only the 300x200 after it is a change.
        resizeSurface(activity, 0, 0);
        resizeSurface(activity, 200, 300);
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        resizeSurface(activity, 300, 200);
        assertRestarted();
    }

    @Test
    public void quitAppFinishesAndEndsTheProcess() {
        Match3 activity = launch();
        ShadowProcess.clearKilledProcesses();

        Match3.quitApp();

        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    private static void resizeSurface(Match3 activity, int width, int height) {
        // New layout params only take effect once the main looper runs the layout pass, which
        // idle() lets happen before the test checks for a restart.
        activity.glSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        idle();
    }

    private static void assertRestarted() {
        Intent restart = shadowOf(app()).getNextStartedActivity();
        assertEquals(Match3.class.getName(), restart.getComponent().getClassName());
        // Only these two bits are compared, so other flags on the restart intent don't fail the
        // check.
        int newClearedTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newClearedTask, restart.getFlags() & newClearedTask);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
