/*
 * Turns each incoming push into one local notification. It first checks whether the install is
 * older than the pushed minimum, then resolves the title and body, and passes them with a matching
 * tap target to showNotification. The version check decides both the fallback strings and the
 * PendingIntent, so a tap opens InAppUpdateActivity instead of Match3. Every notification is
 * posted under the same id on a single channel, so a new push replaces one that is still shown.
 */
package com.dravetia.match3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Locale;

/**
 * Receives FCM messages for "new levels" notifications and shows them.
 *
 * Title and body come from the notification payload if present, otherwise
 * from the data fields "title_<lang>" / "body_<lang>" (device language) or
 * "title" / "body", otherwise from string resources. If the data field
 * "minimum_version_code" is above the installed version code, the
 * notification opens the update flow instead of the game.
 */
public class Match3FirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "Match3FCM";
    /**
     * Used both to create the channel and to build each notification, so the two must stay the
     * same string.
     */
    private static final String CHANNEL_ID = "new_levels";
    private static final int NOTIFICATION_ID = 2001;

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "FCM token: " + token);
    }

    /**
     * Prints the current FCM registration token to logcat.
     */
    public static void logCurrentToken() {
        // Asynchronous: returns before the token arrives. A failed lookup logs nothing, since only
        // a success listener is attached.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> Log.d(TAG, "FCM token: " + token));
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.d(TAG, "FCM message received from: " + message.getFrom());

        // If the payload declares a minimum version code and this install is
        // below it, launch the update flow instead of a plain notification.
        String minVersionStr = message.getData().get("minimum_version_code");
        // Stays false when the field is absent, is not an integer, or the package lookup fails.
        // For example, a minimum of 42 against installed 41 gives true, and against 42 gives
        // false.
        boolean needsAppUpdate = false;
        if (minVersionStr != null) {
            try {
                int minVersion = Integer.parseInt(minVersionStr);
                int currentVersion = getPackageManager()
                        .getPackageInfo(getPackageName(), 0).versionCode;
                needsAppUpdate = currentVersion < minVersion;
                Log.d(TAG, "App version " + currentVersion + ", required " + minVersion
                        + ", needsUpdate=" + needsAppUpdate);
            } catch (Exception e) {
                Log.w(TAG, "Could not check version code: " + e.getMessage());
            }
        }

        // Prefer the title and body of the notification payload.
        String title = null;
        String body = null;
        // Each field falls back on its own, so a payload that has only a title can still take its
        // body from the data map.
        if (message.getNotification() != null) {
            title = message.getNotification().getTitle();
            body = message.getNotification().getBody();
        }

        // For a device language of de, the lookup order is title_de, then title, then the string
        // resource.
        String lang = Locale.getDefault().getLanguage();
        if (title == null) {
            title = message.getData().get("title_" + lang);
            if (title == null) {
                title = message.getData().get("title");
            }
        }
        if (body == null) {
            body = message.getData().get("body_" + lang);
            if (body == null) {
                body = message.getData().get("body");
            }
        }

        // The fallback strings follow the same branch as the tap target, so update wording always
        // pairs with the update intent.
        if (needsAppUpdate) {
            if (title == null) title = getString(R.string.notif_new_levels_title_update);
            if (body == null) body = getString(R.string.notif_new_levels_body_update);
            showNotification(title, body, makeUpdatePendingIntent());
        } else {
            if (title == null) title = getString(R.string.notif_new_levels_title);
            if (body == null) body = getString(R.string.notif_new_levels_body);
            showNotification(title, body, makeOpenGamePendingIntent());
        }
    }

    private PendingIntent makeOpenGamePendingIntent() {
        Intent intent = new Intent(this, Match3.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the tap fire only once. FLAG_IMMUTABLE stops whoever sends the intent
        // from changing it.
        return PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent makeUpdatePendingIntent() {
        Intent intent = new Intent(this, InAppUpdateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(this, 1, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void showNotification(String title, String body, PendingIntent pending) {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Builds an android.resource URI from the raw resource id. The channel and the builder
        // both use it.
        Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/"
                + R.raw.notification);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Channel sound is fixed once the channel has been created.
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID, "New Levels", NotificationManager.IMPORTANCE_DEFAULT);
            AudioAttributes attrs = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            channel.setSound(soundUri, attrs);
            // Runs on every message. Creating a channel with an id that already exists is allowed
            // and does not reset its sound.
            nm.createNotificationChannel(channel);
        }

        // On API 26 and above the channel's sound and importance apply, so setSound and
        // setPriority here matter only on older versions.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(0xFF7B2FBE)
                .setColorized(false)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pending)
                .build();

        nm.notify(NOTIFICATION_ID, notification);
    }
}
