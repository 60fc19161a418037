package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's Overlay (the SDK can't be had here): an overlay on the map, holding a copy of
 * the options it was added with (the app goes on changing its options and adds them again).
 */
public class Overlay {

    final OverlayOptions options;

    Overlay(OverlayOptions options) {
        this.options = options;
    }
}
