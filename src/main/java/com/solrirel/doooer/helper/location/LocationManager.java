/*
 * Gets one position fix from the platform location service and passes it to registered callbacks
 * as a BDLocation. requestLocation asks the network provider, or else GPS, for a single update on
 * the main looper. onLocationChanged then converts the fix off the main thread, reverse-geocoding
 * the address, and posts report back. When no provider is enabled or permission is denied,
 * report(null) tells every callback that the request failed. onDestroy removes updates and drops
 * the callbacks.
 */
package com.solrirel.doooer.helper.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.solrirel.doooer.biz.Controller;
import com.braronia.ify.util.AsyncUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 定位：取系统定位服务的一次位置，反查地址后作为 BDLocation 报告给登记的回调
 */
public class LocationManager extends Controller implements LocationListener {

	public interface LocationCallback {
		/**
		 * @param isError 没有得到位置时为true（location为null）
		 */
		void onLactionCallback(BDLocation location, boolean isError);
	}

	private final List<LocationCallback> callbacks = new ArrayList<LocationCallback>();

	public static LocationManager getInstance() {
		return getController(LocationManager.class);
	}

	/**
	 * 定位结果转为地址（省、市、区）
	 */
	public static com.solrirel.doooer.model.entity.Address convertToAdd(BDLocation location) {
		// Copies only province, city and district; the location must not be null.
		com.solrirel.doooer.model.entity.Address address = new com.solrirel.doooer.model.entity.Address();
		address.setProvince(location.getProvince());
		address.setCity(location.getCity());
		address.setAera(location.getDistrict());
		return address;
	}

	public void addCallback(LocationCallback callback) {
		// A callback already present is not added twice, so it is told once per report.
		if (!callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	public void removeCallback(LocationCallback callback) {
		callbacks.remove(callback);
	}

	public void requestLocation() {
		android.location.LocationManager manager = getLocationService();
		try {
			// Network is tried before GPS. Only the first enabled provider is asked, and the
			// return skips the failure report.
			for (String provider : new String[] { android.location.LocationManager.NETWORK_PROVIDER,
					android.location.LocationManager.GPS_PROVIDER }) {
				if (manager.isProviderEnabled(provider)) {
					manager.requestSingleUpdate(provider, this, Looper.getMainLooper());
					return;
				}
			}
		} catch (SecurityException e) {
			// no permission to locate
		}
		// Reached when no provider is enabled or the request threw SecurityException, so callbacks
		// still hear back, with isError true.
		report(null);
	}

	public void stop() {
		getLocationService().removeUpdates(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stop();
		callbacks.clear();
	}

	@Override
	public void onLocationChanged(final Location location) {
		// Geocoder lookups can block on the network. Conversion is therefore handed to
		// AsyncUtils.executeRunnable, and its result to AsyncUtils.postRunnable, before report
		// runs.
		AsyncUtils.executeRunnable(new Runnable() {
			@Override
			public void run() {
				final BDLocation result = convert(location);
				AsyncUtils.postRunnable(new Runnable() {
					@Override
					public void run() {
						report(result);
					}
				});
			}
		});
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	private BDLocation convert(Location location) {
		BDLocation result = new BDLocation();
		result.setLatitude(location.getLatitude());
		result.setLongitude(location.getLongitude());
		// The accuracy in metres becomes the radius, and the bearing becomes the direction.
		result.setRadius(location.getAccuracy());
		result.setDirection(location.getBearing());
		try {
			// Asks for at most one address in the Chinese locale. On IOException the address
			// fields stay unset and the coordinates are still reported.
			List<Address> addresses = new Geocoder(getContext(), Locale.CHINA).getFromLocation(location.getLatitude(),
					location.getLongitude(), 1);
			if (addresses != null && !addresses.isEmpty()) {
				Address address = addresses.get(0);
				result.setCountry(address.getCountryName());
				result.setProvince(address.getAdminArea());
				result.setCity(address.getLocality());
				result.setDistrict(address.getSubLocality());
				result.setStreet(address.getThoroughfare());
				result.setStreetNumber(address.getSubThoroughfare());
			}
		} catch (IOException e) {
			// address unknown: the position alone is reported
		}
		return result;
	}

	private void report(BDLocation location) {
		// Iterates over a copy, so a callback may add or remove callbacks while being notified.
		for (LocationCallback callback : new ArrayList<LocationCallback>(callbacks)) {
			callback.onLactionCallback(location, location == null);
		}
	}

	private android.location.LocationManager getLocationService() {
		return (android.location.LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
	}
}
