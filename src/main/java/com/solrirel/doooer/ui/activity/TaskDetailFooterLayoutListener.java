/*
 * Waits for the task detail screen's first layout, then makes the toolbar a snappable quick-return
 * footer on the pull-to-refresh list. It removes itself so that setup happens once; unlike the
 * album version, it leaves the toolbar visible.
 */
package com.solrirel.doooer.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.braronia.ify.view.qrh.enums.QuickReturnViewType;
import com.braronia.ify.view.qrh.listeners.QuickReturnListViewOnScrollListener;

class TaskDetailFooterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final TaskDetailActivity activity;

	TaskDetailFooterLayoutListener(TaskDetailActivity target) {
		this.activity = target;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onGlobalLayout() {
		QuickReturnListViewOnScrollListener.Builder builder = new QuickReturnListViewOnScrollListener.Builder(QuickReturnViewType.FOOTER);
		builder.footer(activity.toolbar);
		// The measured height exists only after layout, which is why this runs here.
		builder.minFooterTranslation(activity.toolbar.getHeight());
		builder.isSnappable(true);
		QuickReturnListViewOnScrollListener listener = builder.build();
		// Registers the activity so that it still receives scroll events once this listener takes
		// over the list's scroll callback below.
		listener.registerExtraOnScrollListener(activity);
		
		activity.pullRefreshList.setOnScrollListener(listener);
			
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
			activity.toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else{
			@SuppressWarnings("deprecation")
			ViewTreeObserver obs = activity.toolbar.getViewTreeObserver();
			obs.removeGlobalOnLayoutListener(this);
		}
	}
}
