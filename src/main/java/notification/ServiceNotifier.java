/*
 * Builds and posts the focus service's foreground notification. start must come first: on API 26+
 * it creates the low-importance channel that every later builder names, then calls
 * startForeground. updateProgress and complete then repost under the same id. Each builder sets
 * only-alert-once, so reposting changes the text and bar without alerting again.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.beldetec.fanqietime.R;

/**
 * The focus service's foreground notification. All three calls use the same id, so each one
 * replaces the text shown before.
 */
public final class ServiceNotifier {

    /**
     * All three calls share this channel and id. A different notification id would add a second
     * notification instead of replacing the first.
     */
    private static final String CHANNEL_ID = "zhuan";
    private static final int NOTIFICATION_ID = 1;

    private ServiceNotifier() {
    }

    /**
     * Creates the channel on API 26+ and puts the service in the foreground.
     */
    public static void start(Service service) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O. Creating a channel whose id already exists keeps
            // the existing one, so start can run again.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "专注", NotificationManager.IMPORTANCE_LOW);
            manager(service).createNotificationChannel(channel);
        }
        service.startForeground(NOTIFICATION_ID, builder(service).setContentText("专注中").build());
    }

    /**
     * Shows a progress bar and "已完成 N%", with percent in 0–100.
     */
    public static void updateProgress(Service service, int percent) {
        Notification notification = builder(service)
                .setContentText("已完成 " + percent + "%")
                .setProgress(100, percent, false)
                .build();
        manager(service).notify(NOTIFICATION_ID, notification);
    }

    public static void complete(Service service) {
        // The builder is fresh and has no setProgress, so the bar shown by updateProgress
        // disappears here.
        manager(service).notify(NOTIFICATION_ID, builder(service).setContentText("已完成").build());
    }

    private static NotificationCompat.Builder builder(Context context) {
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setOnlyAlertOnce(true);
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

}
