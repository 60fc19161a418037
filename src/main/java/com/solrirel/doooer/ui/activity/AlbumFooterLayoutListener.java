/*
 * Waits for the album screen's first layout, when the footer's height has been measured. It then
 * attaches a snappable quick-return footer to the list view, unregisters itself so this runs only
 * once, and hides the footer.
 */
package com.solrirel.doooer.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.braronia.ify.view.qrh.enums.QuickReturnViewType;
import com.braronia.ify.view.qrh.listeners.QuickReturnListViewOnScrollListener;

class AlbumFooterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final AlbumActivity activity;

	AlbumFooterLayoutListener(AlbumActivity target) {
		this.activity = target;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onGlobalLayout() {
		QuickReturnListViewOnScrollListener.Builder builder = new QuickReturnListViewOnScrollListener.Builder(QuickReturnViewType.FOOTER);
		builder.footer(activity.footerView);
		// getHeight() returns 0 until the view has been laid out, which is why this runs in
		// onGlobalLayout. Using the full height lets the footer slide entirely off screen.
		builder.minFooterTranslation(activity.footerView.getHeight());
		builder.isSnappable(true);
		QuickReturnListViewOnScrollListener listener = builder.build();
		
		activity.listView.setOnScrollListener(listener);
			
		// removeOnGlobalLayoutListener exists from API 16; older releases only offer the
		// deprecated removeGlobalOnLayoutListener.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			activity.footerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
			@SuppressWarnings("deprecation")
			ViewTreeObserver obs = activity.footerView.getViewTreeObserver();
			obs.removeGlobalOnLayoutListener(this);
		}
		
		activity.footerView.setVisibility(View.GONE);
	}
}
