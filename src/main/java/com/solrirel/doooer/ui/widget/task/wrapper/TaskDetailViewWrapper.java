/*
 * Builds the header of a task detail screen from a TaskItem: sponsor avatar, name, state label and
 * color, start time with elapsed progress, amount with category icon, optional support amount,
 * title, description and media. A freshly built TaskRuleView then goes into the inner container.
 * Executer avatars and their total are set separately through setTaskExecutors. clearData empties
 * both dynamic containers so the next bind starts from nothing. Both constructors run initViews,
 * which looks up every child view once, so each setter relies on the inflated layout.
 */
package com.solrirel.doooer.ui.widget.task.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.component.time.Clock;
import com.solrirel.doooer.biz.component.user.util.UserParamsHelper;
import com.solrirel.doooer.model.entity.ExecuterItem;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.ui.widget.DoooerAvatarImageView;
import com.solrirel.doooer.ui.widget.TaskCardImageView;
import com.solrirel.doooer.ui.widget.task.TaskView;
import com.solrirel.doooer.ui.widget.task.vc.TaskRuleView;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.DevUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.TextUtils;
import com.braronia.ify.util.ViewFinder;

import java.math.BigDecimal;
import java.util.List;

/**
 * 任务详情头部：发起人、金额、标题、描述、图片、执行者，以及规则等任务视图
 */
public class TaskDetailViewWrapper extends LinearLayout {

    /**
     * Caps the avatars drawn, while totalCount is still shown in full: a list of 8 with a total of
     * 12 draws 5 avatars and shows 12.
     */
    private static final int MAX_EXECUTER_AVATARS = 5;

    private ImageView categoryIcon;
    private TextView totalAmountText;
    private TextView supportAmountText;

    private DoooerAvatarImageView sponsorAvatar;
    private TextView sponsorName;
    private TextView sponsorState;
    private TextView sponsorTime;
    private SeekBar sponsorProgress;

    private TextView titleText;
    private TextView descriptionText;
    private TaskCardImageView imagesView;

    private LinearLayout executerContainer;
    private TextView executersSeeMore;

    private LinearLayout taskViewContainer;

    public TaskDetailViewWrapper(Context context) {
        super(context);
        initViews();
    }

