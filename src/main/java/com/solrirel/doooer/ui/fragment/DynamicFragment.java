package com.solrirel.doooer.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.BaseBiz;
import com.solrirel.doooer.biz.BizUnHandleObserver;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.biz.component.im.ChatType;
import com.solrirel.doooer.biz.component.im.LoginState;
import com.solrirel.doooer.biz.component.im.LoginStateListener;
import com.solrirel.doooer.ui.activity.ChatActivity2;
import com.solrirel.doooer.ui.activity.CommentSupportMessageActivity;
import com.solrirel.doooer.ui.activity.ContactRequestMessageActivity;
import com.solrirel.doooer.ui.activity.MainActivity;
import com.solrirel.doooer.ui.activity.SystemNoticeActivity;
import com.solrirel.doooer.ui.activity.TaskNoticeActivity;
import com.solrirel.doooer.ui.adapter.ConversationAdapter;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.BadgeUtils;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.log.Log;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshListView;

import java.util.List;

/**
 * 对话列表+系统消息入口
 */
public class DynamicFragment extends RootViewFragment implements View.OnClickListener, View.OnTouchListener,
        AdapterView.OnItemClickListener, EMConnectionListener, EMMessageListener, BizUnHandleObserver,
        LoginStateListener, ConversationAdapter.ConversationActionListener, PullToRefreshBase.OnRefreshListener<ListView> {

    // login state section
    private ProgressBar progressBar;
    private LinearLayout connectWarningView;

    // conversation list
    PullToRefreshListView listView;
    private LinearLayout headerView;

    // header entries
    private LinearLayout taskNoticeItem, friendRequestItem, sysMsgItem, csMessageItem;
    // badge view
    private TextView csMessageBadge, taskNoticeBadge, sysMsgBadge, friendRequestBadge;

    // conversation data adapter
    private ConversationAdapter conversationAdapter;

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = ViewFinder.as(inflater, R.layout.fragment_dynamic, null);
        // login section
        progressBar = (ProgressBar) ViewFinder.findViewById(view, R.id.activity_dynamic_pbar);
        connectWarningView = (LinearLayout) ViewFinder.findViewById(view, R.id.activity_dynamic_connect_warming);
        // conversation list
        listView = (PullToRefreshListView) ViewFinder.findViewById(view, R.id.activity_dynamic_listview);
        headerView = (LinearLayout) ViewFinder.inflate(getActivity(), R.layout.fragment_dynamic_header, null);
        taskNoticeItem = (LinearLayout) ViewFinder.findViewById(headerView, R.id.fragment_dynamic_header_tasknotice);
        friendRequestItem = (LinearLayout) ViewFinder.findViewById(headerView, R.id.fragment_dynamic_header_friendrequest);
        sysMsgItem = (LinearLayout) ViewFinder.findViewById(headerView, R.id.fragment_dynamic_header_sysmsgdynamic);
        csMessageItem = (LinearLayout) ViewFinder.findViewById(headerView, R.id.fragment_dynamic_header_csmessage);
        csMessageBadge = (TextView) ViewFinder.findViewById(headerView, R.id.fragment_dynamic_header_csmessage_bv);
        taskNoticeBadge = (TextView) ViewFinder.findViewById(headerView, R.id.fragment_dynamic_header_tasknotice_bv);
        friendRequestBadge = (TextView) ViewFinder.findViewById(headerView, R.id.fragment_dynamic_header_friendrequest_bv);
        sysMsgBadge = (TextView) ViewFinder.findViewById(headerView, R.id.fragment_dynamic_header_sysmsgdynamic_bv);
        listView.getRefreshableView().addHeaderView(headerView);
        // conversation adapter
        conversationAdapter = new ConversationAdapter(getActivity(), this);
        listView.setAdapter(conversationAdapter);
        // listener
        taskNoticeItem.setOnClickListener(this);
        friendRequestItem.setOnClickListener(this);
        sysMsgItem.setOnClickListener(this);
        csMessageItem.setOnClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnTouchListener(this);
        listView.setOnItemClickListener(this);

        // render login state
        updateLoginState();
        // ui refresh
        Session.getSession().getContactBiz().registBizUnHandleObserver(this);
        Session.getSession().getTaskBiz().registBizUnHandleObserver(this);
        Session.getSession().getAppBiz().registBizUnHandleObserver(this);
        Session.getSession().getIMBiz().addEMConnectionListener(this);
        Session.getSession().getIMBiz().addLoginStateChangedListener(this);
        Session.getSession().getIMBiz().addEMMessageListener(this);
        // refresh data source
        onRefresh(listView);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshConversations();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_dynamic_header_tasknotice:
                gotoTaskNotice();
                break;
            case R.id.fragment_dynamic_header_friendrequest:
                gotoFriendRequest();
                break;
            case R.id.fragment_dynamic_header_sysmsgdynamic:
                gotoSystemNotice();
                break;
            case R.id.fragment_dynamic_header_csmessage:
                gotoCommnetSupportMessage();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // skip the refresh header and the entries header
        int index = position - 2;
        if (index < 0) return;
        Object object = conversationAdapter.getItem(index);
        if (object != null && object instanceof EMConversation) {
            String userName = ((EMConversation) object).getUserName();
            Contact contact = Session.getSession().getContactBiz().getContactByHxId(userName);
            if (contact != null) {
                gotoChat(contact.getEaseId(), contact.getNickname(), contact.getAvatar());
            } else {
                ToastDuration.SHORT.toast(getActivity(), "...");
            }
        }
    }

    /**
     * 删除会话
     */
    @Override
    public void onDelete(EMConversation conversation) {
        EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), true);
        refreshConversations();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return conversationAdapter.closeAllSwipeLayout();
    }

    /**
     * 刷新会话列表
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        AsyncUtils.postDelayRunnable(new DelayedRefreshTask(this), 500);
    }

    final void refreshConversations() {
        List<EMConversation> list = Session.getSession().getIMBiz().getAllEMConversation();
        conversationAdapter.setNewData(list);
        refreshBadges();
    }

    final void pushUnHandleInfo() {
        Session.getSession().getContactBiz().asyncBizPushUnHandleInfo();
        Session.getSession().getTaskBiz().asyncBizPushUnHandleInfo();
        Session.getSession().getAppBiz().asyncBizPushUnHandleInfo();
    }

    /**
     * 进入任务通知
     */
    private void gotoTaskNotice() {
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.activity_push_in_right).setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in).setBackOutAnimation(R.anim.activity_push_out_right)
                .jump(this, TaskNoticeActivity.class);
    }

    /**
     * 进入联系人好友请求
     */
    private void gotoFriendRequest() {
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.activity_push_in_right).setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in).setBackOutAnimation(R.anim.activity_push_out_right)
                .jump(this, ContactRequestMessageActivity.class);
    }

    /**
     * 进入系统通知
     */
    private void gotoSystemNotice() {
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.activity_push_in_right).setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in).setBackOutAnimation(R.anim.activity_push_out_right)
                .jump(this, SystemNoticeActivity.class);
    }

    private void gotoCommnetSupportMessage() {
        CommentSupportMessageActivity.launch(getActivity());
    }

    private void gotoChat(String userId, String username, String portrait) {
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.activity_push_in_right).setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in).setBackOutAnimation(R.anim.activity_push_out_right)
                .putInt("com.solrirel.doooer.ui.activity.ChatActivity.chat_type", ChatType.SingleChat.value())
                .putString("com.solrirel.doooer.ui.activity.ChatActivity.chat_remoteid", userId)
                .putString("com.solrirel.doooer.ui.activity.ChatActivity.chat_remotename", username)
                .putString("com.solrirel.doooer.ui.activity.ChatActivity.chat_remoteavatar", portrait)
                .jump(this, ChatActivity2.class);
    }

    //***********************************state life**************************************************/
    @Override
    public void onDestroy() {
        Session.getSession().getContactBiz().unRegistBizUnHandleObserver(this);
        Session.getSession().getTaskBiz().unRegistBizUnHandleObserver(this);
        Session.getSession().getAppBiz().unRegistBizUnHandleObserver(this);
        Session.getSession().getIMBiz().removeEMConnectionListener(this);
        Session.getSession().getIMBiz().removeLoginStateChangedListener(this);
        Session.getSession().getIMBiz().removeEMMessageListener(this);
        super.onDestroy();
    }

    //***********************************remote message listener**************************************************/
    @Override
    public void onBizUnHandleUpdate(BaseBiz source) {
        refreshBadges();
    }

    /**
     * 刷新 badge 显示 contact + csMessage + task + 系统消息 + chat 未读总量
     */
    private void refreshBadges() {
        int contactUnHandleCount = Session.getSession().getContactBiz().getUnHandleTotalCount();
        BadgeUtils.rendNumberBadgeView(contactUnHandleCount, friendRequestBadge);

        int taskUnHandleCount = Session.getSession().getTaskBiz().getUnHandleTotalCount();
        int commentUnHandleCount = Session.getSession().getTaskBiz().getCsMessagePushUnHandleCount();
        BadgeUtils.rendNumberBadgeView(taskUnHandleCount - commentUnHandleCount, taskNoticeBadge);
        BadgeUtils.rendNumberBadgeView(commentUnHandleCount, csMessageBadge);

        int appUnHandleCount = Session.getSession().getAppBiz().getUnHandleTotalCount();
        BadgeUtils.rendNumberBadgeView(appUnHandleCount, sysMsgBadge);

        // notify activity to refresh the chat badge
        notifyMainActivity(contactUnHandleCount + taskUnHandleCount + appUnHandleCount + Session.getSession().getIMBiz().getUnreadMsgCountTotal() + commentUnHandleCount);

    }

    private void notifyMainActivity(int badge) {
        MainActivity activity = (MainActivity) getActivity();
        activity.makeNotify(badge);
    }


    //***********************************EMConnectionListener**************************************************/

    @Override
    public void onConnected() {
        connectWarningView.setVisibility(View.GONE);
    }

    @Override
    public void onDisconnected(int error) {
        connectWarningView.setVisibility(View.VISIBLE);
    }

    //***********************************LoginState**************************************************/
    @Override
    public void onLoginStateChanged(LoginState loginState, int result, String message) {
        updateLoginState();
    }

    private void updateLoginState() {
        LoginState loginState = Session.getSession().getIMBiz().getLoginState();
        switch (loginState) {
            case None:
                progressBar.setVisibility(View.GONE);
                break;
            case LoginProgress:
                progressBar.setVisibility(View.VISIBLE);
                break;
            case LogSuccess:
                progressBar.setVisibility(View.GONE);
                refreshConversations();
                break;
            case LogError:
                progressBar.setVisibility(View.GONE);
                break;
        }
    }

    //***********************************EMMessageListener**************************************************/
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        Log.d("imbiz--->", "DynamicFragment:onCmdMessageReceived");
    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {
        Log.d("imbiz--->", "DynamicFragment:onMessageChanged");
    }

    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> list) {
        Log.d("imbiz--->", "DynamicFragment:onMessageDeliveryAckReceived");
    }

    @Override
    public void onMessageReadAckReceived(List<EMMessage> list) {
        Log.d("imbiz--->", "DynamicFragment:onMessageReadAckReceived");
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        Log.d("imbiz--->", "DynamicFragment:onMessageReceived");
        refreshConversations();
    }

}
