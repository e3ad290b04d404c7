/*
 * Reads a latitude and longitude stored as floats in the private cache preferences and widens them
 * to double. Nothing here writes them, and they come back with only float precision, about seven
 * significant digits.
 */
package com.elnorex.phonelocation.interacter;

import android.content.Context;
import android.content.SharedPreferences;

/** The last known position, 0 when there is none. */
public class CacheInteracter {
    private final SharedPreferences preferences;

    public CacheInteracter(Context context) {
        preferences = context.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public double getLatitude() {
        return preferences.getFloat("latitude", 0);
    }

    public double getLongitude() {
        return preferences.getFloat("longitude", 0);
    }
}
