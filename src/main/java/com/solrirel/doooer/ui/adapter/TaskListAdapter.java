/*
 * Renders the rows of the task hall list and turns taps on a row's follow, support and comment
 * areas into server requests or a move to the comment screen. The adapter creates one holder type
 * for every item type and records the most recently created holder, whose pay-password listener
 * its own dialog method reuses. Each holder keeps the item and position from its last bind, and
 * its tap handlers read that item. Requests go through DataManager's task and pay requesters, each
 * given a callback object that receives this holder together with the values the next step needs.
 * The static receive listener is shared by all adapters and handed to each row's content view on
 * every bind.
 */
package com.solrirel.doooer.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.PayPasswordListener;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.biz.component.time.Clock;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.ui.activity.CommentActivity;
import com.solrirel.doooer.ui.helper.AdapterHelper;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.solrirel.doooer.ui.widget.TaskType1View;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.widget.ViewHolderAdapter;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;

/**
 * 任务大厅适配器
 */
public class TaskListAdapter extends ViewHolderAdapter {
	public static final int MAX_ITEMS = 100;
	/**
	 * Set each time createViewHolder runs, so it points at the last holder created rather than at
	 * any particular row; it stays null until the first holder exists.
	 */
	TaskItemViewHolder viewHolder;
	
	/**
	 * These three values are passed unchanged to the pay-password dialog by
	 * showDoooerPayPwdCheckDialog; amount starts as null.
	 */
	TaskBaseInfo taskBaseInfo;
	String taskId;
	BigDecimal amount = null;
	Context context;
	
	public TaskListAdapter(Context context) {
		super(context);
		this.context = context;
	}
	
	/**
	 * Because this is static, the listener is shared by every TaskListAdapter instance. Rows pick
	 * it up only when they are bound, so a row bound before a new listener is set keeps the old
	 * one until it is rebound.
	 */
	private static TaskType1View.TaskType1Listener taskReceiveListener;
	
