/*
 * Starts the JPush push SDK with the given context and keeps no state.
 */
package com.elnorex.phonelocation;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class PhoneLocationJpushManager {
    public static void registerJpushManager(Context context) {
        JPushInterface.init(context);
    }
}
