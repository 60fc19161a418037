/*
 * A LinearLayout whose three constructors all call initViews. Since initViews is empty, the view
 * behaves like a plain LinearLayout.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ChatMessageView extends LinearLayout {

    public ChatMessageView(Context context) {
        super(context);
        initViews();
    }

    public ChatMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChatMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs from every constructor, so setup added here applies however the view is created.
     */
    private void initViews() {


    }

}
