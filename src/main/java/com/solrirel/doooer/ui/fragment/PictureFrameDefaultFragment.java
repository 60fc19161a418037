/*
 * Drives a full-screen overlay for browsing pictures. Its header holds a back button and an
 * "n/total" page text, and its footer shows where and when the current picture was taken, with a
 * map. onCreateRootView binds the views and installs this fragment as the pager's page-change
 * listener, forwarding each event to the listener given at construction. onMediaChanged refills
 * the footer from the current mediaEntity and centers the map on it. toggleHeaderFooterBar and
 * toggleMap slide the header and footer, and they share the headerHidden and mapVisible flags.
 */
package com.solrirel.doooer.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.ui.helper.ViewClickWrapper;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;

public class PictureFrameDefaultFragment extends PictureFrameFragment
		implements ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * The same ARGB value is used for both the fill and the outline of the accuracy circle drawn
	 * around the marker in showMap.
	 */
	private final static int STROKE_COLOR = Color.parseColor("#aa66b3ff");
	private final static int STROKE_WIDTH = 2;

	private final static long ANIMATION_DURATION = 500;
	private final static Interpolator INTERPOLATOR = new DecelerateInterpolator(
			1.0F);
	/**
	 * This zoom is applied once, when the map is first obtained in showMap; later media only move
	 * the center, so the zoom the map has by then is kept.
	 */
	private final static int ZOOM_LEVEL = 17;

	/**
	 * Both flags start false. toggleHeaderFooterBar flips headerHidden, toggleMap flips mapVisible
	 * and clears headerHidden, and hiding the bars sets mapVisible, so the next toggleMap moves
	 * the footer back to translation 0.
	 */
	private boolean headerHidden;
	private boolean mapVisible;

	private RelativeLayout header;
	private LinearLayout footer;
	private LinearLayout locationView;

	private TextView mapInfoText;

	private ImageView backButton;
	private TextView indicatorText;

	private ImageView locationLabel;
	private TextView locationText;
	private TextView accuracyText;

	private ImageView timeLabel;
	private TextView dateText;
	private TextView timeText;

	private MapView mapView;
	private BaiduMap baiduMap;
	private MarkerOptions markerOptions;
	private CircleOptions circleOptions;

	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener pageChangeListener;

	/** 由系统重建时使用：图片页取自宿主，宿主随即换上新建的框架 */
	public PictureFrameDefaultFragment() {
	}

	/**
	 * The host passes the pager directly, and pageChangeListener then receives every page event
	 * this fragment sees.
	 */
	public PictureFrameDefaultFragment(ViewPager viewPager,
			ViewPager.OnPageChangeListener pageChangeListener) {
		this.viewPager = viewPager;
		this.pageChangeListener = pageChangeListener;
	}

	@Override
	protected View onCreateRootView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The pager is null only after the no-argument constructor. It is then looked up in the
		// host activity by id, and pageChangeListener stays null, so every forward below is
		// skipped.
		if (viewPager == null) {
			viewPager = ViewFinder.findViewById(getActivity(), R.id.activity_picturebrowse_viewpager);
		}

		View root = ViewFinder.as(inflater,
				R.layout.fragment_picture_frame_default, null);

		header = (RelativeLayout) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_default_header);
		footer = (LinearLayout) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_default_footer);

		backButton = (ImageView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_default_header_back);
		indicatorText = (TextView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_default_header_indicator);

		locationView = (LinearLayout) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_default_footer_location);
		locationLabel = (ImageView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_default_footer_location_label);
		locationText = (TextView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_default_footer_location_text);
		accuracyText = (TextView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_default_footer_location_accuracy);

		timeLabel = (ImageView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_default_footer_time_label);
		dateText = (TextView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_default_footer_date_text);
		timeText = (TextView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_default_footer_time_text);

		mapView = (MapView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_default_footer_map_view);
		mapInfoText = (TextView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_default_footer_map_info);

		mapView.showZoomControls(false);

		// This takes over the pager's single listener slot; the onPage* methods below pass each
		// event on to pageChangeListener, so the host still receives them.
		viewPager.setOnPageChangeListener(this);

		// This fills the page text for the page already showing, since onPageSelected fires only
		// on later page changes.
		int currentItem = viewPager.getCurrentItem();
		updatePageIndicator(currentItem);

		// The onClick switch handles the ids of exactly these two views.
		ViewClickWrapper.wrapView(View.OnClickListener.class, locationView,
				backButton).setCallback(this);

		return root;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_picture_frame_default_header_back:
			getActivity().finish();
			break;
		case R.id.fragment_picture_frame_default_footer_location:
			toggleMap();
			break;
		default:
			break;
		}
	}

	/**
	 * Throws if latitude or longitude is null, because unboxing fails, or if accuracy is not
	 * numeric, because Double.valueOf fails; onMediaChanged catches this and shows mapInfoText
	 * instead. The map and the marker and circle options are created once and reused for each
	 * later media.
	 */
	private void showMap(MediaEntity mediaEntity) {
		if (baiduMap == null) {
			baiduMap = mapView.getMap();
			MapStatusUpdate statusUpdate = MapStatusUpdateFactory
					.newMapStatus(new MapStatus.Builder().zoom(ZOOM_LEVEL)
							.build());
			baiduMap.setMapStatus(statusUpdate);
		}

		if (markerOptions == null) {
			markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory
					.fromResource(R.drawable.icon_marka));
		}

		if (circleOptions == null) {
			circleOptions = new CircleOptions().fillColor(STROKE_COLOR).stroke(
					new Stroke(STROKE_WIDTH, STROKE_COLOR));
		}

		Double latitude = mediaEntity.getLatitude();
		Double longitude = mediaEntity.getLongitude();

		LatLng latLng = new LatLng(latitude, longitude);
		markerOptions.position(latLng);
		// The accuracy is truncated to a whole-number radius; for example, "35.8" gives 35.
		circleOptions.radius(Double.valueOf(mediaEntity.getAccuracy())
				.intValue()).center(latLng);

		MapStatusUpdate newLatLng = MapStatusUpdateFactory.newLatLng(latLng);

		// Clearing first removes the previous media's marker and circle, so only the current pair
		// is drawn.
		baiduMap.clear();
		baiduMap.addOverlay(markerOptions);
		baiduMap.addOverlay(circleOptions);

		baiduMap.animateMapStatus(newLatLng);
	}

	@Override
	public void toggleHeaderFooterBar() {
		// When showing, the header returns to 0 and the footer slides down until only a strip as
		// tall as locationView stays on screen; for example, a 400 px footer and an 80 px row give
		// translationY 320. When hiding, the header moves up and the footer moves down, each by
		// its full height.
		if (headerHidden) {
			header.animate().translationY(0).setInterpolator(INTERPOLATOR)
					.setDuration(ANIMATION_DURATION);
			footer.animate()
					.translationY(footer.getHeight() - locationView.getHeight())
					.setInterpolator(INTERPOLATOR)
					.setDuration(ANIMATION_DURATION);
		} else {
			header.animate().translationY(header.getHeight() * -1)
					.setInterpolator(INTERPOLATOR)
					.setDuration(ANIMATION_DURATION);
			footer.animate().translationY(footer.getHeight())
					.setInterpolator(INTERPOLATOR)
					.setDuration(ANIMATION_DURATION);
			mapVisible = true;
		}
		headerHidden = !headerHidden;
	}

	/**
	 * The header is shown again every time. With mapVisible true the footer goes to translation 0;
	 * otherwise it collapses to the locationView strip. The flag flips either way, and
	 * headerHidden is cleared to match the shown header.
	 */
	public void toggleMap() {
		header.animate().translationY(0).setInterpolator(INTERPOLATOR)
				.setDuration(ANIMATION_DURATION);
		if (mapVisible) {
			footer.animate().translationY(0).setInterpolator(INTERPOLATOR)
					.setDuration(ANIMATION_DURATION);
		} else {
			footer.animate()
					.translationY(footer.getHeight() - locationView.getHeight())
					.setInterpolator(INTERPOLATOR)
					.setDuration(ANIMATION_DURATION);
		}
		mapVisible = !mapVisible;
		headerHidden = false;
	}

	@Override
	protected void onMediaChanged() {
		int accuracyInt;

		// TextUtils.isEmpty treats null as empty, so a missing address also shows the failure icon
		// and string.
		String address = mediaEntity.getAddress();
		if (!TextUtils.isEmpty(address)) {
			locationLabel
					.setImageResource(R.drawable.ic_picture_browse_location_success);
			locationText.setText(address);
		} else {
			locationLabel
					.setImageResource(R.drawable.ic_picture_browse_location_failure);
			locationText
					.setText(R.string.activity_picturebrowse_location_failure);
		}

		String accuracy = mediaEntity.getAccuracy();
		try {
			// Double.valueOf throws on null or non-numeric text, and that hides accuracyText.
			// Otherwise the value is truncated; for example, "12.9" is formatted as 12.
			double d = Double.valueOf(accuracy);
			accuracyInt = (int) d;

			String format = ResLoader.loadFormats(getActivity(),
					R.string.activity_picturebrowse_accuracy, accuracyInt);
			accuracyText.setText(format);
			accuracyText.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			accuracyText.setVisibility(View.GONE);
		}

		Long time = mediaEntity.getTime();
		// When there is no time, the failure icon and message go in dateText, and timeText turns
		// INVISIBLE, so its space in the layout is kept.
		if (time != null) {
			String format = TimeUtils.formatTime(time, "yyyy-MM-dd");
			dateText.setText(format);

			format = TimeUtils.formatTime(time, "HH:mm:ss");
			timeText.setText(format);

			timeLabel
					.setImageResource(R.drawable.ic_picture_browse_time_success);
			timeText.setVisibility(View.VISIBLE);
		} else {
			timeLabel
					.setImageResource(R.drawable.ic_picture_browse_time_failure);
			dateText.setText(R.string.activity_picturebrowse_time_failure);
			timeText.setVisibility(View.INVISIBLE);
		}

		// Any exception from showMap makes mapInfoText visible; a successful draw hides it again.
		try {
			showMap(mediaEntity);

			mapInfoText.setVisibility(View.GONE);
		} catch (Exception e) {
			mapInfoText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * This frame shows no download state, so state changes are ignored.
	 */
	@Override
	protected void onStateChanged() {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (pageChangeListener != null) {
			pageChangeListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		if (pageChangeListener != null) {
			pageChangeListener.onPageScrolled(position, positionOffset,
					positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		updatePageIndicator(position);
		if (pageChangeListener != null) {
			pageChangeListener.onPageSelected(position);
		}
	}

	/**
	 * Shows the 1-based position over the adapter's count; for example, position 2 of 10 reads
	 * "3/10". The pager must already have an adapter. The position is then also reported to
	 * pageChangeListener.
	 */
	private void updatePageIndicator(int position) {
		int count = viewPager.getAdapter().getCount();
		String s = new StringBuilder(String.valueOf(position + 1)).append("/")
				.append(count).toString();
		indicatorText.setText(s);

		if (pageChangeListener != null) {
			pageChangeListener.onPageSelected(position);
		}
	}
}
