/*
 * Custom vertical LinearLayout that shows a task's rules, deposit notice, receive counts and
 * start/end time, and starts the receive-task request. setTaskRespInfoEntity is the entry point:
 * it stores the TaskItem, fills the deposit area, builds one prompt string from the required
 * amount and the cycle percentage, draws rule rows with renderRules, fills counts and times with
 * bindTaskInfo, then appends a cycle or start/end child view. Category 1 with receive limit 0
 * takes its own path throughout: rules go to scoreInRuleContainer, the bottom frame expands
 * animationContainer, and the join button is kept. Both click handlers read the stored
 * taskRespInfo, so setTaskRespInfoEntity must run before any click.
 */
package com.solrirel.doooer.ui.widget.task.vc;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.model.bean.TaskReceiveInfo;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.model.entity.TaskRule;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.model.bean.TaskCycleInfo;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.helper.DetailPanelAnimation;
import com.solrirel.doooer.ui.widget.task.TaskView;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 任务详情中的规则、保证金及领取信息视图
 */
public class TaskRuleView extends LinearLayout implements View.OnClickListener, TaskView {

    //area rules
    LinearLayout commonRuleAndTimeContainer;
    private LinearLayout ruleContainer;
    private LinearLayout scoreInRuleContainer;
    private TextView ruleCount;
    ImageView toggleImage;

    private LinearLayout depositContainer;
    private TextView depositMoney;
    private TextView depositPromptOne;
    private TextView depositPromptTwo;

    /**
     * Panel animated open for category-1/limit-0 tasks; the join click reads its visibility, and
     * GONE means it still has to be expanded.
     */
    LinearLayout animationContainer;
    private LinearLayout scoreInContainer;
    private LinearLayout bizPromotionContainer;
    private LinearLayout receiveBottomContainer;
    private TextView onceAmount;
    private TextView totalAmount;
    private TextView receiveInfo;
    private TextView receiveLimitPerPerson;
    private TextView receiveInfoToday;
    private TextView receiveLimitPerPersonPerDay;
    private TextView startDateText;
    private TextView startTimeText;
    private TextView endDateText;
    private TextView endTimeText;
    private TextView receiveDeadline;
    private TextView receivePersons;

    /**
     * Set by setTaskRespInfoEntity and read by onClick, which does not check it for null.
     */
    private TaskItem taskRespInfo;

    /**
     * Created in initView with this view passed in.
     */
    PopViewHelper.ReceiveTaskListener popCallback;

    private FrameLayout bottomFrame;

    private View bottomLine;

    private TextView joinTask;


    /**
     * Every constructor calls initView, so the layout is inflated and the child views are bound
     * whichever one the framework or caller uses.
     */
    public TaskRuleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public TaskRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TaskRuleView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflates with this view as the parent, so the layout's views become children here; the
        // findViewById calls below depend on this running first.
        ViewFinder.inflate(getContext(), R.layout.view_taskview_rule, this);
        ruleContainer = ViewFinder.findViewById(this, R.id.view_task_rule_container);
        scoreInRuleContainer = ViewFinder.findViewById(this, R.id.view_task_rule_scorein_rule_container);
        bottomFrame = ViewFinder.findViewById(this, R.id.view_task_rule_bottom_flt);
        bottomLine = ViewFinder.findViewById(this, R.id.view_task_rule_bottom_line);
        toggleImage = ViewFinder.findViewById(this, R.id.view_task_rule_toggle);
        ruleCount = ViewFinder.findViewById(this, R.id.view_task_rule_count);
        // Stacks the inflated layout and any views added later from top to bottom.
        setOrientation(LinearLayout.VERTICAL);

        // A tap on the bottom frame starts the expand animation in onClick.
        bottomFrame.setOnClickListener(this);

        depositContainer = ViewFinder.findViewById(this, R.id.view_task_detail_deposit_container);
        depositMoney = ViewFinder.findViewById(this, R.id.view_task_detail_deposit_money);
        depositPromptOne = ViewFinder.findViewById(this, R.id.view_task_detail_deposit_prompt_txt_one);
        depositPromptTwo = ViewFinder.findViewById(this, R.id.view_task_detail_deposit_prompt_txt_two);

