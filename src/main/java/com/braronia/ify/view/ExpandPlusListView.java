/*
 * Expandable list that can pin a group header over the top of the list. When given an
 * ExpandPlusListAdapter, it keeps a header for the topmost visible row's group drawn at the top
 * while that group is expanded, and slides it up as the next group arrives. The header is built
 * once in setAdapter. It is re-placed by updateGroupHeader after each layout and scroll, drawn in
 * dispatchDraw after the rows, and hit-tested in dispatchTouchEvent. The internal group-click and
 * scroll listeners are set on super in the constructor. The public setOnScrollListener only stores
 * a listener for the internal one to call, so header tracking stays active.
 */
package com.braronia.ify.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.braronia.ify.R;

/**
 * 分组列表：adapter 是 {@link ExpandPlusListAdapter} 时，展开的组滚到顶部后，它的组头固定在列表顶部，
 * 被下一组顶上去。属性 groupExpandAble、groupCloseAble 决定点击组时能否展开、收起，
 * headTagViewClickAble 决定点击固定的组头能否收起该组。
 */
public class ExpandPlusListView extends ExpandableListView {

    /**
     * Adapter contract: configureGroupHeaderView is always called with the view that
     * getGroupHeaderView returned.
     */
    public static abstract class ExpandPlusListAdapter extends BaseExpandableListAdapter {

        /** 固定在顶部的组头 */
        public abstract View getGroupHeaderView(ViewGroup parent);

        /**
         * 让组头显示某一组
         *
         * @param childPosition 顶部那一行在组中的位置，是组本身时为 -1
         * @param state         1 固定在顶部，2 正被下一组顶上去
         */
        public abstract void configureGroupHeaderView(View header, int groupPosition, int childPosition, int state);
    }

    /**
     * Values passed as the state argument of configureGroupHeaderView, matching its doc's 1 and 2.
     */
    private static final int HEADER_PINNED = 1;
    private static final int HEADER_PUSHED_UP = 2;

    private final boolean groupExpandAble;
    private final boolean groupCloseAble;
    private final boolean headTagViewClickAble;

    /**
     * Null when the adapter is not an ExpandPlusListAdapter; groupHeaderView is then null too, and
     * updateGroupHeader returns before it would use this field.
     */
    private ExpandPlusListAdapter plusAdapter;
    private View groupHeaderView;
    /**
     * Set only by updateGroupHeader; it gates both drawing the header and catching touches on it.
     */
    private boolean groupHeaderVisible;
    /**
     * Group the header currently shows; a tap on the header collapses this group.
     */
    private int groupHeaderPosition = -1;
    /**
     * True from a DOWN on the header until UP or CANCEL, so the whole gesture goes to the header
     * even if the finger leaves it.
     */
    private boolean groupHeaderTouched;
    private OnChildClickListener onChildClickListener;
    private OnScrollListener onScrollListener;

    public ExpandPlusListView(Context context) {
        this(context, null);
    }

    public ExpandPlusListView(Context context, AttributeSet attrs) {
        // The default style is the platform's expandableListViewStyle.
        this(context, attrs, android.R.attr.expandableListViewStyle);
    }