    public TaskDetailViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        ViewFinder.inflate(getContext(), R.layout.view_taskviewwrapper, this);
        categoryIcon = ViewFinder.findViewById(this, R.id.view_taskviewwrapper_task_category);
        totalAmountText = ViewFinder.findViewById(this, R.id.view_taskviewwrapper_amountlayout_total);
        supportAmountText = ViewFinder.findViewById(this, R.id.view_taskviewwrapper_amountlayout_support);
        sponsorAvatar = ViewFinder.findViewById(this, R.id.view_taskview_sponsor_avatar);
        sponsorName = ViewFinder.findViewById(this, R.id.view_taskview_sponsor_name);
        sponsorState = ViewFinder.findViewById(this, R.id.view_taskview_sponsor_state);
        sponsorTime = ViewFinder.findViewById(this, R.id.view_taskview_sponsor_time);
        sponsorProgress = ViewFinder.findViewById(this, R.id.view_taskview_sponsor_progressbar);
        titleText = ViewFinder.findViewById(this, R.id.view_taskview_title_txt);
        descriptionText = ViewFinder.findViewById(this, R.id.view_taskview_descrip_content);
        imagesView = ViewFinder.findViewById(this, R.id.view_taskview_image_gridview);
        executerContainer = ViewFinder.findViewById(this, R.id.view_taskview_executer_container);
        executersSeeMore = ViewFinder.findViewById(this, R.id.view_taskview_executers_see_more);
        taskViewContainer = ViewFinder.findViewById(this, R.id.view_taskviewwrapper_container);
        // A disabled SeekBar ignores touches, so the bar only reports elapsed time and cannot be
        // dragged.
        sponsorProgress.setEnabled(false);
    }

    /**
     * 绑定任务信息，重新生成各任务视图
     */
    public void setTaskRespInfoEntity(TaskItem taskItem) {
        Context context = getContext();
        // getTaskBaseInfo and getUserInfo are dereferenced without checks, so the item must carry
        // both.
        TaskBaseInfo base = taskItem.getTaskBaseInfo();

        sponsorAvatar.setUserId(base.getUserInfo().getUserId());
        ImageDisplayer.getInstance().displayAvatar(base.getUserInfo().getAvatar(), sponsorAvatar);
        sponsorName.setText(UserParamsHelper.unite4UserDisplyName(context, base.getUserInfo().getNickname()));

        Integer state = base.getState();
        // These defaults cover a null state and any value not listed below, including 1. Those
        // cases show the append string in the pending color.
        int stateRes = R.string.view_taskbase_state_append;
        int colorRes = R.color.color_task_state_pending;
        if (state != null) {
            switch (state) {
            case 2:
                stateRes = R.string.view_taskbase_state_resume;
                colorRes = R.color.color_task_state_running;
                break;
            case 3:
                stateRes = R.string.view_taskbase_state_judgement;
                colorRes = R.color.color_task_state_judge;
                break;
            case 4:
                stateRes = R.string.view_taskbase_state_stop;
                colorRes = R.color.color_task_state_stop;
                break;
            case 5:
                stateRes = R.string.view_taskbase_state_invalid;
                colorRes = R.color.color_task_state_stop;
                break;
            // States 4, 5 and 11 share the stop color and differ only in label.
            case 11:
                stateRes = R.string.view_taskbase_state_stop_in_advance;
                colorRes = R.color.color_task_state_stop;
                break;
            default:
                break;
            }
        }
        sponsorState.setText(stateRes);
        sponsorState.setTextColor(ResLoader.loadColor(context, colorRes));

        Long start = base.getStartime();
        Long end = base.getEndtime();
        // A missing start blanks the time text. The progress bar moves only when both ends are
        // known; otherwise it keeps its previous position.
        sponsorTime.setText(start == null ? "" : TimeUtils.formatTime(start, "yyyy.MM.dd HH:mm"));
        if (start != null && end != null) {
            // The position is computed from start, the app Clock's current time and end. It
            // reflects the moment of binding and does not advance on its own.
            sponsorProgress.setProgress(TimeUtils.getTimePercent(start, Clock.currentTime(), end));
        }

        BigDecimal amount = null;
        Integer category = base.getCategory();
        // Category 1 uses onceAmount when receiveLimit is 1 and taskAmount otherwise; category 2
        // uses onceAmount. Any other or null category leaves amount null, shown as "0", and leaves
        // the category icon unchanged.
        if (category != null && category == 1) {
            Integer receiveLimit = base.getReceiveLimit();
            amount = receiveLimit != null && receiveLimit == 1 ? base.getOnceAmount() : base.getTaskAmount();
            categoryIcon.setImageResource(R.drawable.ic_task_type_reward);
        } else if (category != null && category == 2) {
            amount = base.getOnceAmount();
            categoryIcon.setImageResource(R.drawable.ic_task_type_punish);
        }
        totalAmountText.setText(ResLoader.loadFormats(context, R.string.fragment_task_hall_amount_total,
                amount == null ? "0" : amount.toString()));

        String supportAmount = base.getSupportAmount();
        // supportAmount arrives as text, and the line shows only when it parses above zero. For
        // example, "0" or "" hides it, while "12.5" shows it with the support total. Non-numeric
        // text makes Double.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(supportAmount) && Double.valueOf(supportAmount) > 0) {
            supportAmountText.setVisibility(View.VISIBLE);
            supportAmountText.setText(ResLoader.loadFormats(context, R.string.fragment_task_hall_support_total,
                    supportAmount, base.getSupportAmountTotal()));
        } else {
            supportAmountText.setVisibility(View.GONE);
        }

        titleText.setText(base.getTitle());
        descriptionText.setText(base.getDescription());
        imagesView.setMediaEntities(base.getTaskResource(), base.getEvidenceResource());

        // Clearing first keeps repeated binds from stacking rule views. The rule view receives the
        // whole TaskItem, not just the base info.
        taskViewContainer.removeAllViews();
        TaskView ruleView = new TaskRuleView(context);
        ruleView.setTaskRespInfoEntity(taskItem);
        taskViewContainer.addView(ruleView.getTaskView());
    }

    /**
     * 执行者头像（最多5个）与执行者总数
     */
    public void setTaskExecutors(List<ExecuterItem> executers, int totalCount) {
        // Existing avatars are removed on every call. With a null list the container stays empty,
        // but the count text is still updated.
        executerContainer.removeAllViews();
        if (executers != null) {
            DevUtils.ScreenTools screenTools = DevUtils.getScreenTools(getContext());
            int size = Math.min(executers.size(), MAX_EXECUTER_AVATARS);
            for (int i = 0; i < size; i++) {
                ExecuterItem executer = executers.get(i);
                DoooerAvatarImageView avatar = new DoooerAvatarImageView(getContext());
                // Each avatar is 30dp square with a 5dp left margin, converted to pixels for the
                // current screen.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenTools.dip2px(30),
                        screenTools.dip2px(30));
                params.leftMargin = screenTools.dip2px(5);
                executerContainer.addView(avatar, params);
                avatar.setUserId(executer.getUserId());
                ImageDisplayer.getInstance().displayAvatar(executer.getAvatar(), avatar);
            }
        }
        executersSeeMore.setText(ResLoader.loadFormats(getContext(), R.string.view_taskview_executers_see_more, totalCount));
    }

    /**
     * 下拉刷新前清除任务视图与执行者，等待重新绑定
     */
    public void clearData() {
        // Only the two dynamic containers are cleared. Texts, icon, progress and images keep their
        // values until the next setTaskRespInfoEntity.
        taskViewContainer.removeAllViews();
        executerContainer.removeAllViews();
    }
}
