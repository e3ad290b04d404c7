package cn.jpush.android.api;

import android.content.Context;

/** Stand-in for the JPush SDK (not served). */
public class JPushInterface {
    public static void init(Context context) {
    }
}
