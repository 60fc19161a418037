/*
 * Lets the user pick up to a maximum number of photos from the device's albums and returns them to
 * the caller. The launch helpers put an optional starting selection and a maximum count into the
 * intent. onCreate turns those extras into one PickSelection, which the album adapter, the photo
 * adapter and the click handlers all share. The screen starts on the album list, and albums are
 * loaded in the background only once. Tapping an album slides in its photo grid and loads its
 * photos; tapping a photo adds it to the shared selection or removes it. Commit returns the
 * selected items under INTENT_RESULT.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.helper.media.album.AlbumHelper.AlbumBucket;
import com.solrirel.doooer.ui.adapter.AlbumBucketAdapter;
import com.solrirel.doooer.ui.adapter.PhotoAdapter;
import com.solrirel.doooer.ui.helper.ViewClickWrapper;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.LoadingLayout;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicturePickActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * Each key is prefixed with this class's fully qualified name, so it stays distinct from keys
	 * that other classes build the same way.
	 */
	public final static String INTENT_DATA_INITDATA = new StringBuilder(
			PicturePickActivity.class.getName()).append("_intent_data_initdata")
			.toString();
	public final static String INTENT_DATA_MAXCOUNT = new StringBuilder(
			PicturePickActivity.class.getName()).append("_intent_data_maxcount")
			.toString();

	public final static String INTENT_RESULT = new StringBuilder(
			PicturePickActivity.class.getName()).append("_intent_result")
			.toString();

	/**
	 * Used when a caller gives no count, and when the intent has no INTENT_DATA_MAXCOUNT extra.
	 */
	private static final int DEFAULT_MAX_COUNT = 9;
	private TextView albumTitleView;
	private TextView titleNameView;
	private TextView cancelView;

	/*
	 * Layouts
	 */
	LoadingLayout albumLoadingLayout;
	LoadingLayout photoLoadingLayout;

	/*
	 * Content
	 */
	private ListView albumListView;
	private GridView photoGridView;

	private Button previewButton;
	private TextView commitNumberView;
	private Button commitButton;

	/*
	 * Adapter
	 */
	AlbumBucketAdapter albumAdapter;
	PhotoAdapter photoAdapter;

	/*
	 * Animation
	 */
	private Animation slideInLeft;
	private Animation slideInRight;
	private Animation slideOutLeft;
	private Animation slideOutRight;

	/**
	 * Set the first time the album list is shown, so loadAlbums runs once per activity instance;
	 * later returns to the list reuse the loaded adapter.
	 */
	private boolean albumsLoaded;
	/**
	 * Created in readInitData, which must run before initViews because both adapters take the
	 * selection in their constructors.
	 */
	private PickSelection selection;

	public static void luanchForResult(Object from, int requestCode) {
		luanchForResult(from, DEFAULT_MAX_COUNT, requestCode);
	}

	public static void luanchForResult(Object from, int maxCount,
			int requestCode) {
		luanchForResult(from, null, maxCount, requestCode);
	}

	/**
	 * The collection is wrapped in an ArrayList because the extra must be Serializable. A null
	 * collection goes in as a null extra, which readInitData treats as an empty starting
	 * selection.
	 */
	public static void luanchForResult(Object from,
			Collection<MediaEntity> initPhotos, int maxCount, int requestCode) {
		ActivityJumper.newJumper()
				.setAheadInAnimation(R.anim.activity_push_in_right)
				.setAheadOutAnimation(R.anim.activity_alpha_out)
				.setBackInAnimation(R.anim.activity_alpha_in)
				.setBackOutAnimation(R.anim.activity_push_out_right)
				.putSerializable(
						INTENT_DATA_INITDATA,
						initPhotos == null ? null : new ArrayList<MediaEntity>(
								initPhotos)).putInt(INTENT_DATA_MAXCOUNT, maxCount)
				.jumpForResult(from, PicturePickActivity.class, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readInitData();
		initViews();
	}

	private void readInitData() {
		Intent it = getIntent();
		int max = it.getIntExtra(INTENT_DATA_MAXCOUNT, DEFAULT_MAX_COUNT);
		Serializable initObj = it.getSerializableExtra(INTENT_DATA_INITDATA);
		if (initObj != null) {
			@SuppressWarnings("unchecked")
			List<MediaEntity> initPhotos = (List<MediaEntity>) initObj;
			// The PickSelection constructor throws if the list has more than max items, so callers
			// must keep initPhotos.size() <= maxCount.
			selection = new PickSelection(initPhotos, max);
		}
		else{
			selection = new PickSelection(null, max);
		}
	}

	private void initViews() {
		setContentView(R.layout.activity_photopick);
		// Title
		albumTitleView = (TextView) ViewFinder.findViewById(this,
				R.id.activity_photopick_title_ablum);
		titleNameView = (TextView) ViewFinder.findViewById(this,
				R.id.activity_photopick_title_name);
		cancelView = (TextView) ViewFinder.findViewById(this,
				R.id.activity_photopick_title_cancle);
		// Content
		albumLoadingLayout = (LoadingLayout) ViewFinder.findViewById(this,
				R.id.activity_photopick_listview_loadinglayout);
		photoLoadingLayout = (LoadingLayout) ViewFinder.findViewById(this,
				R.id.activity_photopick_gridview_loadinglayout);
		albumListView = (ListView) ViewFinder.findViewById(this,
				R.id.activity_photopick_listview);
		photoGridView = (GridView) ViewFinder.findViewById(this,
				R.id.activity_photopick_gridview);
		previewButton = (Button) ViewFinder.findViewById(this,
				R.id.activity_photopick_preview);
		commitNumberView = (TextView) ViewFinder.findViewById(this,
				R.id.activity_photopick_commit_number);
		commitButton = (Button) ViewFinder.findViewById(this,
				R.id.activity_photopick_commit);
		// Animation
		slideInLeft = AnimationUtils
				.loadAnimation(this, R.anim.view_slide_in_left);
		slideOutLeft = AnimationUtils.loadAnimation(this,
				R.anim.view_slide_out_left);
		slideInRight = AnimationUtils.loadAnimation(this,
				R.anim.view_slide_in_right);
		slideOutRight = AnimationUtils.loadAnimation(this,
				R.anim.view_slide_out_right);

		albumAdapter = new AlbumBucketAdapter(this, selection);
		photoAdapter = new PhotoAdapter(this, selection);
		albumListView.setAdapter(albumAdapter);
		photoGridView.setAdapter(photoAdapter);

		// Events Binding
		ViewClickWrapper.wrapView(View.OnClickListener.class, albumTitleView, cancelView, previewButton, commitButton)
				.setCallback(this);
		ViewClickWrapper.wrapView(AdapterView.OnItemClickListener.class, albumListView, photoGridView)
				.setCallback(this);

		// The counter is set from the starting selection before the first album list is shown;
		// showAlbumList also triggers the one-time album load.
		updateCommitState();
		showAlbumList();
	}

	/**
	 * The badge is shown and preview is enabled only while at least one photo is selected; with 3
	 * selected, the badge reads "3".
	 */
	private void updateCommitState() {
		int cnt = selection.size();
		if (cnt > 0) {
			commitNumberView.setText(new StringBuilder().append(cnt).toString());
			commitNumberView.setVisibility(View.VISIBLE);
			previewButton.setEnabled(true);
		} else {
			commitNumberView.setVisibility(View.GONE);
			previewButton.setEnabled(false);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The two clickable views are told apart by type: the album ListView and the photo
		// GridView. Both report here through ViewClickWrapper.
		if (parent instanceof ListView) {
			AlbumBucket album = (AlbumBucket) albumAdapter.getItem(position);
			showPhotos(album);
		} else if (parent instanceof GridView) {
			MediaEntity item = (MediaEntity) photoAdapter.getItem(position);
			// A result of -1 means the selection is full and nothing changed, so only a toast is
			// shown. A result of 0 (removed) or a positive value (added) refreshes the grid, the
			// counter and the album list's per-folder counts.
			int result = selection.addRemove(item);
			if (result == -1) {
				ToastDuration.SHORT.toast(this, "Full");
			} else if (result == 0) {
				photoAdapter.onContainerDataChanged();
				updateCommitState();
				// Refresh the selection counts shown in the album list
				albumAdapter.onContainerDataChanged();
			} else {
				photoAdapter.onContainerDataChanged();
				updateCommitState();
				// Refresh the selection counts shown in the album list
				albumAdapter.onContainerDataChanged();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_photopick_title_ablum:
			showAlbumList();
			break;
		case R.id.activity_photopick_title_cancle:
			finish();
			break;
		case R.id.activity_photopick_preview:
			// The preview screen gets a new list holding the current selection and opens at index
			// 0.
			ShowBigPictureActivity.luanchDefault(this, new ArrayList<MediaEntity>(selection.selectedItems), 0);
			break;
		case R.id.activity_photopick_commit:
			returnResult();
		default:
			break;
		}
	}

	/**
	 * selectedItems is an ArrayList, so it goes into the result as a Serializable extra. RESULT_OK
	 * is set only here; cancel and Back finish without setting a result.
	 */
	private void returnResult() {
		Intent it = new Intent();
		it.putExtra(INTENT_RESULT, selection.selectedItems);
		setResult(RESULT_OK, it);
		finish();
	}

	@Override
	public void onBackPressed() {
		// The photo panel's visibility serves as the "inside an album" flag: while a grid is
		// shown, Back returns to the album list instead of closing the screen.
		if (photoLoadingLayout.getVisibility() == View.VISIBLE) {
			showAlbumList();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * The album panel slides in from the left while the photo panel slides out to the right, and
	 * the album title button is hidden because the album list is already showing.
	 */
	private void showAlbumList() {
		titleNameView.setText(ResLoader
				.loadString(this, R.string.activity_photo_pick_title));
		albumLoadingLayout.setVisibility(View.VISIBLE);
		photoLoadingLayout.setVisibility(View.GONE);
		albumTitleView.setVisibility(View.GONE);
		albumLoadingLayout.startAnimation(slideInLeft);
		photoLoadingLayout.startAnimation(slideOutRight);
		if (!albumsLoaded) {
			albumsLoaded = true;
			loadAlbums();
		}
	}

	/**
	 * Unlike albums, photos are reloaded every time an album is opened.
	 */
	private void showPhotos(final AlbumBucket album) {
		titleNameView.setText(album.getBucketName());
		photoLoadingLayout.setVisibility(View.VISIBLE);
		albumTitleView.setVisibility(View.VISIBLE);
		albumLoadingLayout.setVisibility(View.GONE);
		albumLoadingLayout.startAnimation(slideOutLeft);
		photoLoadingLayout.startAnimation(slideInRight);
		// Load photos
		loadPhotos(album);
	}

	private void loadAlbums() {
		// The spinner is shown before the background loader starts, so it is visible for the whole
		// load.
		albumLoadingLayout.showLoading();
		// Load albums data
		AsyncUtils.executeRunnable(new PicturePickAlbumLoader(this, this));
	}

	private void loadPhotos(final AlbumBucket album) {
		photoLoadingLayout.showLoading();
		// Load photos data
		AsyncUtils.executeRunnable(new PicturePickPhotoLoader(this, this, album));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Holds the selected entities in the order they were picked, plus a count of picks for each
	 * folder, keyed by the absolute path of the parent directory. maxCount caps the number of
	 * selected entities.
	 */
	public static class PickSelection {
		private int maxCount;
		private Map<String, Integer> folderCounts = new HashMap<String, Integer>();
		private ArrayList<MediaEntity> selectedItems = new ArrayList<MediaEntity>();

		public PickSelection(List<MediaEntity> datas, int maxCount) {

			// A maxCount of 0 is allowed; every later attempt to add an item then returns -1.
			if (maxCount < 0) {
				throw new IllegalArgumentException(
						"The count must super than zero");
			}
			this.maxCount = maxCount;
			if (datas != null) {
				final int size = datas.size();
				if (size > maxCount) {
					throw new IllegalArgumentException(
							"The size of initial entityies is out of ("
									+ maxCount + ")");
				}
				// Because a size above maxCount has already thrown, min always equals size. Items
				// go through addRemove so that folderCounts is filled; if the same entity appears
				// twice in datas, the second pass removes it again.
				final int min = Math.min(size, maxCount);
				for (int i = 0; i < min; i++) {
					addRemove(datas.get(i));
				}
			}
		}

		/**
		 * Returns a 1-based position, or 0 when the item is absent; the third item picked returns
		 * 3.
		 */
		public int indexOf(MediaEntity item) {
			return this.selectedItems.indexOf(item) + 1;
		}

		/**
		 * Add an entity if it doesn't existed or remove it if it existed.
		 * 
		 * @param entity
		 * @return 0 represents a removing action,-1 represents a adding failure
		 *         because the selection item is overflows,and the other
		 *         represent a adding action.
		 */
		public int addRemove(MediaEntity entity) {
			int result;
			int index = this.selectedItems.indexOf(entity);
			if (index >= 0) {
				this.selectedItems.remove(entity);
				// The folder key is the parent directory of the URL, so "/sdcard/DCIM/a.jpg" gives
				// "/sdcard/DCIM". The URL must have a parent, because getParentFile() returns null
				// otherwise.
				String parent = new File(entity.getUrl()).getParentFile()
						.getAbsolutePath();
				Integer count = folderCounts.get(parent);
				// A folder is removed from the map when its count reaches zero, so the map holds
				// only folders with at least one pick. countOfFreezUrl reports 0 for missing keys.
				if (count != null) {
					count--;
					if (count <= 0) {
						folderCounts.remove(parent);
					} else {
						folderCounts.put(parent, count);
					}
				}

				result = 0;
			} else if (this.selectedItems.size() < maxCount) {
				this.selectedItems.add(entity);
				String parent = new File(entity.getUrl()).getParentFile()
						.getAbsolutePath();
				Integer count = folderCounts.get(parent);
				if (count == null) {
					count = 0;
				}
				count++;
				folderCounts.put(parent, count);
				// The item was appended at the end, so the result equals the new size: adding to 2
				// selected items returns 3, and the result is never 0 here.
				result = indexOf(entity);
			} else {
				result = -1;
			}
			return result;
		}

		public int size() {
			return this.selectedItems.size();
		}

		/**
		 * The argument must be in the same form as the stored keys, which is the absolute path of
		 * a parent directory.
		 */
		public int countOfFreezUrl(String parent) {
			Integer count = folderCounts.get(parent);
			return count == null ? 0 : count;
		}
	}

}
