/*
 * Posts a notification whenever a broadcast arrives. Title, text, variant index and notification
 * id come from the intent extras, with a fallback for each one that is missing. Tapping the
 * notification opens Match3 and forwards the variant index as an extra. The notification goes to
 * the channel named by Match3.NOTIFICATION_CHANNEL_ID, which must already exist on API 26 and
 * above for it to appear.
 */
package com.dravetia.match3;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String text = intent.getStringExtra("text");
        if (title == null) title = "Match 3 Jewels";
        if (text == null) text = "A new daily challenge is waiting for you!";
        // -1 when the extra is absent, and forwarded to Match3 unchanged.
        int variantIdx = intent.getIntExtra("notifVariantIdx", -1);

        Intent openIntent = new Intent(context, Match3.class);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openIntent.putExtra("notifVariantIdx", variantIdx);
        // Defaults to slot 0's id. Reusing an id replaces the notification already shown under it.
        int notificationId = intent.getIntExtra("notificationId", Match3.NOTIFICATION_ID);
        // One pending intent per notification id, so each slot's tap keeps its own
        // notifVariantIdx; FLAG_UPDATE_CURRENT refreshes it when the slot fires again.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, openIntent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Custom notification sound from res/raw
        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/"
                + R.raw.notification);

        // On API 26 and above the channel's settings override the sound and priority set here.
        NotificationCompat.Builder builder =
            new NotificationCompat.Builder(context, Match3.NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(0xFF7B2FBE)
            .setColorized(false)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setSound(soundUri)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        NotificationManager notificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the same id as the pending intent's request code, so a slot's notification and its
        // tap target are replaced together.
        notificationManager.notify(notificationId, builder.build());
    }
}
