/*
 * Checks how InAppUpdateActivity reacts to the store's answer, which each test sets as an
 * availability and an optional error through AppUpdateManager.setStoreAnswer. Availabilities 2 and
 * 3 start the update flow for a result with request code 100; otherwise, or when the answer
 * carries an error, the store listing opens and the activity finishes. The flow's result decides
 * the end: a cancel relaunches Match3, and success only closes the activity.
 */
package com.dravetia.match3;

import static com.dravetia.match3.AppTestSupport.app;
import static com.dravetia.match3.AppTestSupport.idle;
import static com.dravetia.match3.AppTestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.play.core.appupdate.AppUpdateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {
    private static final Uri STORE_LISTING = Uri.parse("market://details?id=com.dravetia.match3");

    @After
    public void storeAnswersNoUpdate() {
        // Resets the answer to availability 1 with no error, so a test that sets none never
        // inherits another test's.
        AppUpdateManager.setStoreAnswer(1, null);
    }

    @Test
    public void withoutAnUpdateTheGameOpensTheStoreListing() {
        launch();

        // Match3 only starts InAppUpdateActivity; the test then builds that activity itself from
        // the recorded intent.
        Match3.startInAppUpdate();
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(InAppUpdateActivity.class.getName(), started.getComponent().getClassName());

        assertOpensTheStoreListing(startUpdateActivity(started));
    }

    @Test
    public void anAvailableOrRunningUpdateStartsTheUpdateFlowAndAFailureTheListing() {
        for (int availability : new int[] {2, 3}) {
            AppUpdateManager.setStoreAnswer(availability, null);
            InAppUpdateActivity update = startUpdateActivity(new Intent(app(), InAppUpdateActivity.class));
            assertEquals(100, shadowOf(update).getNextStartedActivityForResult().requestCode);
            assertFalse(update.isFinishing());
        }

        // An answer that carries an error falls back to the listing even though an update is
        // available.
        AppUpdateManager.setStoreAnswer(2, new IllegalStateException("store unreachable"));
        assertOpensTheStoreListing(startUpdateActivity(new Intent(app(), InAppUpdateActivity.class)));
    }

    @Test
    public void aCancelledUpdateRelaunchesTheGameAndASuccessOnlyCloses() {
        AppUpdateManager.setStoreAnswer(2, null);
        InAppUpdateActivity cancelled = startUpdateActivity(new Intent(app(), InAppUpdateActivity.class));
        // Delivers the flow's result to the intent the activity started for it.
        shadowOf(cancelled).receiveResult(updateFlow(cancelled), Activity.RESULT_CANCELED, null);

        Intent game = shadowOf(app()).getNextStartedActivity();
        assertEquals(Match3.class.getName(), game.getComponent().getClassName());
        assertTrue(cancelled.isFinishing());

        InAppUpdateActivity updated = startUpdateActivity(new Intent(app(), InAppUpdateActivity.class));
        shadowOf(updated).receiveResult(updateFlow(updated), Activity.RESULT_OK, null);
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(updated.isFinishing());
    }

    /** A plain start, not one for a result. */
    private static void assertOpensTheStoreListing(InAppUpdateActivity activity) {
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Robolectric records a startActivity without a result under request code -1.
        assertEquals(-1, started.requestCode);
        assertEquals(STORE_LISTING, started.intent.getData());
        assertTrue(activity.isFinishing());
    }

    private static Intent updateFlow(InAppUpdateActivity activity) {
        Intent flow = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Clears what has been started so far, so the next getNextStartedActivity sees only what
        // the result triggers: Match3 after a cancel, nothing after success.
        shadowOf(app()).clearNextStartedActivities();
        return flow;
    }

    private static InAppUpdateActivity startUpdateActivity(Intent intent) {
        // setup takes the activity through resume, and idling runs any work it posted before the
        // test reads what it started.
        InAppUpdateActivity activity = Robolectric.buildActivity(InAppUpdateActivity.class, intent).setup().get();
        idle();
        return activity;
    }
}
