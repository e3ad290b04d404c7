package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK (not served). */
public class MapStatusUpdateFactory {
    public static MapStatus newMapStatus(MapStatus status) {
        return status;
    }
}
