/*
 * Shows photos taken with the in-app camera in a grid whose first cell opens the camera. Photos
 * are read on a worker thread by AlbumLoadRunnable and handed to AlbumLoadCallback on the main
 * thread. Edit mode shows a toolbar for select-all and delete, and deleting needs the login
 * password in a dialog that reports back through onDelete or onLock. The adapter owns the data and
 * selection and tells the activity of changes through onSelected.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.ui.adapter.AlbumAdapter;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.helper.ViewClickWrapper;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的相册：多儿相机拍下的照片；第一格进入相机，点图片看大图；编辑时可全选、删除（删除须输入登录密码）
 */
public class AlbumActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		AlbumAdapter.SelectionListener, PopViewHelper.AlbumPasswordListener {

	/**
	 * These fields are package-private so the loader and layout listener classes in this package
	 * can reach them.
	 */
	boolean loading;
	View footerView;
	GridView listView;
	ProgressBar progressBar;
	AlbumAdapter adapter;

	private TextView actionView;
	private TextView selectAllView;
	private TextView countView;
	private Button deleteButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album);
		View backView = ViewFinder.findViewById(this, R.id.activity_album_title_back);
		progressBar = ViewFinder.findViewById(this, R.id.activity_album_title_progressbar);
		actionView = ViewFinder.findViewById(this, R.id.activity_album_title_action);
		listView = ViewFinder.findViewById(this, R.id.activity_album_gridview);
		footerView = ViewFinder.findViewById(this, R.id.activity_album_toolbar);
		selectAllView = ViewFinder.findViewById(this, R.id.activity_album_toolbar_selectalltxv);
		countView = ViewFinder.findViewById(this, R.id.activity_album_toolbar_counttxv);
		deleteButton = ViewFinder.findViewById(this, R.id.activity_album_toolbar_deletebtn);

		adapter = new AlbumAdapter(this, listView, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// Back, edit, select-all and delete share one wrapped click handler that dispatches to
		// onClick.
		ViewClickWrapper.wrapView(View.OnClickListener.class, backView, actionView, selectAllView, deleteButton)
				.setCallback(this);
		// Watches the toolbar's layout so its size can be handled after each layout pass.
		footerView.getViewTreeObserver().addOnGlobalLayoutListener(new AlbumFooterLayoutListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 从相机返回时显示新拍的照片
		if (!loading) {
			loading = true;
			progressBar.setVisibility(View.VISIBLE);
			AsyncUtils.executeRunnable(new AlbumLoadRunnable(this, this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_album_title_back:
			finish();
			break;
		case R.id.activity_album_title_action:
			// The title action toggles edit mode, and its text flips between edit and cancel.
			setEditable(!adapter.isEditeable());
			break;
		case R.id.activity_album_toolbar_selectalltxv:
			adapter.toggleSelectedAll();
			break;
		case R.id.activity_album_toolbar_deletebtn:
			// Delete does nothing with no selection; otherwise the password dialog decides between
			// onDelete and onLock.
			if (adapter.getSelectedCount() > 0) {
				PopViewHelper.showAlbumPasswordDialog(this, this);
			}
			break;
		default:
			break;
		}
	}

	private void setEditable(boolean editable) {
		adapter.setEditeable(editable);
		actionView.setText(editable ? R.string.activity_album_toolbar_cancle : R.string.activity_album_toolbar_edit);
		footerView.setVisibility(editable ? View.VISIBLE : View.GONE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// In edit mode item taps open neither the camera nor a picture.
		if (adapter.isEditeable()) {
			return;
		}
		// Cell 0 is the camera entry, so picture cells are shifted by one: tapping position 3
		// opens data index 2.
		if (position == 0) {
			ActivityJumper.newJumper()
					.setAheadInAnimation(R.anim.activity_push_in_right)
					.setAheadOutAnimation(R.anim.activity_alpha_out)
					.setBackInAnimation(R.anim.activity_alpha_in)
					.setBackOutAnimation(R.anim.activity_push_out_right)
					.jump(this, CameraActivity.class);
		} else {
			// The big-picture page gets a copy of the list, so later adapter changes do not change
			// what it pages through.
			ShowBigPictureActivity.luanchDefault(this, new ArrayList<MediaEntity>(adapter.getData()), position - 1);
		}
	}

	@Override
	public void onSelected(AlbumAdapter src) {
		// The toolbar shows the count, and delete is enabled only when at least one photo is
		// selected.
		int count = src.getSelectedCount();
		countView.setText(ResLoader.loadFormats(this, R.string.activity_album_toolbar_selected, count));
		deleteButton.setEnabled(count > 0);
	}

	/**
	 * 密码正确：删除选中的照片
	 */
	@Override
	public void onDelete() {
		// One copy of the selection feeds both steps: files are removed from the album store
		// first, then the same items are removed from the grid.
		List<MediaEntity> selected = new ArrayList<MediaEntity>(adapter.getSelectedData());
		Session.getSession().getCameraBiz().getAlbumManager().deleteImageResourceEntities(selected);
		adapter.removeData(selected);
	}

	/**
	 * 密码多次输错：锁定相册，退出
	 */
	@Override
	public void onLock() {
		// Edit mode is turned off before leaving so the page does not close in a selecting state.
		setEditable(false);
		finish();
	}
}