        // Binds the count, time and join-button views, and registers the join click listener.
        initDetailViews();

        commonRuleAndTimeContainer = ViewFinder.findViewById(this, R.id.view_task_common_rule_and_time);
        popCallback = new TaskRulePopCallback(this);

    }

    private void initDetailViews(){
        animationContainer = ViewFinder.findViewById(this, R.id.view_taskview_rule_animation_container);
        scoreInContainer = ViewFinder.findViewById(this, R.id.view_taskview_rule_scorein_container);
        bizPromotionContainer = ViewFinder.findViewById(this, R.id.view_taskview_rule_biz_promotion_container);
        receiveBottomContainer = ViewFinder.findViewById(this, R.id.view_taskview_rule_receive_task_bottom_container);
        onceAmount = ViewFinder.findViewById(this, R.id.view_taskview_rule_once_amount);
        totalAmount = ViewFinder.findViewById(this, R.id.view_taskview_rule_total_amount);
        receiveInfo = ViewFinder.findViewById(this, R.id.view_taskview_rule_receive_info);
        receiveLimitPerPerson = ViewFinder.findViewById(this, R.id.view_taskview_rule_receice_limit_per_person);
        receiveInfoToday = ViewFinder.findViewById(this, R.id.view_taskview_rule_receive_info_today);
        receiveLimitPerPersonPerDay = ViewFinder.findViewById(this, R.id.view_taskview_rule_receive_limit_per_person_per_today);
        startDateText = ViewFinder.findViewById(this, R.id.view_taskview_rule_start_date_tv);
        startTimeText = ViewFinder.findViewById(this, R.id.view_taskview_rule_start_time_tv);
        endDateText = ViewFinder.findViewById(this, R.id.view_taskview_rule_end_date_tv);
        endTimeText = ViewFinder.findViewById(this, R.id.view_taskview_rule_end_time_tv);
        joinTask = ViewFinder.findViewById(this, R.id.view_task_rule_join_task);
        receiveDeadline = ViewFinder.findViewById(this, R.id.view_taskview_rule_receive_deadline);
        receivePersons = ViewFinder.findViewById(this, R.id.view_taskview_rule_receive_persons);
        joinTask.setOnClickListener(this);
    }

    /**
     * Fills the receive counts and the start/end time. Only a category 1 task with receive limit 0
     * keeps the promotion and receive sections; every other task hides the join button and the
     * scoreIn, promotion and bottom containers. The receive info object is used only inside the
     * category-1 branch.
     */
    private void bindTaskInfo(TaskItem taskItem) {

        //------------- bizPromotion
        TaskBaseInfo base = taskItem.getTaskBaseInfo();
        TaskReceiveInfo info = taskItem.getTaskReceiveInfo();
        Integer cat = base.getCategory();
        Integer limit = base.getReceiveLimit();
        // The null checks come first because comparing an Integer with an int unboxes it, and
        // unboxing null would throw.
        if (cat != null && limit != null && cat == 1 && limit == 0) {
            // A receiveRepeat of 1 selects the detailed counts; any other value shows only the
            // persons line and the deadline.
            int receiveLimit = info.getReceiveRepeat();
            // The amount is joined by its toString with a yuan suffix, so a BigDecimal 12.50 shows
            // as 12.50 followed by the suffix.
            String onceAmountStr = base.getOnceAmount() + "元";
            onceAmount.setText(onceAmountStr);
            String totalAmountStr = base.getTaskAmount() + "元";
            totalAmount.setText(totalAmountStr);
            if (receiveLimit == 1) {
                int numberTotal = info.getNumberTotal();
                // Received count is total minus remaining. Example: numberTotal 100 and
                // surplusTotal 30 give 70, which is formatted as (70, 100).
                int alreadyReceived =  info.getNumberTotal() - info.getSurplusTotal();
                String infoStr = ResLoader.loadFormats(getContext(), R.string.view_task_detail_biz_promotion_receive_info,
                        alreadyReceived, numberTotal);
                // Html.fromHtml is used so any markup in the format resource is applied to the
                // text.
                receiveInfo.setText(Html.fromHtml(infoStr));

                int receiveEachPerson = info.getReceiveNumber();
                String everyOneInfoStr = ResLoader.loadFormats(getContext(), R.string.view_task_detail_biz_promotion_receive_limit_per_person,
                        receiveEachPerson);
                receiveLimitPerPerson.setText(Html.fromHtml(everyOneInfoStr));
                int alreadyReceivedToday = info.getAlrceiveTotalToday();
                int totalReceiveToday = info.getReceiveLimitEveryDay();
                String infoTodayStr = ResLoader.loadFormats(getContext(), R.string.view_task_detail_biz_promotion_receive_info_today,
                        alreadyReceivedToday, totalReceiveToday);
                receiveInfoToday.setText(Html.fromHtml(infoTodayStr));
                int limitPerPersonPerDay = info.getReceiveLimitPerDay();
                String everyOneInfoPerDayStr = ResLoader.loadFormats(getContext(), R.string.view_task_detail_biz_promotion_receive_limit_per_person_per_day,
                        limitPerPersonPerDay);
                receiveLimitPerPersonPerDay.setText(Html.fromHtml(everyOneInfoPerDayStr));
                int deadline = info.getEveryExeTime();
                String deadlineStr = ResLoader.loadFormats(getContext(), R.string.view_task_detail_receive_task_deadline,
                        deadline);
                receiveDeadline.setText(deadlineStr);

                // The persons line is hidden because the detailed lines above already show the
                // counts.
                receivePersons.setVisibility(View.GONE);
            } else {
                // Without repeat receiving, the promotion block is hidden and one persons line is
                // formatted from numberTotal and receiveTotal.
                bizPromotionContainer.setVisibility(GONE);
                int numberTotal = info.getNumberTotal();
                int receiveTotal = info.getReceiveTotal();
                String infoStr = ResLoader.loadFormats(getContext(), R.string.view_task_detail_receive_persons,
                        numberTotal, receiveTotal);
                receivePersons.setText(infoStr);
                int deadline = info.getEveryExeTime();
                String deadlineStr = ResLoader.loadFormats(getContext(), R.string.view_task_detail_receive_task_deadline,
                        deadline);
                receiveDeadline.setText(deadlineStr);
            }

        } else {
            //common
            joinTask.setVisibility(GONE);
            scoreInContainer.setVisibility(GONE);
            bizPromotionContainer.setVisibility(GONE);
            receiveBottomContainer.setVisibility(GONE);
        }

        //---------- time

        startDateText.setText(TimeUtils.formatTime(base.getStartime(), "yyyy.MM.dd"));
        // Runs for every category. The date uses the yyyy.MM.dd pattern, and the time is HH:mm,
        // two spaces, then the weekday name for the same timestamp.
        String startTime = TimeUtils.formatTime(base.getStartime(), "HH:mm") + "  "+ TimeUtils.getDayInWeek(getContext(), base.getStartime());
        startTimeText.setText(startTime);
        endDateText.setText(TimeUtils.formatTime(base.getEndtime(), "yyyy.MM.dd"));
        String endTime = TimeUtils.formatTime(base.getEndtime(), "HH:mm") + "  "+ TimeUtils.getDayInWeek(getContext(), base.getEndtime());
        endTimeText.setText(endTime);
    }

    /**
     * Each call rebuilds the rule rows but appends one more cycle or start/end view without
     * removing earlier ones, so calling it twice stacks those views. The deposit block is shown
     * only for category 2. The prompt text covers categories 1 and 2 and any task with cycleable
     * 0.
     */
    @Override
    public void setTaskRespInfoEntity(TaskItem taskItem) {
        taskRespInfo = taskItem;
        TaskBaseInfo taskBase = taskItem.getTaskBaseInfo();
        Integer category = taskBase.getCategory();
        TaskCycleInfo taskCycleInfo = taskItem.getTaskCycleInfo();
        // Category 2 always shows the deposit container. With cycleable 0 it uses the
        // total-deposit label and a per-cycle deduction text; otherwise it uses a fixed two-line
        // notice.
        if (category != null && category == 2) {
            Integer isRecycle = taskBase.getCycleable();
            if (isRecycle != null && isRecycle == 0) {
                // If cycleable is 0 but no cycle info is present, both prompt texts keep whatever
                // the layout already shows.
                if (taskCycleInfo != null) {
                    depositPromptOne.setText("保证金总额");
                    String amountPercent = taskCycleInfo.getCycleAmountPercent();
                    if (!TextUtils.isEmpty(amountPercent)) {
                        // The percentage arrives as a fraction string. Example: "0.05" becomes 5.0
                        // and prints as 5 through intValue. A non-numeric string makes
                        // Float.valueOf throw NumberFormatException, and an empty string skips the
                        // warning.
                        Float percent = Float.valueOf(amountPercent)*100;
                        String cycleWarning = "每一个任务周期失败将会扣除任务保证金总额的" + percent.intValue() + "%";
                        depositPromptTwo.setText(cycleWarning);
                    }
                }
            } else {
                depositPromptOne.setText("执行者需交保证金");
                depositPromptTwo.setText("任务失败任务保证金将会被扣除");
            }
            depositContainer.setVisibility(View.VISIBLE);
            // The deposit amount is always the once amount for category 2, whichever prompt branch
            // was taken.
            depositMoney.setText(ResLoader.loadFormats(getContext(), R.string.view_task_detail_deposit, taskBase.getOnceAmount().toString()));
        } else {
            depositContainer.setVisibility(View.GONE);
        }


        BigDecimal moneyNeedInRule = null;
        String cycleWarning = "";

        // Picks the amount shown in the prompt. Category 1 with receive limit 1 uses the once
        // amount, and category 1 with any other limit uses the total task amount. Category 2 uses
        // the once amount. A null or other category leaves it null, so no amount text is added.
        if (category != null) {
            switch (category) {
                case 1:
                    Integer receiveLimit = taskBase.getReceiveLimit();
                    if (receiveLimit != null && receiveLimit == 1) {
                        moneyNeedInRule = taskBase.getOnceAmount();
                    } else {
                        moneyNeedInRule = taskBase.getTaskAmount();
                    }
                    break;
                case 2:
                    moneyNeedInRule = taskBase.getOnceAmount();
                    break;
                default:
                    break;
            }
        }
        Integer recycle = taskBase.getCycleable();
        // The cycle suffix depends only on cycleable 0 and does not look at the category, so a
        // task with no amount can still get a prompt.
        if (recycle != null && recycle == 0) {
            if (taskCycleInfo != null) {
                String amountPercent = taskCycleInfo.getCycleAmountPercent();
                if (!TextUtils.isEmpty(amountPercent)) {
                    // The cast truncates. Example: "0.333" becomes 33.3, then 33, then "33%".
                    amountPercent = (int) (Float.valueOf(amountPercent)*100) + "%";
                    cycleWarning = ", 每周期执行失败-" + amountPercent;
                }
            }
        }
        String msgPrompt = "";
        if (moneyNeedInRule != null){
            // longValue drops the fraction, so a 12.80 amount shows as 12.
            msgPrompt += ("保证金￥" + moneyNeedInRule.longValue());
        }
        // Example: once amount 50 and percent "0.1" give the amount part for 50 followed by the
        // per-cycle part ending in -10%.
        msgPrompt += cycleWarning;

        // True if either part is non-empty. It decides whether renderRules adds the red prompt row
        // and which layouts the last rule rows use.
        boolean bePrompt = !TextUtils.isEmpty(msgPrompt);
        Integer level = taskBase.getReceiveLimit();
        // Category-1/limit-0 tasks draw rules into the scoreIn rule container. Other tasks hide
        // the scoreIn section and draw into the common rule container.
        if (category != null && level != null && category == 1 && level == 0) {
            renderRules(scoreInRuleContainer, taskItem, bePrompt, msgPrompt);
        } else {
            scoreInContainer.setVisibility(View.GONE);
            renderRules(ruleContainer, taskItem, bePrompt, msgPrompt);
        }
        // Runs after the rules are drawn; for non-category-1 tasks it hides several sections,
        // including the join button.
        bindTaskInfo(taskItem);



        // Recurring tasks (cycleable 0) get a cycle view and all others get a start/end view.
        // Category-1/limit-0 tasks get neither, because bindTaskInfo already fills their own time
        // fields.
        if (recycle != null && recycle == 0) {//循环任务显示周期
            if (category == null || level == null || category != 1 || level != 0) {
                TaskDetailCycleView cycleView = new TaskDetailCycleView(getContext());
                cycleView.setTaskRespInfoEntity(taskItem);
                commonRuleAndTimeContainer.addView(cycleView);
            }
        } else {
            if (category == null || level == null || category != 1 || level != 0) {
                TaskDetailStartEndDateView startEndDateView = new TaskDetailStartEndDateView(getContext());
                startEndDateView.setTaskRespInfoEntity(taskItem);
                commonRuleAndTimeContainer.addView(startEndDateView);
            }
        }
    }

    /**
     * The parameter hides the field of the same name, which is why this.ruleContainer is used near
     * the end. The layout for each row depends on its position. With one rule, it uses the
     * index_one layout if a prompt row follows and only_one if not. With several rules, the first
     * uses index_one, middle rows use the plain item, and the last uses the plain item if a prompt
     * follows or last_one if not. The prompt row therefore always takes the last_one style.
     */
    private void renderRules(LinearLayout ruleContainer, TaskItem taskItem, boolean bePrompt, String msgPrompt) {
        TaskBaseInfo base = taskItem.getTaskBaseInfo();
        TaskRule task;
        // Clears rows from any earlier call, so the list is rebuilt rather than added to.
        ruleContainer.removeAllViews();
        ArrayList<TaskRule> rules = taskItem.getTaskBaseInfo().getTaskRules();
        int size = 0;
        if (rules != null){
            size = rules.size();
            if (size > 0) {
                // The bottom frame and its line are made visible only when at least one rule
                // exists; otherwise they keep their layout visibility.
                bottomFrame.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.VISIBLE);
                for (int i = 0; i < size; i++) {
                    LinearLayout item;
                    TextView ruleIndex;
                    TextView ruleDetail;
                    ImageView indexIv;
                    // Example: three rules with a prompt give index_one, item, item, and then the
                    // prompt row in the last_one layout.
                    if (size == 1) {
                        if (bePrompt) {
                            item = (LinearLayout) ViewFinder.inflate(getContext(), R.layout.view_taskview_rule_item_index_one, null);
                            ruleIndex = ViewFinder.findViewById(item, R.id.view_taskview_rule_item_index_one);
                            ruleDetail = ViewFinder.findViewById(item, R.id.view_taskview_rule_item_detail_one);
                            indexIv = ViewFinder.findViewById(item, R.id.view_taskview_rule_item_index_iv_one);

                        } else {
                            item = (LinearLayout) ViewFinder.inflate(getContext(), R.layout.view_taskview_rule_item_index_only_one, null);
                            ruleIndex = ViewFinder.findViewById(item, R.id.view_taskview_rule_item_index_only_one);
                            ruleDetail = ViewFinder.findViewById(item, R.id.view_taskview_rule_item_detail_only_one);
                            indexIv = ViewFinder.findViewById(item, R.id.view_taskview_rule_item_index_iv_only_one);

                        }
                    } else {
                        if (i == 0) {
                            item = (LinearLayout) ViewFinder.inflate(getContext(), R.layout.view_taskview_rule_item_index_one, null);
                            ruleIndex = ViewFinder.findViewById(item, R.id.view_taskview_rule_item_index_one);
                            ruleDetail = ViewFinder.findViewById(item, R.id.view_taskview_rule_item_detail_one);
                            indexIv = ViewFinder.findViewById(item, R.id.view_taskview_rule_item_index_iv_one);

                        } else if (i < (size - 1)) {
                            item = (LinearLayout) ViewFinder.inflate(getContext(), R.layout.view_taskview_rule_item, null);
                            ruleIndex = ViewFinder.findViewById(item, R.id.view_taskview_rule_item_index);
                            ruleDetail = ViewFinder.findViewById(item, R.id.view_taskview_rule_item_detail);
                            indexIv = ViewFinder.findViewById(item, R.id.view_taskview_rule_item_index_iv);

                        } else {
                            if (bePrompt) {
                                item = (LinearLayout) ViewFinder.inflate(getContext(), R.layout.view_taskview_rule_item, null);
                                ruleIndex = ViewFinder.findViewById(item, R.id.view_taskview_rule_item_index);
                                ruleDetail = ViewFinder.findViewById(item, R.id.view_taskview_rule_item_detail);
                                indexIv = ViewFinder.findViewById(item, R.id.view_taskview_rule_item_index_iv);

                            } else {
                                item = (LinearLayout) ViewFinder.inflate(getContext(), R.layout.view_taskview_rule_item_index_last_one, null);
                                ruleIndex = ViewFinder.findViewById(item, R.id.view_taskview_rule_item_index_last_one);
                                ruleDetail = ViewFinder.findViewById(item, R.id.view_taskview_rule_item_detail_last_one);
                                indexIv = ViewFinder.findViewById(item, R.id.view_taskview_rule_item_index_iv_last_one);
                            }
                        }
                    }

                    // The shown index and icon come from the rule's own getSeveralRule value, not
                    // from the loop position.
                    task = rules.get(i);
                    String indexStr = ResLoader.loadFormats(getContext(), R.string.view_task_rule_index, task.getSeveralRule());
                    ruleIndex.setText(indexStr);
                    ruleDetail.setText(task.getContent());


                    ruleContainer.addView(item);
                    // Only values 1 through 9 have icons; any other value leaves the image set in
                    // the layout.
                    switch (task.getSeveralRule()) {
                        case 1:
                            indexIv.setImageResource(R.drawable.ic_task_rule_one);
                            break;
                        case 2:
                            indexIv.setImageResource(R.drawable.ic_task_rule_two);
                            break;
                        case 3:
                            indexIv.setImageResource(R.drawable.ic_task_rule_three);
                            break;
                        case 4:
                            indexIv.setImageResource(R.drawable.ic_task_rule_four);
                            break;
                        case 5:
                            indexIv.setImageResource(R.drawable.ic_task_rule_five);
                            break;
                        case 6:
                            indexIv.setImageResource(R.drawable.ic_task_rule_six);
                            break;
                        case 7:
                            indexIv.setImageResource(R.drawable.ic_task_rule_seven);
                            break;
                        case 8:
                            indexIv.setImageResource(R.drawable.ic_task_rule_eight);
                            break;
                        case 9:
                            indexIv.setImageResource(R.drawable.ic_task_rule_nine);
                            break;
                    }
                }
                // The count text uses the number of rules and does not include the prompt row.
                String ruleCountStr = ResLoader.loadFormats(getContext(), R.string.view_task_rule_count, size);
                ruleCount.setText(ruleCountStr);
            }
        }

        // the deposit prompt is appended as an extra, red-colored rule item
        if (bePrompt) {
            // The prompt row always uses the last_one layout and is added after every rule row.
            LinearLayout deIndexItem = (LinearLayout) ViewFinder.inflate(getContext(), R.layout.view_taskview_rule_item_index_last_one, null);
            TextView deRuleIndex = ViewFinder.findViewById(deIndexItem, R.id.view_taskview_rule_item_index_last_one);
            TextView deRuleDetail = ViewFinder.findViewById(deIndexItem, R.id.view_taskview_rule_item_detail_last_one);
            ImageView deIndexIv = ViewFinder.findViewById(deIndexItem, R.id.view_taskview_rule_item_index_iv_last_one);


            // The index text is set from the rule count and then made INVISIBLE, which keeps its
            // space in the row but hides the text.
            String indexStr = ResLoader.loadFormats(getContext(), R.string.view_task_rule_index, size);
            View line = ViewFinder.findViewById(deIndexItem, R.id.view_taskview_rule_item_index_line_last_one);
            deRuleIndex.setText(indexStr);
            deRuleIndex.setVisibility(View.INVISIBLE);
            deRuleDetail.setText(msgPrompt);
            // Red text marks this row apart from the rule rows.
            deRuleDetail.setTextColor(ResLoader.loadColor(getContext(), R.color.font_red));
            deIndexIv.setImageResource(R.drawable.ic_task_rule_nine);

            ruleContainer.addView(deIndexItem);
            // With no rules the prompt is the only row, so its line view is removed.
            if (size == 0) {
                line.setVisibility(View.GONE);
            }
        }
        Integer level = base.getReceiveLimit();
        Integer cat = base.getCategory();
        // For category-1/limit-0 tasks the scoreIn rule container is shown and the field
        // container, not the parameter, is hidden; for others the scoreIn rule container is
        // hidden.
        if (cat != null && level != null && cat == 1 && level == 0) {
            scoreInRuleContainer.setVisibility(View.VISIBLE);
            this.ruleContainer.setVisibility(View.GONE);
        } else {
            scoreInRuleContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public View getTaskView() {
        return this;
    }


    /**
     * Both branches read taskRespInfo, so a click before setTaskRespInfoEntity has run would
     * throw. Category-1/limit-0 tasks animate animationContainer; others animate the common
     * rule-and-time container. Each animation gets its own end listener, which is passed this
     * view.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_task_rule_bottom_flt:
                TaskBaseInfo base = taskRespInfo.getTaskBaseInfo();
                Integer cat = base.getCategory();
                Integer level = base.getReceiveLimit();
                if (cat != null && level != null && cat == 1 && level == 0) {
                    DetailPanelAnimation ruleExpandAnimation = new DetailPanelAnimation(animationContainer);
                    animationContainer.startAnimation(ruleExpandAnimation);
                    ruleExpandAnimation.setAnimationListener(new RuleExpandEndListener(this));
                } else {
                    DetailPanelAnimation ruleExpandAnimation = new DetailPanelAnimation(commonRuleAndTimeContainer);
                    commonRuleAndTimeContainer.startAnimation(ruleExpandAnimation);
                    ruleExpandAnimation.setAnimationListener(new DetailExpandEndListener(this));
                }
                break;
            case R.id.view_task_rule_join_task:
                // The variables declared in the first case are still in scope here under Java
                // switch rules, but they are not initialized, so they are assigned again.
                base = taskRespInfo.getTaskBaseInfo();
                cat = base.getCategory();
                level = base.getReceiveLimit();
                // Read before the branch. A category-1/limit-0 task whose panel is still GONE
                // expands first, and JoinAnimationEndListener takes over from there. In every
                // other case the receive check starts at once.
                int visibility = animationContainer.getVisibility();
                if (cat != null && level != null && cat == 1 && level == 0 && visibility == View.GONE) {//面板未展开时先展开
                    DetailPanelAnimation ruleExpandAnimation = new DetailPanelAnimation(animationContainer);
                    animationContainer.startAnimation(ruleExpandAnimation);
                    ruleExpandAnimation.setAnimationListener(new JoinAnimationEndListener(this));
                } else {
                    checkReceiveTask(taskRespInfo);
                }
                break;
        }

    }

    /**
     * Asks the task requester whether this task can be received. The result goes to
     * CheckReceiveCallback, which holds this view, the context and the task item.
     */
    private void checkReceiveTask(TaskItem taskItem) {
        TaskBaseInfo base = taskItem.getTaskBaseInfo();
        DataManager.getInstance()
                .getTaskRequester()
                .checkTaskReceive(base.getTaskId(),
                        new CheckReceiveCallback(this, getContext(), taskItem));
    }


    /**
     * Sends the receive request for the task id. ReceiveTaskCallback gets a WaitingDialogAction
     * with the waiting, success and failure string resources. The method is final and
     * package-private, so only code in this package can call it.
     */
    final void doReceiveTask(TaskItem taskItem) {
        TaskBaseInfo base = taskItem.getTaskBaseInfo();
        DataManager.getInstance()
                .getTaskRequester()
                .receiveTask(base.getTaskId(), new ReceiveTaskCallback(this, getContext(),
                        new WaitingDialogAction(R.string.dialog_receive_task_join_waitting,
                                R.string.dialog_receive_task_join_success, R.string.dialog_receive_task_join_failure)));
    }
}
