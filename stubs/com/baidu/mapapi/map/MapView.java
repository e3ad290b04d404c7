package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the Baidu map SDK (not served): a placeholder view; loaded once laid out. */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private boolean loaded;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(200, 225, 200));
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded && map.loadedCallback != null) {
            loaded = true;
            map.loadedCallback.onMapLoaded();
        }
    }

    public void showZoomControls(boolean show) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Empty in this stub, whereas the Baidu SDK's MapView releases its map resources in this call.
     */
    public void onDestroy() {
    }
}
