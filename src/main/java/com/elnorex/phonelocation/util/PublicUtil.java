/*
 * Reads app_name through the Application singleton, so PhoneLocationApplication.onCreate must
 * already have run.
 */
package com.elnorex.phonelocation.util;

import com.elnorex.phonelocation.PhoneLocationApplication;
import com.elnorex.phonelocation.R;

public class PublicUtil {
    public static String getAppName() {
        return PhoneLocationApplication.getInstance().getString(R.string.app_name);
    }
}
