/*
 * Holds the TaskEntity being built by a task creation form and opens the pickers it needs for
 * times, pictures, executers and supervisors, each under its own request code. commitTask
 * validates through checkInput, which subclasses override, and then works out the pay amount. It
 * either passes the task straight to the host's OnTaskCreateListener or starts a payment. A
 * payment uses the saved password inside the no-password limit, or the password-setting page, or
 * the password dialog. Payment replies go to TaskCreateCallback and TaskCreatePayCallback, and
 * both are given this fragment.
 */
package com.solrirel.doooer.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.PayPasswordListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.biz.component.time.Clock;
import com.solrirel.doooer.biz.component.user.StoreConfig;
import com.solrirel.doooer.biz.component.user.UserParams;
import com.solrirel.doooer.model.entity.TaskEntity;
import com.solrirel.doooer.model.picker.PickedItem;
import com.solrirel.doooer.ui.activity.DateTimePickActivity;
import com.solrirel.doooer.ui.activity.DoooerWalletPassWordActivity;
import com.solrirel.doooer.ui.activity.PicturePickActivity;
import com.solrirel.doooer.ui.activity.RolePickerActivity;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.solrirel.doooer.util.ActivityJumper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 任务创建表单的基类：持有正在创建的任务，打开各选择页（时间、图片、执行者、监督者），
 * 提交时校验表单，需要付款时走支付密码 → 支付 → 订单号，最后交给宿主创建任务。
 */
public abstract class TaskCreateAbstractFragment extends RootViewFragment {

    /**
     * These argument keys are read in onCreate. Without arguments, neither the category nor the
     * type is set.
     */
    public static final String ARGUMENT_CATEGORY = "com.solrirel.doooer.ui.fragment.TaskCreateAbstractFragment.category";
    public static final String ARGUMENT_TYPE = "com.solrirel.doooer.ui.fragment.TaskCreateAbstractFragment.type";

    /** 支付业务场景：发布任务 */
    static final int PAY_ORDER_TYPE_TASK_CREATE = 1;

    /**
     * 宿主创建任务：表单校验和付款都通过后调用
     */
    public interface OnTaskCreateListener {
        void onCreateTask(TaskCreateAbstractFragment fragment, TaskEntity task);
    }

    /** 正在创建的任务 */
    TaskEntity taskParams;
    /**
     * Set only when the attached activity implements OnTaskCreateListener. commitTask calls it
     * when no payment is needed.
     */
    OnTaskCreateListener createListener;

