/*
 * Input bar with a text field, a send button shown only while there is text, and buttons for more
 * tools, camera, gallery, emotions and voice. Clicks on seven views go through ViewClickWrapper
 * into onClick(View), and results leave through PublishListener, one method per action.
 * SoftInputHelper remembers whether it last showed or hid the keyboard; the emotion and voice
 * toggles read that flag to delay the panel switch by 300 ms. MoreToolsAnimator rotates the more
 * button, slides the tools row and keeps an expanded flag that onBackPress reads.
 */
package com.solrirel.doooer.ui.widget;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.solrirel.doooer.R;
import com.solrirel.doooer.ui.helper.ViewClickWrapper;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.DevUtils;
import com.braronia.ify.util.ViewFinder;

public class InputBar2 extends LinearLayout implements TextWatcher,
        View.OnClickListener,
        AudioRecorderView.OnVoiceReceivedListener,
        EmotionView.OnEmotionClickListener {
    private ImageButton moreButton;
    private ImageButton captureButton;//拍照
    private ImageButton pictureButton; //图库
    private ImageButton faceButton;
    private ImageButton voiceButton;
    private EditText editText;
    private ImageButton sendButton;

    private LinearLayout toolsLayout;

    /**
     * Package-private, so the rest of the package can read it.
     */
    FrameLayout faceContainer;
    private EmotionView emotionView;

    FrameLayout voiceContainer;
    private AudioRecorderView audioRecorderView;

    /**
     * Its expanded flag is read by onBackPress and cleared by openKeyboard and onBackPress.
     */
    MoreToolsAnimator moreToolsAnimator;
    private SoftInputHelper softInputHelper;

    public InputBar2(Context context) {
        super(context);
        init();
    }

    public InputBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        ViewFinder.inflate(getContext(), R.layout.view_inputbar2, this);

        editText = (EditText) ViewFinder.findViewById(this, R.id.view_inputbar_ext_content);
        moreButton = (ImageButton) ViewFinder.findViewById(this, R.id.view_inputbar_btn_more);
        captureButton = (ImageButton) ViewFinder.findViewById(this, R.id.view_inputbar_btn_capture);
        pictureButton = (ImageButton) ViewFinder.findViewById(this, R.id.view_inputbar_btn_picture);
        faceButton = (ImageButton) ViewFinder.findViewById(this, R.id.view_inputbar_btn_face);
        voiceButton = (ImageButton) ViewFinder.findViewById(this, R.id.view_inputbar_btn_voice);
        sendButton = (ImageButton) ViewFinder.findViewById(this, R.id.view_inputbar_btn_send);

        toolsLayout = (LinearLayout) ViewFinder.findViewById(this, R.id.view_inputbar_tools);
        faceContainer = (FrameLayout) ViewFinder.findViewById(this, R.id.view_inputbar_face_fyt);
        emotionView = (EmotionView) ViewFinder.findViewById(this, R.id.view_inputbar_face_fyt_emotion);
        voiceContainer = (FrameLayout) ViewFinder.findViewById(this, R.id.view_inputbar_voice_fyt);
        audioRecorderView = (AudioRecorderView) ViewFinder.findViewById(this, R.id.view_inputbar_voice_fyt_recordview);

        audioRecorderView.setRecordTag("doooer");
        // Both helpers are built after the lookups, since they need moreButton, toolsLayout and
        // editText.
        moreToolsAnimator = new MoreToolsAnimator(getContext(), moreButton, toolsLayout);
        softInputHelper = new SoftInputHelper(getContext(), editText);

        emotionView.setOnEmotionClickListener(this);
        editText.addTextChangedListener(this);
        audioRecorderView.setOnReceivedListener(this);

        // Registers seven views with this bar as the click callback; a tap on the text field opens
        // the keyboard.
        ViewClickWrapper.wrapView(View.OnClickListener.class, moreButton, captureButton,
                pictureButton, faceButton, voiceButton, sendButton, editText)
                .setCallback(this);
    }


    public void setOnPublishListener(PublishListener listener) {
        publishListener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.view_inputbar_btn_face:
                toggleFace();
                break;

            case R.id.view_inputbar_btn_more:
                moreToolsAnimator.toggle();
                break;

            case R.id.view_inputbar_ext_content:
                openKeyboard();
                break;

            case R.id.view_inputbar_btn_voice:
                toggleVoice();
                break;

            case R.id.view_inputbar_btn_send:
                // Publishes before clearing; the clear fires afterTextChanged, which hides the
                // send button again.
                publishText(editText.getEditableText().toString());
                editText.setText("");

                break;

            case R.id.view_inputbar_btn_capture:
                publishCapture();

                break;

            case R.id.view_inputbar_btn_picture:
                publishPicture();

                break;
        }
    }


    @Override
    public void onClick(EmotionView.Emotion emotion) {
        // Same emotion handling as InputBar: delete sends a Delete key-down, anything else is
        // inserted at the cursor and the cursor moved past it.
        if (emotion.code.equals("delete")) {
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
        } else {
            CharSequence text = emotion.getSpannable(getContext());
            int start = editText.getSelectionStart();
            Editable editable = editText.getEditableText();
            editable.insert(start, text, 0, text.length());
            editText.setText(editable);
            editText.setSelection(start + text.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Typing one character shows the send button; deleting the last one hides it.
        if (s.length() <= 0) {
            sendButton.setVisibility(View.GONE);
        } else {
            sendButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null until setOnPublishListener is called; each publish method checks it, so actions without
     * a listener are dropped.
     */
    private PublishListener publishListener;

    @Override
    public void onReceived(String path, String name, int length) {
        publishVoice(path, name, length);
    }

    private void publishText(CharSequence text) {
        if (publishListener != null) {
            publishListener.onSendText(text);
        }
    }

    private void publishVoice(String path, String name, int length) {
        if (publishListener != null) {
            publishListener.onSendVoice(path, name, length);
        }
    }

    private void publishPicture() {
        if (publishListener != null) {
            publishListener.onPickPicture();
        }
    }

    private void publishCapture() {
        if (publishListener != null) {
            publishListener.onTakePhoto();
        }
    }

    private void toggleVoice() {
        // wait for the soft keyboard to close before switching panels
        long delay = softInputHelper.isFocused() ? 300L : 0L;
        // The flag must be read before hideKeyboard clears it; in the other order the delay would
        // always be 0.
        softInputHelper.hideKeyboard();
        // The panel switch is posted through AsyncUtils with the delay computed above, 300 ms or
        // 0.
        AsyncUtils.postDelayRunnable(new VoiceToggleTask(this), delay);
    }


    private void toggleFace() {
        // Same rule as toggleVoice: wait 300 ms only if this helper last showed the keyboard.
        long delay = softInputHelper.isFocused() ? 300L : 0L;
        softInputHelper.hideKeyboard();
        AsyncUtils.postDelayRunnable(new FaceToggleTask(this), delay);
    }

    private void openKeyboard() {
        // Collapses the tools row and hides both panels, then shows the keyboard, which sets the
        // focused flag.
        moreToolsAnimator.collapse();
        hideView(faceContainer);
        hideView(voiceContainer);

        softInputHelper.showKeyboard();
    }


    public boolean onBackPress() {
        // Read before anything is closed, so it reports whether a panel or the tools row was open.
        boolean result = isViewVisible(faceContainer) || isViewVisible(voiceContainer) || moreToolsAnimator.isExpanded();

        moreToolsAnimator.collapse();
        hideView(faceContainer);
        hideView(voiceContainer);
        softInputHelper.hideKeyboard();
        return result;
    }

    /**
     * Null-safe, and changes only VISIBLE views, so an INVISIBLE view stays INVISIBLE.
     */
    static void hideView(View view) {
        if (view != null && view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Changes only GONE to VISIBLE; an INVISIBLE view is left as it is.
     */
    static void showView(View view) {
        if (view != null && view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    static boolean isViewVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * One callback per action; voice carries the recorder's path, name and length.
     */
    public interface PublishListener {
        void onSendText(CharSequence text);

        void onSendVoice(String path, String name, int length);

        void onPickPicture();

        void onTakePhoto();
    }


    /**
     * 软键盘开关的内部工具类
     */
    static class SoftInputHelper {
        EditText editText;
        InputMethodManager inputMethodManager;

        /**
         * Follows only this helper's own show and hide calls; the input method is never asked.
         */
        boolean focused;

        SoftInputHelper(Context context, EditText editText) {
            this.editText = editText;
            inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        void showKeyboard() {
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            focused = true;
        }

        void hideKeyboard() {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            focused = false;
        }

        boolean isFocused() {
            return focused;
        }
    }


    /**
     * 更多工具的旋转和水平滑动效果
     */
    static class MoreToolsAnimator {
        View rotatedView;//旋转View
        View slidingView; //水平滑动的View
        float rotationAngle;
        float slideDistance;
        long animDuration;
        TimeInterpolator openInterpolator;
        TimeInterpolator closeInterpolator;
        boolean expanded;

        MoreToolsAnimator(Context context, View rotatedView, View slidingView) {
            this.rotatedView = rotatedView;
            this.slidingView = slidingView;


            DevUtils.ScreenTools screenTools = DevUtils.getScreenTools(context);

            // Target rotation of 135 degrees for the more button.
            rotationAngle = 45.0f * 3;
            // Slide distance is 160 passed through dip2px.
            slideDistance = screenTools.dip2px(160);
            animDuration = 500L;
            // Opening slows down more sharply (factor 3) than closing, which uses the default
            // factor.
            openInterpolator = new DecelerateInterpolator(3.0f);
            closeInterpolator = new DecelerateInterpolator();
        }

        void toggle() {
            if (expanded) {
                collapse();
            } else {
                expand();
            }
        }

        void expand() {
            // ViewPropertyAnimator starts on its own, and a later animate() call on the same
            // property replaces the running animation, so quick toggles turn back from the current
            // angle.
            rotatedView.animate()
                    .rotation(rotationAngle)
                    .setInterpolator(openInterpolator)
                    .setDuration(animDuration);
            slidingView.animate()
                    .translationX(slideDistance)
                    .setInterpolator(openInterpolator)
                    .setDuration(500L);

            // The flag flips at once rather than when the animation ends, so toggle and isExpanded
            // see the target state.
            expanded = true;
        }

        /**
         * Calling this while already collapsed just animates to values the views already have.
         */
        void collapse() {

            rotatedView.animate()
                    .rotation(0.0f)
                    .setInterpolator(closeInterpolator)
                    .setDuration(animDuration);
            slidingView.animate()
                    .translationX(0.0f)
                    .setInterpolator(closeInterpolator)
                    .setDuration(500L);

            expanded = false;
        }

        boolean isExpanded() {
            return expanded;
        }
    }

}
