/*
 * Shows a swipeable set of pictures in a ViewPager, under a frame fragment that displays details
 * of the current picture. The intent decides the source: an evidence extra supplies its resources
 * and the senior frame; otherwise a serialized media list and the default frame are used. Each
 * selected page's media goes to the frame, and display fragments report load start, progress,
 * success, cancel and failure to it. The frame's requests for the original or big-size image go to
 * the display fragment of the current page.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.model.entity.EvidenceEntity;
import com.solrirel.doooer.ui.adapter.PictureBrowseAdapter2;
import com.solrirel.doooer.ui.fragment.PictureDisplayFragment;
import com.solrirel.doooer.ui.fragment.PictureFrameDefaultFragment;
import com.solrirel.doooer.ui.fragment.PictureFrameFragment;
import com.solrirel.doooer.ui.fragment.PictureFrameSeniorFragment;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览：左右滑动查看一组图片，图片上方的框架显示拍摄地点、精度、时间与地图；
 * 证据的图片（extra "evidence"）用可下载原图的框架，其余（{@link #luanchDefault}）用默认框架
 */
public class ShowBigPictureActivity extends BaseActivity implements PictureDisplayFragment.PictureDisplayListener,
		PictureFrameSeniorFragment.Listener, ViewPager.OnPageChangeListener {

	public static final String INTENT_DATA_POSITION = "position";
	public static final String INTENT_DATA_EVIDENCE = "evidence";
	/**
	 * The media key is the class name followed by a fixed suffix, which keeps it apart from other
	 * extras.
	 */
	public static final String INTENT_DATA_MEDIAS = new StringBuilder(ShowBigPictureActivity.class.getName())
			.append("_intent_data_medias").toString();

	private ViewPager viewPager;
	private PictureBrowseAdapter2 adapter;
	private PictureFrameFragment frameFragment;

	/**
	 * Starts the screen with fade animations in both directions and no evidence extra, so onCreate
	 * picks the default frame.
	 */
	public static void luanchDefault(Context context, ArrayList<MediaEntity> medias, int position) {
		ActivityJumper.newJumper()
				.setAheadInAnimation(R.anim.activity_alpha_in)
				.setAheadOutAnimation(R.anim.activity_alpha_out)
				.setBackInAnimation(R.anim.activity_alpha_in)
				.setBackOutAnimation(R.anim.activity_alpha_out)
				.putSerializable(INTENT_DATA_MEDIAS, medias)
				.putInt(INTENT_DATA_POSITION, position)
				.jump(context, ShowBigPictureActivity.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picturebrowse2);
		viewPager = ViewFinder.findViewById(this, R.id.activity_picturebrowse_viewpager);

		Intent it = getIntent();
		// The page to open first; 0 when the extra is absent.
		int position = it.getIntExtra(INTENT_DATA_POSITION, 0);
		EvidenceEntity evidence = it.getParcelableExtra(INTENT_DATA_EVIDENCE);
		List<MediaEntity> medias;
		// The evidence extra wins: when it is present, any media list extra is ignored.
		if (evidence != null) {
			medias = evidence.getResource();
			frameFragment = new PictureFrameSeniorFragment(viewPager, this);
		} else {
			medias = (List<MediaEntity>) it.getSerializableExtra(INTENT_DATA_MEDIAS);
			frameFragment = new PictureFrameDefaultFragment(viewPager, this);
		}

		adapter = new PictureBrowseAdapter2(getSupportFragmentManager(), medias);
		viewPager.setAdapter(adapter);
		// The start page is set before the frame is committed; the frame receives its media only
		// in onStart.
		viewPager.setCurrentItem(position);
		// commit is asynchronous, so the frame's view is not ready while onCreate runs.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.activity_picturebrowse_framefragment, frameFragment).commit();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 框架的视图此时已创建
		onPageSelected(viewPager.getCurrentItem());
	}

	/**
	 * Finds the current page's fragment by the tag FragmentPagerAdapter gives its pages, built
	 * from the view id and position; the result is null when that fragment is not in the manager.
	 */
	private PictureDisplayFragment getCurrentDisplayFragment() {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(
				"android:switcher:" + viewPager.getId() + ":" + viewPager.getCurrentItem());
		return (PictureDisplayFragment) fragment;
	}

	@Override
	public void onPageSelected(int position) {
		// Called on each page change and once from onStart for the first page; position indexes
		// the adapter's media list.
		frameFragment.setMediaEntity(adapter.getMediaEntity(position));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onImageViewClick(View view) {
		// A tap on the picture shows or hides the frame's bars.
		frameFragment.toggleHeaderFooterBar();
	}

	@Override
	public void onLoadStart(MediaEntity image) {
		// Load events map to frame states: start to Start, success to Success, cancel to None,
		// failure to Failure.
		frameFragment.setState(image, PictureFrameFragment.State.Start);
	}

	@Override
	public void onLoadSuccess(MediaEntity image) {
		frameFragment.setState(image, PictureFrameFragment.State.Success);
	}

	@Override
	public void onLoadCancle(MediaEntity image) {
		frameFragment.setState(image, PictureFrameFragment.State.None);
	}

	@Override
	public void onLoadFailure(MediaEntity image) {
		frameFragment.setState(image, PictureFrameFragment.State.Failure);
	}

	@Override
	public void onLoadProgress(MediaEntity image, int current, int total) {
		// Progress passes through unchanged as current and total, for example 40 of 100.
		frameFragment.setProgress(image, current, total);
	}

	/**
	 * 下载当前图片的原图
	 */
	@Override
	public void onLoadOrigin() {
		// Does nothing when the current page's fragment cannot be found.
		PictureDisplayFragment fragment = getCurrentDisplayFragment();
		if (fragment != null) {
			fragment.displayOrigin();
		}
	}

	@Override
	public void onLoadThumbnail() {
		PictureDisplayFragment fragment = getCurrentDisplayFragment();
		if (fragment != null) {
			// A thumbnail request shows the big-size image, not the original.
			fragment.displayBigSize();
		}
	}
}