    /** 任务开始时间 */
    protected long startTime;
    /** 可选监督者人数上限 */
    protected int supervisorUpperLimit = 20;
    /** 可选执行者人数上限 */
    protected int executerCount2 = 1;
    /** 是否可由系统随机邀请监督者 */
    protected boolean randomSupervisorEnabled = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnTaskCreateListener) {
            createListener = (OnTaskCreateListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskParams = new TaskEntity();
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys default to category 1 and type 0.
            taskParams.setCategory(args.getInt(ARGUMENT_CATEGORY, 1));
            taskParams.setType(args.getInt(ARGUMENT_TYPE, 0));
        }
        // Empty lists are set up front so the pickers and getPayAmount can iterate them.
        taskParams.setResource(new ArrayList<MediaEntity>());
        taskParams.setExecuterRoles(new ArrayList<PickedItem>());
        taskParams.setSupervisorRoles(new ArrayList<PickedItem>());
        // The default start is 20 minutes after the clock's current time: 20 * 60 * 1000 =
        // 1,200,000 ms.
        startTime = Clock.currentTime() + 20 * 60 * 1000L;
        taskParams.setStartime(startTime);
        taskParams.setEndtime(0L);
    }

    public TaskEntity getTaskEntity() {
        return taskParams;
    }

    public abstract boolean isCycleTask();

    public abstract boolean isCycleInterval();

    /**
     * 校验表单的输入
     */
    protected boolean checkInput() {
        // The base form accepts everything. Subclasses override this with their own field checks.
        return true;
    }

    /**
     * 校验表单并把输入填进任务
     */
    protected boolean validateAndFillTask() {
        // By default this only runs checkInput. An override can also fill taskParams.
        return checkInput();
    }

    /**
     * 提交任务：校验，需要付款时付款，然后创建
     */
    public void commitTask() {
        // A failed check stops here, so no payment or creation starts.
        if (!validateAndFillTask()) {
            return;
        }
        BigDecimal amount = getPayAmount();
        // A null, zero or negative amount needs no payment, so the host creates the task at once.
        // For example, a category 2 task whose executers do not include the current user gives
        // null.
        if (amount == null || amount.compareTo(BigDecimal.ZERO) <= 0) {
            createListener.onCreateTask(this, taskParams);
            return;
        }
        StoreConfig config = Session.getSession().getUser();
        UserParams params = config.getParams();
        String maxStr = config.getUserSetting().getMaxAmount();
        String payPwd = config.getUserSetting().getPayPwd();
        // Paying with the saved password needs all of these: configState 1, a set limit, a saved
        // six-character password, and a limit of at least the amount. For example, a limit of
        // "100" with an amount of 30 pays with the saved password, while an amount of 150 falls
        // through to the branches below.
        if (params.configState == 1 && !TextUtils.isEmpty(maxStr) && !TextUtils.isEmpty(payPwd) && payPwd.length() == 6
                && BigDecimal.valueOf(Double.valueOf(maxStr)).compareTo(amount) >= 0) {
            // 免密额度内，直接用保存的支付密码付款
            DataManager.getInstance().getPayRequester().taskRelatedPayCheck(payPwd, amount.toString(),
                    PAY_ORDER_TYPE_TASK_CREATE, new TaskCreateCallback(this, getActivity(), new PayPasswordListener()));
        } else if (params.configState == 2) {
            // 尚未设置支付密码
            ActivityJumper.newJumper()
                    .setAheadInAnimation(R.anim.activity_push_in_right)
                    .setAheadOutAnimation(R.anim.activity_alpha_out)
                    .setBackInAnimation(R.anim.activity_alpha_in)
                    .setBackOutAnimation(R.anim.activity_push_out_right)
                    .putBoolean("DoooerWalletPassWordActivity.set_pay_pwd_from_pay_page", true)
                    .jumpForResult(this, DoooerWalletPassWordActivity.class, 100);
        } else {
            // Any other state shows the password dialog, with a TaskCreatePayPwdListener bound to
            // this fragment.
            PopViewHelper.showDoooerPayPwdCheckDialog(getActivity(), amount, new TaskCreatePayPwdListener(this));
        }
    }

    /**
     * 发布任务要付的金额：宝箱任务付任务总金额；悬赏任务只有自己是执行者时付保证金
     */
    protected BigDecimal getPayAmount() {
        Integer category = taskParams.getCategory();
        // Category 2 pays the single-share amount only if a picked executer is the current user.
        // With no such executer, or with a null list, nothing is paid.
        if (category != null && category == 2) {
            List<PickedItem> executers = taskParams.getExecuterRoles();
            if (executers != null) {
                for (PickedItem item : executers) {
                    if (item.getUserEntity().isSelf()) {
                        return taskParams.getOnceAmount();
                    }
                }
            }
            return null;
        }
        // Every other category, and a null category, pays the task total.
        return taskParams.getTaskAmount();
    }

    /**
     * 支付密码输入完成：校验密码并付款
     */
    final void handlePayPwdCheck(Dialog dialog, KeyboardPwdInputView inputView, String password, BigDecimal amount) {
        // The entered password, the input view and the dialog go to TaskCreatePayCallback so the
        // reply can act on them. The amount is sent as its BigDecimal string.
        DataManager.getInstance().getPayRequester().taskRelatedPayCheck(password, amount.toString(),
                PAY_ORDER_TYPE_TASK_CREATE,
                new TaskCreatePayCallback(this, getActivity(), new PayPasswordListener(), password, inputView, dialog));
    }

    /**
     * Opens the picture picker with the MediaEntity items already attached, allows at most 9, and
     * uses request code 61443.
     */
    public void pickPictures() {
        List<MediaEntity> medias = new ArrayList<MediaEntity>();
        // Only MediaEntity items are passed on, and any other object in the resource list is
        // skipped.
        for (Object resource : taskParams.getResource()) {
            if (resource instanceof MediaEntity) {
                medias.add((MediaEntity) resource);
            }
        }
        PicturePickActivity.luanchForResult(this, medias, 9, 61443);
    }

    /**
     * Opens the date-time picker for the start, seeded with the current start time, with the
     * clock's current time as the earliest choice. The cyclic and interval flags come from the
     * subclass.
     */
    public void pickStartTime() {
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.activity_push_in_right)
                .setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in)
                .setBackOutAnimation(R.anim.activity_push_out_right)
                .putLong(DateTimePickActivity.INTENT_CUR, taskParams.getStartime())
                .putBoolean(DateTimePickActivity.INTENT_IS_CYCLIC_TASK, isCycleTask())
                .putBoolean(DateTimePickActivity.INTENT_HAS_INTERVAL, isCycleInterval())
                .putBoolean(DateTimePickActivity.INTENT_IS_START_TIME, true)
                .putLong(DateTimePickActivity.INTENT_MIN, Clock.currentTime())
                .jumpForResult(this, DateTimePickActivity.class, 61441);
    }

    /**
     * The end picker's earliest choice is the later of now and the start. With a start an hour
     * ahead, the minimum is the start.
     */
    public void pickEndTime() {
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.activity_push_in_right)
                .setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in)
                .setBackOutAnimation(R.anim.activity_push_out_right)
                .putLong(DateTimePickActivity.INTENT_CUR, taskParams.getEndtime())
                .putBoolean(DateTimePickActivity.INTENT_IS_CYCLIC_TASK, isCycleTask())
                .putBoolean(DateTimePickActivity.INTENT_HAS_INTERVAL, isCycleInterval())
                .putBoolean(DateTimePickActivity.INTENT_IS_START_TIME, false)
                .putLong(DateTimePickActivity.INTENT_START_TIME, taskParams.getStartime())
                .putLong(DateTimePickActivity.INTENT_MIN, Math.max(Clock.currentTime(), taskParams.getStartime()))
                .jumpForResult(this, DateTimePickActivity.class, 61442);
    }

    /** 悬赏任务：选择执行者 */
    public void pickExecuters() {
        // Executer pickers use executerCount2 as their limit, and supervisor pickers use
        // supervisorUpperLimit. Each picker has its own request code, from 61444 to 61448, so its
        // result can be told apart.
        pickRoles(RolePickerActivity.PICK_EXECUTERS, taskParams.getExecuterRoles(), executerCount2, 61444);
    }

    /** 悬赏任务：选择监督者 */
    public void pickSupervisors() {
        pickRoles(RolePickerActivity.PICK_SUPERVISORS, taskParams.getSupervisorRoles(), supervisorUpperLimit, 61445);
    }

    /** 推广任务：指定监督者 */
    public void pickPromotionSupervisors() {
        pickRoles(RolePickerActivity.PICK_SUPERVISORS, taskParams.getSupervisorRoles(), supervisorUpperLimit, 61446);
    }

    /** 宝箱任务：指定执行者 */
    public void pickScoreInExecuters() {
        pickRoles(RolePickerActivity.PICK_EXECUTERS, taskParams.getExecuterRoles(), executerCount2, 61447);
    }

    /** 宝箱任务：指定监督者 */
    public void pickScoreInSupervisors() {
        pickRoles(RolePickerActivity.PICK_SUPERVISORS, taskParams.getSupervisorRoles(), supervisorUpperLimit, 61448);
    }

    /**
     * Sends the role, the limit, the task category and the current picks to RolePickerActivity.
     * The picked list goes as a Serializable extra.
     */
    private void pickRoles(int role, ArrayList<PickedItem> picked, int limit, int requestCode) {
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.activity_push_in_right)
                .setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in)
                .setBackOutAnimation(R.anim.activity_push_out_right)
                .putInt(RolePickerActivity.INTENT_ROLE, role)
                .putInt(RolePickerActivity.INTENT_LIMIT, limit)
                .putInt(RolePickerActivity.INTENT_TASK_CATEGORY, taskParams.getCategory())
                .putSerializable(RolePickerActivity.INTENT_PICKED, picked)
                .jumpForResult(this, RolePickerActivity.class, requestCode);
    }
}
