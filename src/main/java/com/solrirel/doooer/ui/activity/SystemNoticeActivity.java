/*
 * Lists platform notices in a pull-to-refresh list that loads page by page through LoadPaging and
 * the push requester. Tapping a row opens the detail screen for the task whose id is parsed from
 * the notice's JSON data, and it marks that push as read. The adapter's own notice callback also
 * marks the push read and hands unhandled messages to MessageHandler. Pull-to-refresh first calls
 * the session's unhandled-push routine, then reloads the list.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.ListLoadingListener;
import com.solrirel.doooer.action.data.reponse.impl.SilentListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.model.entity.push.PushAction;
import com.solrirel.doooer.ui.adapter.SystemNoticeAdapter;
import com.solrirel.doooer.ui.helper.MessageHandler;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshListView;
import com.braronia.ify.view.util.LoadPaging;

/**
 * 平台通知列表
 * 
 */
public class SystemNoticeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, // 事件基础响应接口
        SystemNoticeAdapter.NoticeClickListener, // 消息点击监听接口
        LoadingLayout.OnLoadListener, // 内容页加载动作执行接口
        PullToRefreshBase.OnLastItemVisibleListener, // 上拉加载更多
        PullToRefreshBase.OnRefreshListener<ListView>, // 下拉刷新动作回调
        LoadPaging.Callback { // 分页加载回调接口

    // views
    private LinearLayout backView; // 返回按钮
    private LoadingLayout loadingLayout; // 内容加载图层
    private PullToRefreshListView listView; // 内容列表

    // 动作管理
    SystemNoticeAdapter noticeAdapter; // 通知列表管理对象
    private LoadPaging loadPaging; // 分页管理对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_systemnotice);
        backView = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_systemnotice_back);
        loadingLayout = (LoadingLayout) ViewFinder.findViewById(this, R.id.activity_systemnotice_loadinglayout);
        listView = (PullToRefreshListView) ViewFinder.findViewById(this, R.id.activity_systemnotice_ptrlistview);
        // This activity is passed as both constructor arguments, one of which fills the
        // NoticeClickListener role behind onItemClick(PushMessage, boolean).
        noticeAdapter = new SystemNoticeAdapter(this, this);
        loadPaging = LoadPaging.getInstance(this);
        loadingLayout.setOnLoadListener(this);
        backView.setOnClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnItemClickListener(this);
        listView.setAdapter(noticeAdapter);
        // The first page is requested from onLoad, the LoadingLayout callback set above, not here.
        loadingLayout.showLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.activity_systemnotice_back: // 退出界面
            finish();
            break;
        }
    }

    @Override
    public void onItemClick(PushMessage pushMsg, boolean handled) {
        // Null messages are ignored. Otherwise fastjson parses the message data as a TaskItem to
        // get the task id, so data without base info fails before the read update is sent. The
        // update goes out with an empty remark and PushReadListener.
        if (pushMsg != null) {
            // 改变推送信息状态
            DataManager.getInstance()//
                    .getPushRequester()//
                    .updateTaskPushBodyEntity(//
                            JSON.parseObject(pushMsg.getData(), TaskItem.class).getTaskBaseInfo().getTaskId(), // task
                            pushMsg.getPushId(), // pushId
                            PushAction.Read.value(), // MqAction
                            /* remark */"", // 备注
                            // 设置通知为已查看
                            new PushReadListener(this, this, pushMsg));

            if (!handled) {
                MessageHandler.todo(this/* 本地方法绑定 */, pushMsg/* 消息源 */);
            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is shifted down by one before indexing the adapter, so position 1 maps to
        // adapter item 0. The message data is then parsed twice, once for the detail screen's task
        // id and once for the read update, which uses SilentListener.
        PushMessage message = (PushMessage) noticeAdapter.getItem((int) position - 1);
        // 跳转任务详情
        ActivityJumper//
                .newJumper()//
                .setAheadInAnimation(R.anim.activity_push_in_right) //
                .setAheadOutAnimation(R.anim.activity_alpha_out) //
                .setBackInAnimation(R.anim.activity_alpha_in) //
                .setBackOutAnimation(R.anim.activity_push_out_right) //
                .putLong(
                		"com.solrirel.doooer.ui.activity.TaskDetailActivity.intent_taskid", // 任务Id
                		JSON.parseObject(message.getData(), TaskItem.class).getTaskBaseInfo().getTaskId() /* 传递值 */) //
                .jump(this, TaskDetailActivity.class);
        
        // 改变推送信息状态
        DataManager.getInstance()//
                .getPushRequester()//
                .updateTaskPushBodyEntity(//
                        JSON.parseObject(message.getData(), TaskItem.class).getTaskBaseInfo().getTaskId(), // task
                        message.getPushId(), // pushId
                        PushAction.Read.value(), // MqAction
                        /* remark */"", // 备注
                        // 设置通知为已查看
                        new PushItemReadListener(this, this, new SilentListener(), message));
    }

    @Override
    public void onLoad(LoadingLayout loading) {
        // First load with no extra object.
        loadPaging.loadFirst(null);
    }

    /**
     * The session's unhandled-push routine is called before the reload, and this method does not
     * wait on any result from it.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // 立即拉起消息维护动作
        Session.getSession().getAppBiz().asyncBizPushUnHandleInfo();
        // 刷新平台通知列表
        loadPaging.refresh(null);
    }

    @Override
    public void onLastItemVisible() {
        // Next page; LoadPaging supplies the offset and pointer when it calls onLoading.
        loadPaging.loadNextPage(null);
    }

    /**
     * 加载通知列表
     */
    @Override
    public void onLoading(//
            LoadPaging paging /* 分页管理对象 */, //
            int page /* 当前页 */, //
            int offset /* 偏移量 */, //
            int last /* 下一个指针地址 */, //
            LoadPaging.Options options /* 执行操作 */, //
            Object obj /* 附加对象 */) {
        // Unlike the support list, the boolean argument here is always false, whatever the
        // options. ListLoadingListener and TaskPushListener receive the options and the paging
        // object, so initial, refresh and more loads are each reflected.
        DataManager.getInstance()//
                .getPushRequester()//
                .getSystemNotice(//
                        offset, // 偏移量
                        last, // 下一个活动的指针
                        page, // 页码
                        false, //
                        /* listener */new TaskPushListener(this /* Window 容器 */, // 事件响应的view基础容器
                                this, //
                                new ListLoadingListener(//
                                        this.listView, //
                                        this.loadingLayout, //
                                        options/* 初始，刷新 */),//
                                options, /* 初始化，刷新，更多 */
                                paging/* 分页管理对象 */));
    }
}
