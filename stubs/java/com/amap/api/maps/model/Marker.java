// Stand-in for the AMap 3D map SDK (model.Marker): a marker on the map; remove()/destroy() take it off the map.
package com.amap.api.maps.model;

import java.util.Collection;

public final class Marker {
    private final Collection<Marker> mapMarkers;
    private LatLng position;
    private final boolean draggable;
    private final BitmapDescriptor icon;

    /** Made by AMap.addMarker; {@code mapMarkers} is the map's marker list the marker removes itself from. */
    public Marker(MarkerOptions options, Collection<Marker> mapMarkers) {
        this.mapMarkers = mapMarkers;
        this.position = options.getPosition();
        this.draggable = options.isDraggable();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        mapMarkers.remove(this);
    }

    public void destroy() {
        remove();
    }
}
