/*
 * Fills each album row from an AlbumBucket: cover image, name, path, a formatted image count, and
 * a badge with the number of selected pictures in that bucket. The selected count is read from the
 * shared PickSelection by bucket path at bind time. When the selection changes, the owner must
 * call onContainerDataChanged so that every row rebinds and its badge is recomputed.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.helper.media.album.AlbumHelper.AlbumBucket;
import com.solrirel.doooer.ui.activity.PicturePickActivity.PickSelection;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.PathImage;
import com.braronia.ify.view.widget.ViewHolderAdapter;

/**
 * 选图：相册列表，显示封面、名称、路径、图片数与其中已选的图片数
 */
public class AlbumBucketAdapter extends ViewHolderAdapter {

	/**
	 * Shared with the picker screen; it is only queried here, by bucket path, and never modified.
	 */
	private final PickSelection selection;

	public AlbumBucketAdapter(Context context, PickSelection selection) {
		super(context);
		this.selection = selection;
	}

	/**
	 * 选择变化后刷新各相册的已选数
	 */
	public void onContainerDataChanged() {
		notifyDataSetChanged();
	}

	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = ViewFinder.inflate(getContext(), R.layout.view_adapter_photopicklist, null);
		return new AlbumBucketViewHolder(v);
	}

	static class AlbumBucketViewHolder extends ViewHolder<AlbumBucket> {
		PathImage coverView;
		TextView nameView;
		TextView pathView;
		TextView labelView;
		TextView badgeView;

		AlbumBucketViewHolder(View view) {
			super(view);
			coverView = ViewFinder.findViewById(view, R.id.view_adapter_photopicklist_img);
			nameView = ViewFinder.findViewById(view, R.id.view_adapter_photopicklist_name);
			pathView = ViewFinder.findViewById(view, R.id.view_adapter_photopicklist_path);
			labelView = ViewFinder.findViewById(view, R.id.view_adapter_photopicklist_label);
			badgeView = ViewFinder.findViewById(view, R.id.view_adapter_photopicklist_badge);
			// Clips the cover to a rounded rectangle. It is set once per holder because every
			// bound row uses the same shape.
			coverView.setPathCreater(new PathImage.InnerRoundRectPathCreate());
		}

		@Override
		public void onBindNewData(AlbumBucket record, int position) {
			// The base holder's adapter field is typed generically, so this cast is what gives
			// access to this adapter's selection.
			AlbumBucketAdapter adapter = (AlbumBucketAdapter) this.adapter;
			ImageDisplayer.getInstance().displayImage(record.getCoverUrl(), coverView);
			nameView.setText(record.getBucketName());
			pathView.setText(record.getBucketPath());
			labelView.setText(ResLoader.loadFormats(context, R.string.activity_photo_pick_bucket, record.getCount()));
			int selected = adapter.selection.countOfFreezUrl(record.getBucketPath());
			// A count of zero hides the badge instead of showing 0, and GONE also gives up its
			// layout space. For example, 3 selected pictures in the bucket show "3".
			if (selected > 0) {
				badgeView.setText(String.valueOf(selected));
				badgeView.setVisibility(View.VISIBLE);
			} else {
				badgeView.setVisibility(View.GONE);
			}
		}
	}
}
