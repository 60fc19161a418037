/*
 * Image view with three looks: an empty outlined box, an executor icon or a supervisor icon. The
 * constructor starts it in the empty look.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.solrirel.doooer.R;

/**
 * 选人列表中一位联系人的角色标记：未选、执行者、监督者
 */
public class RoleCheckBox extends ImageView {

    public RoleCheckBox(Context context) {
        this(context, null);
    }

    public RoleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        asNone();
    }

    public void asNone() {
        // Clears any role icon so only the empty outline background remains.
        setImageDrawable(null);
        setBackgroundResource(R.drawable.shape_role_check_box_none);
    }

    public void asExecuter(boolean animate) {
        // Removes the outline so only the role icon shows.
        setBackgroundResource(0);
        setImageResource(R.drawable.ic_task_create_role_executor);
        if (animate) {
            pop();
        }
    }

    public void asSupervisor(boolean animate) {
        setBackgroundResource(0);
        setImageResource(R.drawable.ic_task_create_role_supervisor);
        if (animate) {
            pop();
        }
    }

    private void pop() {
        // Grows from 60% to full size about the view's centre over 150 ms.
        ScaleAnimation animation = new ScaleAnimation(0.6f, 1f, 0.6f, 1f, getWidth() / 2f, getHeight() / 2f);
        animation.setDuration(150);
        startAnimation(animation);
    }
}
