package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Baidu panorama SDK (not served): a placeholder view. */
public class PanoramaView extends View {
    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(180, 200, 230));
    }

    public void setPanorama(double longitude, double latitude) {
    }
}
