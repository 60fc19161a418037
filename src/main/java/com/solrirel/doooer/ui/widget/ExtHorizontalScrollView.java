/*
 * Horizontally scrolling strip that holds item views inside one horizontal LinearLayout created in
 * init. Views added through addChildView share one click listener that reports each click as an
 * item click, passing this scroll view as the parent. The item listener is read at click time, so
 * it can be set before or after items are added.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class ExtHorizontalScrollView extends HorizontalScrollView {
    private View.OnClickListener childClickListener;
    private ItemClickListener itemClickListener;
    /**
     * Only direct child of the scroll view; every item added through this class lives here.
     */
    private LinearLayout container;


    public ExtHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ExtHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExtHorizontalScrollView(Context context) {
        super(context);
        init();
    }

    /**
     * Every constructor calls this, so container and childClickListener are non-null once
     * construction ends.
     */
    private void init() {
        container = new LinearLayout(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        addView(container, params);

        container.setOrientation(LinearLayout.HORIZONTAL);

        // A single forwarder instance serves all items; its back-reference lets it read
        // itemClickListener at click time.
        childClickListener = new ChildClickForwarder(ExtHorizontalScrollView.this);
    }

    /**
     * 获取当前容器的宽度
     */
    public int getContainerWidth() {
        // Returns 0 until the container has been laid out.
        return container.getWidth();
    }

    /**
     * 获取Container
     */
    public LinearLayout getContainer() {
        return container;
    }

    /**
     * inject new view<br>
     *     需要自己考虑布局停靠
     */
    public void addChildView(View view) {
        // Overwrites any click listener the view already had, so its clicks surface only through
        // ItemClickListener.
        view.setOnClickListener(childClickListener);
        container.addView(view);
    }

    /**
     * remove a view
     */
    public void removeChildView(View view) {
        // Only detaches the view; its click listener is still the forwarder.
        container.removeView(view);
    }

    public void removeAllChildView() {
        container.removeAllViews();
    }

    /**
     * set item click callback
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public static interface ItemClickListener {
        /**
         * onItemClick
         *
         * @param parent this scroll view
         * @param view   item view
         */
        void onItemClick(ViewGroup parent, View view);
    }

    /**
     * forward click event
     */
    static class ChildClickForwarder implements View.OnClickListener {
        ExtHorizontalScrollView scrollView;

        ChildClickForwarder(ExtHorizontalScrollView scrollView1) {
            scrollView = scrollView1;
        }


        @Override
        public void onClick(View v) {
            // With no item listener set the click is dropped.
            if (scrollView != null && scrollView.itemClickListener != null) {
                scrollView.itemClickListener.onItemClick(scrollView, v);
            }
        }
    }
}
