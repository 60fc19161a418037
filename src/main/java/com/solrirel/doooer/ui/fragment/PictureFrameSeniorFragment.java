/*
 * Drives the same kind of picture-browser overlay with more controls. The header adds evidence and
 * hash-check icons and a download area for the original picture, and the footer adds page dots.
 * The host activity must implement Listener, which onAttach enforces, and tapping the download
 * area in None or Failure state calls onLoadOrigin. The state and progress fields drive
 * onStateChanged, which updates the progress bar, download text and icon. onMediaChanged refills
 * the icons, location, accuracy, time and map; the toggle methods slide the header and footer
 * using the shared headerHidden and mapVisible flags, and MapView lifecycle calls are forwarded.
 */
package com.solrirel.doooer.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.solrirel.doooer.biz.common.type.MediaTargetType;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.ui.helper.ViewClickWrapper;
import com.solrirel.doooer.util.TimeUtils;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.UnitConvert;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.CirclePageIndicator;

public class PictureFrameSeniorFragment extends PictureFrameFragment implements
		View.OnClickListener {
	/**
	 * The same ARGB value is used for the fill and the outline of the accuracy circle.
	 */
	private final static int STROKE_COLOR = Color.parseColor("#aa66b3ff");
	private final static int STROKE_WIDTH = 2;
	private final static Interpolator INTERPOLATOR = new DecelerateInterpolator(
			1.0F);
	private final static int ZOOM_LEVEL = 17;
	private final static long ANIMATION_DURATION = 500;

	private MapView mapView;
	private TextView mapInfoText;

	private BaiduMap baiduMap;
	private MarkerOptions markerOptions;
	private CircleOptions circleOptions;

	/**
	 * This is the host activity, cast in onAttach; it receives the request to load the original
	 * picture.
	 */
	private Listener listener;

	/**
	 * Both flags start false. Hiding the bars sets mapVisible, so the next toggleMap moves the
	 * footer to translation 0, and toggleMap always clears headerHidden because it shows the
	 * header.
	 */
	private boolean mapVisible;
	private boolean headerHidden;
	private LinearLayout header;
	private LinearLayout footer;
	private LinearLayout locationView;

	private FrameLayout downloadView;
	private ImageView downloadTagIcon;
	private TextView downloadText;
	private ProgressBar progressBar;

	private ImageView backButton;
	private ImageView evidenceIcon;
	private ImageView passVerifyIcon;

	private CirclePageIndicator indicator;

	private ImageView locationLabel;
	private TextView locationText;
	private TextView accuracyText;

	private ImageView timeLabel;
	private TextView dateText;
	private TextView timeText;

	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener pageChangeListener;

	/** 由系统重建时使用：图片页取自宿主，宿主随即换上新建的框架 */
	public PictureFrameSeniorFragment() {
	}

	/**
	 * The host passes the pager directly; pageChangeListener is handed to the page indicator in
	 * onCreateRootView.
	 */
	public PictureFrameSeniorFragment(ViewPager viewPager,
			ViewPager.OnPageChangeListener pageChangeListener) {
		this.viewPager = viewPager;
		this.pageChangeListener = pageChangeListener;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// This fails at attach time when the host cannot receive onLoadOrigin, rather than at the
		// first tap on the download area.
		if (!(activity instanceof Listener)) {
			throw new IllegalArgumentException(
					"The host activity must implements "
							+ Listener.class.getName());
		}
		listener = (Listener) activity;
	}

	@Override
	public void onResume() {
		super.onResume();
		// mapView is null before onCreateRootView and after onDestroyView, so each lifecycle
		// forward is guarded.
		if (mapView != null) {
			mapView.onResume();
		}
	}

	@Override
	public void onPause() {
		if (mapView != null) {
			mapView.onPause();
		}
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		// The map is destroyed with the view and both references are dropped. If the view is built
		// again, showMap gets a fresh BaiduMap from the new MapView, while markerOptions and
		// circleOptions are kept and reused.
		if (mapView != null) {
			mapView.onDestroy();
			mapView = null;
			baiduMap = null;
		}
		super.onDestroyView();
	}

	@Override
	protected View onCreateRootView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The pager is null only after the no-argument constructor; it is then looked up in the
		// host activity by id, and pageChangeListener stays null.
		if (viewPager == null) {
			viewPager = ViewFinder.findViewById(getActivity(), R.id.activity_picturebrowse_viewpager);
		}
		View root = ViewFinder.as(inflater,
				R.layout.fragment_picture_frame_senior, null);

		header = (LinearLayout) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_senior_header);
		footer = (LinearLayout) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_senior_footer);

		backButton = (ImageView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_senior_header_back);
		locationView = (LinearLayout) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_senior_footer_location);

		evidenceIcon = (ImageView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_senior_header_asevidence);
		passVerifyIcon = (ImageView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_senior_header_pasverify);

		downloadView = (FrameLayout) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_senior_header_download);

		downloadTagIcon = (ImageView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_senior_header_download_tag);
		downloadText = (TextView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_senior_header_download_text);

		progressBar = (ProgressBar) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_senior_header_download_progressbar);

		indicator = (CirclePageIndicator) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_senior_footer_indicator);

		locationLabel = (ImageView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_senior_footer_location_label);
		locationText = (TextView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_senior_footer_location_text);
		accuracyText = (TextView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_senior_footer_location_accuracy);

		timeLabel = (ImageView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_senior_footer_time_label);
		dateText = (TextView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_senior_footer_date_text);
		timeText = (TextView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_senior_footer_time_text);

		mapView = (MapView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_senior_footer_map_view);
		mapInfoText = (TextView) ViewFinder.findViewById(root,
				R.id.fragment_picture_frame_senior_footer_map_info);

		mapView.showZoomControls(false);

		// The page dots are bound to the pager and given pageChangeListener. This differs from the
		// default frame, which takes the pager's listener itself.
		indicator.setViewPager(viewPager);
		indicator.setOnPageChangeListener(pageChangeListener);

		// The onClick switch handles the ids of exactly these three views.
		ViewClickWrapper.wrapView(View.OnClickListener.class, downloadView,
				locationView, backButton).setCallback(this);

		AsyncUtils.postDelayRunnable(new PictureFrameToggleRunnable(this), 1000L);

		return root;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_picture_frame_senior_header_back:
			getActivity().finish();
			break;
		case R.id.fragment_picture_frame_senior_header_download:
			// Only None or Failure start a load, so taps during Start or Progress, or after
			// Success, do nothing, while a failed load can be tried again.
			if ((state == State.None || state == State.Failure)
					&& listener != null) {
				listener.onLoadOrigin();
			}
			break;
		case R.id.fragment_picture_frame_senior_footer_location:
			toggleMap();
			break;
		default:
			break;
		}
	}

	/**
	 * Throws on null coordinates, through unboxing, or on non-numeric accuracy, through
	 * Double.valueOf; onMediaChanged catches this and shows mapInfoText. The map and overlay
	 * options are created once and reused.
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
	protected void onMediaChanged() {
		// The evidence icon shows only when the target type maps to MediaTargetType.Evidence; the
		// hash-check icon follows isPassedHashCheck.
		evidenceIcon
				.setVisibility(MediaTargetType.valueOf(
						mediaEntity.getTargetType().intValue()) == MediaTargetType.Evidence ? View.VISIBLE
						: View.GONE);

		passVerifyIcon
				.setVisibility(mediaEntity.isPassedHashCheck() ? View.VISIBLE
						: View.GONE);

		String address = mediaEntity.getAddress();
		if (TextUtils.isEmpty(address)) {
			locationLabel
					.setImageResource(R.drawable.ic_picture_browse_location_failure);
			locationText
					.setText(R.string.activity_picturebrowse_location_failure);
		} else {
			locationLabel
					.setImageResource(R.drawable.ic_picture_browse_location_success);
			locationText.setText(address);
		}

		// Double.valueOf throws on null or non-numeric text, and that hides accuracyText.
		// Otherwise the value is truncated; for example, "12.9" is formatted as 12.
		String accuracy = mediaEntity.getAccuracy();
		try {
			double d = Double.valueOf(accuracy);
			int accuracyInt = (int) d;

			String format = ResLoader.loadFormats(getActivity(),
					R.string.activity_picturebrowse_accuracy, accuracyInt);
			accuracyText.setText(format);
			accuracyText.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			accuracyText.setVisibility(View.GONE);
		}

		Long time = mediaEntity.getTime();
		// When there is no time, dateText carries the failure message and timeText turns GONE
		// here, so the row closes up instead of keeping its space.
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
			timeText.setVisibility(View.GONE);
		}

		// Any exception from showMap makes mapInfoText visible; a successful draw hides it.
		try {
			showMap(mediaEntity);

			mapInfoText.setVisibility(View.GONE);
		} catch (Exception e) {
			mapInfoText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onStateChanged() {
		// The size is converted to megabytes by UnitConvert, with 1024 passed as the base, and the
		// same mb value fills every download string below.
		float mb = UnitConvert.FileUnit.toMb(UnitConvert.FileUnit.parse(
				mediaEntity.getSize(), 1024));
		// None and Failure reset the bar to 0 with the preload text. Start and Progress show the
		// loading text, with 0 or the current progress. Success fills the bar to 100 and switches
		// to the success icon.
		switch (state) {
		case None:
		case Failure:
			// A failure is reported with a toast, then the view resets like None
			if (state == State.Failure) {
				ToastDuration.SHORT.toast(getActivity(), "failure");
			}
			progressBar.setProgress(0);
			downloadText.setText(ResLoader.loadFormats(getActivity(),
					R.string.activity_picturebrowse_download_preload, mb));
			downloadTagIcon
					.setBackgroundResource(R.drawable.ic_picture_download);
			break;
		case Start:
			progressBar.setProgress(0);
			downloadText.setText(ResLoader.loadFormats(getActivity(),
					R.string.activity_picturebrowse_download_loading, mb));
			downloadTagIcon
					.setBackgroundResource(R.drawable.ic_picture_download);
			break;
		case Progress:
			progressBar.setProgress(progress);
			downloadText.setText(ResLoader.loadFormats(getActivity(),
					R.string.activity_picturebrowse_download_loading, mb));
			downloadTagIcon
					.setBackgroundResource(R.drawable.ic_picture_download);
			break;
		case Success:
			progressBar.setProgress(100);
			downloadText.setText(ResLoader.loadFormats(getActivity(),
					R.string.activity_picturebrowse_download_postload, mb));
			downloadTagIcon
					.setBackgroundResource(R.drawable.ic_picture_download_success);
			break;
		}
	}

	@Override
	public void toggleHeaderFooterBar() {
		// When showing, the footer leaves the page dots and the location row on screen; for
		// example, 500 - 40 - 80 gives translationY 380, so 120 px stay visible. When hiding, it
		// leaves only the dots: 500 - 40 gives 460, and 40 px stay.
		if (headerHidden) {
			header.animate().translationY(0).setInterpolator(INTERPOLATOR)
					.setDuration(ANIMATION_DURATION);
			footer.animate()
					.translationY(
							footer.getHeight() - indicator.getHeight()
									- locationView.getHeight())
					.setInterpolator(INTERPOLATOR)
					.setDuration(ANIMATION_DURATION);
		} else {
			header.animate().translationY(header.getHeight() * -1)
					.setInterpolator(INTERPOLATOR)
					.setDuration(ANIMATION_DURATION);
			footer.animate()
					.translationY(footer.getHeight() - indicator.getHeight())
					.setInterpolator(INTERPOLATOR)
					.setDuration(ANIMATION_DURATION);
			mapVisible = true;
		}
		headerHidden = !headerHidden;
	}

	/**
	 * The header is shown again every time. With mapVisible true the footer goes to translation 0;
	 * otherwise it collapses to the dots plus the location row, as in toggleHeaderFooterBar. The
	 * flag flips either way.
	 */
	public void toggleMap() {
		header.animate().translationY(0).setInterpolator(INTERPOLATOR)
				.setDuration(ANIMATION_DURATION);
		if (mapVisible) {
			footer.animate().translationY(0).setInterpolator(INTERPOLATOR)
					.setDuration(ANIMATION_DURATION);
		} else {
			footer.animate()
					.translationY(
							footer.getHeight() - indicator.getHeight()
									- locationView.getHeight())
					.setInterpolator(INTERPOLATOR)
					.setDuration(ANIMATION_DURATION);
		}
		mapVisible = !mapVisible;
		headerHidden = false;
	}

	/**
	 * The host activity implements this, and onAttach checks it; onLoadOrigin is called when the
	 * download area is tapped in None or Failure state.
	 */
	public interface Listener {
		public void onLoadOrigin();

		public void onLoadThumbnail();
	}
}
