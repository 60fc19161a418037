/*
 * Draws up to four seal drawables over an image, one in each corner, on top of whatever the parent
 * image view paints. Each corner is a SealSlot in a fixed array indexed clockwise from the
 * top-left (0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left). The setters write into these
 * slots and request a redraw, and onDraw first recomputes each slot's bounds from the current view
 * size and then draws the visible ones. The array must be filled by updateShader before any setter
 * runs, which the one-argument and three-argument constructors both do first.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.solrirel.doooer.ResourceIds;

/**
 * 可以加盖印章的ImageView，印章位于四个角
 */
public class DoooerSealImageView extends DoooerImageView {
    /**
     * Four corner slots, filled with SealSlot objects by updateShader; this corner order is the
     * one every setter and layoutSeals follow.
     */
    private SealSlot[] slots = new SealSlot[4];
    private int sealMargin;
    private int sealWidth;
    private int sealHeight;
    /**
     * These defaults are passed to getDimensionPixelSize, so they are pixels, not dp.
     */
    private static final int DEFAULT_MARGIN = 0;
    private static final int DEFAULT_WIDTH = 100;
    private static final int DEFAULT_HEIGHT = 100;


    public DoooerSealImageView(Context context) {
        super(context);
        // This path reads no attributes, so every slot keeps zero width, height and margin and no
        // drawable until the setters are called.
        updateShader();
    }

    public DoooerSealImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        updateShader();

        // Attribute indices 0 to 6 are read in styleable order: width, height, margin, then the
        // top-left, top-right, bottom-right and bottom-left drawables.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableAttrs.DoooerSealImageView, defStyle, 0);
        sealWidth = a.getDimensionPixelSize(0, DEFAULT_WIDTH);
        sealHeight = a.getDimensionPixelSize(1, DEFAULT_HEIGHT);
        sealMargin = a.getDimensionPixelSize(2, DEFAULT_MARGIN);
        Drawable seal_lt = a.getDrawable(3);
        Drawable seal_rt = a.getDrawable(4);
        Drawable seal_rb = a.getDrawable(5);
        Drawable seal_lb = a.getDrawable(6);

