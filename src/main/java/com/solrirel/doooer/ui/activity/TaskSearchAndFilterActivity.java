/*
 * Runs the task search screen: a keyword box with a saved-history popup, a three-level category
 * filter panel, a sort list, and a pull-to-refresh task list filled page by page through
 * LoadPaging. onCreate must run initViews, initData and initListeners in that order, because the
 * adapters need the found views and the listeners need the adapters. Search, pull refresh,
 * reaching the last row and retry all go to loadPaging, which calls back onLoading. onLoading
 * reads the keyword and the selected filter ids from fields at that moment and asks the task
 * requester for a page. Keywords are stored per user in SharedPreferences as an indexed list with
 * a size counter.
 */
package com.solrirel.doooer.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ListLoadingListener;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.common.SupportCounter;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.model.entity.TaskCategory;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.model.provider.TaskCategoryProvider;
import com.solrirel.doooer.ui.adapter.TaskItemHolder;
import com.solrirel.doooer.ui.adapter.TaskSearchFilterCategoryAdapter;
import com.solrirel.doooer.ui.adapter.TaskSearchFilterFirstLevelAdapter;
import com.solrirel.doooer.ui.adapter.TaskSearchFilterOrderAdapter;
import com.solrirel.doooer.ui.adapter.TaskSearchFilterTypeAdapter;
import com.solrirel.doooer.ui.adapter.holder.FactoryAdapter;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshListView;
import com.braronia.ify.view.util.LoadPaging;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索和筛选界面
 */
