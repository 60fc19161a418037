package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK's Projection (the SDK can't be had here): turns a point of the map view into
 * the place shown there, by the Web Mercator projection (256-pixel world at zoom 0) around the map's centre,
 * which is shown in the middle of the view.
 */
public class Projection {

    private static final double TILE_SIZE = 256;

    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public LatLng fromScreenLocation(Point point) {
        double worldSize = TILE_SIZE * Math.pow(2, status.zoom);
        double sinLatitude = Math.sin(Math.toRadians(status.target.latitude));
        double centreX = (status.target.longitude + 180) / 360 * worldSize;
        double centreY = (0.5 - Math.log((1 + sinLatitude) / (1 - sinLatitude)) / (4 * Math.PI)) * worldSize;
        double x = centreX + point.x - width / 2.0;
        double y = centreY + point.y - height / 2.0;
        double longitude = x / worldSize * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI - 2 * Math.PI * y / worldSize)));
        return new LatLng(latitude, longitude);
    }
}