        // These setters copy each value into every slot, which works only because updateShader has
        // already filled the array above.
        setSealHeight(sealHeight);
        setSealWidth(sealWidth);
        setSealMargin(sealMargin);
        setSealDrawable(seal_lt, seal_rt, seal_rb, seal_lb);
        a.recycle();
    }

    public DoooerSealImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void updateShader() {
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new SealSlot();
        }
    }

    /**
     * Every id is resolved before any slot is touched. If a lookup fails, the
     * IllegalArgumentException names that corner and all four slots stay as they were.
     */
    public void setSealDrawable(int seal_lt_resId, int seal_rt_resId, int seal_rb_resId, int seal_lb_resId) {
        Drawable seal_lt = null;
        Drawable seal_rt = null;
        Drawable seal_rb = null;
        Drawable seal_lb = null;
        try {
            seal_lt = getResources().getDrawable(seal_lt_resId);
        } catch (Exception e) {
            throw new IllegalArgumentException("Can`t found letf-top resource by resId=" + seal_lt_resId, e);
        }
        try {
            seal_rt = getResources().getDrawable(seal_rt_resId);
        } catch (Exception e) {
            throw new IllegalArgumentException("Can`t found right-top resource by resId=" + seal_rt_resId, e);
        }
        try {
            seal_rb = getResources().getDrawable(seal_rb_resId);
        } catch (Exception e) {
            throw new IllegalArgumentException("Can`t found right-bottom resource by resId=" + seal_rb_resId, e);
        }
        try {
            seal_lb = getResources().getDrawable(seal_lb_resId);
        } catch (Exception e) {
            throw new IllegalArgumentException("Can`t found letf-bottom resource by resId=" + seal_lb_resId, e);
        }
        setSealDrawable(seal_lt, seal_rt, seal_rb, seal_lb);
    }

    public void setSealDrawable(Drawable seal_lt, Drawable seal_rt, Drawable seal_rb, Drawable seal_lb) {
        slots[0].drawable = seal_lt;
        slots[1].drawable = seal_rt;
        slots[2].drawable = seal_rb;
        slots[3].drawable = seal_lb;
        // Slots are overwritten even with null, but a redraw is requested only when at least one
        // drawable is non-null, so clearing all four shows only at the next redraw triggered
        // elsewhere.
        boolean isUpdate = seal_lt != null || seal_rt != null || seal_rb != null || seal_lb != null;
        if (isUpdate) {
            invalidate();
        }
    }

    public void setSealMargin(int sealMargin) {
        for (int i = 0; i < slots.length; i++) {
            slots[i].margin = sealMargin;
        }
        invalidate();
    }

    public void setSealWidth(int sealWidth) {
        for (int i = 0; i < slots.length; i++) {
            slots[i].width = sealWidth;
        }
        invalidate();
    }

    public void setSealHeight(int sealHeight) {
        for (int i = 0; i < slots.length; i++) {
            slots[i].height = sealHeight;
        }
        invalidate();
    }

    /**
     * Parameters follow slot order (top-left, top-right, bottom-right, bottom-left); every slot
     * starts visible.
     */
    public void setSealVisibility(boolean l_t, boolean t_r, boolean r_b, boolean b_l) {
        slots[0].visible = l_t;
        slots[1].visible = t_r;
        slots[2].visible = r_b;
        slots[3].visible = b_l;
        invalidate();
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The parent image is drawn first so the seals sit on top of it.
        super.onDraw(canvas);

        // Bounds are recomputed on every draw, so a change in view size needs no separate
        // handling.
        layoutSeals();
        drawSeals(canvas);
    }

    private void drawSeals(Canvas canvas) {
        for (int i = 0; i < slots.length; i++) {
            SealSlot slot = slots[i];
            if (slot != null) {
                Drawable seal = slot.drawable;
                if (seal != null && slot.visible) {
                    // Each drawable's bounds are set just before it is drawn, from the values
                    // layoutSeals wrote in this pass.
                    seal.setBounds(slot.left, slot.top, slot.right, slot.bottom);
                    seal.draw(canvas);
                }
            }
        }
    }

    /**
     * Right and bottom corners are measured inward from the view edge. With w=500, h=300,
     * width=height=100 and margin=10, the bottom-right slot gets left 500-100-10=390, top
     * 300-100-10=190, right 490 and bottom 290. Slots without a drawable keep their old bounds,
     * but drawSeals skips them anyway.
     */
    private void layoutSeals() {
        int w = getWidth();
        int h = getHeight();
        /**
         * 布局左上角
         */
        if (slots[0] != null && slots[0].drawable != null) {
            slots[0].left = slots[0].margin;
            slots[0].top = slots[0].margin;
            slots[0].right = slots[0].left + slots[0].width;
            slots[0].bottom = slots[0].top + slots[0].height;
        }

        /**
         * 布局右上角
         */
        if (slots[1] != null && slots[1].drawable != null) {
            slots[1].left = w - slots[1].width - slots[1].margin;
            slots[1].top = slots[1].margin;
            slots[1].right = slots[1].left + slots[1].width;
            slots[1].bottom = slots[1].top + slots[1].height;
        }

        /**
         * 布局右下角
         */
        if (slots[2] != null && slots[2].drawable != null) {
            slots[2].left = w - slots[2].width - slots[2].margin;
            slots[2].top = h - slots[2].height - slots[2].margin;
            slots[2].right = slots[2].left + slots[2].width;
            slots[2].bottom = slots[2].top + slots[2].height;
        }

        /**
         * 布局左下角
         */
        if (slots[3] != null && slots[3].drawable != null) {
            slots[3].left = slots[3].margin;
            slots[3].top = h - slots[3].height - slots[3].margin;
            slots[3].right = slots[3].left + slots[3].width;
            slots[3].bottom = slots[3].top + slots[3].height;
        }
    }


    /**
     * Per-corner state: the drawable, size and margin from the setters, plus the pixel bounds that
     * layoutSeals writes and drawSeals reads.
     */
    private static class SealSlot {
        Drawable drawable;
        int left;
        int top;
        int right;
        int bottom;
        int width;
        int height;
        int margin;
        boolean visible = true;
    }
}