    public ExpandPlusListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Reads the XML attributes and theme only; defStyle is not passed here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandPlusListView);
        groupExpandAble = a.getBoolean(R.styleable.ExpandPlusListView_groupExpandAble, true);
        groupCloseAble = a.getBoolean(R.styleable.ExpandPlusListView_groupCloseAble, true);
        headTagViewClickAble = a.getBoolean(R.styleable.ExpandPlusListView_headTagViewClickAble, false);
        a.recycle();

        // Returning true consumes the click; for example, an expanded group with groupCloseAble
        // false returns true and stays expanded.
        super.setOnGroupClickListener(new OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // 返回 true 表示不允许本次展开/收起
                return isGroupExpanded(groupPosition) ? !groupCloseAble : !groupExpandAble;
            }
        });
        // Set on super so the public setOnScrollListener override cannot replace it.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The header is moved before the caller's listener sees the scroll.
                updateGroupHeader();
                if (onScrollListener != null) {
                    onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof ExpandPlusListAdapter) {
            plusAdapter = (ExpandPlusListAdapter) adapter;
            // The header view is created once per adapter and reused for every group.
            groupHeaderView = plusAdapter.getGroupHeaderView(this);
        } else {
            plusAdapter = null;
            groupHeaderView = null;
        }
        // Hidden until the next layout works out its place.
        groupHeaderVisible = false;
        requestLayout();
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Only stored; the internal listener set in the constructor forwards to it.
        this.onScrollListener = listener;
    }

    @Override
    public void setOnChildClickListener(OnChildClickListener listener) {
        super.setOnChildClickListener(listener);
        // Kept so getOnChildClickListener can return it.
        this.onChildClickListener = listener;
    }

    public OnChildClickListener getOnChildClickListener() {
        return onChildClickListener;
    }

    /** 滚到某组的某个子项，childPosition 小于0时滚到该组 */
    public void setSelection(int groupPosition, int childPosition) {
        if (childPosition < 0) {
            setSelectedGroup(groupPosition);
        } else {
            setSelectedChild(groupPosition, childPosition, true);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateGroupHeader();
    }

    /** 顶部一行属于展开的组时，按该组配置并摆放组头；下一组的行顶上来时组头随之上移 */
    private void updateGroupHeader() {
        // Cleared first, so every early return below leaves the header hidden.
        groupHeaderVisible = false;
        // No header, no rows yet, or not laid out yet.
        if (groupHeaderView == null || getChildCount() == 0 || getWidth() == 0) {
            return;
        }
        int firstVisible = getFirstVisiblePosition();
        // The packed position gives the top row's type, group and child index.
        long packed = getExpandableListPosition(firstVisible);
        int type = getPackedPositionType(packed);
        int group = getPackedPositionGroup(packed);
        // No header when the top row does not belong to an expanded group.
        if (type == PACKED_POSITION_TYPE_NULL || !isGroupExpanded(group)) {
            return;
        }
        int child = type == PACKED_POSITION_TYPE_CHILD ? getPackedPositionChild(packed) : -1;
        // If the group row itself is still fully visible, there is no header to pin.
        if (child < 0 && getChildAt(0).getTop() >= getPaddingTop()) {
            return; // 组本身完整露出，不需要固定的组头
        }
        // First measure with unbounded height to find the header's natural height.
        groupHeaderView.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(),
                MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int headerHeight = groupHeaderView.getMeasuredHeight();
        int top = getPaddingTop();
        // Index of the next group's row relative to the first visible row; it is only used when it
        // falls between 1 and the child count, meaning that row is on screen.
        int nextGroup = getFlatListPosition(getPackedPositionForGroup(group + 1)) - firstVisible;
        if (group + 1 < plusAdapter.getGroupCount() && nextGroup > 0 && nextGroup < getChildCount()) {
            int nextTop = getChildAt(nextGroup).getTop();
            // Example: with top padding 0, a header height of 40 and the next group's row at top
            // 25, top becomes -15, the state is PUSHED_UP and the header slides up 15px.
            if (nextTop < top + headerHeight) {
                top = nextTop - headerHeight;
            }
        }
        // Configured after its position is known, so the state reflects whether it is being
        // pushed.
        plusAdapter.configureGroupHeaderView(groupHeaderView, group, child,
                top < getPaddingTop() ? HEADER_PUSHED_UP : HEADER_PINNED);
        // Measured again at the first height after configuring, since configuring may change its
        // content.
        groupHeaderView.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(),
                MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        groupHeaderView.layout(getPaddingLeft(), top, getWidth() - getPaddingRight(), top + headerHeight);
        groupHeaderPosition = group;
        groupHeaderVisible = true;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (groupHeaderVisible) {
            // Drawn after the rows, so it covers them.
            drawChild(canvas, groupHeaderView, getDrawingTime());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (headTagViewClickAble && groupHeaderVisible) {
            // Only the vertical band is checked; any x within the list counts.
            boolean onHeader = ev.getY() >= groupHeaderView.getTop() && ev.getY() < groupHeaderView.getBottom();
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // Whether a gesture belongs to the header is decided only on DOWN.
                groupHeaderTouched = onHeader;
            }
            if (groupHeaderTouched) {
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    groupHeaderTouched = false;
                    // The group collapses only on an UP still inside the header; a CANCEL or
                    // lifting outside does nothing.
                    if (action == MotionEvent.ACTION_UP && onHeader && groupCloseAble) {
                        collapseGroup(groupHeaderPosition);
                        // Scrolls so the collapsed group is shown.
                        setSelectedGroup(groupHeaderPosition);
                    }
                }
                // Every event of a gesture that started on the header is consumed, so the rows
                // underneath never get it.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
