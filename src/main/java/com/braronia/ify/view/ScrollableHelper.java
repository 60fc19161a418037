package com.braronia.ify.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * Tells {@link ScrollableLayout} whether the scrollable view of the current page is at its top.
 */
public class ScrollableHelper {

	public interface ScrollableContainer {
		View getScrollableView();
	}

	private ScrollableContainer container;

	public void setCurrentScrollableContainer(ScrollableContainer container) {
		this.container = container;
	}

	boolean isTop() {
		if (container == null) {
			return true;
		}
		View scrollable = findScrollable(container.getScrollableView());
		return scrollable == null || !scrollable.canScrollVertically(-1);
	}

	/** The view itself when it scrolls, else its first scrolling descendant (a pull-to-refresh wrapper holds its list). */
	private static View findScrollable(View view) {
		if (view instanceof AbsListView || view instanceof ScrollView) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = findScrollable(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
