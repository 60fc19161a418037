/*
 * A press-to-talk panel that listens to a WaveView's state changes, updates a notice text for each
 * state, and drives a VoiceRecorder. Moving from unpressed to pressed starts a recording.
 * Releasing from the pressed state stops it and, if the result is usable, reports path, file name
 * and size to the received listener. Releasing from outside discards it. Nothing happens, not even
 * forwarding to the external state listener, until a non-empty record tag is set.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.util.VoiceRecorder;
import com.solrirel.doooer.R;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.WaveView;

public class AudioRecorderView extends RelativeLayout implements Handler.Callback, WaveView.OnStateChangedListener {

    private String recordTag;
    private TextView noticeView;
    private WaveView waveView;
    private String normalText;
    private String pressText;
    private String outsideText;
    private VoiceRecorder voiceRecorder;
    private WaveView.OnStateChangedListener stateListener;

    private OnVoiceReceivedListener receivedListener;

    /**
     * Static, so it is shared by every instance, and each new view replaces it. The recorder
     * created in initViews keeps whichever handler was current at that time.
     */
    private static Handler handler;

    public AudioRecorderView(Context context) {
        super(context);
        initViews();
    }

    public AudioRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AudioRecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {

        handler = new Handler(this);
        ViewFinder.inflate(getContext(), R.layout.view_audiorecorder, this);

        noticeView = (TextView) ViewFinder.findViewById(this, R.id.view_audiorecorder_notice);
        waveView = (WaveView) ViewFinder.findViewById(this, R.id.view_audiorecorder_waveview);

        normalText = ResLoader.loadString(getContext(), R.string.activity_chat_im_audio_normal);
        pressText = ResLoader.loadString(getContext(), R.string.activity_chat_im_audio_press);
        outsideText = ResLoader.loadString(getContext(), R.string.activity_chat_im_audio_outside);
        // The recorder is given the handler whose handleMessage consumes every message without
        // acting on it.
        voiceRecorder = new VoiceRecorder(handler);
        waveView.setOnStateChangedListener(this);
    }

    public void setOnStateChangedListener(WaveView.OnStateChangedListener listener) {
        this.stateListener = listener;
    }

    public void setRecordTag(String tag) {
        this.recordTag = tag;
    }

    public void setOnReceivedListener(OnVoiceReceivedListener listener) {
        this.receivedListener = listener;
    }

    @Override
    public void onChanged(int lastState, int state) {
        // This early return also skips forwarding to stateListener, so outside callers see no
        // state changes before setRecordTag.
        if (TextUtils.isEmpty(recordTag)) {
            return;
        }
        if (stateListener != null) {
            stateListener.onChanged(lastState, state);
        }
        switch (state) {
            case 3841:// 未按下
                noticeView.setText(normalText);
                if (lastState==3842) {// 从按下状态松开
                    try {
                        int size = voiceRecorder.stopRecoding();
                        // The size returned by stopRecoding chooses the outcome. For example, 5 is
                        // delivered to the listener, 401 shows "no permisson", and 0 or a negative
                        // value shows "too short".
                        if (size > 0 && size != 401) {
                            if (receivedListener != null) {
                                // The file name is derived from recordTag, the same tag used to
                                // start the recording.
                                receivedListener.onReceived(voiceRecorder.getVoiceFilePath(), voiceRecorder.getVoiceFileName(recordTag), size);
                            }
                        } else if (size==401) {
                            ToastDuration.SHORT.toast(getContext(), "no permisson");
                        } else {
                            ToastDuration.SHORT.toast(getContext(), "too short");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastDuration.SHORT.toast(getContext(), "flow error");
                    }
                } else if (lastState==3843) {// 在按钮外松开，放弃录音
                    voiceRecorder.discardRecording();
                }
                break;
            case 3842:// 按下，开始录音
                noticeView.setText(pressText);
                // Recording starts only from the unpressed state, so moving from outside back onto
                // the button keeps the current recording rather than starting a second one.
                if (lastState==3841) {
                    voiceRecorder.startRecording("doooer", recordTag, getContext());
                }
                break;
            case 3843:// 移出按钮外
                // Moving outside only changes the text. The recording keeps running until release
                // decides whether to keep or discard it.
                noticeView.setText(outsideText);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning true marks each message handled, so none fall through to other handling.
        return true;
    }

    public interface OnVoiceReceivedListener {
        void onReceived(String savePath, String fileName, int size);
    }

    /**
     * 计数到上限后归零并返回true
     */
    static class TickCounter {
        int count;
        int limit;

        TickCounter(int limit) {
            this.limit = limit;
        }

        boolean tick() {
            boolean reached = false;
            if (count < limit) {
                count++;
            } else {
                count = 0;
                reached = true;
            }
            return reached;
        }
    }

}
