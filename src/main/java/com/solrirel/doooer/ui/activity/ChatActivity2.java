/*
 * Chat screen for either a one-to-one conversation or a task's chat room, built on the Hyphenate
 * SDK. onCreate reads the chat type, remote id, display name and task id from the intent and
 * registers this screen as a message listener with the IM biz. It then loads the stored
 * conversation at once or, for a room, joins it first through RoomJoinCallback. Outgoing text,
 * voice and images all pass through send, while onMessageReceived filters incoming messages to
 * this conversation; onDestroy unregisters and leaves the room.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.im.ChatType;
import com.solrirel.doooer.biz.component.im.util.MessageAttrs;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.biz.component.user.UserParams;
import com.solrirel.doooer.ui.adapter.ChatMessageListAdapter;
import com.solrirel.doooer.ui.widget.InputBar2;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 聊天：与一个用户单聊，或在任务的聊天室里群聊；发送文字、语音、图片
 */
public class ChatActivity2 extends BaseActivity implements View.OnClickListener, InputBar2.PublishListener,
        EMMessageListener, PullToRefreshBase.OnRefreshListener<ListView> {

    private static final String EXTRA_CHAT_TYPE = "com.solrirel.doooer.ui.activity.ChatActivity.chat_type";
    private static final String EXTRA_REMOTE_ID = "com.solrirel.doooer.ui.activity.ChatActivity.chat_remoteid";
    private static final String EXTRA_REMOTE_NAME = "com.solrirel.doooer.ui.activity.ChatActivity.chat_remotename";
    private static final String EXTRA_TASK_ID = "com.solrirel.doooer.ui.activity.ChatActivity.chat_taskid";

    private static final int REQUEST_PICK_PICTURE = 1;
    private static final int REQUEST_TAKE_PHOTO = 2;

    /**
     * Chat mode from the intent, defaulting to single chat when the extra is missing. It decides
     * the members button, the room join and leave, the chat type of sent messages and which
     * incoming messages are shown.
     */
    private ChatType chatType;
    /**
     * Conversation id: the other user's id in single chat and the room id in room chat. It serves
     * both as the recipient and as the key for reading the conversation.
     */
    private String remoteId;
    private long taskId;

    private ImageView backView;
    private TextView titleView;
    private ImageView membersView;
    private PullToRefreshListView listView;
    private InputBar2 inputBar;

    private ChatMessageListAdapter messageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        chatType = ChatType.valueOf(intent.getIntExtra(EXTRA_CHAT_TYPE, ChatType.SingleChat.value()));
        remoteId = intent.getStringExtra(EXTRA_REMOTE_ID);
        taskId = intent.getLongExtra(EXTRA_TASK_ID, 0L);

        setContentView(R.layout.activity_chat2);
        backView = ViewFinder.findViewById(this, R.id.activity_chat_back);
        titleView = ViewFinder.findViewById(this, R.id.activity_chat_title);
        membersView = ViewFinder.findViewById(this, R.id.activity_chat_members);
        listView = ViewFinder.findViewById(this, R.id.activity_chat_ptrlistview);
        inputBar = ViewFinder.findViewById(this, R.id.activity_chat_inputbar);

        titleView.setText(intent.getStringExtra(EXTRA_REMOTE_NAME));
        membersView.setVisibility(chatType == ChatType.RoomChat ? View.VISIBLE : View.GONE);
        messageAdapter = new ChatMessageListAdapter(this);
        listView.setAdapter(messageAdapter);
        listView.setOnRefreshListener(this);
        backView.setOnClickListener(this);
        membersView.setOnClickListener(this);
        inputBar.setOnPublishListener(this);

        Session.getSession().getIMBiz().addEMMessageListener(this);
        if (chatType == ChatType.RoomChat) {
            // Room chat does not load messages here; the join result goes to RoomJoinCallback.
            EMClient.getInstance().chatroomManager().joinChatRoom(remoteId, new RoomJoinCallback(this));
        } else {
            loadMessages();
        }
    }

    /**
     * 列出会话的消息并设为已读
     */
    final void loadMessages() {
        // When getConversation returns null, the list is left unchanged and nothing is marked
        // read.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(remoteId);
        if (conversation != null) {
            // The whole stored message list replaces the adapter's contents, and all messages are
            // marked read because they are now on screen.
            messageAdapter.setNewData(conversation.getAllMessages());
            conversation.markAllMessagesAsRead();
            scrollToLast();
        }
    }

    private void scrollToLast() {
        // Jumps to the position equal to the adapter's item count, the end of the list, so the
        // newest message shows.
        listView.getRefreshableView().setSelection(messageAdapter.getCount());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_chat_back:
                finish();
                break;
            case R.id.activity_chat_members:
                ActivityJumper.newJumper()
                        .setAheadInAnimation(R.anim.activity_push_in_right)
                        .setAheadOutAnimation(R.anim.activity_alpha_out)
                        .setBackInAnimation(R.anim.activity_alpha_in)
                        .setBackOutAnimation(R.anim.activity_push_out_right)
                        .putLong(RooChatMembersActivity.taskIdExtra, taskId)
                        .putString(RooChatMembersActivity.roomIdExtra, remoteId)
                        .jump(this, RooChatMembersActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-to-refresh reloads the full conversation instead of paging in older messages, then
        // closes the indicator at once because loading is synchronous.
        loadMessages();
        listView.onRefreshComplete();
    }

    //***********************************InputBar2.PublishListener**************************************************/
    @Override
    public void onSendText(CharSequence text) {
        // Rejects null, empty and whitespace-only input, but the text is sent untrimmed, so "  hi
        // " goes out with its spaces.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.toString().trim())) {
            ToastDuration.SHORT.toast(this, R.string.activity_chat_im_notemptymsg);
            return;
        }
        send(EMMessage.createTxtSendMessage(text.toString(), remoteId));
    }

    @Override
    public void onSendVoice(String path, String name, int length) {
        send(EMMessage.createVoiceSendMessage(path, length, remoteId));
    }

    @Override
    public void onPickPicture() {
        PicturePickActivity.luanchForResult(this, 1, REQUEST_PICK_PICTURE);
    }

    @Override
    public void onTakePhoto() {
        // Without EXTRA_OUTPUT, the camera app returns only a small preview Bitmap in the "data"
        // extra, which onActivityResult saves and sends.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture, or one that returns no intent, sends nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICK_PICTURE) {
            @SuppressWarnings("unchecked")
            List<MediaEntity> picked = (List<MediaEntity>) data.getSerializableExtra(PicturePickActivity.INTENT_RESULT);
            if (picked != null) {
                for (MediaEntity media : picked) {
                    String url = media.getUrl();
                    String path = url.startsWith("file:") ? Uri.parse(url).getPath() : url;
                    send(EMMessage.createImageSendMessage(path, false, remoteId));
                }
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO && data.getExtras() != null) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            if (photo != null) {
                // The timestamp keeps photo file names apart; the files go to the app's cache
                // directory.
                File file = new File(getCacheDir(), "chat_photo_" + System.currentTimeMillis() + ".jpg");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // JPEG quality is 90 of 100. If writing throws, the error is printed and no
                    // message is sent.
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                    send(EMMessage.createImageSendMessage(file.getAbsolutePath(), false, remoteId));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void send(EMMessage message) {
        UserParams me = Session.getSession().getUser().getParams();
        // Every outgoing message carries the current user's nickname and avatar as attributes,
        // read from the session at send time.
        MessageAttrs.setSenderAttrs(message, me.nickname, me.avatar);
        if (chatType == ChatType.RoomChat) {
            // Room messages are switched to the chat room type before sending; others keep the
            // type the factory gave them.
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        // The message shows right away without waiting for delivery; later changes come in through
        // onMessageChanged.
        messageAdapter.add(message);
        scrollToLast();
    }

    //***********************************EMMessageListener**************************************************/
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        boolean received = false;
        for (EMMessage message : messages) {
            // A message belongs here only if its room type matches this screen and, for room
            // messages, its recipient is this room, or otherwise its sender is the remote user.
            // Example: in a single chat with remoteId "u1", a direct message from "u1" is shown,
            // but a room message to a room "u1" is not.
            boolean inRoom = message.getChatType() == EMMessage.ChatType.ChatRoom;
            if (inRoom == (chatType == ChatType.RoomChat)
                    && remoteId.equals(inRoom ? message.getTo() : message.getFrom())) {
                messageAdapter.add(message);
                received = true;
            }
        }
        // Marking read and scrolling happen once per batch and only when something matched; only
        // this conversation is marked.
        if (received) {
            EMClient.getInstance().chatManager().getConversation(remoteId).markAllMessagesAsRead();
            scrollToLast();
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageReadAckReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        messageAdapter.updateStatus(message);
    }

    @Override
    public void onBackPressed() {
        // The input bar gets the first chance to consume back; only when it returns false does the
        // screen handle back normally.
        if (!inputBar.onBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before the screen goes away, and the room is left only in room
        // mode, matching the join in onCreate.
        Session.getSession().getIMBiz().removeEMMessageListener(this);
        if (chatType == ChatType.RoomChat) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(remoteId);
        }
        super.onDestroy();
    }
}
