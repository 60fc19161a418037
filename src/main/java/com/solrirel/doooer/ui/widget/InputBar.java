/*
 * Input bar with a text field, three buttons and three panels (emotions, extra actions, voice
 * recorder), all inflated from a layout in init. Button clicks toggle the panels so that at most
 * one is visible, and swap button backgrounds so the button of the open panel shows a keyboard
 * icon. Opening a panel hides the soft keyboard; closing it from its own button shows the keyboard
 * again. The audio button doubles as send: with text present it sends the text, otherwise it
 * toggles the voice panel. Text, recordings and extra-action codes are packed into a Bundle under
 * the KEY_ constants and passed to one OptionsClickListener together with a TYPE_ code.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solrirel.doooer.R;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;

public class InputBar extends LinearLayout implements TextWatcher,
        View.OnClickListener,
        AddMoreView.OnMoreItemClickListener,
        AudioRecorderView.OnVoiceReceivedListener,
        EmotionView.OnEmotionClickListener {
    /**
     * Single receiver of every outgoing action; while it is null, sends are dropped.
     */
    private OptionsClickListener optionsListener;
    /**
     * Bundle keys written by the send methods; the listener reads the extras back with the same
     * keys.
     */
    public static final String KEY_TEXT = "key_txt";
    public static final String KEY_AUDIO_PATH = "key_audio_path";
    public static final String KEY_AUDIO_NAME = "key_audio_name";
    public static final String KEY_AUDIO_LENGTH = "key_audio_length";
    public static final String KEY_MORE = "key_more";

    private Button faceButton;
    private Button moreButton;
    private Button audioButton;
    private EditText editText;

    /**
     * The toggles switch the visibility of these containers, not of the panel views inside them.
     */
    private FrameLayout faceContainer;
    private FrameLayout moreContainer;
    private FrameLayout audioContainer;

    private EmotionView emotionView;
    private AudioRecorderView audioRecorderView;
    private AddMoreView addMoreView;

    public InputBar(Context context) {
        super(context);
        init();
    }

    public InputBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflation has to come first, because every lookup below searches the inflated tree.
        ViewFinder.inflate(getContext(), R.layout.view_inputbar, this);

        faceButton = (Button) ViewFinder.findViewById(this, R.id.view_inputbar_btn_face);
        moreButton = (Button) ViewFinder.findViewById(this, R.id.view_inputbar_btn_more);
        audioButton = (Button) ViewFinder.findViewById(this, R.id.view_inputbar_btn_audio);
        editText = (EditText) ViewFinder.findViewById(this, R.id.view_inputbar_edit_content);
        faceContainer = (FrameLayout) ViewFinder.findViewById(this, R.id.view_inputbar_fyt_face);
        moreContainer = (FrameLayout) ViewFinder.findViewById(this, R.id.view_inputbar_fyt_more);
        audioContainer = (FrameLayout) ViewFinder.findViewById(this, R.id.view_inputbar_fyt_audio);
        emotionView = (EmotionView) ViewFinder.findViewById(this, R.id.view_inputbar_fyt_face_emotion);
        audioRecorderView = (AudioRecorderView) ViewFinder.findViewById(this, R.id.view_inputbar_fyt_recorderview);
        addMoreView = (AddMoreView) ViewFinder.findViewById(this, R.id.view_inputbar_fyt_addmoreview);


        audioRecorderView.setRecordTag("soo");

        // All four clicks go to onClick(View); a tap on the text field closes any open panel.
        faceButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        editText.setOnClickListener(this);
        editText.addTextChangedListener(this);
        // The three panel views call back into onClick(Emotion), onReceived and onClick(int).
        emotionView.setOnEmotionClickListener(this);
        audioRecorderView.setOnReceivedListener(this);
        addMoreView.setOnMoreItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.view_inputbar_btn_face:
                toggleFace();
                break;
            case R.id.view_inputbar_btn_more:
                toggleMore();
                break;
            case R.id.view_inputbar_edit_content:
                hideAllPanels();
                break;
            case R.id.view_inputbar_btn_audio:
                // Any text, even only spaces, turns this into a send, because TextUtils.isEmpty
                // tests only for null or zero length.
                String content = editText.getEditableText().toString();
                if (!TextUtils.isEmpty(content)) {
                    sendText(content);
                } else {
                    toggleAudio();
                }
                break;
        }
    }

    private void sendText(String text) {
        // The text is already copied into a String, so clearing first is harmless; the clear fires
        // afterTextChanged, which puts the audio icon back.
        editText.setText("");

        Bundle bundle = new Bundle();
        bundle.putString(KEY_TEXT, text);
        dispatchOption(OptionsClickListener.TYPE_TEXT, bundle);
    }

    private void sendVoice(String path, String name, int length) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_AUDIO_PATH, path);
        bundle.putString(KEY_AUDIO_NAME, name);
        bundle.putInt(KEY_AUDIO_LENGTH, length);

        // Length is stored as an int, exactly as the recorder delivered it.
        dispatchOption(OptionsClickListener.TYPE_VOICE, bundle);
    }

    private void sendMore(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_MORE, code);
        // code is the value AddMoreView passed to onClick(int).
        dispatchOption(OptionsClickListener.TYPE_MORE, bundle);
    }

    private void dispatchOption(int code, Bundle bundle) {
        // The null check lets the bar be used before any listener is attached.
        if (optionsListener != null) {
            optionsListener.onClick(code, bundle);
        }
    }

    public void setOnOptionsClickListener(OptionsClickListener listener) {
        optionsListener = listener;
    }

    /**
     * Returns true when a panel was open, so a caller can treat the back press as handled; in
     * every case it closes all panels, resets the icons and hides the keyboard.
     */
    public boolean onBackPress() {
        // Must be computed before the containers are hidden, or it would always be false.
        boolean result = isVisible(faceContainer) || isVisible(moreContainer) || isVisible(audioContainer);

        faceContainer.setVisibility(View.GONE);
        moreContainer.setVisibility(View.GONE);
        audioContainer.setVisibility(View.GONE);
        faceButton.setBackgroundResource(R.drawable.selector_inputbar_face);
        moreButton.setBackgroundResource(R.drawable.selector_inputbar_more);
        // Send icon while the field has text, audio icon when it is empty.
        if (editText.getEditableText().length() > 0) {
            audioButton.setBackgroundResource(R.drawable.selector_inputbar_send);
        } else {
            audioButton.setBackgroundResource(R.drawable.selector_inputbar_audio);
        }
        hideKeyboard();

        return result;
    }

    private static boolean isVisible(View view) {
        return view != null && view.getVisibility() == VISIBLE;
    }

    /**
     * An open emotion panel closes everything and brings the keyboard back; otherwise only the
     * emotion panel is shown, faceButton takes the keyboard icon and the keyboard is hidden. Both
     * branches set the other containers to GONE, which keeps at most one panel visible.
     */
    private void toggleFace() {
        if (faceContainer.getVisibility() == VISIBLE) {
            faceContainer.setVisibility(View.GONE);
            moreContainer.setVisibility(View.GONE);
            audioContainer.setVisibility(View.GONE);
            faceButton.setBackgroundResource(R.drawable.selector_inputbar_face);
            moreButton.setBackgroundResource(R.drawable.selector_inputbar_more);
            if (editText.getEditableText().length() > 0) {
                audioButton.setBackgroundResource(R.drawable.selector_inputbar_send);
            } else {
                audioButton.setBackgroundResource(R.drawable.selector_inputbar_audio);
            }
            showKeyboard();
        } else {
            faceContainer.setVisibility(View.VISIBLE);
            moreContainer.setVisibility(View.GONE);
            audioContainer.setVisibility(View.GONE);
            faceButton.setBackgroundResource(R.drawable.selector_inputbar_keyborad);
            moreButton.setBackgroundResource(R.drawable.selector_inputbar_more);
            if (editText.getEditableText().length() > 0) {
                audioButton.setBackgroundResource(R.drawable.selector_inputbar_send);
            } else {
                audioButton.setBackgroundResource(R.drawable.selector_inputbar_audio);
            }

            hideKeyboard();
        }
    }

    /**
     * Same two-branch pattern as toggleFace, keyed on the more panel; moreButton takes the
     * keyboard icon while its panel is open.
     */
    private void toggleMore() {
        if (moreContainer.getVisibility() == View.VISIBLE) {
            faceContainer.setVisibility(View.GONE);
            moreContainer.setVisibility(View.GONE);
            audioContainer.setVisibility(View.GONE);
            faceButton.setBackgroundResource(R.drawable.selector_inputbar_face);
            moreButton.setBackgroundResource(R.drawable.selector_inputbar_more);
            if (editText.getEditableText().length() > 0) {
                audioButton.setBackgroundResource(R.drawable.selector_inputbar_send);
            } else {
                audioButton.setBackgroundResource(R.drawable.selector_inputbar_audio);
            }

            showKeyboard();
        } else {
            faceContainer.setVisibility(View.GONE);
            moreContainer.setVisibility(View.VISIBLE);
            audioContainer.setVisibility(View.GONE);
            faceButton.setBackgroundResource(R.drawable.selector_inputbar_face);
            moreButton.setBackgroundResource(R.drawable.selector_inputbar_keyborad);
            if (editText.getEditableText().length() > 0) {
                audioButton.setBackgroundResource(R.drawable.selector_inputbar_send);
            } else {
                audioButton.setBackgroundResource(R.drawable.selector_inputbar_audio);
            }

            hideKeyboard();
        }
    }

    /**
     * onClick calls this only when the field is empty, so on opening the audio button normally
     * takes the keyboard icon and a second tap closes the panel again.
     */
    private void toggleAudio() {
        if (audioContainer.getVisibility() == View.VISIBLE) {
            faceContainer.setVisibility(View.GONE);
            moreContainer.setVisibility(View.GONE);
            audioContainer.setVisibility(View.GONE);
            faceButton.setBackgroundResource(R.drawable.selector_inputbar_face);
            moreButton.setBackgroundResource(R.drawable.selector_inputbar_more);
            if (editText.getEditableText().length() > 0) {
                audioButton.setBackgroundResource(R.drawable.selector_inputbar_send);
            } else {
                audioButton.setBackgroundResource(R.drawable.selector_inputbar_audio);
            }

            showKeyboard();
        } else {
            faceContainer.setVisibility(View.GONE);
            moreContainer.setVisibility(View.GONE);
            audioContainer.setVisibility(View.VISIBLE);
            faceButton.setBackgroundResource(R.drawable.selector_inputbar_face);
            moreButton.setBackgroundResource(R.drawable.selector_inputbar_more);
            if (editText.getEditableText().length() > 0) {
                audioButton.setBackgroundResource(R.drawable.selector_inputbar_send);
            } else {
                audioButton.setBackgroundResource(R.drawable.selector_inputbar_keyborad);
            }

            hideKeyboard();
        }
    }

    /**
     * Same resets as the closing branch of the toggles, but the keyboard is left alone.
     */
    private void hideAllPanels() {
        faceContainer.setVisibility(View.GONE);
        moreContainer.setVisibility(View.GONE);
        audioContainer.setVisibility(View.GONE);
        faceButton.setBackgroundResource(R.drawable.selector_inputbar_face);
        moreButton.setBackgroundResource(R.drawable.selector_inputbar_more);
        if (editText.getEditableText().length() > 0) {
            audioButton.setBackgroundResource(R.drawable.selector_inputbar_send);
        } else {
            audioButton.setBackgroundResource(R.drawable.selector_inputbar_audio);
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
        // Runs after every edit, including the clear in sendText and inserts from
        // onClick(Emotion); typing while the voice panel is open therefore replaces its keyboard
        // icon with the send icon.
        if (s.length() <= 0) {
            audioButton.setBackgroundDrawable(ResLoader.loadDrawable(getContext(), R.drawable.selector_inputbar_audio));
        } else {
            audioButton.setBackgroundDrawable(ResLoader.loadDrawable(getContext(), R.drawable.selector_inputbar_send));
        }
    }

    /**
     * SHOW_FORCED asks the input method to show even without an explicit user request.
     */
    private void showKeyboard() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText,
                InputMethodManager.SHOW_FORCED);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the window token of the text field; flag 0 passes no extra hide conditions.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    @Override
    public void onClick(EmotionView.Emotion emotion) {
        // The delete emotion sends a Delete key-down to the field, so it removes text before the
        // cursor as a hardware key would.
        if (emotion.code.equals("delete")) {
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
        } else {
            CharSequence text = emotion.getSpannable(getContext());
            // Inserts at the selection start and moves the cursor past the insert: cursor at 4
            // plus a 2-character span ends at 6.
            int start = editText.getSelectionStart();
            Editable editable = editText.getEditableText();
            editable.insert(start, text, 0, text.length());
            editText.setText(editable);
            editText.setSelection(start + text.length());
        }
    }

    @Override
    public void onReceived(String path, String name, int length) {
        // The recording is forwarded unchanged as a TYPE_VOICE Bundle.
        sendVoice(path, name, length);
    }

    @Override
    public void onClick(int res) {
        // AddMoreView's value is forwarded under KEY_MORE as a TYPE_MORE Bundle.
        sendMore(res);
    }


    /**
     * The TYPE_ value tells which extras the Bundle carries: TYPE_TEXT has KEY_TEXT, TYPE_VOICE
     * the three audio keys, TYPE_MORE has KEY_MORE.
     */
    public interface OptionsClickListener {
        int TYPE_TEXT = 0x0F01;
        int TYPE_VOICE = 0x0F02;
        int TYPE_MORE = 0x0F03;
        /* reserved keys {
            KEY_TEXT : String
            KEY_AUDIO_PATH : String
            KEY_AUDIO_NAME : String
            KEY_AUDIO_LENGTH : int
            KEY_MORE : int
        }*/
        void onClick(int type, Bundle extras);
    }


}
