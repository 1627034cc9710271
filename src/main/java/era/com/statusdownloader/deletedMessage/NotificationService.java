/*
 * Listens to every posted notification and hands messages from the two WhatsApp packages to their
 * separate update tasks. The package name picks the task.
 */
package era.com.statusdownloader.deletedMessage;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.status.users.BusinessKeywordUpdateTask;
import app.status.users.KeywordUpdateTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Receives posted notifications and stores those of WhatsApp and WhatsApp Business: the title is
 * the chat's keyword, the text its message. Each one is written on its own single-thread executor,
 * which the task shuts down.
 */
public class NotificationService extends NotificationListenerService {
    public Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Bundle extras = sbn.getNotification().extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        // Notifications that lack either a title or a text are dropped, so the tasks never receive
        // null strings.
        if (title == null || text == null) {
            return;
        }
        // Package names must match exactly. Notifications from any other app are ignored.
        if ("com.whatsapp".equals(sbn.getPackageName())) {
            // A new executor is made for each notification and handed to the task as well. A burst
            // of n notifications can therefore run up to n threads at once.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new KeywordUpdateTask(this, title.toString(), text.toString(), executor));
        } else if ("com.whatsapp.w4b".equals(sbn.getPackageName())) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new BusinessKeywordUpdateTask(this, title.toString(), text.toString(), executor));
        }
    }
}
