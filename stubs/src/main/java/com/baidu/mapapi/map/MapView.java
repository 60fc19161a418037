package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu Map SDK's MapView (the SDK, a native map renderer, can't be had here): a plain view
 * holding its map, whose centre, zoom and overlays the map keeps; no tiles are drawn.
 */
public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private boolean zoomControlsShown = true;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        // Only records the choice and nothing is drawn, whereas the SDK shows or hides its own
        // zoom buttons.
        zoomControlsShown = show;
    }

    /** The SDK resumes and pauses its renderer with the screen; this stand-in renders nothing. */
    public void onResume() {
    }

    public void onPause() {
    }

    /** Releases the map: its overlays go. */
    public void onDestroy() {
        map.clear();
    }
}
