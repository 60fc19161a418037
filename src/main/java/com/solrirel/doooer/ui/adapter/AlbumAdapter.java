/*
 * Grid adapter for media items with a browse mode and a selection mode. Outside edit mode it puts
 * a take-photo tile at position 0 and moves every media item down one slot; a tap on that tile is
 * passed to the GridView as an item click. In edit mode each tile shows a checkbox, and taps add
 * or remove the item in a selection set. Each change made through the adapter's selection methods
 * or a tile tap is reported to the SelectionListener.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.component.media.MediaUrlHelper;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.ui.widget.DoooerImageView;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.widget.ViewHolderAdapter;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class AlbumAdapter extends ViewHolderAdapter {

	/**
	 * True while in selection mode. It decides whether getCount and getItem add the leading
	 * take-photo slot, and whether contains and getSelectedCount report anything.
	 */
	private boolean editable;
	private GridView gridView;
	/**
	 * Selected media, matched by MediaEntity equals/hashCode; cleared every time the mode is set.
	 */
	private Set<MediaEntity> selectedItems = new HashSet<MediaEntity>();

	private SelectionListener selectionListener;

	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createAlbumViewHolder(parent, viewType);
	}

	public AlbumAdapter(Context context, GridView gridView, SelectionListener selectionListener) {
		super(context);
		this.gridView = gridView;
		this.selectionListener = selectionListener;
	}

	/**
	 * Works only in edit mode. If the set size already equals getCount, it clears the set;
	 * otherwise it adds every data item, so two presses give all and then none.
	 */
	public void toggleSelectedAll() {
		if (!editable) {
			return;
		}
		if (selectedItems.size() == getCount()) {
			selectedItems.clear();
		} else {
			selectedItems.addAll(getData());
		}
		this.notifyDataSetChanged();
		if (selectionListener != null) {
			selectionListener.onSelected(this);
		}

	}

	@Override
	public void removeData(Collection records) {
		// The selection is pruned first so that a removed record is no longer counted as selected
		// once the base list drops it.
		selectedItems.removeAll(records);
		super.removeData(records);
		if (selectionListener != null) {
			selectionListener.onSelected(this);
		}
	}

	public void clearSelected() {
		if (!editable) {
			return;
		}
		selectedItems.clear();
		this.notifyDataSetChanged();
		if (selectionListener != null) {
			selectionListener.onSelected(this);
		}
	}

	/**
	 * Every mode switch, even to the same value, empties the selection, redraws so checkboxes and
	 * the take-photo tile appear or disappear, and notifies the listener.
	 */
	public void setEditeable(boolean editable) {
		this.editable = editable;
		selectedItems.clear();
		this.notifyDataSetChanged();
		if (selectionListener != null) {
			selectionListener.onSelected(this);
		}
	}

	public boolean isEditeable() {
		return editable;
	}

	public boolean contains(MediaEntity record) {
		if (!editable) {
			return false;
		}
		return selectedItems.contains(record);
	}

	public int getSelectedCount() {
		if (!editable) {
			return 0;
		}
		return selectedItems.size();
	}

	public boolean isSelectedAll() {
		return getCount() == selectedItems.size();
	}

	/**
	 * Returns the live set itself, so changes made through it skip the listener.
	 */
	public Set<MediaEntity> getSelectedData() {
		return selectedItems;
	}

	/**
	 * Outside edit mode one extra slot is added for the take-photo tile; for example, 5 media
	 * items give a count of 6.
	 */
	@Override
	public int getCount() {
		return editable ? super.getCount() : (super.getCount() + 1);
	}

	@Override
	public Object getItem(int position) {
		// Outside edit mode, position 0 gives null and position 3 gives data item 2. In edit mode,
		// positions map straight to data.
		return editable ? super.getItem(position) : (position == 0 ? null : super.getItem(position - 1));
	}

	protected AlbumItemViewHolder createAlbumViewHolder(ViewGroup parent, int viewType) {
		View v = ViewFinder.inflate(getContext(), R.layout.adapter_album, null);

		AlbumItemViewHolder albumItemViewHolder = new AlbumItemViewHolder(v);
		return albumItemViewHolder;
	}

	public interface SelectionListener {
		void onSelected(AlbumAdapter src);
	}

	static class AlbumItemViewHolder extends ViewHolder<MediaEntity> implements View.OnClickListener {
		DoooerImageView imageView;
		CheckBox checkBox;
		MediaEntity mediaItem;
		int position;

		public AlbumItemViewHolder(View view) {
			super(view);

			imageView = (DoooerImageView) ViewFinder.findViewById(view, R.id.adapter_album_imageview);
			checkBox = (CheckBox) ViewFinder.findViewById(view, R.id.adapter_album_checkbox);

		}

		@Override
		public void onBindNewData(MediaEntity record, int position) {
			AlbumAdapter adapter = (AlbumAdapter) this.adapter;
			mediaItem = record;
			this.position = position;
			// Position 0 is the take-photo tile only while not editable; in edit mode it is an
			// ordinary media item.
			if (position == 0 && !adapter.editable) {
				imageView.setImageDrawable(ResLoader.loadDrawable(context, R.drawable.layer_take_photo));
				checkBox.setVisibility(View.GONE);
			} else {
				String imageUrl = MediaUrlHelper.getDisplayUrlByMediaResourceEntity(record);
				ImageDisplayer.getInstance().displayImage(imageUrl, imageView);
				// The click listener is attached only in edit mode. In browse mode, media tiles
				// are made unclickable.
				if (adapter.editable) {
					imageView.setOnClickListener(this);
					checkBox.setVisibility(View.VISIBLE);
					if (adapter.selectedItems.contains(record)) {
						checkBox.setSelected(true);
					} else {
						checkBox.setSelected(false);
					}
				} else {
					imageView.setClickable(false);
					checkBox.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void onClick(View v) {
			AlbumAdapter adapter = (AlbumAdapter) this.adapter;
			// A null mediaItem means the tile was bound without a record, as with the take-photo
			// slot. A tap there is passed to the GridView with this holder's position so that the
			// grid's item-click handler runs.
			if (mediaItem != null) {
				if (adapter.editable) {
					checkBox.setVisibility(View.VISIBLE);
					// Toggles membership and updates only this checkbox, with no
					// notifyDataSetChanged, then informs the listener.
					if (adapter.selectedItems.contains(mediaItem)) {
						adapter.selectedItems.remove(mediaItem);
						checkBox.setSelected(false);
						if (adapter.selectionListener != null) {
							adapter.selectionListener.onSelected(adapter);
						}
					} else {
						adapter.selectedItems.add(mediaItem);
						checkBox.setSelected(true);
						if (adapter.selectionListener != null) {
							adapter.selectionListener.onSelected(adapter);
						}
					}
				}
			} else {
				if (!adapter.editable) {
					adapter.gridView.performItemClick(itemView, position, imageView.getId());
				}

			}

		}
	}

}
