/*
 * Draws a strip of seven day cells spaced evenly across the view, with a rounded bar behind them,
 * a small dot on each day that can be chosen, and a larger circle marking the chosen day.
 * resetCurrentDate fills the labels with seven consecutive dates. setCanSelect and
 * resetSpotUnselected mark which cells may be chosen. onTouchEvent changes the chosen cell by tap,
 * drag or release. selectedPosition and lastPosition are shared by touch handling, drawing and the
 * HighlightMoveTask posted on the handler. Changes of the chosen cell are reported through
 * OnStartDateSelectListener.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.solrirel.doooer.biz.component.time.Clock;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.DevUtils;

import java.util.Calendar;
import java.util.Locale;

public class DateSelectView extends View {

    /**
     * Receives the new chosen index, or -1 when setCanSelect finds no cell that can be chosen; it
     * may stay null, and every call site checks for that.
     */
    private OnStartDateSelectListener startDateListener;

    public interface OnStartDateSelectListener {
        public void onStartDateSelect(final int position);
    }

    /**
     * One column of the strip. selected means the day may be chosen, so it gets a dot and can take
     * the highlight. label is the text drawn above it. x and y are its centre, set in onLayout.
     */
    public class DayCell {
        public boolean selected;
        public String label;
        public int x;
        public int y;
    }

    /**
     * Indexed by column from left to right; resetCurrentDate places each date by its weekday, so
     * index 0 does not have to hold the first date.
     */
    DayCell[] days = new DayCell[7];
    private Paint selectedPaint = new Paint();
    private Paint rangePaint = new Paint();
    private Paint textPaint = new Paint();
    private RectF rect = new RectF();
    private Paint highlightPaint = new Paint();
    /**
     * Index under the highlight, or -1 for none; onDraw sets it to the first selectable cell when
     * it is still -1.
     */
    int selectedPosition = -1;
    /**
     * Cell the highlight leaves when a tap starts a move; setCanSelect and onDraw keep it equal to
     * selectedPosition after choosing a default.
     */
    int lastPosition = -1;
    private boolean dragging = false;
    /**
     * Highlight x while the finger drags; a tap also seeds it two pixels from the old cell.
     */
    int dragX = 0;
    /**
     * Set when a tap starts a move; while true, onDraw draws the highlight at pressX, and
     * ACTION_MOVE and ACTION_UP leave the chosen cell alone.
     */
    boolean pressing = false;
    int pressX = 0;
    AccelerateDecelerateInterpolator interpolator;
    Handler handler;
    Runnable scrollTask;
    private int viewWidth;
    private int viewHeight;
    private long currentTime = 0;
    private Calendar startCalendar;
    private int startRawPosition = -1;
    /**
     * Placeholder pixel sizes; init replaces both with dp-based values before any layout.
     */
    private int circleRadius = 30;
    private int dotRadius = 20;

    public DateSelectView(Context context) {
        super(context);
        init();
    }

    public DateSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DateSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setOnStartDateSelectListener(OnStartDateSelectListener listener) {
        this.startDateListener = listener;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 10sp at scale 3.0 gives
     * 30.5, which becomes 30.
     */
    public int sp2px(float spValue, float fontScale) {
        return (int) (spValue * fontScale + 0.5f);
    }

    private void init() {
        selectedPaint.setColor(Color.RED);
        rangePaint.setColor(Color.BLUE);
        highlightPaint.setColor(Color.GREEN);
        textPaint.setColor(Color.MAGENTA);
        textPaint.setAntiAlias(true);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int fontSize = sp2px(10, dm.scaledDensity);
        textPaint.setTextSize(fontSize);
        textPaint.setFakeBoldText(true);
        selectedPaint.setAntiAlias(true);
        rangePaint.setAntiAlias(true);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setTextAlign(Paint.Align.CENTER);

        circleRadius = DevUtils.getScreenTools(getContext()).dip2px(15);
        dotRadius = DevUtils.getScreenTools(getContext()).dip2px(5);

        startCalendar = Calendar.getInstance(Locale.CHINESE);
        startCalendar.setTimeInMillis(Clock.currentTime());

        // The cells must exist before resetCurrentDate writes their labels, and onDraw reads every
        // label.
        for (int i = 0; i < 7; i++) {
            DayCell dc = new DayCell();
            days[i] = dc;
        }
        // A time of 0 makes resetCurrentDate start from the clock's current time.
        resetCurrentDate(0);

        interpolator = new AccelerateDecelerateInterpolator();
        // The Handler binds to the looper of the thread that builds the view, so scrollTask runs
        // there.
        handler = new Handler();

        // moves the highlight circle towards the newly pressed day
        scrollTask = new HighlightMoveTask(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();

        // Each column is a seventh of the width, and each centre sits mid-column at 11/16 of the
        // height. The bar spans from the first centre to the last and is 2*dotRadius tall. For
        // 700x160 the centres are 50, 150 … 650 at y 110.
        int xl = viewWidth / 7;
        rect.set(xl / 2, viewHeight * 11 / 16 - dotRadius, viewWidth - xl / 2, viewHeight * 11 / 16 + dotRadius);

        for (int i = 0; i < 7; i++)
        {
            int x = (int) ((i + .5) * xl);
            days[i].x = x;
            days[i].y = viewHeight * 11 / 16;

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRoundRect(rect, 10, 10, rangePaint);

        int textWidth;
        // Every label is shifted left by half the first label's width, so a label is centred only
        // if it measures the same.
        textWidth = (int) textPaint.measureText(days[0].label);

        for (int i = 0; i < 7; i++) {
            if (days[i].selected) {
                canvas.drawCircle(days[i].x, days[i].y, dotRadius, selectedPaint);
            }
            // The text baseline is y*5/11, which is 5/16 of the view height, e.g. 50 for a height
            // of 160.
            canvas.drawText(days[i].label, days[i].x - textWidth / 2, days[i].y*5/11, textPaint);

        }

        // No highlight is drawn until at least one cell can be chosen.
        if (hasAnySelected()) {
            if (!dragging && !pressing) {
                // hasAnySelected is true here, so the loop stops on a selectable cell before
                // reaching 7.
                if (selectedPosition < 0) {
                    int i = 0;
                    for (i = 0; i < 7; ++i) {
                        if (days[i].selected) {
                            break;
                        }
                    }
                    selectedPosition = i;
                    lastPosition = selectedPosition;
                }

                canvas.drawCircle(days[selectedPosition].x, days[selectedPosition].y, circleRadius, highlightPaint);
            } else {
                if (dragging) {
                    canvas.drawCircle(dragX, days[selectedPosition].y, circleRadius, highlightPaint);

                }
                if (pressing) {
                    canvas.drawCircle(pressX, days[selectedPosition].y, circleRadius, highlightPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Hit test: the first cell whose centre is within 60 pixels of the touch.
                int i = findPositionAt((int) event.getX(), (int) event.getY());
                // Only a tap on a different, selectable cell starts a move; a tap on the current
                // cell or on empty space does nothing.
                if (i != selectedPosition && i > -1 && days[i].selected) {
                    lastPosition = selectedPosition;
                    selectedPosition = i;
                    pressing = true;
                    // The move starts two pixels from the old cell, on the side facing the new
                    // one.
                    dragX = days[lastPosition].x;
                    if (selectedPosition > lastPosition) {
                        dragX += 2;
                    } else {
                        dragX -= 2;
                    }
                    if (startDateListener != null) {
                        startDateListener.onStartDateSelect(selectedPosition);
                    }
                    handler.post(scrollTask);
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Dragging needs at least two selectable cells and no tap move in progress. The
                // parent is told not to intercept, so a scrolling container cannot take over the
                // gesture.
                if (!pressing && hasMultipleSelected()) {
                    dragging = true;
                    dragX = (int) event.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // An x left of 0 snaps to the first centre, and an x beyond the width snaps to
                    // the last.
                    if (dragX < 0) {
                        dragX = days[0].x;
                    }
                    if (dragX > viewWidth) {
                        dragX = days[6].x;
                    }

                    invalidate();
                }
                break;
            }

            // Release ends any drag; unless a tap move is running, the highlight settles on the
            // selectable cell nearest the release x.
            case MotionEvent.ACTION_UP: {
                dragging = false;
                if (!pressing) {
                    int i = findNearestPosition((int) event.getX());
                    if (i > -1 && days[i].selected) {
                        selectedPosition = i;
                        if (startDateListener != null) {
                            startDateListener.onStartDateSelect(selectedPosition);
                        }
                        invalidate();
                    }
                }
                break;
            }
        }

        // Returns true for every event, so this view keeps the whole gesture.
        return true;
    }

    /**
     * Clears every selectable flag and the chosen index without notifying the listener; onDraw
     * then draws dots and highlight for none.
     */
    public void resetSpotUnselected()
    {
        for (int i = 0; i < 7; i++) {
            days[i].selected = false;
        }
        selectedPosition = -1;
        invalidate();
    }

    /**
     * Ignores indices outside 0..6. Disabling the chosen cell reports -1. Then, whenever nothing
     * is chosen, the first selectable cell becomes chosen and is reported, or -1 again if none is,
     * so one call can notify twice.
     */
    public void setCanSelect(int p, boolean canSelect) {
        if (p < 0 || p >= 7) {
            return;
        }

        days[p].selected = canSelect;
        if (!canSelect && p == selectedPosition) {
            selectedPosition = -1;
            if (startDateListener != null) {
                startDateListener.onStartDateSelect(selectedPosition);
            }
        }
        if (selectedPosition < 0) {
            int i = 0;
            for (i = 0; i < 7; ++i) {
                if (days[i].selected) {
                    break;
                }
            }
            if (i >= 7) {
                i = -1;
            }
            selectedPosition = i;
            lastPosition = selectedPosition;
            if (startDateListener != null) {
                startDateListener.onStartDateSelect(selectedPosition);
            }
        }
        invalidate();
    }

    /**
     * The date range changes, but the selectable flags do not. A time of 0 or less means the
     * current clock time. The dates are seven consecutive days, each placed by weekday from Monday
     * at index 0 to Sunday at 6, wrapping round. For a Wednesday start, wday is 2, so the dates
     * fill indices 2, 3, 4, 5, 6, 0 and 1.
     */
    public void resetCurrentDate(long time) {
        this.currentTime = time;
        Calendar tmp = Calendar.getInstance(Locale.CHINESE);
        if (time > 0) {
            tmp.setTimeInMillis(time);
        } else {
            tmp.setTimeInMillis(Clock.currentTime());
        }
        int year = tmp.get(Calendar.YEAR);
        int month = tmp.get(Calendar.MONTH);
        int day = tmp.get(Calendar.DATE);

        Calendar nowCal = Calendar.getInstance(Locale.CHINESE);
        nowCal.setTimeInMillis(Clock.currentTime());
        int nowYear = nowCal.get(Calendar.YEAR);
        int nowMonth = nowCal.get(Calendar.MONTH);
        int nowDay = nowCal.get(Calendar.DATE);

        // Only year, month and day are compared; if the date is today, the strip starts tomorrow.
        if (year == nowYear && month == nowMonth && day == nowDay) {
            tmp.add(Calendar.DAY_OF_MONTH, 1);
        }

        // DAY_OF_WEEK counts Sunday as 1, so Monday gives 0 and Sunday gives -1, which the +7
        // modulo turns into 6.
        int wday = tmp.get(Calendar.DAY_OF_WEEK) - 2;
        for (int i = 0; i < 7; i++) {
            int raw = (wday + i + 7) % 7;
            if (i == 0) {
                // The first date and its column are kept for getStartTimeCalendar and
                // getStartTimeRawPosition.
                startCalendar.setTimeInMillis(tmp.getTimeInMillis());
                startRawPosition = (wday + i + 7) % 7;
            }
            days[raw].label = TimeUtils.format(getContext(), tmp.getTimeInMillis(),
                    new TimeUtils.TimeUnit[]{TimeUtils.TimeUnit.MONTH,
                    TimeUtils.TimeUnit.DAY});

            tmp.add(Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    public int getSelectedDatePosition()
    {
        return selectedPosition;
    }

    public int getStartTimeRawPosition()
    {
        return startRawPosition;
    }

    /**
     * Returns the stored Calendar instance itself, which resetCurrentDate overwrites in place.
     */
    public Calendar getStartTimeCalendar()
    {
        return startCalendar;
    }

    private boolean hasMultipleSelected()
    {
        int count = 0;
        for (int i = 0; i < 7; i++)
        {
            if (days[i].selected) {
                ++count;
            }
        }
        return count > 1;
    }

    /**
     * Stops at the first selectable cell, so count can only be 0 or 1.
     */
    private boolean hasAnySelected()
    {
        int count = 0;
        for (int i = 0; i < 7; i++)
        {
            if (days[i].selected) {
                ++count;
                break;
            }
        }
        return count == 1;
    }

    private int findPositionAt(int x, int y)
    {
        for (int i = 0; i < 7; i++)
        {
            // The 60-pixel radius is in raw pixels, not scaled by density.
            int s = (int) Math.sqrt((x - days[i].x) * (x - days[i].x) + (y - days[i].y) * (y - days[i].y));
            if (s <= 60) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Uses horizontal distance only, so a release anywhere in the view height maps to a column.
     */
    private int findNearestPosition(int x)
    {
        int dis[] = new int[7];
        for (int i = 0; i < 7; i++)
        {
            dis[i] = Math.abs(x - days[i].x);
        }
        return findNearestSelected(dis);
    }

    /**
     * Starts with cell 0 as the candidate and dis[0] as the bound. It then takes any later
     * selectable cell with a strictly smaller distance. It returns -1 only if the candidate is
     * still 0 and cell 0 cannot be chosen.
     */
    private int findNearestSelected(int dis[])
    {
        int ret = 0;
        int n = dis.length;
        if (n == 0) {
            return -1;
        }
        ret = 0;
        int min = dis[0];
        for (int i = 1; i < n; i++)
        {
            if (dis[i] < min && days[i].selected) {
                min = dis[i];
                ret = i;
            }
        }
        if (ret == 0 && !days[0].selected) {
            ret = -1;
        }
        return ret;
    }

}