	public void setOnTaskReceiveListener(TaskType1View.TaskType1Listener listener) {
		taskReceiveListener = listener;
	}
	
	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}
	
	@Override
	public int getViewTypeCount() {
		// Reports one view type per ItemType constant, so the list keeps a recycling pool for each
		// type, even though createViewHolder builds the same holder for all of them.
		return AdapterHelper.ItemType.values().length;
	}
	
	// @formatter:on
	static abstract class TaskViewHolder extends ViewHolder<TaskItem> {
		
		/**
		 * position and taskInfo are filled in by onBindNewData; the tap handlers below read
		 * taskInfo, so a holder must be bound before any of them runs.
		 */
		int position;
		ViewHolderAdapter owner;
		TaskItem taskInfo;
		
		PopViewHelper.InsufficientBalanceListener dialogListener;
		public PopViewHelper.TaskPayPwdCheckListener payListener;
		
		public TaskViewHolder(View itemView, ViewHolderAdapter owner) {
			super(itemView);
			this.owner = owner;
			
			// Both listeners are created once per holder and keep a reference to it, so they act
			// on whatever item the holder is bound to when they fire.
			dialogListener = new InsufficientBalanceHandler(this);
			payListener = new TaskListPayPwdCheckListener(this);
		}
		
		/**
		 * 绑定上新数据并知道位置
		 * @param itemInfo
		 *            绑定新数据
		 * @param position
		 *            数据索引
		 */
		@Override
		public void onBindNewData(TaskItem itemInfo, int position) {
			taskInfo = itemInfo;
			this.position = position;
		}
		
		/**
		 * 关注或取消关注
		 */
		void toggleFollow() {
			// A follower state of 0 means the task is already followed (the bind code shows the
			// "on" icon for 0), so the request sends 1 to cancel. Any other value, or null, sends
			// 0 to follow. Example: state 0 sends isFollow 1 with the cancel-success and
			// cancel-failure messages.
			int isFollow;// 1取消关注 0关注
			int successAction;
			int failureAction;
			TaskBaseInfo task = taskInfo.getTaskBaseInfo();
			Integer taskFollw = task.getFollowerState();
			if(taskFollw != null) {
				if(taskFollw == 0) {// 取消关注
					isFollow = 1;
					successAction = R.string.dialog_hall_follow_cancel_success;
					failureAction = R.string.dialog_hall_follow_cancel_failure;
				} else {// 关注
					isFollow = 0;
					successAction = R.string.dialog_hall_follow_success;
					failureAction = R.string.dialog_hall_follow_failure;
				}
			}
			else {// 关注
				isFollow = 0;
				successAction = R.string.dialog_hall_follow_success;
				failureAction = R.string.dialog_hall_follow_failure;
			}
			
			// The callback receives the task and the chosen isFollow; this method does not change
			// taskInfo itself.
			DataManager.getInstance().getTaskRequester().createTaskFollow(task.getTaskId(), isFollow, new FollowCallback(this, context, new WaitingDialogAction(R.string.dialog_hall_follow_commit_waitting, successAction, failureAction), task, isFollow));
		}
		
		/**
		 * 显示精神钱物支持对话框
		 */
		void showSupportDialog() {
			// Fallback mental-support state, used when the task has no simple-support state.
			int amountSupport = 1;
			TaskBaseInfo task = taskInfo.getTaskBaseInfo();
			
			boolean judging = false;
			
			// judging becomes true only when an end time is set, the current Clock time is before
			// that end time, and the category is 2. Example: end time tomorrow with category 1
			// leaves it false; with no end time it is always false.
			Long endTime = task.getEndtime();
			if(endTime != null) {
				// Calendar.before compares instants, so the locale has no effect on the result; it
				// only fixes how the calendar fields would be read.
				Calendar judgeTime = Calendar.getInstance(Locale.CHINESE);
				judgeTime.setTimeInMillis(endTime);
				Calendar now = Calendar.getInstance(Locale.CHINESE);
				now.setTimeInMillis(Clock.currentTime());
				Integer taskCategory = task.getCategory();
				
				if(now.before(judgeTime) && taskCategory != null && taskCategory == 2) {
					judging = true;
				}
			}
			
			Integer simpleSupport = taskInfo.getTaskBaseInfo().getSimpleSupportState();
			// A null simple-support state is treated as 1.
			int mentalSupport = simpleSupport != null ? simpleSupport : amountSupport;
			PopViewHelper.showMentalAndMonrySupportDialog(context, mentalSupport, judging, new TaskListSupportDialogListener(this, task));
		}
		
		// @formatter:off
		/**
		 * 获取用户支付金额
		 * @param moneyAmount 支付金额
		 * @param payKey 支付密码
		 * @param task
		 */
		final void requestPayAmount(BigDecimal moneyAmount, String payKey, TaskBaseInfo task) {

			// Asks the server for the user's pay amount. The callback carries the requested
			// amount, the task and the pay key so that the next step can use them once the reply
			// arrives.
			DataManager.getInstance().getPayRequester()
					.getUserPayAmount(new TaskListPayAmountCallback(this, context,
							new WaitingDialogAction(R.string.activity_doooerwallet_waiting,
									R.string.activity_doooerwallet_success,
									R.string.activity_doooerwallet_failure),
							moneyAmount, task, payKey));
		}
		
		/**
		 * 检查支付密码后提交支持任务请求
		 * @param dialog
		 * @param payPwdView
		 * @param payKey
		 * @param amount
		 * @param content
		 * @param task
		 */
		final void checkPayAndSupport(Dialog dialog, KeyboardPwdInputView payPwdView, String payKey, BigDecimal amount, String content, TaskBaseInfo task) {
			// Checks the pay password against the amount, sent as a decimal string, with the fixed
			// type code 6. The callback also gets the dialog and the password view so it can act
			// on them after the check.
			DataManager.getInstance().getPayRequester().taskRelatedPayCheck(payKey, amount.toString(), 6, new TaskListPayCheckDialogCallback(this, context, new PayPasswordListener(), payKey, payPwdView, dialog, amount, content, task));
		}

		/**
		 * 检查用户输入支付密码的正确性，并提交任务悬赏
		 * @param payKey 用户输入的支付密码
		 * @param amount 预支付的任务悬赏
		 * @param content 悬赏宣言
		 * @param task 具体任务
		 */
		final void checkTaskPay(String payKey, BigDecimal amount, String content, TaskBaseInfo task) {
			// The same password check as checkPayAndSupport, but without a dialog or input view
			// for the callback to act on.
			DataManager.getInstance().getPayRequester().taskRelatedPayCheck(payKey, amount.toString(),
					6,
					new TaskListPayCheckCallback(this, context, new PayPasswordListener(), amount, content, task));
		}

		/**
		 * 用户外部提交支付悬赏
		 * @param payKey
		 * @param amount
		 * @param content
		 * @param task
		 */
		final void supportTaskAmount(String payKey, BigDecimal amount, String content, TaskBaseInfo task) {

			// Submits the money support, converting the task id to a primitive long, so it needs a
			// task id to be present.
			DataManager.getInstance().getTaskRequester().createTaskAmountSupport(payKey,
					task.getTaskId().longValue(), amount, content,
					new AmountSupportCallback(this, context,
							new WaitingDialogAction(R.string.dialog_hall_support_commit_waitting,
									R.string.dialog_hall_support_money_support_success,
									R.string.dialog_hall_support_money_support_failure),
							task));
		}
		// @formatter:on
		
		void openComment() {
			TaskBaseInfo task = taskInfo.getTaskBaseInfo();

			// The task id is passed as a long extra under this fully qualified key, with push-in
			// and fade animations for both going forward and coming back.
			ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
					.setAheadOutAnimation(R.anim.activity_alpha_out)
					.setBackInAnimation(R.anim.activity_alpha_in)
					.setBackOutAnimation(R.anim.activity_push_out_right)
					.putLong("com.solrirel.doooer.ui.activity.CommentActivity.intent_taskid", task.getTaskId())
					.jump(context, CommentActivity.class);
		}
		
	}
	
	// @formatter:off
	static class TaskItemViewHolder extends TaskViewHolder implements View.OnClickListener {

		private LinearLayout amountLayout;
		private TextView supportAmountView, totalAmountView;
		private TaskType1View contentView;
		private TextView followCountView, supportCountView, commentCountView;
		private View categoryBg;
		private ImageView categoryIcon, supportIcon;
		private LinearLayout followLayout, supportLayout, commentLayout;
		private ImageView followIcon;
		
		public TaskItemViewHolder(View itemView, ViewHolderAdapter owner) {
			super(itemView, owner);
			// Views are looked up once per holder and reused on every later bind.
			amountLayout = ViewFinder.findViewById(itemView, R.id.adapter_tasklist_type_1_amount);
			supportAmountView = ViewFinder.findViewById(itemView, R.id.adapter_tasklist_type_1_amount_support);
			totalAmountView = ViewFinder.findViewById(itemView, R.id.adapter_tasklist_type_1_amount_total);
			contentView = ViewFinder.findViewById(itemView, R.id.adapter_tasklist_type_1_contentview);
			followCountView = ViewFinder.findViewById(itemView, R.id.adapter_tasklist_type_1_follow);
			supportCountView = ViewFinder.findViewById(itemView, R.id.adapter_tasklist_type_1_support);
			commentCountView = ViewFinder.findViewById(itemView, R.id.adapter_tasklist_type_1_comment);
			categoryBg = ViewFinder.findViewById(itemView, R.id.adapter_tasklist_type_1_task_category_bg);
			categoryIcon = ViewFinder.findViewById(itemView, R.id.adapter_tasklist_type_1_task_category);
			supportIcon = ViewFinder.findViewById(itemView, R.id.adapter_tasklist_type_1_support_iv);
			followLayout = ViewFinder.findViewById(itemView, R.id.adapter_tasklist_type_1_follow_llt);
			supportLayout = ViewFinder.findViewById(itemView, R.id.adapter_tasklist_type_1_support_llt);
			commentLayout = ViewFinder.findViewById(itemView, R.id.adapter_tasklist_type_1_comment_llt);
			followIcon = ViewFinder.findViewById(itemView, R.id.adapter_tasklist_type_1_follow_iv);
		}
		
		@Override
		public void onBindNewData(TaskItem taskItem, int position) {
			super.onBindNewData(taskItem, position);
			TaskBaseInfo task = taskItem.getTaskBaseInfo();
			String support = task.getSupportAmount();
			// The supported-amount line is shown only when the text is non-empty and parses to
			// more than zero. For example, "0.00" hides it, while "5" shows it with the total.
			// Text that does not parse as a number makes Double.valueOf throw.
			if(!TextUtils.isEmpty(support) && Double.valueOf(support) > 0) {
				supportAmountView.setText(ResLoader.loadFormats(context, R.string.fragment_task_hall_support_total, support, task.getSupportAmountTotal()));
				supportAmountView.setVisibility(View.VISIBLE);
			} else {
				supportAmountView.setVisibility(View.GONE);
			}
			// 设置任务金额
			String amountTotalStr = null;
			// amountTotalStr stays null when the category is null or is neither 1 nor 2, and then
			// the total view is given null text. In every branch a null amount is shown as "0".
			Integer category = task.getCategory();
			BigDecimal amount;
			if(category != null) {
				switch (category) {
					case 1:// 任务悬赏
						// For a reward task, a receive limit of 1 shows the single-payout amount;
						// any other limit, including null, shows the total task amount.
						if(task.getReceiveLimit() != null && task.getReceiveLimit() == 1) {
							amount = task.getOnceAmount();
							if(amount == null) {
								amountTotalStr = ResLoader.loadFormats(context, R.string.fragment_task_hall_amount_total, "0");
							}
							else {
								amountTotalStr = ResLoader.loadFormats(context, R.string.fragment_task_hall_amount_total, amount.toString());
							}
						}
						else {
							amount = task.getTaskAmountTotal();
							if(amount == null) {
								amountTotalStr = ResLoader.loadFormats(context, R.string.fragment_task_hall_amount_total, "0");
							}
							else {
								amountTotalStr = ResLoader.loadFormats(context, R.string.fragment_task_hall_amount_total, amount.toString());
							}
						}
						categoryIcon.setBackgroundResource(R.drawable.ic_task_type_reward);
						break;
					case 2:// 任务惩罚
						amount = task.getOnceAmount();// 惩罚的金额则是任务发布者交的押金金额
						if(amount == null) {
							amountTotalStr = ResLoader.loadFormats(context, R.string.fragment_task_hall_amount_total, "0");
						}
						else {
							amountTotalStr = ResLoader.loadFormats(context, R.string.fragment_task_hall_amount_total, amount.toString());
						}
						categoryIcon.setBackgroundResource(R.drawable.ic_task_type_punish);
						break;
				}
			}
			
			totalAmountView.setText(amountTotalStr);
			
			int amountBgColor;
			
			int state = task.getState();
			// Each state chooses the colour for the amount strip and the left-hand shape. An
			// unknown state sets the colour to 0 (fully transparent) and leaves the shape
			// unchanged.
			switch (state) {
				case 0:// 未开始
					amountBgColor = ResLoader.loadColor(context, R.color.color_hall_task_state_append);
					categoryBg.setBackgroundResource(R.drawable.shape_task_state_append_left);
					break;
				case 1:// 未开始,中奖公布之前拍砖任务state=1
					amountBgColor = ResLoader.loadColor(context, R.color.color_hall_task_state_append);
					categoryBg.setBackgroundResource(R.drawable.shape_task_state_append_left);
					break;
				case 2: {// 任务执行中
					Integer isCycle = task.getCycleable();
					// A cycleable value of 0 marks a cycle task, and such an item must carry cycle
					// info. Today is shown as suspended when the interval string contains today's
					// digit, where 0 is Sunday and 6 is Saturday. Example: on a Wednesday
					// DAY_OF_WEEK is 4, which gives 3, and an interval of "3,6" selects the
					// suspend colours.
					if(isCycle != null && isCycle == 0) {// 周期任务
						String taskCycleInterval = taskItem.getTaskCycleInfo().getCycleInterval();
						Calendar now = Calendar.getInstance();
						now.setTimeInMillis(Clock.currentTime());
						int dayOfWeek = now.get(Calendar.DAY_OF_WEEK) - 1;
						if(!TextUtils.isEmpty(taskCycleInterval) && taskCycleInterval.contains(String.valueOf(dayOfWeek))) {// 返回值0.星期天. 1-6星期六
							amountBgColor = ResLoader.loadColor(context, R.color.color_hall_task_state_suspend_halfway);
							categoryBg.setBackgroundResource(R.drawable.shape_task_state_suspend_left);
							
						}
						else {// 周期任务执行中
							amountBgColor = ResLoader.loadColor(context, R.color.color_hall_task_state_running);
							categoryBg.setBackgroundResource(R.drawable.shape_task_state_running_left);
						}
					}
					else {// 任务执行中
						amountBgColor = ResLoader.loadColor(context, R.color.color_hall_task_state_running);
						categoryBg.setBackgroundResource(R.drawable.shape_task_state_running_left);
					}
					break;
				}
				case 3:// 任务执行完成-评判中
					amountBgColor = ResLoader.loadColor(context, R.color.color_hall_task_state_judge);
					categoryBg.setBackgroundResource(R.drawable.shape_task_state_judge_left);
					break;
				case 4: {// 任务终结
					// A terminated task whose end time is still in the future is shown as stopped
					// halfway. A past end time, or a null one, gets the normal stop colours.
					Long judgeTime = task.getEndtime();
					long now = Clock.currentTime();
					if(judgeTime != null && now < judgeTime) {// 任务执行中途终结
						amountBgColor = ResLoader.loadColor(context, R.color.color_hall_task_state_stop_halfway);
						categoryBg.setBackgroundResource(R.drawable.shape_task_state_stop_halfway_left);
					}
					else {// 任务执行过程终结
						amountBgColor = ResLoader.loadColor(context, R.color.color_hall_task_state_stop);
						categoryBg.setBackgroundResource(R.drawable.shape_task_state_stop_left);
					}
					break;
				}
				case 5:// 任务执行过程终结
					amountBgColor = ResLoader.loadColor(context, R.color.color_hall_task_state_stop);
					categoryBg.setBackgroundResource(R.drawable.shape_task_state_stop_left);
					break;
				case 11:// 任务半途终止
					amountBgColor = ResLoader.loadColor(context, R.color.color_hall_task_state_stop_halfway);
					categoryBg.setBackgroundResource(R.drawable.shape_task_state_stop_halfway_left);
					break;
				default:
					amountBgColor = 0;
			}
			amountLayout.setBackgroundColor(amountBgColor);
			contentView.setTaskEntity(taskInfo);
			contentView.setOnTaskReceiveListener(taskReceiveListener);
			String followCount = String.valueOf(task.getFollowerTotal());
			String supportCount = String.valueOf(task.getSupportTotal());
			String commentCount = String.valueOf(task.getCommentTotal());
			Integer followState = task.getFollowerState();
			
			// 设置关注状态
			if(followState != null && followState == 0) {// 已关注
				followIcon.setImageResource(R.drawable.ic_task_attracted_on);
			}
			else {// 未关注
				followIcon.setImageResource(R.drawable.ic_task_attracted_off);
			}
			followCountView.setText(followCount);
			supportCountView.setText(supportCount);
			commentCountView.setText(commentCount);
			// button 事件 和 监听
			followLayout.setOnClickListener(this);
			supportLayout.setOnClickListener(this);
			commentLayout.setOnClickListener(this);
			
			Integer supportType = task.getAmountSupportState();
			Integer mentalBtn = task.getSimpleSupportState();
			
			// 设置钱物支持状态
			if(supportType != null && mentalBtn != null) {
				if(supportType == 0 && mentalBtn == 0) {// 钱物支持和精神支持打开
					supportIcon.setImageResource(R.drawable.ic_support_money_and_mental);
				}
				else if(supportType == 0 && mentalBtn == 1) {// 钱物支持打开
					supportIcon.setImageResource(R.drawable.ic_support_money);
				}
				else if(supportType == 1 && mentalBtn == 0) {// 精神支持打开
					supportIcon.setImageResource(R.drawable.ic_support_mental);
				}
				else {// 钱物支持和精神支持都关闭
					supportIcon.setImageResource(R.drawable.ic_support_none);
				}
			}
			else if(supportType == null && mentalBtn == null) {// 钱物支持和精神支持都关闭
				supportIcon.setImageResource(R.drawable.ic_support_none);
			}
			else if(supportType != null && supportType == 0) {// 钱物支持打开
				supportIcon.setImageResource(R.drawable.ic_support_money);
			}
			else if(mentalBtn != null && mentalBtn == 0) {// 精神支持打开
				supportIcon.setImageResource(R.drawable.ic_support_mental);
			}
			else {// 钱物支持和精神支持都关闭
				supportIcon.setImageResource(R.drawable.ic_support_none);
			}
		}
		
		@Override
		public void onClick(View v) {
			// Dispatches on the tapped view's id; any other id is ignored.
			switch (v.getId()) {
				case R.id.adapter_tasklist_type_1_follow_llt:
					toggleFollow();
					break;
				case R.id.adapter_tasklist_type_1_support_llt:
					showSupportDialog();
					break;
				case R.id.adapter_tasklist_type_1_comment_llt:
					openComment();
					break;
			}
		}
	}
	// @formatter:on
	
	@Override
	protected ViewHolderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		return createViewHolder(parent, position);
	}
	
	protected TaskViewHolder createViewHolder(ViewGroup parent, int position) {
		TaskViewHolder viewHolder;
		// The value passed as position is mapped to a view type first; every type ends up with the
		// same layout and holder class.
		AdapterHelper.ItemType type = AdapterHelper.ItemType.valueOf(getItemViewType(position));
		
		switch (type) {
			case General:
				// Each creation overwrites this.viewHolder, which keeps
				// showDoooerPayPwdCheckDialog pointed at the newest holder's payListener.
				viewHolder = this.viewHolder = new TaskItemViewHolder(ViewFinder.inflate(getContext(), R.layout.adapter_tasklist_type_1, null), this);
				break;
			default:
				viewHolder = this.viewHolder = new TaskItemViewHolder(ViewFinder.inflate(getContext(), R.layout.adapter_tasklist_type_1, null), this);
		}
		
		return viewHolder;
	}

	public void showDoooerPayPwdCheckDialog() {
		// Needs at least one holder to have been created, because it reads viewHolder.payListener.
		PopViewHelper.showDoooerPayPwdCheckDialog(context, amount, taskId, taskBaseInfo,
				viewHolder.payListener);
	}

}