public class TaskSearchAndFilterActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, LoadingLayout.OnLoadListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>,
		LoadPaging.Callback {

	/**
	 * 搜索历史列表
	 */
	PopupWindow popupWindow;
	PopViewHelper.TaskSearchHistoryListener popSelectListener;

	/**
	 * 标题栏布局
	 */
	FrameLayout titleLayout;
	/**
	 * 返回
	 */
	private LinearLayout backView;
	/**
	 * 搜索框
	 */
	EditText searchEdit;
	/**
	 * 完成
	 */
	private TextView finishView;
	/**
	 * 按任务类型筛选
	 */
	private LinearLayout byTypeLayout;
	/**
	 * 按综合排序
	 */
	private LinearLayout byOrderLayout;
	/**
	 * 按任务类型筛选
	 */
	TextView typeTextView;
	/**
	 * 按综合排序
	 */
	TextView orderTextView;
	/**
	 * 按任务类型筛选的小箭头
	 */
	private ImageView typeArrow;
	/**
	 * 按综合排序的小箭头
	 */
	private ImageView orderArrow;
	/**
	 * 筛选分类容器
	 */
	private LinearLayout typeContainer;
	/**
	 * 一级分类列表
	 */
	private ListView firstLevelList;
	/**
	 * 二级分类列表
	 */
	private ListView categoryList;
	/**
	 * 三级分类列表
	 */
	private ListView typeList;
	/**
	 * 排序列表
	 */
	private ListView orderList;
	/**
	 * 加载容器
	 */
	private LoadingLayout loadingLayout;
	/**
	 * 帮助加载数据
	 */
	private LoadPaging loadPaging;
	/**
	 * 列表
	 */
	private PullToRefreshListView refreshListView;
	// DATA--------
	private List<TaskCategory> taskTypes;

	/**
	 * Loaded once in initData from TaskCategoryProvider; each outer entry holds an inner list of
	 * categories.
	 */
	List<List<TaskCategory>> inCategories;//校内所有子分类
	List<List<TaskCategory>> outCategories;
	List<List<TaskCategory>> publicWelfareCategories;
	List<List<TaskCategory>> promotionCategories;
	/**
	 * 列表适配器
	 */
	FactoryAdapter<TaskItem, TaskItemHolder> taskAdapter;
	/**
	 * 适配器
	 */
	TaskSearchFilterFirstLevelAdapter firstLevelAdapter;
	/**
	 * 适配器
	 */
	TaskSearchFilterCategoryAdapter categoryAdapter;
	/**
	 * 适配器
	 */
	TaskSearchFilterTypeAdapter typeAdapter;
	/**
	 * Backs the sort list, whose row 0 is clicked in code at startup in initListeners.
	 */
	TaskSearchFilterOrderAdapter orderAdapter;
	/**
	 * 关键字
	 */
	String keyword;
	/**
	 * 任务二级分类ID
	 */
	int selectedTypeId = -1;
	/**
	 * 任务三级分类ID
	 */
	int selectedCategoryId = -1;
	/**
	 * 筛选：任务一级分类
	 */
	int selectedFirstLevelId = -1;
	/**
	 * 筛选：任务状态
	 */
	int selectedStatusId = -1;
	/**
	 * 筛选：任务排序
	 */
	int selectedSortId = -1;
	boolean hasMore = false;
	boolean isLoading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks the controls up.
		setContentView(R.layout.act_task_search_and_filter);
		initViews();
		initData();
		initListeners();
	}

	private void initData() {
		inCategories = TaskCategoryProvider.getTaskCategoryEntitiesIn(this);
		outCategories = TaskCategoryProvider.getTaskCategoryEntitiesOut(this);
		publicWelfareCategories = TaskCategoryProvider.getTaskCategoryPublicWelfare(this);
		promotionCategories = TaskCategoryProvider.getTaskCategoryPromotion(this);

		// Fixed first-level list of seven entries with types 1 through 7 in display order; type 1
		// is the "all" entry.
		taskTypes = new ArrayList<>();// 一级分类
		TaskCategory tc = new TaskCategory();
		tc.setName("所有");
		tc.setType(1);// 查询所有任务分类
		taskTypes.add(tc);

		tc = new TaskCategory();
		tc.setName("奖励性任务");
		tc.setType(2);// 奖励性任务
		taskTypes.add(tc);

		tc = new TaskCategory();
		tc.setName("惩罚性任务");
		tc.setType(3);// 惩罚性任务
		taskTypes.add(tc);

		tc = new TaskCategory();
		tc.setName("热门任务");
		tc.setType(4);// 热门任务
		taskTypes.add(tc);

		tc = new TaskCategory();
		tc.setName("明星任务");
		tc.setType(5);// 明星任务
		taskTypes.add(tc);

		tc = new TaskCategory();
		tc.setName("公益任务");
		tc.setType(6);// 公益任务
		taskTypes.add(tc);

		tc = new TaskCategory();
		tc.setName("推广任务");
		tc.setType(7);// 推广任务
		taskTypes.add(tc);


		// 一级分类
		firstLevelAdapter = new TaskSearchFilterFirstLevelAdapter(this);
		// Each category is wrapped with a selected flag that starts false, so the adapter can mark
		// the chosen row.
		List<SelectableItem> rhs = SelectableItem.encode(taskTypes);
		firstLevelList.setAdapter(firstLevelAdapter);
		firstLevelAdapter.setData(rhs);
		// 二级分类
		categoryAdapter = new TaskSearchFilterCategoryAdapter(this);
		categoryList.setAdapter(categoryAdapter);

		// 三级分类（其实是点击某一个二级分类的弹出菜单）
		typeAdapter = new TaskSearchFilterTypeAdapter(this);
		typeList.setAdapter(typeAdapter);

		// 按哪项条件排序
		orderAdapter = new TaskSearchFilterOrderAdapter(this);
		orderList.setAdapter(orderAdapter);

		// 具体任务的列表
		taskAdapter = new FactoryAdapter<>(this, TaskItemHolder.class, this);
		// 分页加载工具
		loadPaging = LoadPaging.getInstance(this);

		//////////各控件适配器/////////////
		refreshListView.getRefreshableView().setAdapter(taskAdapter);
		// Item clicks, pull refresh, reaching the last row and retries from loadingLayout all land
		// in methods of this activity, which forward them to loadPaging.
		refreshListView.setOnItemClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		refreshListView.setOnScrollListener(new ImageDisplayer.ScrollPauseListener(false, false));
		loadingLayout.setOnLoadListener(this);
	}

	/**
	 * 查找控件
	 */
	private void initViews() {
		//引用控件
		titleLayout = ViewFinder.findViewById(this, R.id.act_task_search_and_filter_title_layout);
		backView = ViewFinder.findViewById(this, R.id.act_task_search_and_filter_back);
		searchEdit = ViewFinder.findViewById(this, R.id.act_task_search_and_filter_edt);
		finishView = ViewFinder.findViewById(this, R.id.act_task_search_and_filter_finish);
		byTypeLayout = ViewFinder.findViewById(this, R.id.act_task_search_and_filter_by_task_type_llt);
		byOrderLayout = ViewFinder.findViewById(this, R.id.act_task_search_and_filter_by_order_llt);
		typeTextView = ViewFinder.findViewById(this, R.id.act_task_search_and_filter_by_task_type_tv);
		orderTextView = ViewFinder.findViewById(this, R.id.act_task_search_and_filter_by_order_tv);
		typeArrow = ViewFinder.findViewById(this, R.id.act_task_search_and_filter_by_task_type_iv);
		orderArrow = ViewFinder.findViewById(this, R.id.act_task_search_and_filter_by_order_iv);
		typeContainer = ViewFinder.findViewById(this, R.id.act_task_search_and_filter_by_type);
		firstLevelList = ViewFinder.findViewById(this, R.id.act_task_search_and_filter_first_level);
		categoryList = ViewFinder.findViewById(this, R.id.act_task_search_and_filter_category);
		typeList = ViewFinder.findViewById(this, R.id.act_task_search_and_filter_types);
		orderList = ViewFinder.findViewById(this, R.id.act_task_search_and_filter_by_order_list);
		loadingLayout = ViewFinder.findViewById(this, R.id.act_task_search_and_filter_loadinglayout);
		refreshListView = ViewFinder.findViewById(this, R.id.act_task_search_and_filter_prtlistview);
	}

	private void initListeners() {
		backView.setOnClickListener(this);
		finishView.setOnClickListener(this);
		byTypeLayout.setOnClickListener(this);
		byOrderLayout.setOnClickListener(this);
		firstLevelList.setOnItemClickListener(new FilterItemClickListener(this));
		categoryList.setOnItemClickListener(new CategoryItemClickListener(this));
		typeList.setOnItemClickListener(new TypeItemClickListener(this));
		orderList.setOnItemClickListener(new OrderItemClickListener(this));
		popSelectListener = new PopSelectListener(this);
		searchEdit.setOnTouchListener(new SearchTouchListener(this));
		// Simulates a tap on sort row 0 once at startup, so OrderItemClickListener runs as if the
		// user had chosen the first option; orderAdapter.getView builds a row just for this call.
		// This must come after initData, which creates orderAdapter.
		orderList.performItemClick(orderAdapter.getView(0, null, null), 0, orderAdapter.getItemId(0));
	}

	/**
	 * 返回键响应
	 */
	@Override
	public void onBackPressed() {
		//单独添加，返回键盘关闭搜索历史
		if (popupWindow != null && popupWindow.isShowing()) {
			// The first back press only closes the history popup; a second one leaves the screen.
			popupWindow.dismiss();
		} else {
			//单独添加，返回键盘
			InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
			// HIDE_IMPLICIT_ONLY hides the keyboard only if it was not shown explicitly.
			imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
			super.onBackPressed();
			finish();
		}
	}

	/**
	 * 任务列表的项目点击事件：进入任务详情
	 *
	 * @param parent
	 * @param view
	 * @param pos
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The click position is one higher than the adapter index, so position 1 opens adapter
		// item 0; the same shifted index is stored in SupportCounter.
		TaskBaseInfo task = ((TaskItem) taskAdapter.getItem(pos - 1)).getTaskBaseInfo();
		// Stores the tapped task's row and support state in the SupportCounter singleton before
		// the detail screen opens.
		SupportCounter counter = SupportCounter.getInstance();
		counter.setPosition(pos - 1);
		counter.setMentalSupportState(task.getSimpleSupportState());
		counter.setMoneySupportState(task.getAmountSupportState());
		counter.setSupportTotal(task.getSupportTotal());
		// The task id goes under a literal string key that must match the key TaskDetailActivity
		// reads.
		ActivityJumper.newJumper()//
				.setAheadInAnimation(R.anim.activity_push_in_right)//前进进入动画
				.setAheadOutAnimation(R.anim.activity_alpha_out)//前进退出动画
				.setBackInAnimation(R.anim.activity_alpha_in)//返回进入动画
				.setBackOutAnimation(R.anim.activity_push_out_right)//返回退出动画
				.putSerializable("com.solrirel.doooer.ui.activity.TaskDetailActivity.intent_taskid", task.getTaskId().longValue())//传值给TaskDetailActivity
				.jump(this, TaskDetailActivity.class);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.act_task_search_and_filter_back:
				// The back control closes the history popup and the keyboard before finishing.
				if (popupWindow != null && popupWindow.isShowing())// 关闭搜索历史显示
					popupWindow.dismiss();
				InputMethodManager inputManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
				// The keyboard is hidden only when a focused view with a window token exists,
				// since getCurrentFocus() can return null.
				if (inputManager.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
					inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
				}
				finish();
				break;
			case R.id.act_task_search_and_filter_finish:
				((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(),
						InputMethodManager.HIDE_IMPLICIT_ONLY);
				if (popupWindow != null && popupWindow.isShowing())
					popupWindow.dismiss();
				// Runs after the keyboard and popup are closed, using the box's current text.
				doSearch();
				break;
			case R.id.act_task_search_and_filter_by_task_type_llt:
				// The type and order tabs exclude each other: the tapped one turns red with an up
				// arrow, the other turns black with a down arrow, and only the tapped tab's panel
				// stays visible.
				typeTextView.setTextColor(ResLoader.loadColor(this, R.color.font_red));
				orderTextView.setTextColor(ResLoader.loadColor(this, R.color.font_black));
				typeArrow.setImageResource(R.drawable.ic_task_search_filter_up_arrow);
				orderArrow.setImageResource(R.drawable.ic_task_search_filter_down_arrow);
				typeContainer.setVisibility(View.VISIBLE);
				orderList.setVisibility(View.GONE);
				break;
			case R.id.act_task_search_and_filter_by_order_llt:
				typeTextView.setTextColor(ResLoader.loadColor(this, R.color.font_black));
				orderTextView.setTextColor(ResLoader.loadColor(this, R.color.font_red));
				typeArrow.setImageResource(R.drawable.ic_task_search_filter_down_arrow);
				orderArrow.setImageResource(R.drawable.ic_task_search_filter_up_arrow);
				typeContainer.setVisibility(View.GONE);
				orderList.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * 开启搜索
	 */
	private void doSearch() {
		// Both filter panels are hidden so the results list is visible.
		typeContainer.setVisibility(View.GONE);
		orderList.setVisibility(View.GONE);
		// keyword has to be set before the refresh, because onLoading reads this field when
		// loadPaging asks for data.
		keyword = searchEdit.getText().toString();
		saveSearchKeyword(keyword);// 保存搜索记录
		onRefresh(refreshListView);// 开始搜索
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Refresh, next page and first load all pass no extra; loadPaging decides which cursor
		// values reach onLoading.
		loadPaging.refresh(null);
	}

	@Override
	public void onLastItemVisible() {
		loadPaging.loadNextPage(null);
	}

	@Override
	public void onLoad(LoadingLayout layout) {
		loadPaging.loadFirst(null);
	}

	/**
	 * Load paging 数据加载模块的数据加载
	 */
	@Override
	public void onLoading(LoadPaging loadPaging, int lastItemId, int lastItemTime, int requestCount, LoadPaging.Options options, Object extra) {
		// Passes the paging cursor and the current filter fields. The boolean argument is true for
		// every option except REFRESH, and ListLoadingListener updates the list and the loading
		// layout for the given option.
		DataManager.getInstance().getTaskRequester()
				.getTaskList(//
						lastItemTime, requestCount, lastItemId, options != LoadPaging.Options.REFRESH, //
						selectedTypeId, selectedCategoryId, keyword, selectedFirstLevelId, selectedStatusId, //
						new TaskListLoadCallback(this, this, new ListLoadingListener(refreshListView, loadingLayout, options), options, loadPaging)//
				);
	}

	/** 保存当前搜索的内容，用于搜索历史 */
	private void saveSearchKeyword(String key) {
		// Empty or null keywords are not saved.
		if (!TextUtils.isEmpty(key)) {
			// The preference file name includes the user id, so each account keeps its own
			// history.
			String hd = "Task_Search_Key_Words" + Session.getSession().getUser().getParams().userId;
			SharedPreferences sp = getSharedPreferences(hd, MODE_PRIVATE);
			// 内部保存数量
			String countFlag = "Task_Search_Key_Words_size";
			int count = sp.getInt(countFlag, 0);
			// 遍历历史记录，重复则不添加了
			for (int i = 0; i < count; i++) {
				String keyWord = sp.getString("Task_Search_Key_Words_" + i, null);
				if (key.equals(keyWord))
					return;
			}

			// 添加历史记录
			SharedPreferences.Editor editor = sp.edit();
			// Appends at index count and then raises the counter: with count 2 the key goes to
			// Task_Search_Key_Words_2 and the size becomes 3. commit writes synchronously.
			editor.putInt(countFlag, count + 1);
			editor.putString("Task_Search_Key_Words_" + count, key);
			editor.commit();
		}
	}

	/**
	 * 读取历史记录
	 */
	final ArrayList<String> loadSearchHistory() {
		ArrayList<String> keys = new ArrayList<>();
		String hd = "Task_Search_Key_Words" + Session.getSession().getUser().getParams().userId;
		SharedPreferences sp = getSharedPreferences(hd, MODE_PRIVATE);
		String countFlag = "Task_Search_Key_Words_size";
		// Entries come back in the order they were saved; an empty history gives an empty list.
		int count = sp.getInt(countFlag, 0);
		for (int i = 0; i < count; i++) {
			// A slot that is missing from the file adds null to the list.
			keys.add(sp.getString("Task_Search_Key_Words_" + i, null));
		}
		return keys;
	}

	/** 删除搜索历史 */
	final void clearSearchHistory() {
		String hd = "Task_Search_Key_Words" + Session.getSession().getUser().getParams().userId;
		SharedPreferences sp = getSharedPreferences(hd, MODE_PRIVATE);
		// Clears every key in this user's file, counter included, so the next save starts at index
		// 0.
		sp.edit().clear().commit();
	}

	/** 使带有状态的内容 */
	public static class SelectableItem {
		/**
		 * Pairs a category with a mutable selected flag for the filter adapters.
		 */
		public final TaskCategory taskType;
		public boolean selected;

		public SelectableItem(TaskCategory taskType) {
			this.taskType = taskType;
		}

		public static List<SelectableItem> encode(List<TaskCategory> ts) {
			List<SelectableItem> result = new ArrayList<>();
			// A null input returns an empty list, not null.
			if (ts != null) {
				for (TaskCategory tt : ts) {
					result.add(new SelectableItem(tt));
				}
				return result;
			}
			return result;
		}

		public static List<List<SelectableItem>> wrap(List<List<TaskCategory>> types) {
			List<List<SelectableItem>> result = new ArrayList<>();
			if (types != null) {
				// Keeps the outer and inner shape of the input and wraps each category one to one.
				for (int i = 0; i < types.size(); i++) {
					List<SelectableItem> selectableInnerItems = new ArrayList<>();
					for (TaskCategory taskType : types.get(i)) {
						selectableInnerItems.add(new SelectableItem(taskType));
					}
					result.add(selectableInnerItems);
				}
				return result;
			}
			return result;
		}
	}
}
