/*
 * Shared key names for passing location data, plus the two halves of a static map image URL and a
 * default zoom level.
 */
package com.example.meiyue.modle.utils;

public interface LocationExtras {
    String LATITUDE = "latitude";
    String LONGITUDE = "longitude";
    String ADDRESS = "address";
    String IMG_URL = "img_url";
    String ZOOM_LEVEL = "zoom_level";

    String CALLBACK = "callback";

    /**
     * The first part ends inside the markers parameter, so the marker position goes between
     * STATIC_MAP_URL_1 and STATIC_MAP_URL_2.
     */
    String STATIC_MAP_URL_1 = "http://maps.google.cn/maps/api/staticmap?size=200x100&zoom=13&markers=color:red|label:YourPosition|";

    String STATIC_MAP_URL_2 = "&maptype=roadmap&sensor=false&format=jpg";

    int DEFAULT_ZOOM_LEVEL = 15;
}
