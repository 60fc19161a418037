/*
 * Lets the user choose a task category from an expandable list. The list is the penalty (ScroOut)
 * set when the intent extra is TaskCategory.ScroOut and the reward set otherwise. Choosing a child
 * opens TaskCreateActivity with the category, type and type name, then closes this screen. The
 * groups list feeds both the adapter and the child-click lookup. Item 0 of each group is the group
 * itself and the rest are the selectable types, which is why lookups are offset by one.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.TaskCategory;
import com.solrirel.doooer.model.provider.TaskCategoryProvider;
import com.solrirel.doooer.ui.adapter.TaskCategoryAdapter;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.ExpandPlusListView;

import java.util.List;

/**
 * 选择任务分类：奖励性（ScroIn）或惩罚性（ScroOut）任务的分类，点选后进入该类型的任务创建
 */
public class TaskCategoryActivity extends BaseActivity implements View.OnClickListener,
        ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {

    /**
     * One list per group. Item 0 is the group entry and items from 1 on are the task types shown
     * in its grid.
     */
    private List<List<TaskCategory>> groups;
    /** 1: 奖励性（宝箱）任务, 2: 惩罚性（悬赏）任务 */
    private int category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskcategory);

        TextView titleView = ViewFinder.findViewById(this, R.id.activity_taskcategory_title_name);
        ExpandPlusListView listView = ViewFinder.findViewById(this, R.id.activity_taskcategory_listview);
        ViewFinder.findViewById(this, R.id.activity_taskcategory_cancle).setOnClickListener(this);

        Object data = getIntent().getSerializableExtra("com.solrirel.doooer.ui.activity.TaskCategoryActivity.intent_data");
        // The enum constant is compared by identity. Any other value, including a missing extra,
        // falls to the reward branch with category 1.
        if (data == com.solrirel.doooer.common.model.task.TaskCategory.ScroOut) {
            category = 2;
            titleView.setText(R.string.activity_task_category_title_scoreout);
            groups = TaskCategoryProvider.getTaskCategoryEntitiesOut(this);
        } else {
            category = 1;
            titleView.setText(R.string.activity_task_category_title_scorein);
            groups = TaskCategoryProvider.getTaskCategoryEntitiesIn(this);
        }

        TaskCategoryAdapter adapter = new TaskCategoryAdapter(this);
        listView.setAdapter(adapter);
        adapter.setTaskCategoryEntities(groups);
        listView.setOnChildClickListener(this);
        listView.setOnGroupClickListener(this);
        // Every group is expanded at start. onGroupClick then keeps them from collapsing.
        for (int i = 0; i < groups.size(); i++) {
            listView.expandGroup(i);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_taskcategory_cancle) {
            finish();
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // 分类组常展开
        return true;
    }

    /**
     * childPosition 是组内网格的位置，组的第一项是分类组本身
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The offset skips the group entry. childPosition 0 reads item 1, the first real type.
        TaskCategory type = groups.get(groupPosition).get(childPosition + 1);
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.activity_push_in_right)
                .setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in)
                .setBackOutAnimation(R.anim.activity_push_out_right)
                .putInt("com.solrirel.doooer.ui.activity.TaskCreateActivity.intent_category", category)
                .putInt("com.solrirel.doooer.ui.activity.TaskCreateActivity.intent_type", type.getType())
                .putString("com.solrirel.doooer.ui.activity.TaskCreateActivity.intent_type_name", type.getName())
                .jump(this, TaskCreateActivity.class);
        // Finishing after the jump keeps the category screen out of the back stack, so going back
        // from task creation skips it.
        finish();
        return true;
    }
}
