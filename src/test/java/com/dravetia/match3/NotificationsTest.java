/*
 * Robolectric tests of the notification paths between Match3 and the game. They cover the runtime
 * permission request (code 3001) and the settings pages (code 3002), the answer script sent back
 * to the game, alarms scheduled per slot that post notifications 1001 and up, and FCM pushes
 * posted as notification 2001. The helpers share one rule: every action is followed by idle() so
 * posted work on the main looper runs before any assertion. push() cancels all notifications after
 * reading one, so each push is checked against a clean notification manager.
 */
package com.dravetia.match3;

import static com.dravetia.match3.AppTestSupport.app;
import static com.dravetia.match3.AppTestSupport.idle;
import static com.dravetia.match3.AppTestSupport.lastScripts;
import static com.dravetia.match3.AppTestSupport.launch;
import static com.dravetia.match3.AppTestSupport.launchController;
import static com.dravetia.match3.AppTestSupport.logs;
import static com.dravetia.match3.AppTestSupport.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private static final String POST = "android.permission.POST_NOTIFICATIONS";
    private static final String DAILY = "daily_challenge";

    /**
     * Builds the exact script the game gets with a permission result, so tests can compare by
     * string equality; answer(true) ends in onNotificationPermissionResult(true); })().
     */
    private static String answer(boolean granted) {
        return "(function() { Central.getInstance().onNotificationPermissionResult("
                + granted + "); })()";
    }

    /** What the game hears from activity.logError("queued"), which goes through the engine's queue. */
    private static final String QUEUED = "(function () { Settings.getInstance().logError(\"queued\"); })()";

    private static NotificationManager nm() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static List<ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /** Taps the notification and returns the intent of the activity it starts. */
    private static Intent tap(Notification notification) throws Exception {
        notification.contentIntent.send();
        idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * keysAndValues must alternate key and value, so its length is even. The result is null when
     * the service posted no notification 2001.
     */
    private static Notification push(String... keysAndValues) {
        Intent intent = new Intent(app(), Match3FirebaseMessagingService.class);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        // startCommand is what hands the intent, with its extras, to the service as if a message
        // had arrived.
        Robolectric.buildService(Match3FirebaseMessagingService.class, intent).create().startCommand(0, 1);
        idle();
        Notification shown = shadowOf(nm()).getNotification(2001);
        nm().cancelAll();
        return shown;
    }

    /**
     * String.valueOf turns a missing extra into the text "null", so an absent title or body fails
     * the equality check instead of throwing.
     */
    private static String text(Notification n, String key) {
        return String.valueOf(n.extras.getCharSequence(key));
    }

    @Test
    public void gameAsksForThePermissionAndHearsTheGrant() {
        Match3 activity = launch();
        shadowOf(app()).denyPermissions(POST);
        assertFalse(Match3.isNotificationPermissionGranted(DAILY));

        Match3.requestNotificationPermission(DAILY);
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // 3001 marks the runtime permission request; onRequestPermissionsResult below must be
        // called with the same code to be handled.
        assertEquals(3001, request.requestCode);
        assertEquals(POST, request.requestedPermissions[0]);

        shadowOf(app()).grantPermissions(POST);
        // The log is queued before the result arrives, so lastScripts(2) shows the permission
        // answer going out after the script already waiting, not ahead of it.
        activity.logError("queued");
        activity.onRequestPermissionsResult(3001, new String[] {POST},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of(QUEUED, answer(true)), lastScripts(2));
        assertTrue(Match3.isNotificationPermissionGranted(DAILY));
    }

    @Test
    public void permissionCheckNeedsTheGrantTheAppSwitchAndAnOpenChannel() {
        launch();
        shadowOf(app()).grantPermissions(POST);
        assertTrue(Match3.isNotificationPermissionGranted(DAILY));

        // An IMPORTANCE_NONE channel turns off only that channel id: the empty id and a channel
        // that does not exist yet still pass.
        nm().createNotificationChannel(new NotificationChannel(DAILY, "Daily", NotificationManager.IMPORTANCE_NONE));
        assertFalse(Match3.isNotificationPermissionGranted(DAILY));
        assertTrue(Match3.isNotificationPermissionGranted(""));
        assertTrue(Match3.isNotificationPermissionGranted("new_levels"));

        // Turning off the app-wide switch fails every channel check, the empty id included.
        shadowOf(nm()).setNotificationsEnabled(false);
        assertFalse(Match3.isNotificationPermissionGranted(""));
    }

    @Test
    public void requestWithThePermissionOpensTheMatchingSettingsPage() {
        Match3 activity = launch();
        shadowOf(app()).grantPermissions(POST);

        // With the permission already granted there is nothing to ask, so the request opens the
        // app's notification settings under code 3002.
        Match3.requestNotificationPermission(DAILY);
        idle();
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3002, page.requestCode);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, page.intent.getAction());
        assertEquals(app().getPackageName(), page.intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // Once the channel itself is blocked, the same request opens that channel's settings page
        // instead, with the channel id as an extra.
        nm().createNotificationChannel(new NotificationChannel(DAILY, "Daily", NotificationManager.IMPORTANCE_NONE));
        Match3.requestNotificationPermission(DAILY);
        idle();
        page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3002, page.requestCode);
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, page.intent.getAction());
        assertEquals(DAILY, page.intent.getStringExtra(Settings.EXTRA_CHANNEL_ID));
    }

    @Test
    public void denialWithRationaleAnswersFalseAndDenialForGoodGoesThroughSettings() {
        Match3 activity = launch();
        shadowOf(app()).denyPermissions(POST);
        int[] denied = {PackageManager.PERMISSION_DENIED};

        // With a rationale to show, a denial answers false at once and opens no settings page.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(POST, true);
        activity.onRequestPermissionsResult(3001, new String[] {POST}, denied);
        assertTrue(scripts().contains(answer(false)));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Without a rationale the denial is taken as final: the app settings page opens and no
        // answer is sent yet, so the script count stays at before.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(POST, false);
        int before = scripts().size();
        activity.onRequestPermissionsResult(3001, new String[] {POST}, denied);
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3002, page.requestCode);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, page.intent.getAction());
        assertEquals(before, scripts().size());

        // The user allows notifications on the settings page; a blocked channel doesn't count.
        shadowOf(app()).grantPermissions(POST);
        nm().createNotificationChannel(new NotificationChannel(DAILY, "Daily", NotificationManager.IMPORTANCE_NONE));
        activity.logError("queued");
        // The CANCELED result code doesn't decide the answer; on return from the page the game
        // gets true (answer(true)) after the queued log, even with the DAILY channel now blocked.
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(QUEUED, answer(true)), lastScripts(2));
    }

    @Test
    public void dailyNotificationFiresAndItsTapHandsTheVariantToTheGameOnce() throws Exception {
        launch();
        // The time is given in seconds as a string: "1900000000" becomes a trigger at
        // 1900000000000 ms, and 3 is the variant the tap must hand back.
        Match3.scheduleNotification("Daily", "Play now", "1900000000", 3);
        idle();
        ScheduledAlarm alarm = alarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(1900000000000L, alarm.getTriggerAtMs());

        // Firing the alarm is what posts notification 1001 on the daily_challenge channel.
        shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm);
        idle();
        Notification shown = shadowOf(nm()).getNotification(1001);
        assertEquals("Daily", text(shown, Notification.EXTRA_TITLE));
        assertEquals("Play now", text(shown, Notification.EXTRA_TEXT));
        assertEquals(DAILY, shown.getChannelId());

        Intent opened = tap(shown);
        assertEquals(Match3.class.getName(), opened.getComponent().getClassName());
        // The tapped intent must be launched for the game to read the variant, and it reads 3
        // once, then -1.
        launchController(opened);
        assertEquals(3, Match3.getPendingNotifVariantIdx());
        assertEquals(-1, Match3.getPendingNotifVariantIdx());
    }

    @Test
    public void eachSlotKeepsItsOwnAlarmAndNotificationAndCancelClearsBoth() throws Exception {
        launch();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Slot 0 at "1000" gives alarm 2001 at 1000000 ms. Slots 1 and 2 both land on alarm 2002,
        // so the later "3000|1" replaces "2000|1", leaving two alarms and C as notification 1002.
        Match3.scheduleNotification("A", "a", "1000", 0);
        Match3.scheduleNotification("B", "b", "2000|1", 1);
        Match3.scheduleNotification("C", "c", "3000|1", 2);
        idle();
        Set<String> alarms = new HashSet<>();
        for (ScheduledAlarm alarm : alarms()) {
            alarms.add(alarm.getType() + ":" + shadowOf(alarm.operation).getRequestCode()
                    + "@" + alarm.getTriggerAtMs());
            // Sending each alarm's operation fires it right away, so the notifications can be
            // checked after one idle().
            alarm.operation.send();
        }
        assertEquals(Set.of(AlarmManager.RTC_WAKEUP + ":2001@1000000",
                AlarmManager.RTC_WAKEUP + ":2002@3000000"), alarms);
        idle();
        assertEquals("A", text(shadowOf(nm()).getNotification(1001), Notification.EXTRA_TITLE));
        assertEquals("C", text(shadowOf(nm()).getNotification(1002), Notification.EXTRA_TITLE));
        // A tap on slot 0's notification carries notifVariantIdx 0, the slot's own variant.
        assertEquals(0, tap(shadowOf(nm()).getNotification(1001)).getIntExtra("notifVariantIdx", -1));

        // One cancel call removes the alarms of every slot.
        Match3.cancelNotification();
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void newLevelsPushReachesTheGameOnlyWhileSubscribed() throws Exception {
        launch();
        Match3.subscribeToNewLevelsTopic();
        idle();
        // The subscription result and the FCM token reach only the Match3FCM log, so the test
        // reads the log.
        assertTrue(logs("Match3FCM").contains("Subscribed to new_levels: true"));
        assertTrue(logs("Match3FCM").stream().anyMatch(m -> m.matches("FCM token: \\S+")));

        Notification shown = push("from", "/topics/new_levels", "title", "More levels", "body", "Go");
        assertEquals("More levels", text(shown, Notification.EXTRA_TITLE));
        assertEquals("Go", text(shown, Notification.EXTRA_TEXT));
        assertEquals(Match3.class.getName(), tap(shown).getComponent().getClassName());

        Match3.unsubscribeFromNewLevelsTopic();
        idle();
        assertTrue(logs("Match3FCM").contains("Unsubscribed from new_levels: true"));
        // After unsubscribing, the same topic push posts nothing.
        assertNull(push("from", "/topics/new_levels", "title", "More levels"));
    }

    @Test
    public void titleAndBodyComeFromPayloadThenLanguageKeysThenPlainKeysThenResources() {
        // The payload title P beats every other title key. With no payload body, body_en EB beats
        // the plain body DB.
        Notification shown = push("gcm.notification.title", "P", "title_en", "E", "title", "D",
                "body_en", "EB", "body", "DB");
        assertEquals("P", text(shown, Notification.EXTRA_TITLE));
        assertEquals("EB", text(shown, Notification.EXTRA_TEXT));

        // title_de is skipped while title_en E is present, and the payload body PB beats body_en.
        shown = push("title_de", "G", "title_en", "E", "title", "D",
                "gcm.notification.body", "PB", "body_en", "EB");
        assertEquals("E", text(shown, Notification.EXTRA_TITLE));
        assertEquals("PB", text(shown, Notification.EXTRA_TEXT));

        // title_de is still skipped, so the plain title D is used. body_de alone doesn't count, so
        // the body falls back to the built-in text.
        shown = push("title_de", "G", "title", "D", "body_de", "GB");
        assertEquals("D", text(shown, Notification.EXTRA_TITLE));
        assertEquals("New levels are waiting for you.", text(shown, Notification.EXTRA_TEXT));

        // With no title key at all the built-in "New levels!" is used, while the plain body still
        // applies.
        shown = push("body", "DB");
        assertEquals("New levels!", text(shown, Notification.EXTRA_TITLE));
        assertEquals("DB", text(shown, Notification.EXTRA_TEXT));
    }

    @Test
    public void minimumVersionCodeAboveTheAppsOpensTheUpdateElseTheGame() throws Exception {
        // The test relies on 80 being above the app's version code and 79 not: the higher one gets
        // the update texts and opens InAppUpdateActivity.
        Notification shown = push("minimum_version_code", "80");
        assertEquals("New levels need an update", text(shown, Notification.EXTRA_TITLE));
        assertEquals("Update the game to play the new levels.", text(shown, Notification.EXTRA_TEXT));
        assertEquals(InAppUpdateActivity.class.getName(), tap(shown).getComponent().getClassName());

        shown = push("minimum_version_code", "79");
        assertEquals("New levels are waiting for you.", text(shown, Notification.EXTRA_TEXT));
        assertEquals(Match3.class.getName(), tap(shown).getComponent().getClassName());

        // A value that is not a number is treated as no minimum: default texts, and the tap opens
        // the game.
        shown = push("minimum_version_code", "soon");
        assertEquals("New levels!", text(shown, Notification.EXTRA_TITLE));
        assertEquals(Match3.class.getName(), tap(shown).getComponent().getClassName());
    }
}
