/*
 * Opens the street view for a LatLng passed under AddressActivity.EXTRA_BEAN. With no point, it
 * shows an error toast and finishes before it touches the view.
 */
package com.elnorex.phonelocation.activity;

import android.content.Context;
import android.content.Intent;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.mapapi.model.LatLng;
import com.elnorex.phonelocation.R;
import com.elnorex.phonelocation.util.T;

public class PanoramaActivity extends BaseActivity {
    public static void startIntent(Context context, LatLng latLng) {
        context.startActivity(new Intent(context, PanoramaActivity.class).putExtra(AddressActivity.EXTRA_BEAN, latLng));
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_panorama;
    }

    @Override
    protected void initView() {
        showBack();
        // A missing extra gives null here; the return below keeps a finishing screen from handing
        // that on to the panorama view.
        LatLng latLng = (LatLng) getIntent().getSerializableExtra(AddressActivity.EXTRA_BEAN);
        if (latLng == null) {
            T.showShort(this, "加载错误，该位置没有街景图");
            finish();
            return;
        }
        ((PanoramaView) findViewById(R.id.panorama)).setPanorama(latLng.longitude, latLng.latitude);
    }
}
