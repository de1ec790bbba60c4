/*
 * Turns each received broadcast into a reminder notification: onReceive copies the reminder id,
 * title, number and caller name from intent extras into fields, then showNotification reads those
 * fields. The fields and the preferences must be set before showNotification runs, which is why
 * onReceive assigns them first. On Android O and later the channel is registered before the
 * notification is built. Posting depends on a stored preference flag, and any exception from
 * reading extras or building the notification is caught and printed.
 */
package com.prisazo.aftercall.receivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.prisazo.aftercall.R;

public class CallerReminderReceiver extends BroadcastReceiver {
    /**
     * The same id names the registered channel and the builder's channel, so the notification
     * lands in that channel.
     */
    public final String channelId = "CallStateServices";
    public Context context;
    public int reminderId;
    public SharedPreferences preferences;
    public String reminderName = "";
    public String mobileNumber = "";
    public String callerName = "";

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.context = context;
        // Opened here because showNotification reads the display flag from it.
        preferences = context.getSharedPreferences("VoiceRecorder", Context.MODE_PRIVATE);
        try {
            // A missing extra gives 0, and the id is reused by notify, so reminders with equal ids
            // replace one another's notification.
            reminderId = intent.getIntExtra("extra_reminder_id", 0);
            // Missing string extras come back as null, which the TextUtils.isEmpty checks below
            // treat the same as empty.
            reminderName = intent.getStringExtra("extra_reminder_name");
            mobileNumber = intent.getStringExtra("mobile_number");
            callerName = intent.getStringExtra("name");
            showNotification();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showNotification() {
        Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();

                NotificationChannel notificationChannel = new NotificationChannel(channelId, context.getString(R.string.reminders), NotificationManager.IMPORTANCE_HIGH);

                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.setSound(defaultRingtoneUri, audioAttributes);
                notificationChannel.setShowBadge(true);
                // Registering an existing channel id again does not overwrite the sound or
                // importance the user already has for it.
                notificationManager.createNotificationChannel(notificationChannel);
            }
            builder = new NotificationCompat.Builder(context, channelId);
        } else {
            builder = new NotificationCompat.Builder(context, channelId);
        }
        Intent resultIntent = new Intent().setClassName(context.getPackageName(), "com.garmelio.audiomemosnotes.activities.SplashScreenActivity");
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with an equal intent yields the same PendingIntent for every reminder.
        PendingIntent intent2 = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);

        String title;
        String subText;
        // For example, a null or empty reminder name shows the no_title string.
        if (TextUtils.isEmpty(reminderName))
            title = context.getString(R.string.no_title);
        else
            title = reminderName;

        // For example, callerName "" with mobileNumber "555" shows "555" as the text.
        if (TextUtils.isEmpty(callerName))
            subText = mobileNumber;
        else
            subText = callerName;

        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentTitle(title);

        builder.setContentText(subText);
        // Value 1 is Notification.DEFAULT_SOUND.
        builder.setDefaults(1);
        builder.setSmallIcon(R.drawable.avtar);
        builder.setStyle(new NotificationCompat.BigTextStyle());
        builder.setColor(ContextCompat.getColor(context, R.color.theme_color));
        // Pattern in milliseconds: wait 100, vibrate 200, pause 400, vibrate 600, pause 800,
        // vibrate 1000.
        builder.setVibrate(new long[]{100, 200, 400, 600, 800, 1000});

        // Also sets the default stream and notification audio attributes.
        builder.setSound(ringtoneUri);
        builder.setOngoing(false);
        builder.setContentIntent(intent2);
        builder.setAutoCancel(true);
        // Only a stored false suppresses the notification; the flag is checked after the channel
        // is already registered.
        if (preferences.getBoolean("CALLER_REMINDER_NOTIFICATION_SHOW", true)) {
            notificationManager.notify(reminderId, builder.build());
        }
    }
}
