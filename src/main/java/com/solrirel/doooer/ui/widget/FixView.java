/*
 * Container that places children in fixed-size cells: a cell is one third of the screen width wide
 * and, by default, 170 passed through dip2px high. onMeasure gives each child at most one cell of
 * space and sizes this view from the child count. onLayout then walks the children in order, fills
 * each row left to right and centres each child inside its cell. Either height setter calls
 * requestLayout so both passes run again with the new height.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.braronia.ify.util.DevUtils;

/**
 * 按三列网格排列子View的容器
 */
public class FixView extends ViewGroup {
    private int cellHeight;
    /**
     * Set once from the screen width in init; no setter changes it.
     */
    private int cellWidth;


    public FixView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FixView(Context context) {
        super(context);
        init();
    }


    private void init() {
        DevUtils.ScreenTools screenTools = DevUtils.getScreenTools(getContext());
        cellWidth = screenTools.getScreenWidth() / 3;
        cellHeight = screenTools.dip2px(170);
    }


    /**
     * 设置每一个cell的高度
     */
    public void setCellHeightPx(int height) {
        cellHeight = height;
        requestLayout();
    }

    /**
     * Same as setCellHeightPx, but converts the dp value through dip2px first.
     */
    public void setCellHeightDp(int dp) {
        cellHeight = DevUtils.getScreenTools(getContext()).dip2px(dp);
        requestLayout();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // child measure
        int cWidthMeasureSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.AT_MOST);
        // AT_MOST lets a child come out smaller than its cell; onLayout turns the leftover space
        // into centring margin.
        int cHeightMeasureSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.AT_MOST);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.measure(cWidthMeasureSpec, cHeightMeasureSpec);
        }

        // self measure
        int calWidth = cellWidth * childCount;
        // Desired width is one row of all children, e.g. 5 children with 360px cells ask for
        // 1800px; resolveSize then clamps this to the parent's limit.
        int finalWidth = resolveSize(calWidth, widthMeasureSpec);
        // Whole cells that fit the resolved width, at least 1; e.g. width 1080 with 360px cells
        // gives 3 columns.
        int columns = Math.max(1, finalWidth / cellWidth);
        // Rows are the child count divided by columns, rounded up: 7 children in 3 columns need 3
        // rows, so the height is 3 times cellHeight.
        int calHeight = cellHeight * (int) Math.ceil((1.0f * getChildCount() / columns));
        int finalHeight = resolveSize(calHeight, heightMeasureSpec);
        setMeasuredDimension(finalWidth, finalHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int itemWidth = cellWidth;
        int itemHeight = cellHeight;

        // Width in this view's own coordinates; child positions below are relative to its left
        // edge.
        int rightBorder = right - left;
        int columns = rightBorder / itemWidth;
        if (columns < 0) {
            columns = 1;
        }

        int count = getChildCount();
        int row = 0;
        int column = 0;
        int l, t, r, b;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // center the child inside its cell
            l = column * itemWidth + (itemWidth - childWidth) / 2;
            // The offset is half the spare space in the cell, e.g. a 300px child in a 360px cell
            // starts 30px in; a child wider than its cell gets a negative offset.
            t = row * itemHeight + (itemHeight - childHeight) / 2;
            r = l + childWidth;
            b = t + childHeight;
            child.layout(l, t, r, b);
            // Wraps after the last column: with 3 columns, indexes 0 to 2 fill row 0 and index 3
            // starts row 1.
            if (column >= columns - 1) {
                column = 0;
                row++;
            } else {
                column++;
            }
        }
    }
}
