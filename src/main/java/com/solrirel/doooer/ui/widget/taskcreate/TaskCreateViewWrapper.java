/*
 * Builds the task creation form as a vertical column of TaskCreateWidget views chosen by the
 * task's category. Each widget receives the owning fragment and the task entity. The widgets are
 * kept in a LinkedHashMap keyed by TaskCreateViewType, so iteration order matches on-screen order:
 * base info, the time section, executer, supervisor, service term.
 */
package com.solrirel.doooer.ui.widget.taskcreate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solrirel.doooer.model.entity.TaskEntity;
import com.solrirel.doooer.ui.fragment.TaskCreateAbstractFragment;
import com.solrirel.doooer.ui.widget.taskcreate.cycle.ViewTaskCreateAcyclicTaskTime;
import com.solrirel.doooer.ui.widget.taskcreate.cycle.ViewTaskCreateBaseInfo;
import com.solrirel.doooer.ui.widget.taskcreate.cycle.ViewTaskCreateCycleInfo;
import com.solrirel.doooer.ui.widget.taskcreate.cycle.ViewTaskCreatePickExecuter;
import com.solrirel.doooer.ui.widget.taskcreate.cycle.ViewTaskCreatePickSupervisor;
import com.solrirel.doooer.ui.widget.taskcreate.cycle.ViewTaskCreateServiceTerm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 按任务的分类排列任务创建表单的组件：
 * 悬赏任务（周期/习惯）用周期组件，宝箱任务用开始结束时间组件。
 */
public class TaskCreateViewWrapper extends LinearLayout {

    private final Map<TaskCreateViewType, TaskCreateWidget> views = new LinkedHashMap<TaskCreateViewType, TaskCreateWidget>();

    public TaskCreateViewWrapper(Context context) {
        this(context, null);
    }

    public TaskCreateViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTaskEntity(TaskCreateAbstractFragment fragment, TaskEntity task) {
        // Resetting both the child views and the map means a second call with another task
        // rebuilds the whole form instead of appending to it.
        removeAllViews();
        views.clear();
        Context context = getContext();
        addWidget(TaskCreateViewType.TaskCreate_CommonBaseInfo, new ViewTaskCreateBaseInfo(context), fragment, task);
        Integer category = task.getCategory();
        // Only category 2 gets the cycle section. Any other value, including null, gets the
        // start/end time section, which also sets the task's cycleable to 1.
        if (category != null && category == 2) {
            addWidget(TaskCreateViewType.TaskCreate_CycleTaskOneDayModel, new ViewTaskCreateCycleInfo(context), fragment, task);
        } else {
            addWidget(TaskCreateViewType.TaskCreate_CycleTaskAcyclicTimeModel, new ViewTaskCreateAcyclicTaskTime(context), fragment, task);
        }
        addWidget(TaskCreateViewType.TaskCreate_CommonPickExecuter, new ViewTaskCreatePickExecuter(context), fragment, task);
        addWidget(TaskCreateViewType.TaskCreate_CommonPickSupervisor, new ViewTaskCreatePickSupervisor(context), fragment, task);
        addWidget(TaskCreateViewType.TaskCreate_CommonServiceTerm, new ViewTaskCreateServiceTerm(context), fragment, task);
    }

    private void addWidget(TaskCreateViewType type, TaskCreateWidget widget, TaskCreateAbstractFragment fragment, TaskEntity task) {
        // The fragment is set before the entity because widgets call into the fragment on click.
        // setTaskEntity already refreshes the shown values from the task.
        widget.setFragment(fragment);
        widget.setTaskEntity(task);
        views.put(type, widget);
        addView(widget.getTaskCreateView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns the live map itself, so changes a caller makes affect this wrapper.
     */
    public Map<TaskCreateViewType, TaskCreateWidget> getViews() {
        return views;
    }

    public List<TaskCreateWidget> getViewsList() {
        // A new list in form order; changing it does not touch the map.
        return new ArrayList<TaskCreateWidget>(views.values());
    }
}
