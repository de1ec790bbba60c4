package com.prisazo.aftercall.receivers;

import android.app.Notification;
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

import com.prisazo.aftercall.R;

import io.grpc.xds.b_2;

import w.v_2;
import w.w_2;
import w.y_2;

public class CallerReminderReceiver extends BroadcastReceiver {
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
        // The flag at the end of showNotification is read from this preferences file, and missing
        // keys count as enabled.
        preferences = context.getSharedPreferences("VoiceRecorder", Context.MODE_PRIVATE);
        try {
            // A missing id falls back to 0, so every reminder sent without one posts under the
            // same notification id and replaces the previous one.
            reminderId = intent.getIntExtra("extra_reminder_id", 0);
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
        w_2 builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();

                NotificationChannel notificationChannel = b_2.e(channelId);

                b_2.B(notificationChannel);
                b_2.C(notificationChannel);
                notificationChannel.setSound(defaultRingtoneUri, audioAttributes);
                b_2.D(notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            builder = new w_2(context, channelId);
        } else {
            builder = new w_2(context, channelId);
        }
        Intent resultIntent = new Intent().setClassName(context.getPackageName(), "com.garmelio.audiomemosnotes.activities.SplashScreenActivity");
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent intent2 = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);

        String title;
        String subText;
        // A null or empty reminder name falls back to the localized placeholder title.
        if (TextUtils.isEmpty(reminderName))
            title = context.getString(R.string.no_title);
        else
            title = reminderName;

        // The caller name takes precedence, and the number is shown only when the name is null or
        // empty.
        if (TextUtils.isEmpty(callerName))
            subText = mobileNumber;
        else
            subText = callerName;

        builder.i = 1;
        builder.e = w_2.b(title);

        builder.f = w_2.b(subText);
        Notification notification = builder.t;
        notification.defaults = 1;
        notification.icon = R.drawable.avtar;
        builder.e(new y_2());
        builder.n = x.b_2.a(context, R.color.theme_color);
        // Alternating wait and vibrate times in milliseconds: wait 100, buzz 200, wait 400, buzz
        // 600, wait 800, buzz 1000.
        notification.vibrate = new long[]{100, 200, 400, 600, 800, 1000};

        notification.sound = ringtoneUri;
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        notification.audioAttributes = v_2.a(v_2.e(v_2.c(v_2.b(), 4), AudioAttributes.USAGE_NOTIFICATION));
        builder.c(2, false);
        builder.g = intent2;
        builder.c(16, true);
        if (preferences.getBoolean("CALLER_REMINDER_NOTIFICATION_SHOW", true)) {
            // Reusing reminderId replaces any notification already shown for this reminder instead
            // of stacking a second one.
            notificationManager.notify(reminderId, builder.a());
        }
    }
}
