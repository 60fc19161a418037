/*
 * A StretchScrollView that forwards each scroll change to one optional listener, adding the
 * current vertical offset and the measured content height.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.braronia.ify.view.StretchScrollView;

public class NewStretchScrollView extends StretchScrollView{

	protected ScrollListener scrollListener;
	
	public interface ScrollListener{
		public void onScroll(int l, int t, int oldl, int oldt, int scrollViewY, int contentHeight);
	}
	
	/**
	 * 设置滚动监听器
	 */
	public void setOnScrollListener(ScrollListener listener){
		this.scrollListener = listener;
	}
	
	public NewStretchScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NewStretchScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NewStretchScrollView(Context context) {
		super(context);
	}


	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if(scrollListener != null){
			// The content height is the measured height of the superclass's mChildRootView, read
			// again on every scroll change.
			int contentHeight = mChildRootView.getMeasuredHeight();
			scrollListener.onScroll(l, t, oldl, oldt, getScrollY(), contentHeight);
		}
	}
}
