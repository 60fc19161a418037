/*
 * Lets the user open the fragment's supervisor picker and shows how many supervisor roles the
 * shared TaskEntity holds. The count is read from the entity only when setTaskEntity or
 * refreshSupervisors runs, so the screen changes only after one of them is called. onCheck rejects
 * this section with a toast while no supervisor is picked.
 */
package com.solrirel.doooer.ui.widget.taskcreate.cycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.TaskEntity;
import com.solrirel.doooer.model.picker.PickedItem;
import com.solrirel.doooer.ui.fragment.TaskCreateAbstractFragment;
import com.solrirel.doooer.ui.widget.taskcreate.TaskCreateWidget;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;

import java.util.List;

/**
 * 选择任务的监督者，显示已选人数
 */
public class ViewTaskCreatePickSupervisor extends LinearLayout implements TaskCreateWidget, View.OnClickListener {

    private TextView amountText;
    private TaskCreateAbstractFragment fragment;
    private TaskEntity taskEntity;

    public ViewTaskCreatePickSupervisor(Context context) {
        this(context, null);
    }

    public ViewTaskCreatePickSupervisor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ViewFinder.inflate(getContext(), R.layout.view_task_create_pick_supervisor, this);
        amountText = ViewFinder.findViewById(this, R.id.view_task_create_pick_supervisor_amount);
        ViewFinder.findViewById(this, R.id.view_task_create_pick_supervisor_llt).setOnClickListener(this);
    }

    @Override
    public void setFragment(TaskCreateAbstractFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setTaskEntity(TaskEntity entity) {
        taskEntity = entity;
        refreshSupervisors();
    }

    @Override
    public void onClick(View v) {
        // Any tap on the registered row opens the picker through the fragment, which setFragment
        // must have supplied.
        fragment.pickSupervisors();
    }

    public void refreshSupervisors() {
        List<PickedItem> picked = taskEntity.getSupervisorRoles();
        // A null list counts as zero, and zero shows blank text. With 2 roles, the
        // activity_task_create_role_picked format is filled with 2.
        int size = picked == null ? 0 : picked.size();
        if (size <= 0) {
            amountText.setText("");
        } else {
            amountText.setText(ResLoader.loadFormats(getContext(), R.string.activity_task_create_role_picked, size));
        }
    }

    @Override
    public boolean onCheck() {
        // Null and empty lists both fail; the items themselves are not inspected.
        List<PickedItem> picked = taskEntity.getSupervisorRoles();
        if (picked == null || picked.isEmpty()) {
            ToastDuration.LONG.toast(getContext(), "请选择监督者");
            return false;
        }
        return true;
    }

    @Override
    public View getTaskCreateView() {
        return this;
    }
}
