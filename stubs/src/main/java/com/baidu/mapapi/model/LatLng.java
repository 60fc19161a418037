package com.baidu.mapapi.model;

/**
 * Stand-in for the Baidu Map SDK's LatLng (the SDK can't be had here): a point on the earth, in degrees.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
