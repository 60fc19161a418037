package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's OverlayOptions (the SDK can't be had here): what an overlay is made from.
 */
public abstract class OverlayOptions {

    abstract OverlayOptions copy();
}
