/*
 * A task-creation form section that pairs a consent checkbox with a tappable terms text, and stops
 * the form's check step until the box is ticked. All three constructors lead into initView, which
 * inflates the layout and wires the views. onCheck then reads the checkbox state each time the
 * form validates.
 */
package com.solrirel.doooer.ui.widget.taskcreate.cycle;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.TaskEntity;
import com.solrirel.doooer.ui.fragment.TaskCreateAbstractFragment;
import com.solrirel.doooer.ui.widget.taskcreate.TaskCreateWidget;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;

/**
 * 服务条款组件
 * <p/>
 */
public class ViewTaskCreateServiceTerm extends LinearLayout implements TaskCreateWidget {

    private CheckBox checkBox;
    private TextView termsText;

    public ViewTaskCreateServiceTerm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ViewTaskCreateServiceTerm(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewTaskCreateServiceTerm(Context context) {
        this(context, null);
    }

    /**
     * This must run before onCheck, because checkBox is assigned only here. The layout is inflated
     * into this LinearLayout itself.
     */
    private void initView() {

        ViewFinder.inflate(getContext(), R.layout.view_task_create_service_term, this);

        checkBox = ViewFinder.findViewById(this, R.id.view_task_create_dooer_service_terms_cbx);

        termsText = ViewFinder.findViewById(this, R.id.view_task_create_dooer_service_terms);
        String s = ResLoader.loadString(getContext(), R.string.activity_task_create_doooer_service_terms);
        // The string resource is parsed as HTML, so any markup in it renders as styled text.
        termsText.setText(Html.fromHtml(s));
        // Tapping the text, not the checkbox, opens the agreement page.
        termsText.setOnClickListener(new OpenServiceTermClickListener(this));
    }

    @Override
    public void setTaskEntity(TaskEntity entity) {

    }

    @Override
    public boolean onCheck() {
        // The result is true only when the box is ticked. Otherwise a short toast says the terms
        // were not accepted, and false is returned.
        boolean b;
        if (checkBox.isChecked()) {
            b = true;
        } else {
            ToastDuration.SHORT.toast(getContext(), "未同意Doooer商业推广服务条款");
            b = false;
        }
        return b;
    }

    @Override
    public View getTaskCreateView() {
        return this;
    }

    @Override
    public void setFragment(TaskCreateAbstractFragment fragment) {

    }

}
