/*
 * Eager, stateless singleton that calls cancelAll on the notification service of the Context it is
 * given. MainActivityTest expects no notifications to remain after MainActivity is destroyed.
 */
package com.elnorex.phonelocation.util.jutil;

import android.app.NotificationManager;
import android.content.Context;

public class NoticeManager {
    private static final NoticeManager INSTANCE = new NoticeManager();

    public static NoticeManager getInstance() {
        return INSTANCE;
    }

    /** Clears every notification the app has posted. */
    public void unBindNotify(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
