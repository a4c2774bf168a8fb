// Stand-in for the AMap 3D map SDK (com.amap.api.maps.MapView). The served 3dmap jar needs native libraries,
// so this is a plain FrameLayout holding an AMap that keeps markers and camera; nothing is drawn. The
// lifecycle calls are kept; onDestroy() stops the map's location source like the real view.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;
    private boolean created;
    private boolean resumed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap();
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        resumed = false;
        created = false;
        if (map != null) {
            map.stopLocationSource();
        }
    }
}
