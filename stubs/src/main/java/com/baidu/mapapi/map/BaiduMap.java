package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's BaiduMap (the SDK can't be had here): keeps the map's status (centre, zoom
 * capped to the levels the map has), the user's location and the overlays and markers added. A status change
 * is reported to the listener on the main thread, start at once, change and finish when the animation ends,
 * and only when the status did change; a new change drops the reports of earlier ones not yet made.
 */
public class BaiduMap {

    public interface OnMapStatusChangeListener {

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 21;
    private static final int ANIMATION_DURATION = 300;

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private MapStatus mapStatus = new MapStatus(new LatLng(39.914935, 116.403119), 12);
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void clear() {
        overlays.clear();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = new Overlay(options.copy());
        overlays.add(overlay);
        return overlay;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update, 0);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update, ANIMATION_DURATION);
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        changeStatus(update, durationMs);
    }

    public Projection getProjection() {
        return new Projection(mapStatus, mapView.getWidth(), mapView.getHeight());
    }

    private void changeStatus(MapStatusUpdate update, int durationMs) {
        final MapStatus from = mapStatus;
        MapStatus next = update.applyTo(from);
        final MapStatus to = new MapStatus(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)));
        if (to.zoom == from.zoom && to.target.latitude == from.target.latitude
                && to.target.longitude == from.target.longitude) {
            return;
        }
        mapStatus = to;
        handler.removeCallbacksAndMessages(null);
        final OnMapStatusChangeListener listener = statusChangeListener;
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onMapStatusChangeStart(from);
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onMapStatusChange(to);
                listener.onMapStatusChangeFinish(to);
            }
        }, durationMs);
    }
}
