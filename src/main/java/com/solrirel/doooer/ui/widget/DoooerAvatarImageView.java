/*
 * A circle-clipped image that can draw a ring on top of the picture and, in click mode 1, opens
 * the friend info screen for the set user id. The constructor reads its settings from the
 * DoooerPathImage styleable, installs a CirclePathCreater and makes the view its own click
 * listener. The overridden setOnClickListener drops any listener set from outside.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.solrirel.doooer.R;
import com.solrirel.doooer.ResourceIds;
import com.solrirel.doooer.ui.activity.BaseActivity;
import com.solrirel.doooer.ui.activity.FriendInfoActivity;
import com.solrirel.doooer.util.ActivityJumper;

public class DoooerAvatarImageView extends DoooerImageView implements View.OnClickListener {
    /**
     * 1 opens the user's info when userId is positive; the switch handles no other value.
     */
    private int clickMode = 0;

    private int borderColor = 0xFF;

    private float borderWidth = 6;

    private boolean showBorder = false;

    private Paint borderPaint;

    private long userId;

    public DoooerAvatarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoooerAvatarImageView(Context context) {
        this(context, null);
    }

    public DoooerAvatarImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The attributes are read before the paint is built, so the paint gets the styled width
        // and colour.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.StyleableAttrs.DoooerPathImage);
        readAttributes(typedArray);
        typedArray.recycle();
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
    }

    private void readAttributes(TypedArray typedArray){
        // Styleable indices: 0 is the click mode, 1 the border flag, 2 the colour, and 3 the
        // width, which getDimension returns in pixels.
        clickMode = typedArray.getInt(0, 0);
        borderColor = typedArray.getColor(2, 0xFF);
        borderWidth = typedArray.getDimension(3, 6);
        showBorder = typedArray.getBoolean(1, false);

        // Replaces whatever shape the parent constructor chose from its own attributes.
        setPathCreater(new CirclePathCreater());

        // Goes to super because this class's own setOnClickListener discards its argument.
        super.setOnClickListener(this);
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(showBorder){
            // The radius is pulled in by half the stroke so the whole ring stays inside. For a
            // width of 100 and a border of 6, the radius is 47.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - borderWidth / 2, borderPaint);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        //不允许外部设置监听事件
    }

    @Override
    public void onClick(View v) {
        switch (clickMode){
            case 1 :
                //查看用户资料
                if(userId > 0){
                    // The view's context is cast to BaseActivity, and the id travels as the long
                    // extra "intent_user_id".
                    ActivityJumper.newJumper()
                            .setAheadInAnimation(R.anim.activity_push_in_right)
                            .setAheadOutAnimation(R.anim.activity_alpha_out)
                            .setBackInAnimation(R.anim.activity_alpha_in)
                            .setBackOutAnimation(R.anim.activity_push_out_right)
                            .putLong("intent_user_id", userId)
                            .jump(((BaseActivity)v.getContext()), FriendInfoActivity.class);
                }
                break;
        }
    }
}
