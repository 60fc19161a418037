/*
 * A Baidu MapView wrapper that draws a circle around the user's location and reports the map point
 * under the view's center after each map movement. setMyLocation stores the location and calls
 * fresh, which feeds the map's location layer and draws the circle; with no stored location,
 * drawing, centering and zooming do nothing and range checks report out of range. When a pan or
 * zoom finishes, handleMapStatus recolors the circle by whether the screen center lies within the
 * location's accuracy radius, may zoom in, and calls the pick listener with the center's
 * coordinates and that inside flag. The center and anchor points come from onMeasure.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.solrirel.doooer.R;
import com.braronia.ify.util.ViewFinder;

/**
 * 携带定位模块的地图视图
 */
public class MapContainer extends RelativeLayout implements BaiduMap.OnMapStatusChangeListener{
	
	public interface OnCenterPointPickListener{
		public void onPicked(LatLng latLng, boolean enableOnDoor);
	}
	
	private static final int STROKE_WIDTH = 2;
	private static final int INNER_STROKE_WIDTH = 2;
	private static final int INSIDE_FILL_COLOR = Color.parseColor("#aa66b3ff");
	private static final int OUTSIDE_FILL_COLOR = Color.parseColor("#aaff9224");
	
	private MapView mapView;
	private ImageView locaterView;
	private BaiduMap baiduMap;
	private BDLocation myLocation;
	
	/**
	 * Screen pixels of the view's middle; converted to map coordinates through the projection for
	 * range checks and for the picked point.
	 */
	private Point centerPoint = new Point();
	private Point anchorPoint = new Point();
	private OnCenterPointPickListener centerPointPickListener;
	
	public MapContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public MapContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public MapContainer(Context context) {
		super(context);
		initViews();
	}

	private void initViews(){
		ViewFinder.inflate(getContext(), R.layout.view_mapcontainer, this);
		mapView = (MapView) ViewFinder.findViewById(this, R.id.view_mapcontainer_mapview);
		locaterView = (ImageView) ViewFinder.findViewById(this, R.id.view_mapcontainer_locater);
		
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		baiduMap.setOnMapStatusChangeListener(this);
	}
	
	
	/**
	 * 设置Picker监听器
	 */
	public void setOnCenterPointPickListener(OnCenterPointPickListener listener){
		this.centerPointPickListener = listener;
	}
	
	/**
	 * 获取预览视图
	 */
	public MapView getMapView(){
		return mapView;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		centerPoint.x = getMeasuredWidth()/2;
		centerPoint.y = getMeasuredHeight()/2;
		
		// The anchor sits on the right edge at mid-height, e.g. a 1080-pixel-wide view gives
		// center x 540 and anchor x 1080.
		anchorPoint.x = centerPoint.x*2;
		anchorPoint.y = centerPoint.y;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		// Recolors during drags so the circle shows whether the center is still in range before
		// the movement ends; the event is still passed on so the map pans.
		case MotionEvent.ACTION_MOVE:
			if(!isInsideRange()){
				drawOutsideRange();
			}else{
				drawInsideRange();
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
	

	/**
	 * 设置个人位置信息
	 */
	public void setMyLocation(BDLocation location){
		if(location != null){
			myLocation = location;
			fresh();
		}
	}
	
	/**
	 * 刷新视图
	 */
	public void fresh(){
		if(myLocation != null){
			// Pushes direction, latitude and longitude to the location layer enabled in initViews,
			// then redraws in the inside color wherever the center is.
			MyLocationData.Builder data = new MyLocationData.Builder();
			data.direction(myLocation.getDirection());
			data.latitude(myLocation.getLatitude());
			data.longitude(myLocation.getLongitude());
			MyLocationData myLocData = data.build();
			baiduMap.setMyLocationData(myLocData);
			drawInsideRange();
		}
	}
	
	/**
	 * 绘制范围
	 */
	private void drawInsideRange(){
		if(myLocation != null){
			// clear removes every overlay on the map, not just the previous circle, before the new
			// circle is added.
			baiduMap.clear();
			LatLng latLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
			// The radius cast truncates the accuracy, e.g. 35.8 m draws a 35 m circle.
			CircleOptions circle = new CircleOptions()
				.fillColor(INSIDE_FILL_COLOR)
				.center(latLng)
				.stroke(new Stroke(INNER_STROKE_WIDTH, INSIDE_FILL_COLOR))
				.radius((int)myLocation.getRadius());
			baiduMap.addOverlay(circle);
		}
	}
	
	/**
	 * 绘制越出范围
	 */
	private void drawOutsideRange(){
		if(myLocation != null){
			baiduMap.clear();
			LatLng latLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
			CircleOptions circle = new CircleOptions()
				.fillColor(OUTSIDE_FILL_COLOR)
				.center(latLng)
				.stroke(new Stroke(INNER_STROKE_WIDTH, OUTSIDE_FILL_COLOR))
				.radius((int)myLocation.getRadius());
			baiduMap.addOverlay(circle);
		}
	}
	
	/**
	 * 移动到我的位置
	 */
	public void moveToMyLocation(){
		if(myLocation != null){
			MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
			// The second argument is the animation length in milliseconds.
			baiduMap.animateMapStatus(update, 100);
		}
	}

	@Override
	public void onMapStatusChangeStart(MapStatus arg0) {
	}

	@Override
	public void onMapStatusChange(MapStatus arg0) {
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus status) {
		handleMapStatus(status);
	}
	
	private void handleMapStatus(MapStatus status){
		if(status != null){
			boolean enableOnDoor = false;
			if(!isInsideRange()){
				drawOutsideRange();
			}else{
				enableOnDoor = true;
				drawInsideRange();
			}
			
			adjustZoom(status.zoom);
			
			if(centerPointPickListener != null){
				// The point is read through the current projection at the screen center;
				// enableOnDoor is true only when that center was within the radius.
				LatLng latLng = baiduMap.getProjection().fromScreenLocation(centerPoint);
				centerPointPickListener.onPicked(latLng, enableOnDoor);
			}
		}
	}
	
	/**
	 * 调整缩放比例<br>
	 * 中心位置需位于范围圆内
	 */
	private void adjustZoom(float zoom){
		double distance = getCurrentAnchroDistance();
		// The center-to-right-edge distance is half the visible width in meters; when it exceeds
		// the accuracy radius the map recenters on the user and zooms in by 0.3 levels, e.g. a 400
		// m half-width against a 100 m radius triggers it. Each later finished status change runs
		// this check again.
		if(myLocation != null && distance > myLocation.getRadius()){
			MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), zoom + 0.3f);
			baiduMap.animateMapStatus(update, 50);
		}
	}
	
	/**
	 * 计算当前锚点视图至当前中心点的距离
	 */
	private double getCurrentAnchroDistance(){
		Projection projection = baiduMap.getProjection();
		return DistanceUtil.getDistance(projection.fromScreenLocation(centerPoint), 
				projection.fromScreenLocation(anchorPoint));
	}
	
	/**
	 * 当前中心点是否处于范围之内
	 */
	private boolean isInsideRange(){
		if(myLocation == null){
			return false;
		}
		double distance = DistanceUtil.getDistance(
				baiduMap.getProjection().fromScreenLocation(centerPoint), 
				new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
		// Inclusive: a center exactly on the radius counts as inside.
		return distance <= myLocation.getRadius();
	}
}
