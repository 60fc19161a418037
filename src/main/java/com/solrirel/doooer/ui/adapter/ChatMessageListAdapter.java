/*
 * Turns Hyphenate chat messages (EMMessage) into list rows for a chat screen, one row layout per
 * message kind and direction: text, image and voice, each as sent or received. getItemViewType
 * maps a message to a ChatViewType, and createHolder builds the matching holder and records it in
 * viewHolders. On each bind, a holder first stores the message and its position, then calls the
 * shared rend* helpers, which read the previous adapter item to decide whether to show the
 * timestamp, avatar and name. updateStatus lets outside code re-render the row currently showing a
 * given message id, for example when its send or download state changes.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.action.image.uri.FileUris;
import com.solrirel.doooer.biz.component.im.ChatViewType;
import com.solrirel.doooer.biz.component.im.VoicePlayer;
import com.solrirel.doooer.biz.component.im.util.MessageAttrs;

import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.biz.component.user.util.UserParamsHelper;
import com.solrirel.doooer.ui.widget.DoooerAvatarImageView;
import com.solrirel.doooer.ui.widget.DoooerImageView;
import com.solrirel.doooer.ui.widget.EmotionView;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.DevUtils;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.widget.ViewHolderAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatMessageListAdapter extends ViewHolderAdapter {

	public ChatMessageListAdapter(Context context) {
		super(context);
	}

	/**
	 * Delegates to createHolder, which also records the new holder in viewHolders so that
	 * updateStatus can find it later.
	 */
	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	/**
	 * Every holder ever created, in creation order; nothing in this class removes entries, so the
	 * list grows with each holder the list view asks for and is searched linearly by findHolder.
	 */
	private List<MessageViewHolder> viewHolders = new ArrayList<ChatMessageListAdapter.MessageViewHolder>();

	/**
	 * Re-renders the row showing this message by rebinding its holder at the position stored on
	 * the last bind; nothing happens when no created holder currently shows the message, e.g. when
	 * it is scrolled off and its holder was reused.
	 */
	public void updateStatus(EMMessage message) {
		MessageViewHolder holder = findHolder(message);
		if (holder != null) {
			holder.onBindNewData(message, holder.position);
		}
	}
	
	/**
	 * Matches by message id rather than by object identity, so a fresh EMMessage instance for the
	 * same message still finds its row; returns the first match in creation order, or null for a
	 * null message or no match.
	 */
	private MessageViewHolder findHolder(EMMessage message) {
		if (message != null) {
			int len = viewHolders.size();
			for (int i = 0; i < len; i++) {
				MessageViewHolder holder = viewHolders.get(i);
				// holder.message is whatever the holder was last bound to, so a recycled holder
				// matches its current message, not the one it was first created for.
				if (holder.message.getMsgId().equals(message.getMsgId())) {
					return holder;
				}
			}
		}
		return null;
	}

	/**
	 * 
	 * 可以返回表示类型个数的常量值
	 */
	@Override
	public int getViewTypeCount() {
		// One view type per ChatViewType constant; BaseAdapter expects every type returned by
		// getItemViewType, other than -1, to lie between 0 and this count minus one.
		return ChatViewType.values().length;
	}

	/**
	 * 返回指定position位置的item的view类型。
	 */
	@Override
	public int getItemViewType(int position) {
		// Non-message items and messages that ChatViewType cannot classify get -1, which
		// AdapterView treats as a type whose views are not recycled.
		Object obj = getItem(position);
		if (obj != null && obj instanceof EMMessage) {
			ChatViewType emTp = ChatViewType.getViewTypeByEMMessage((EMMessage) obj);
			return emTp != null ? emTp.value() : -1;
		}
		return -1;
	}

	protected MessageViewHolder createHolder(ViewGroup parent, int viewType) {
		// Converts the int from getItemViewType back into the enum; file, location and video types
		// fall through with a null holder.
		ChatViewType vt = ChatViewType.valueOf(viewType);
		MessageViewHolder holder = null;
		switch (vt) {
		case TYPE_FILE_REV:
			break;
		case TYPE_FILE_SENT:
			break;
		case TYPE_IMAGE_REV:
			holder = new ImageRecvViewHolder(ViewFinder.inflate(getContext(), R.layout.adapter_chat_img_recv, null));
			break;
		case TYPE_IMAGE_SENT:
			holder = new ImageSentViewHolder(ViewFinder.inflate(getContext(), R.layout.adapter_chat_img_sent, null));
			break;
		case TYPE_LOCATION_REV:
			break;
		case TYPE_LOCATION_SENT:
			break;
		case TYPE_TXT_REV:
			holder = new TextRecvViewHolder(ViewFinder.inflate(getContext(), R.layout.adapter_chat_txt_recv, null));
			break;
		case TYPE_TXT_SENT:
			holder = new TextSentViewHolder(ViewFinder.inflate(getContext(), R.layout.adapter_chat_txt_sent, null));
			break;
		case TYPE_VIDEO_REV:
			break;
		case TYPE_VIDEO_SENT:
			break;
		case TYPE_VOICE_REV:
			holder = new VoiceRecvViewHolder(ViewFinder.inflate(getContext(), R.layout.adapter_chat_voice_recv, null));
			break;
		case TYPE_VOICE_SENT:
			holder = new VoiceSentViewHolder(ViewFinder.inflate(getContext(), R.layout.adapter_chat_voice_sent, null));
			break;
		default:
			holder = new TextRecvViewHolder(ViewFinder.inflate(getContext(), R.layout.adapter_chat_txt_recv, null));
			break;
		}
		// Any kind without its own layout, including file, location and video, is shown with the
		// received-text layout rather than leaving the row without a holder.
		if (holder == null) {
			holder = new TextRecvViewHolder(ViewFinder.inflate(getContext(), R.layout.adapter_chat_txt_recv, null));
		}
		// Registration happens here once per created holder, not per bind, so the list holds each
		// recycled holder exactly once.
		viewHolders.add(holder);
		return holder;
	}
	
	/**
	 * Received voice row: passes null progress bar and status icon to rendVoiceContent, so only
	 * length, wave animation and the unlistened dot are rendered.
	 */
	static class VoiceRecvViewHolder extends MessageViewHolder {

		public VoiceRecvViewHolder(View itemView) {
			super(itemView);
			this.timestamp = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_chat_voice_recv_timestamp);
			this.avatarLayout = (LinearLayout) ViewFinder.findViewById(itemView, R.id.adapter_chat_voice_recv_avatar_lyt);
			this.avatar = (DoooerAvatarImageView) ViewFinder.findViewById(itemView, R.id.adapter_chat_voice_recv_avatar);
			this.name = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_chat_voice_recv_name);
			this.contentLayout = (LinearLayout) ViewFinder.findViewById(itemView, R.id.adapter_chat_voice_recv_content);
			this.length = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_chat_voice_recv_length);
			this.wave = (ImageView) ViewFinder.findViewById(itemView, R.id.adapter_chat_voice_recv_wave);
			this.unlistenedDot = (ImageView) ViewFinder.findViewById(itemView, R.id.adapter_chat_voice_recv_unlistened);
		}

		TextView       timestamp;
		LinearLayout   avatarLayout;
		DoooerAvatarImageView  avatar;
		TextView       name;
		LinearLayout   contentLayout;
		TextView       length;
		ImageView      wave;
		ImageView      unlistenedDot;
		
		@Override
		public void onBindNewData(EMMessage data, int position) {
			// super must run first because every rend* call reads the message and position it
			// stores.
			super.onBindNewData(data, position);
			rendTimestamp(timestamp);
			rendAvatar(avatarLayout, avatar);
			rendName(name);
			rendVoiceContent(contentLayout, wave, length, null, null, unlistenedDot);
		}
		
	}
	
	/**
	 * Sent voice row; unlike the received one it also binds a progress bar and status icon, which
	 * rendVoiceContent drives from message.status().
	 */
	static class VoiceSentViewHolder extends MessageViewHolder {

		public VoiceSentViewHolder(View itemView) {
			super(itemView);
			this.timestamp = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_chat_voice_sent_timestamp);
			this.avatarLayout = (LinearLayout) ViewFinder.findViewById(itemView, R.id.adapter_chat_voice_sent_avatar_lyt);
			this.avatar = (DoooerAvatarImageView) ViewFinder.findViewById(itemView, R.id.adapter_chat_voice_sent_avatar);
			this.name = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_chat_voice_sent_name);
			this.contentLayout = (LinearLayout) ViewFinder.findViewById(itemView, R.id.adapter_chat_voice_sent_content);
			this.length = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_chat_voice_sent_length);
			this.wave = (ImageView) ViewFinder.findViewById(itemView, R.id.adapter_chat_voice_sent_wave);
			this.unlistenedDot = (ImageView) ViewFinder.findViewById(itemView, R.id.adapter_chat_voice_sent_unlistened);
			this.progressBar = (ProgressBar) ViewFinder.findViewById(itemView, R.id.adapter_chat_voice_sent_progress);
			this.statusIcon = (ImageView) ViewFinder.findViewById(itemView, R.id.adapter_chat_voice_sent_status);
		}

		TextView       timestamp;
		LinearLayout   avatarLayout;
		DoooerAvatarImageView  avatar;
		TextView       name;
		LinearLayout   contentLayout;
		TextView       length;
		ImageView      wave;
		ImageView       unlistenedDot;
		ProgressBar     progressBar;
		ImageView       statusIcon;		
		
		@Override
		public void onBindNewData(EMMessage data, int position) {
			super.onBindNewData(data, position);
			rendTimestamp(timestamp);
			rendAvatar(avatarLayout, avatar);
			rendName(name);
			rendVoiceContent(contentLayout, wave, length, progressBar, statusIcon, unlistenedDot);
		}
		
	}

	/**
	 * Received text row; with no progress bar or status icon, rendTextContent only sets the text.
	 */
	static class TextRecvViewHolder extends MessageViewHolder {
		public TextRecvViewHolder(View itemView) {
			super(itemView);
			this.timestamp = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_chat_txt_recv_timestamp);
			this.avatarLayout = (LinearLayout) ViewFinder.findViewById(itemView, R.id.adapter_chat_txt_recv_avatar_lyt);
			this.avatar = (DoooerAvatarImageView) ViewFinder.findViewById(itemView, R.id.adapter_chat_txt_recv_avatar);
			this.name = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_chat_txt_recv_name);
			this.contentText = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_chat_txt_recv_content_txt);
		}

		TextView timestamp;
		LinearLayout avatarLayout;
		DoooerAvatarImageView avatar;
		TextView name;
		TextView contentText;

		@Override
		public void onBindNewData(EMMessage data, int position) {
			super.onBindNewData(data, position);
			rendTimestamp(timestamp);
			rendAvatar(avatarLayout, avatar);
			rendName(name);
			rendTextContent(contentText, null, null);
		}
	}

	/**
	 * Sent text row; its progress bar and failure icon follow the message send status on each
	 * bind.
	 */
	static class TextSentViewHolder extends MessageViewHolder {

		public TextSentViewHolder(View itemView) {
			super(itemView);
			this.timestamp = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_chat_txt_sent_timestamp);
			this.avatarLayout = (LinearLayout) ViewFinder.findViewById(itemView, R.id.adapter_chat_txt_sent_avatar_lyt);
			this.avatar = (DoooerAvatarImageView) ViewFinder.findViewById(itemView, R.id.adapter_chat_txt_sent_avatar);
			this.name = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_chat_txt_sent_name);
			this.contentText = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_chat_txt_sent_content_txt);
			this.progressBar = (ProgressBar) ViewFinder.findViewById(itemView, R.id.adapter_chat_txt_sent_progressbar);
			this.statusIcon = (ImageView) ViewFinder.findViewById(itemView, R.id.adapter_chat_txt_sent_status);
		}

		TextView timestamp;
		LinearLayout avatarLayout;
		DoooerAvatarImageView avatar;
		TextView name;
		TextView contentText;
		ProgressBar progressBar;
		ImageView statusIcon;

		@Override
		public void onBindNewData(EMMessage data, int position) {
			super.onBindNewData(data, position);
			rendTimestamp(timestamp);
			rendAvatar(avatarLayout, avatar);
			rendName(name);
			rendTextContent(contentText, progressBar, statusIcon);
		}

	}
	
	/**
	 * Sent image row; progressText and the status icon follow the send status, and the callback
	 * bound in rendImageContent points status updates at progressText.
	 */
	static class ImageSentViewHolder extends MessageViewHolder {

		public ImageSentViewHolder(View itemView) {
			super(itemView);
			this.avatarLayout = (LinearLayout) ViewFinder.findViewById(itemView, R.id.adapter_chat_img_sent_avatar_lyt);
			this.timestamp = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_chat_img_sent_timestamp);
			this.avatar = (DoooerAvatarImageView) ViewFinder.findViewById(itemView, R.id.adapter_chat_img_sent_avatar);
			this.name = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_chat_img_sent_name);
			this.progressText = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_chat_img_sent_progresstxt);
			this.contentImage = (DoooerImageView)ViewFinder.findViewById(itemView, R.id.adapter_chat_img_sent_content_img);
			this.statusIcon = (ImageView) ViewFinder.findViewById(itemView, R.id.adapter_chat_img_sent_status);
		}

		LinearLayout avatarLayout;
		TextView timestamp;
		DoooerAvatarImageView avatar;
		TextView name;
		TextView progressText;
		DoooerImageView contentImage;
		ImageView statusIcon;

		@Override
		public void onBindNewData(EMMessage data, int position) {
			super.onBindNewData(data, position);
			// 展示消息状态
			rendTimestamp(timestamp);
			rendAvatar(avatarLayout, avatar);
			rendName(name);
			rendImageContent(contentImage, progressText, statusIcon);
		}

	}
	
	/**
	 * Received image row; passes a null status icon, so only progressText reflects the thumbnail
	 * download status.
	 */
	static class ImageRecvViewHolder extends MessageViewHolder {

		public ImageRecvViewHolder(View itemView) {
			super(itemView);
			this.timestamp = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_chat_img_recv_timestamp);
			this.avatarLayout = (LinearLayout) ViewFinder.findViewById(itemView, R.id.adapter_chat_img_recv_avatar_lyt);
			this.avatar = (DoooerAvatarImageView) ViewFinder.findViewById(itemView, R.id.adapter_chat_img_recv_avatar);
			this.name = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_chat_img_recv_name);
			this.progressText = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_chat_img_recv_progresstxt);
			this.contentImage = (DoooerImageView)ViewFinder.findViewById(itemView, R.id.adapter_chat_img_recv_content_img);
		}

		TextView timestamp;
		LinearLayout avatarLayout;
		DoooerAvatarImageView avatar;
		TextView name;
		TextView progressText;
		DoooerImageView contentImage;

		@Override
		public void onBindNewData(EMMessage data, int position) {
			super.onBindNewData(data, position);
			// 展示消息状态
			rendTimestamp(timestamp);
			rendAvatar(avatarLayout, avatar);
			rendName(name);
			rendImageContent(contentImage, progressText, null);
		}

	}

	/**
	 * 消息item视图模型基类
	 */
	public static abstract class MessageViewHolder extends ViewHolder<EMMessage> {
		
		/**
		 * Base holder for every row kind; its rend* helpers each return early when a view they
		 * need, or the message, is null, so a layout may omit optional views.
		 */
		public MessageViewHolder(View itemView) { super(itemView); }
		
		protected EMMessage message;
		protected int position;
		
		@Override
		public void onBindNewData(EMMessage data, int position) {
			// Stored here so that the rend* helpers, findHolder and updateStatus all see the
			// latest bound message and position.
			this.message = data;
			this.position = position;
		}

		/**
		 * 渲染时间戳
		 * @param timestamp
		 */
		public void rendTimestamp(TextView timestamp) {
			// 单独展示时间戳，相隔1分钟以上才进行显示
			if (!hasNull(message, timestamp)) {
				// The text is set even when the view is then hidden, so it is already correct if a
				// later rebind shows it.
				timestamp.setText(TimeUtils.getTimestampString(context, message.getMsgTime()));
				// Shown only when this message is at least 60 seconds after the previous item; the
				// first row compares against time 0, so in practice it always shows its timestamp.
				if (isTimeGapExceeded(adapter, message, position)) {
					timestamp.setVisibility(View.VISIBLE);
				} else {
					timestamp.setVisibility(View.GONE);
				}
			}
		}

		/**
		 * 渲染头像
		 * @param avatarLayout
		 * @param avatarImage
		 */
		public void rendAvatar(LinearLayout avatarLayout, DoooerAvatarImageView avatarImage) {
			// The avatar is hidden only when both the sender matches the previous item and the gap
			// is under a minute; a new minute block repeats the avatar even for the same sender.
			if (!hasNull(message, avatarLayout, avatarImage)) {
				// 相同发送者并且相隔时间在1分钟内不同时展示头像
				if (isSameSender(adapter, message, position) && !isTimeGapExceeded(adapter, message, position)) {
					avatarLayout.setVisibility(View.GONE);
				} else {
					avatarLayout.setVisibility(View.VISIBLE);
					// The avatar address comes from a custom attribute carried on the message, not
					// from a user lookup.
					String avatar = MessageAttrs.getSenderAvatarAttr(message);
					ImageDisplayer.getInstance().displayAvatar(avatar, avatarImage);
				}
			}
		}

		/**
		 * 渲染用户名称/昵称
		 * @param name
		 */
		public void rendName(TextView name) {
			// Uses the same same-sender and under-a-minute rule as rendAvatar, so name and avatar
			// always hide and show together.
			if (!hasNull(message, name)) {
				String uname = MessageAttrs.getSenderNameAttr(message);
				name.setText(UserParamsHelper.unite4UserDisplyName(context, uname));
				// The cast assumes the name view sits in a RelativeLayout; other parent layouts
				// would throw a ClassCastException here.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) name.getLayoutParams();
				// 相同发送者并且相隔时间在1分钟内不同时才隐藏名称
				if (isSameSender(adapter, message, position) && !isTimeGapExceeded(adapter, message, position)) {
					name.setVisibility(View.GONE);
					// The top margin is dropped along with the name so grouped messages sit tight
					// under each other; a shown name gets 10dp converted to pixels.
					params.topMargin = 0;
				} else {
					name.setVisibility(View.VISIBLE);
					params.topMargin = DevUtils.getScreenTools(context).dip2px(10);
				}
				name.setLayoutParams(params);
			}
		}
		
		/**
		 * The text view that the status callback may update for this holder; voice rows set it to
		 * null.
		 */
		TextView statusText;
		/**
		 * Created once per holder and reused across rebinds, so the same callback object is set on
		 * each message this holder shows.
		 */
		private EMCallBack statusCallback;
		
		protected void bindStatusCallback(TextView progressText) {
			if (!hasNull(message)) {
				// The callback receives this holder rather than a view, so its updates go to
				// whatever message and views the holder has when they arrive.
				if (statusCallback == null) {
					statusCallback = new MessageStatusCallback(this);
				}
				statusText = progressText;
				// Registers the callback on the message currently bound, replacing any callback
				// previously set on that message; the message the holder showed before keeps this
				// same callback object.
				message.setMessageStatusCallback(statusCallback);
			}
		}
		
		/**
		 * 渲染图形内容
		 * @param contentImage
		 * @param progressText
		 * @param statusIcon
		 */
		public void rendImageContent(ImageView contentImage, TextView progressText, View statusIcon) {
			// Needs a non-null progressText as well as the image view, so an image layout without
			// a progress text renders nothing.
			if (!hasNull(message, contentImage, progressText)) {
				// Wraps the single image as a one-element media list for the click-to-enlarge
				// listener.
				MediaEntity entity = new MediaEntity();
				List<MediaEntity> mediaWrappers = new ArrayList<MediaEntity>();
				mediaWrappers.add(entity);
				String imgUrl = null;
				EMMessageBody body =  message.getBody();
				if (body != null && body instanceof EMImageMessageBody) {
					EMImageMessageBody imgBody = (EMImageMessageBody)body;
					// Received images show a thumbnail in the row but link the full remote image
					// for enlargement; sent images use the local file for both.
					if (message.direct() == EMMessage.Direct.RECEIVE) {//图片接收
						String localUri = imgBody.thumbnailLocalPath();
						// Falls back to the remote thumbnail when no local thumbnail path is set
						// or the file has been removed from disk; otherwise the local path is
						// turned into a file URI.
						if (TextUtils.isEmpty(localUri) || !new File(localUri).exists()) {//本地文件不存在
							imgUrl = imgBody.getThumbnailUrl();//远程缩略图地址
						} else {
							imgUrl = FileUris.schemeFromFile(imgBody.thumbnailLocalPath());//本地缩略图文件地址
						}
						// 添加大图地址
						entity.setThumbnailsUrl( imgBody.getRemoteUrl() );
						entity.setUrl( imgBody.getRemoteUrl() );
						// progressText stays visible while the thumbnail is pending or downloading
						// and is hidden once it succeeds or fails; no failure icon is shown for
						// received images.
						switch (imgBody.thumbnailDownloadStatus()) {
							case DOWNLOADING:// 文件在下载
								progressText.setVisibility(View.VISIBLE);
								break;
							case SUCCESSED:// 下载完成
								progressText.setVisibility(View.GONE);
								break;
							case FAILED:// 下载失败
								progressText.setVisibility(View.GONE);
								break;
							case PENDING:
								progressText.setVisibility(View.VISIBLE);
								break;
							default:
								break;
						}
						
					} else {//图片发送
						// 获得图片发送路径
						String fileUri = imgBody.getLocalUrl();
						// The sent image is displayed from the sender's own local file, so the row
						// can show it before upload completes.
						imgUrl = FileUris.schemeFromFile(fileUri);
						entity.setThumbnailsUrl(imgUrl);
						entity.setUrl(imgUrl);
				        // SUCCESS hides both indicators, FAIL shows only the status icon, and
				        // INPROGRESS or CREATE show only the progress text; any other status
				        // leaves the views as they were.
				        switch (message.status()) {
						case SUCCESS:
							progressText.setVisibility(View.GONE);
							if (statusIcon != null) {
								statusIcon.setVisibility(View.GONE);
							}
							break;
						case FAIL:
							progressText.setVisibility(View.GONE);
							if (statusIcon != null) {
								statusIcon.setVisibility(View.VISIBLE);
							}
							break;
						case INPROGRESS:
							progressText.setVisibility(View.VISIBLE);
							if (statusIcon != null) {
								statusIcon.setVisibility(View.GONE);
							}
							break;
						case CREATE:
							progressText.setVisibility(View.VISIBLE);
							if (statusIcon != null) {
								statusIcon.setVisibility(View.GONE);
							}
							break;
						default:
							break;
						}
					}
					// Bound before the image load starts so status changes during the load already
					// reach this holder.
					bindStatusCallback(progressText);
					ImageDisplayer.getInstance().displayImage(imgUrl, contentImage);
				    // 点击显示大图
				    contentImage.setOnClickListener(new ImageOpenListener(this, mediaWrappers));
				}
			}
		}

		/**
		 * 渲染状态及进度条
		 * @param progressBar
		 * @param statusIcon
		 */
		public void rendStatusAndProgressBar(ProgressBar progressBar, View statusIcon) {
			// Both views start visible for sent messages and the switch then narrows them; an
			// unlisted status leaves both showing, while received messages always hide both.
			if (!hasNull(message, progressBar, statusIcon)) {
				// 接收方向的消息直接隐藏progress和status
				if (message.direct() == EMMessage.Direct.RECEIVE) {
					progressBar.setVisibility(View.GONE);
					statusIcon.setVisibility(View.GONE);
				} else {
					progressBar.setVisibility(View.VISIBLE);
					statusIcon.setVisibility(View.VISIBLE);
			        switch (message.status()) {
						case SUCCESS:
							progressBar.setVisibility(View.GONE);
							statusIcon.setVisibility(View.GONE);
							break;
						case FAIL:
							progressBar.setVisibility(View.GONE);
							statusIcon.setVisibility(View.VISIBLE);
							break;
						case INPROGRESS:
							progressBar.setVisibility(View.VISIBLE);
							statusIcon.setVisibility(View.GONE);
							break;
						case CREATE:
							progressBar.setVisibility(View.VISIBLE);
							statusIcon.setVisibility(View.GONE);
							break;
						default:
							break;
					}
				}
			}
		}

		/**
		 * 渲染文本内容
		 * @param contentText
		 * @param progressBar
		 * @param statusIcon
		 */
		public void rendTextContent(TextView contentText, ProgressBar progressBar, View statusIcon) {
			// Messages whose body is not text leave the row untouched, including the text from any
			// message this holder showed earlier.
			if (!hasNull(message, contentText) && message.getBody() instanceof EMTextMessageBody) {
				String content = ((EMTextMessageBody)message.getBody()).getMessage();
				// Emotion codes in the raw text are converted to a spannable before display.
				contentText.setText(EmotionView.Emotion.getSpannable(context, content));
				// Status indicators are updated only when both views are supplied, which here is
				// only the sent-text row.
				if (progressBar != null && statusIcon != null) {
					switch (message.status()) {
						case SUCCESS:
							progressBar.setVisibility(View.GONE);
							statusIcon.setVisibility(View.GONE);
							break;
						case FAIL:
							progressBar.setVisibility(View.GONE);
							statusIcon.setVisibility(View.VISIBLE);
							break;
						case INPROGRESS:
							progressBar.setVisibility(View.VISIBLE);
							statusIcon.setVisibility(View.GONE);
							break;
						case CREATE:
							progressBar.setVisibility(View.VISIBLE);
							statusIcon.setVisibility(View.GONE);
							break;
						default:
							break;
					}
				}
			}
		}

		public void rendVoiceContent(final LinearLayout contentLayout, 
				ImageView wave, TextView length, ProgressBar progressBar, View statusIcon, View unlistenedDot) {
			// Needs content layout, wave image and length view; progress bar, status icon and
			// unlistened dot are optional and each checked separately below.
			if (!hasNull(message, contentLayout, wave, length)) {
				EMMessageBody body = message.getBody();
				if (body != null && body instanceof EMVoiceMessageBody) {
					EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) body;
					if (voiceBody.getLength() > 0) {
						// The length is followed by a double quote, so a voice body of length 5
						// shows 5"; a length of 0 or less hides the text but keeps its space.
						length.setText(voiceBody.getLength() + "\"");
						length.setVisibility(View.VISIBLE);
					} else {
						length.setVisibility(View.INVISIBLE);
					}
					// 格式化展示声音
					if (VoicePlayer.playingMsgId != null && VoicePlayer.playingMsgId.equals(message.getMsgId()) && VoicePlayer.isPlaying) {
						// 正在播放中
						if (message.direct() == EMMessage.Direct.RECEIVE) {
							wave.setImageResource(R.drawable.anim_chat_voiceplay_recv);
						} else {
							wave.setImageResource(R.drawable.anim_chat_voiceplay_sent);
						}
						// Playing state comes from the static VoicePlayer fields, so a recycled
						// row showing the playing message restarts the animation; the cast
						// requires the drawables just set to be animation drawables.
						AnimationDrawable animation = (AnimationDrawable) wave.getDrawable();
						animation.start();
					} else {
						// Rows not currently playing show one static frame chosen by direction.
						if (message.direct() == EMMessage.Direct.RECEIVE) {
							wave.setImageResource(R.drawable.ic_chat_voice_play_recv_n03);
						} else {
							wave.setImageResource(R.drawable.ic_chat_voice_play_sent_n03);
						}
					}
					// 接收到未读红点的处理
					if (message.direct() == EMMessage.Direct.RECEIVE) {
						// The unlistened dot uses INVISIBLE rather than GONE so the row width does
						// not change when it is heard.
						if (unlistenedDot != null) {
							if (message.isListened()) {
								// 隐藏未播放的语音消息标志
								unlistenedDot.setVisibility(View.INVISIBLE);
							} else {
								unlistenedDot.setVisibility(View.VISIBLE);
							}
						}
						
						// For received voice this depends on the download status of the audio
						// file, not on message.status(); the received holder passes nulls, so this
						// block is skipped there.
						if (progressBar != null && statusIcon != null) {
							switch (voiceBody.downloadStatus()) {
								case DOWNLOADING:// 文件在下载
									progressBar.setVisibility(View.VISIBLE);
									statusIcon.setVisibility(View.GONE);
									break;
								case SUCCESSED:// 下载完成
									progressBar.setVisibility(View.GONE);
									statusIcon.setVisibility(View.GONE);
									break;
								case FAILED:// 下载失败
									progressBar.setVisibility(View.GONE);
									statusIcon.setVisibility(View.VISIBLE);
									break;
								case PENDING:
									progressBar.setVisibility(View.VISIBLE);
									statusIcon.setVisibility(View.GONE);
									break;
								default:
									break;
							}
						}
					} else {
						// Sent voice uses the same status mapping as sent text: progress for
						// CREATE and INPROGRESS, icon only for FAIL.
						if (progressBar != null && statusIcon != null) {
							switch (message.status()) {
								case SUCCESS:
									progressBar.setVisibility(View.GONE);
									statusIcon.setVisibility(View.GONE);
									break;
								case FAIL:
									progressBar.setVisibility(View.GONE);
									statusIcon.setVisibility(View.VISIBLE);
									break;
								case INPROGRESS:
									progressBar.setVisibility(View.VISIBLE);
									statusIcon.setVisibility(View.GONE);
									break;
								case CREATE:
									progressBar.setVisibility(View.VISIBLE);
									statusIcon.setVisibility(View.GONE);
									break;
								default:
									break;
							}
						}
					}
					// Voice rows pass null, so statusText is cleared and the callback has no text
					// view to update for this holder.
					bindStatusCallback(null);
					// A new VoicePlayer is attached on each bind so that clicks act on the message
					// currently bound, not one from an earlier bind.
					contentLayout.setOnClickListener(new VoicePlayer(message, wave, unlistenedDot, adapter, context));
				}
			}
		}
		
		/**
		 * 控制时间戳的显示：消息之间超过{60 * 1000}milli second就显视时间戳
		 * @param adapter
		 * @param curMsg
		 * @param position
		 * @return
		 */
		private static boolean isTimeGapExceeded(BaseAdapter adapter, EMMessage curMsg, int position) {
			// Example: previous at 10:00:00 and current at 10:00:45 gives 45000 ms, under 60000,
			// so false; a gap of exactly 60000 ms returns true.
			EMMessage previousMessage = getPreviousMessage(adapter, position);
			// With no previous item the gap is the full message time, which makes the first row
			// count as exceeded.
			long prevTime = previousMessage == null ? 0 : previousMessage.getMsgTime();
			if ( ( curMsg.getMsgTime() - prevTime ) < 60 * 1000) {
				return false;
			}
			return true;
		}

		/**
		 * 是否与上一条消息为相同发送者
		 * @param adapter
		 * @param curMsg
		 * @param position
		 * @return
		 */
		private static boolean isSameSender(BaseAdapter adapter, EMMessage curMsg, int position) {
			EMMessage previousMessage = getPreviousMessage(adapter, position);
			// Compares sender ids only; position 0 never counts as the same sender, so the first
			// row always shows avatar and name.
			return previousMessage != null && previousMessage.getFrom().equals(curMsg.getFrom());
		}

		private static EMMessage getPreviousMessage(BaseAdapter adapter, int curPos) {
			// Assumes every adapter item is an EMMessage; any other item type at curPos - 1 would
			// fail the cast.
			return curPos == 0 ? null : (EMMessage) adapter.getItem(curPos - 1);
		}

		/**
		 * 任一参数为null时返回true
		 * @param objs
		 * @return
		 */
		private static boolean hasNull(Object... objs) {
			// Stops at the first null; called with no arguments it returns false.
			boolean hasNull = false;
			for (Object object : objs) {
				if (object == null) {
					hasNull = true;
					break;
				}
			}
			return hasNull;
		}
	}
	
}
