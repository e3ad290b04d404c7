package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Baidu panorama SDK (not served): a placeholder that keeps its point. */
public class PanoramaView extends View {
    private double longitude;
    private double latitude;

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(180, 200, 230));
    }

    public void setPanorama(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
