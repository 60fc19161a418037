/*
 * Binds media items into a photo-pick grid and overlays the number each picked item has in a
 * shared PickSelection. The adapter only holds the selection, and holders reach it through their
 * adapter reference. The owner calls onContainerDataChanged after the selection changes, so every
 * visible cell is rebound and its number redrawn.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.ui.activity.PicturePickActivity.PickSelection;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.PathImage;
import com.braronia.ify.view.widget.ViewHolderAdapter;

/**
 * 选图：一个相册中的图片网格，已选的图片显示其选中序号
 */
public class PhotoAdapter extends ViewHolderAdapter {

	private final PickSelection selection;

	public PhotoAdapter(Context context, PickSelection selection) {
		super(context);
		this.selection = selection;
	}

	/**
	 * 选择变化后刷新
	 */
	public void onContainerDataChanged() {
		notifyDataSetChanged();
	}

	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = ViewFinder.inflate(getContext(), R.layout.view_adapter_photopickgrid, null);
		return new PhotoViewHolder(v);
	}

	static class PhotoViewHolder extends ViewHolder<MediaEntity> {
		PathImage imageView;
		TextView indexView;

		PhotoViewHolder(View view) {
			super(view);
			imageView = ViewFinder.findViewById(view, R.id.view_adapter_photopickgrid_pathimg);
			indexView = ViewFinder.findViewById(view, R.id.view_adapter_photopickgrid_index);
			// The rounded-rect clip path is set once per holder, so recycled cells keep it across
			// binds.
			imageView.setPathCreater(new PathImage.InnerRoundRectPathCreate());
		}

		@Override
		public void onBindNewData(MediaEntity record, int position) {
			PhotoAdapter adapter = (PhotoAdapter) this.adapter;
			ImageDisplayer.getInstance().displayImage(record.getUrl(), imageView);
			int index = adapter.selection.indexOf(record);
			// Only a positive index shows the number. A result of 0 or below hides the label, so a
			// recycled cell never keeps a stale number.
			if (index > 0) {
				indexView.setText(String.valueOf(index));
				indexView.setVisibility(View.VISIBLE);
			} else {
				indexView.setVisibility(View.GONE);
			}
		}
	}
}
