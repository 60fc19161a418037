package com.solrirel.doooer.helper.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solrirel.doooer.biz.Controller;
import com.solrirel.doooer.model.entity.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位（百度定位），把结果报告给登记的回调
 */
public class LocationManager extends Controller implements BDLocationListener {

	public interface LocationCallback {
		/**
		 * @param isError 没有得到位置时为true
		 */
		void onLactionCallback(BDLocation location, boolean isError);
	}

	private final List<LocationCallback> callbacks = new ArrayList<LocationCallback>();
	private LocationClient client;

	public static LocationManager getInstance() {
		return getController(LocationManager.class);
	}

	/**
	 * 定位结果转为地址（省、市、区）
	 */
	public static Address convertToAdd(BDLocation location) {
		Address address = new Address();
		address.setProvince(location.getProvince());
		address.setCity(location.getCity());
		address.setAera(location.getDistrict());
		return address;
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		LocationClientOption option = new LocationClientOption();
		option.setIsNeedAddress(true);
		client = new LocationClient(getContext());
		client.setLocOption(option);
		client.registerLocationListener(this);
	}

	public void addCallback(LocationCallback callback) {
		if (!callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	public void removeCallback(LocationCallback callback) {
		callbacks.remove(callback);
	}

	public void requestLocation() {
		if (!client.isStarted()) {
			client.start();
		}
		client.requestLocation();
	}

	public void stop() {
		if (client.isStarted()) {
			client.stop();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stop();
		callbacks.clear();
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		boolean isError = location == null || (location.getLocType() != BDLocation.TypeGpsLocation
				&& location.getLocType() != BDLocation.TypeNetWorkLocation
				&& location.getLocType() != BDLocation.TypeOffLineLocation);
		for (LocationCallback callback : new ArrayList<LocationCallback>(callbacks)) {
			callback.onLactionCallback(isError ? null : location, isError);
		}
	}
}
