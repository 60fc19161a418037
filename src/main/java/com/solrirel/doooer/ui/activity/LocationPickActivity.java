/*
 * Lets the user confirm their current location and returns it as an Address. onCreate disables
 * commit, registers with LocationManager and requests a location. A successful onLactionCallback
 * converts the result to the address, centres the map on it and enables commit. As the map moves,
 * onPicked enables commit only while MapContainer reports the center inside the range. The
 * returned address always comes from the last location result, never from the map center. The
 * callback added in onCreate is removed in onDestroy.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.solrirel.doooer.R;
import com.solrirel.doooer.helper.location.LocationManager;
import com.solrirel.doooer.model.entity.Address;
import com.solrirel.doooer.ui.helper.ViewClickWrapper;
import com.solrirel.doooer.ui.widget.MapContainer;
import com.braronia.ify.util.ViewFinder;

/**
 * 选择地点：地图上显示我的位置与定位精度范围，地图中心须在范围内才能确定；确定时返回该位置的地址
 */
public class LocationPickActivity extends BaseActivity implements View.OnClickListener,
		LocationManager.LocationCallback, MapContainer.OnCenterPointPickListener {

	/**
	 * Result extra key: the class name followed by "_intent_result".
	 */
	public static final String INTENT_RESULT = new StringBuilder(LocationPickActivity.class.getName())
			.append("_intent_result").toString();

	private MapContainer mapContainer;
	private TextView addressText;
	private View commitView;

	private Address address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_locationpick);
		View backView = ViewFinder.findViewById(this, R.id.activity_locationpick_back);
		commitView = ViewFinder.findViewById(this, R.id.activity_locationpick_commit);
		mapContainer = ViewFinder.findViewById(this, R.id.activity_locationpick_mapcontainer);
		View myLocationView = ViewFinder.findViewById(this, R.id.activity_locationpick_mylocation);
		addressText = ViewFinder.findViewById(this, R.id.activity_locationpick_address);

		// Commit is enabled only after address is set, so it can never return a null address.
		commitView.setEnabled(false);
		mapContainer.setOnCenterPointPickListener(this);
		ViewClickWrapper.wrapView(View.OnClickListener.class, backView, commitView, myLocationView).setCallback(this);

		LocationManager.getInstance().addCallback(this);
		LocationManager.getInstance().requestLocation();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_locationpick_back:
			finish();
			break;
		case R.id.activity_locationpick_mylocation:
			mapContainer.moveToMyLocation();
			break;
		case R.id.activity_locationpick_commit:
			Intent it = new Intent();
			it.putExtra(INTENT_RESULT, address);
			setResult(RESULT_OK, it);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onLactionCallback(BDLocation location, boolean isError) {
		if (isError) {
			// On error, the address and commit state from any earlier result are kept.
			addressText.setText(R.string.activity_locationpick_error);
			return;
		}
		address = LocationManager.convertToAdd(location);
		addressText.setText(address.fetchDetailAddress());
		mapContainer.setMyLocation(location);
		mapContainer.moveToMyLocation();
		commitView.setEnabled(true);
	}

	/**
	 * 地图中心移出定位范围时不能确定
	 */
	@Override
	public void onPicked(LatLng latLng, boolean enableOnDoor) {
		// Map movements before the first location result are ignored, so commit stays disabled.
		if (address == null) {
			return;
		}
		commitView.setEnabled(enableOnDoor);
		if (enableOnDoor) {
			addressText.setText(address.fetchDetailAddress());
		} else {
			addressText.setText(R.string.activity_locationpick_warm);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addCallback in onCreate, so the manager stops calling a destroyed activity.
		LocationManager.getInstance().removeCallback(this);
	}
}
