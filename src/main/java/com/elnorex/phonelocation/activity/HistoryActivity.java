/*
 * Shows a phone number and, on the next line, the string form of the LatLng passed with it, in the
 * single text view of a built-in list-row layout. startIntent stores both values under
 * AddressActivity's extra keys, and initView reads them back; a missing point prints as null.
 */
package com.elnorex.phonelocation.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

public class HistoryActivity extends BaseActivity {
    public static void startIntent(Context context, String phoneNumber, LatLng latLng) {
        context.startActivity(new Intent(context, HistoryActivity.class)
                .putExtra(AddressActivity.EXTRA_NAME, phoneNumber).putExtra(AddressActivity.EXTRA_BEAN, latLng));
    }

    @Override
    protected int layoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected void initView() {
        showBack();
        ((TextView) findViewById(android.R.id.text1)).setText(getIntent().getStringExtra(AddressActivity.EXTRA_NAME)
                + "\n" + getIntent().getSerializableExtra(AddressActivity.EXTRA_BEAN));
    }
}
