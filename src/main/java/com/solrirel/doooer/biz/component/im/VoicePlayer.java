/*
 * Plays a voice message when its row is clicked, with at most one player across all rows; the
 * static player, current instance, playing id and flag are shared state. A click on the playing
 * message stops it, and any other click first stops the current player and then plays. Each start
 * or stop refreshes the adapter so rows can redraw by playingMsgId, and playing a received,
 * unheard message marks it as listened.
 */
package com.solrirel.doooer.biz.component.im;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.solrirel.doooer.biz.Session;
import com.braronia.ify.view.widget.ViewHolderAdapter;

/**
 * 点击语音消息：播放（同一时间只播放一条），再点停止；收到的语音播放后不再标记未听
 */
public class VoicePlayer implements View.OnClickListener, MediaPlayer.OnCompletionListener {

	/**
	 * 正在播放的消息
	 */
	public static String playingMsgId;
	/**
	 * Set only after a successful start and cleared in stop; onClick checks it together with
	 * playingMsgId to tell a second tap from a new one.
	 */
	public static boolean isPlaying;

	private static MediaPlayer mediaPlayer;
	/**
	 * The instance that started the shared player, so a click on another row can stop it through
	 * its own adapter.
	 */
	private static VoicePlayer current;

	private final EMMessage message;
	private final View unlistenedDot;
	private final ViewHolderAdapter adapter;

	/**
	 * 播放动画由 adapter 重新绑定条目时按 {@link #playingMsgId} 显示在 wave 上
	 */
	public VoicePlayer(EMMessage message, ImageView wave, View unlistenedDot, ViewHolderAdapter adapter,
			Context context) {
		this.message = message;
		this.unlistenedDot = unlistenedDot;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (isPlaying && message.getMsgId().equals(playingMsgId)) {
			stop();
			return;
		}
		// Stopping through current rather than this makes the other row's adapter refresh.
		if (current != null) {
			current.stop();
		}
		play();
	}

	private void play() {
		EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
		// When the user's speaker setting is on, the music stream is used; otherwise the
		// voice-call stream is used.
		boolean speakerOn = Session.getSession().getUser().getUserSetting().isChatSpeakeron();
		MediaPlayer player = new MediaPlayer();
		try {
			player.setAudioStreamType(speakerOn ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL);
			player.setDataSource(body.getLocalUrl());
			// prepare() is synchronous, so the click returns only once the file is ready.
			player.prepare();
			player.setOnCompletionListener(this);
			player.start();
		} catch (Exception e) {
			e.printStackTrace();
			player.release();
			return;
		}
		mediaPlayer = player;
		current = this;
		playingMsgId = message.getMsgId();
		isPlaying = true;
		// Only received messages not yet listened to are marked; the dot view may be null.
		if (message.direct() == EMMessage.Direct.RECEIVE && !message.isListened()) {
			message.setListened(true);
			if (unlistenedDot != null) {
				unlistenedDot.setVisibility(View.INVISIBLE);
			}
		}
		adapter.notifyDataSetChanged();
	}

	private void stop() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		current = null;
		playingMsgId = null;
		isPlaying = false;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// The natural end of playback takes the same path as a second tap.
		stop();
	}
}
