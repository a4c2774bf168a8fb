// Stand-in for the AMap 3D map SDK (com.amap.api.maps.LocationSource): supplies the user's location to the map.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
