package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK (not served). */
public class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
