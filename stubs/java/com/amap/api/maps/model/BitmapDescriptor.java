// Stand-in for the AMap 3D map SDK (model.BitmapDescriptor): a marker / location icon (a drawable resource or a default pin colour).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;
    private final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }
}
