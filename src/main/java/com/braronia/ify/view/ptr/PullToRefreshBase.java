/*
 * Vertical LinearLayout holding a refresh header and the refreshable view made by the subclass.
 * onMeasure sets a negative top padding equal to the header height, so the header sits just above
 * the visible area. Once the subclass reports isReadyForPull, a downward drag scrolls the whole
 * layout to a negative y to reveal the header. The state moves between pull-to-refresh and
 * release-to-refresh as the pull crosses the header height. Release in the latter state enters
 * refreshing and calls the refresh listener; onRefreshComplete returns to reset and scrolls back
 * to 0. All scroll animations go through one shared animator, which a new animation or a new drag
 * cancels.
 */
package com.braronia.ify.view.ptr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.braronia.ify.R;

/**
 * 下拉刷新：包着一个可刷新的view，在它顶部已经到头时向下拉出头部，拉过头部的高度后松手即进入刷新，
 * 通知 {@link OnRefreshListener}；刷新完成后调用 {@link #onRefreshComplete()} 收起。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    /** ptrMode 的取值中唯一允许手势下拉的（disabled、manualOnly 只能 {@link #setRefreshing(boolean)}） */
    static final int MODE_PULL_FROM_START = 0x1;

    /**
     * States in the order one gesture passes through them; setState updates the header for each.
     */
    static final int STATE_RESET = 0;
    static final int STATE_PULL_TO_REFRESH = 1;
    static final int STATE_RELEASE_TO_REFRESH = 2;
    static final int STATE_REFRESHING = 3;

    /**
     * Finger travel is divided by this, so the header moves half as far as the finger.
     */
    static final float FRICTION = 2.0f;
    static final int SMOOTH_SCROLL_DURATION = 200;
    /**
     * Also used as the pause in demo between pulling the header out and putting it back.
     */
    static final int DEMO_SCROLL_DURATION = 225;

    private final T refreshableView;
    final RefreshHeader header;
    private final int mode;
    private final int touchSlop;

    private int state = STATE_RESET;
    /**
     * Set when refreshing started with doScroll, so onLayout can reveal the header if its height
     * was still 0 when the scroll was asked for.
     */
    private boolean headerShownWhileRefreshing;
    private boolean beingDragged;
    private float initialMotionY;
    private float lastMotionY;
    private float lastMotionX;
    private ValueAnimator scrollAnimator;
    private OnRefreshListener<T> onRefreshListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Downward travel must exceed this before a pull counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        // Any value other than MODE_PULL_FROM_START turns off the gesture; setRefreshing still
        // works in every mode.
        mode = a.getInt(R.styleable.PullToRefresh_ptrMode, MODE_PULL_FROM_START);
        // createHeader and handleStyledAttributes run here, inside the base constructor, so
        // overrides run before any subclass field initializers; a subclass field assigned in them
        // must have no initializer, or that value would overwrite it.
        header = createHeader(a);
        if (a.hasValue(R.styleable.PullToRefresh_ptrHeaderBackground)) {
            header.view.setBackgroundDrawable(a.getDrawable(R.styleable.PullToRefresh_ptrHeaderBackground));
        }
        refreshableView = createRefreshableView(context, attrs);
        if (a.hasValue(R.styleable.PullToRefresh_ptrRefreshableViewBackground)) {
            refreshableView.setBackgroundDrawable(a.getDrawable(R.styleable.PullToRefresh_ptrRefreshableViewBackground));
        }
        handleStyledAttributes(a);
        a.recycle();

        // The header is added first so it lies above the refreshable view in the vertical layout.
        addView(header.view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 按 ptrAnimationStyle、ptrDrawable、ptrHeaderTextColor 建一个刷新头部 */
    RefreshHeader createHeader(TypedArray a) {
        // Inflated without attaching, so the caller chooses the parent: this layout for the top
        // header, or a list header frame in PullToRefreshListView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pull_to_refresh_header_vertical, this, false);
        RefreshHeader refreshHeader = new RefreshHeader(view,
                a.getInt(R.styleable.PullToRefresh_ptrAnimationStyle, RefreshHeader.ANIMATION_ROTATE),
                a.getDrawable(R.styleable.PullToRefresh_ptrDrawable));
        if (a.hasValue(R.styleable.PullToRefresh_ptrHeaderTextColor)) {
            refreshHeader.setTextColor(a.getColorStateList(R.styleable.PullToRefresh_ptrHeaderTextColor));
        }
        refreshHeader.reset();
        return refreshHeader;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 可刷新的view是否已经到顶，可以开始下拉 */
    protected abstract boolean isReadyForPull();

    /**
     * Hook for subclasses to read extra attributes; it runs after both views exist and before they
     * are added.
     */
    protected void handleStyledAttributes(TypedArray a) {
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.onRefreshListener = listener;
    }

    private boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    /** 进入刷新状态并通知监听；doScroll 为 true 时滑出头部 */
    public final void setRefreshing(boolean doScroll) {
        // Does nothing while already refreshing, so the listener is not called twice for one
        // refresh.
        if (!isRefreshing()) {
            setState(STATE_REFRESHING, doScroll);
        }
    }

    /** 刷新完成：收起头部，回到初始状态；不在刷新时也可调用 */
    public final void onRefreshComplete() {
        if (isRefreshing()) {
            setState(STATE_RESET, true);
        }
    }

    /** 向用户演示下拉：拉出头部，稍停再收回 */
    public final void demo() {
        // Skipped when pulling is off, a refresh is running, or the view is not at its top.
        if (mode != MODE_PULL_FROM_START || isRefreshing() || !isReadyForPull()) {
            return;
        }
        smoothScrollTo(-getHeaderHeight(), DEMO_SCROLL_DURATION, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only scrolls back if nothing changed the state during the pause; a
                        // refresh started meanwhile keeps the header shown.
                        if (state == STATE_RESET) {
                            smoothScrollTo(0, SMOOTH_SCROLL_DURATION, null);
                        }
                    }
                }, DEMO_SCROLL_DURATION);
            }
        });
    }

    /**
     * A repeat of the current state is not skipped here; callers guard that. The refresh listener
     * is called synchronously after the header switches, so calling onRefreshComplete from inside
     * onRefresh resets at once.
     */
    final void setState(int newState, boolean doScroll) {
        state = newState;
        switch (newState) {
            case STATE_RESET:
                onReset();
                break;
            case STATE_PULL_TO_REFRESH:
                header.pullToRefresh();
                break;
            case STATE_RELEASE_TO_REFRESH:
                header.releaseToRefresh();
                break;
            case STATE_REFRESHING:
                onRefreshing(doScroll);
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh(this);
                }
                break;
        }
    }

    /** 刷新时：头部显示刷新中，doScroll 时滑到刚好露出头部 */
    protected void onRefreshing(boolean doScroll) {
        header.refreshing();
        headerShownWhileRefreshing = doScroll;
        if (doScroll) {
            // A negative y moves the content down by the header height, showing exactly the
            // header.
            smoothScrollTo(-getHeaderHeight(), SMOOTH_SCROLL_DURATION, null);
        }
    }

    protected void onReset() {
        // Clearing the drag flag here also ends a drag that a programmatic reset interrupts.
        beingDragged = false;
        headerShownWhileRefreshing = false;
        header.reset();
        smoothScrollTo(0, SMOOTH_SCROLL_DURATION, null);
    }

    final int getHeaderHeight() {
        // Returns 0 until the header has been measured.
        return header.view.getMeasuredHeight();
    }

    final void smoothScrollTo(int y, int duration, Animator.AnimatorListener listener) {
        if (scrollAnimator != null) {
            // Cancelled so an earlier animation does not keep moving the scroll after this one
            // starts.
            scrollAnimator.cancel();
        }
        // Starts from the current scroll, so an animation begun mid-pull continues from where the
        // finger left it.
        scrollAnimator = ValueAnimator.ofInt(getScrollY(), y);
        scrollAnimator.setDuration(duration);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        if (listener != null) {
            scrollAnimator.addListener(listener);
        }
        scrollAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 头部藏在顶部之外：上边距为负的头部高度
        header.view.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The height was measured with no limit, so this is the header's natural height.
        int headerHeight = header.view.getMeasuredHeight();
        // The padding is only set when it differs, since setPadding asks for another layout pass.
        if (getPaddingTop() != -headerHeight) {
            setPadding(getPaddingLeft(), -headerHeight, getPaddingRight(), getPaddingBottom());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 布局之前就开始的刷新，此时才知道头部的高度
        if (headerShownWhileRefreshing && getScrollY() == 0) {
            scrollTo(0, -getHeaderHeight());
        }
    }

    private boolean isPullEnabled() {
        // Off while refreshing, so touches reach the refreshable view and it scrolls as usual.
        return mode == MODE_PULL_FROM_START && !isRefreshing();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPullEnabled()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            beingDragged = false;
            return false;
        }
        // Once a drag has begun, the rest of the gesture is taken from the child, which then
        // receives a cancel.
        if (action != MotionEvent.ACTION_DOWN && beingDragged) {
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            // The start point is only recorded at the top; otherwise the gesture stays with the
            // child.
            if (isReadyForPull()) {
                lastMotionY = initialMotionY = event.getY();
                lastMotionX = event.getX();
                beingDragged = false;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            startDragWhenPulled(event);
        }
        return beingDragged;
    }

    private void startDragWhenPulled(MotionEvent event) {
        float y = event.getY();
        float x = event.getX();
        float diff = y - lastMotionY;
        // Only downward movement counts (diff must be positive), and it must exceed the slop and
        // the sideways movement, so horizontal swipes and upward scrolls pass to the child.
        if (isReadyForPull() && diff > touchSlop && diff > Math.abs(x - lastMotionX)) {
            lastMotionY = y;
            lastMotionX = x;
            beingDragged = true;
            // Stops a running scroll animation so the finger takes over the scroll.
            if (scrollAnimator != null) {
                scrollAnimator.cancel();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPullEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture only when a pull can start, so the later moves come here.
                if (isReadyForPull()) {
                    lastMotionY = initialMotionY = event.getY();
                    lastMotionX = event.getX();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    startDragWhenPulled(event);
                }
                if (beingDragged) {
                    lastMotionY = event.getY();
                    pullEvent();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // Cancel is handled like up: past the header height the refresh starts,
                    // otherwise the header scrolls back.
                    if (state == STATE_RELEASE_TO_REFRESH) {
                        setState(STATE_REFRESHING, true);
                    } else {
                        setState(STATE_RESET, true);
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    private void pullEvent() {
        int headerHeight = getHeaderHeight();
        // Only a downward pull counts: initial minus current is negative when the finger moves
        // down; e.g. a finger 300 px below its start gives -300 / 2 = -150.
        int scroll = Math.round(Math.min(initialMotionY - lastMotionY, 0) / FRICTION);
        // Limits the pull to half the view height; for a 1000 px view the scroll stays at or above
        // -500.
        scroll = Math.max(scroll, -Math.round(getHeight() / FRICTION));
        scrollTo(0, scroll);
        // Skipped before the header is measured, which also keeps the division by headerHeight
        // away from zero.
        if (scroll != 0 && headerHeight > 0) {
            header.onPull(Math.abs(scroll) / (float) headerHeight);
            // e.g. with a 100 px header, scroll -80 gives pull-to-refresh, -150 switches to
            // release-to-refresh, and moving back to -80 returns to pull-to-refresh.
            if (state != STATE_PULL_TO_REFRESH && headerHeight >= Math.abs(scroll)) {
                setState(STATE_PULL_TO_REFRESH, false);
            } else if (state == STATE_PULL_TO_REFRESH && headerHeight < Math.abs(scroll)) {
                setState(STATE_RELEASE_TO_REFRESH, false);
            }
        }
    }
}
