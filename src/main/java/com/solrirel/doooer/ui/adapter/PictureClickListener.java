/*
 * Relays a click on a big picture to the adapter's current clickListener. It passes the ImageView
 * the listener was built with rather than the clicked view, and does nothing while no listener is
 * set.
 */
package com.solrirel.doooer.ui.adapter;

import android.view.View;
import android.widget.ImageView;

/**
 * 大图单击：交给 adapter 的 {@link PictureBrowseAdapter.OnImageClickListener}
 */
class PictureClickListener implements View.OnClickListener {

	final PictureBrowseAdapter adapter;
	final ImageView imageView;

	PictureClickListener(PictureBrowseAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		if (adapter.clickListener != null) {
			adapter.clickListener.onClick(imageView);
		}
	}
}
