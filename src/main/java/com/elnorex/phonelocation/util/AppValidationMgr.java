/*
 * Accepts only 11 digits that start with 1 and then 3 to 9, and shows a toast with the reason
 * otherwise. For example, 13800100000 passes, while the 10-digit 1380010000 fails.
 */
package com.elnorex.phonelocation.util;

import android.content.Context;
import android.text.TextUtils;

public class AppValidationMgr {
    public static boolean isInputPhoneSucceed(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            T.showShort(context, "请输入手机号码");
            return false;
        }
        if (!phone.matches("1[3-9]\\d{9}")) {
            T.showShort(context, "请输入正确的手机号码");
            return false;
        }
        return true;
    }
}
