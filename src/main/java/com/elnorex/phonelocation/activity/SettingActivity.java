/*
 * Shows the build's version name, for example 版本 9.0, in a built-in list-row text view under the
 * title 设置, with a back arrow.
 */
package com.elnorex.phonelocation.activity;

import android.widget.TextView;

import com.elnorex.phonelocation.BuildConfig;

public class SettingActivity extends BaseActivity {
    @Override
    protected int layoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected void initView() {
        showBack();
        setTitle("设置");
        ((TextView) findViewById(android.R.id.text1)).setText("版本 " + BuildConfig.VERSION_NAME);
    }
}
