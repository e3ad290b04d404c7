package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for the Baidu map SDK (not served). */
public class MapStatus {
    public LatLng target;
    public float zoom;

    public static class Builder {
        private final MapStatus status = new MapStatus();

        public Builder target(LatLng target) {
            status.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            status.zoom = zoom;
            return this;
        }

        /**
         * Returns one shared instance; Baidu's builds a new one.
         */
        public MapStatus build() {
            return status;
        }
    }
}
