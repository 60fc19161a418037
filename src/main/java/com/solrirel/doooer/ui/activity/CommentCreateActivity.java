/*
 * Lets the user write a comment on a task, on a task executer, or on an executer within a cycle,
 * or a reply to an earlier commenter in any of these. Static helpers pack the IDs, a CommentMode
 * and the replied-to name into intent extras and start the screen for a result. onCreate first
 * reads and checks those extras, which sets the title and the reply prefix, and only then builds
 * the views. TextLimitWatcher enforces the length limit, colours the prefix and updates the
 * counter. submit strips the prefix, sends one of six requests chosen by mode, and deliverResult
 * posts the created comment after a 600 ms delay.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.model.entity.CommentEntity;
import com.solrirel.doooer.ui.widget.EmotionView;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.ViewAnimUtils;
import com.braronia.ify.log.Log;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.TextUtils;
import com.braronia.ify.util.ViewFinder;

public class CommentCreateActivity extends BaseActivity implements View.OnClickListener, EmotionView.OnEmotionClickListener {

    /**
     * The mode decides which IDs readArguments requires, which title and prefix are set, and which
     * requester call submit makes.
     */
    public enum CommentMode {
        CommentTask, // 给任务评论
        ReplyTask, // 回复任务里的评论者

        CommentExecuter, // 给任务执行者评论
        ReplyExecuter, // 回复某个任务执行者里的评论者

        CommentExecuterInCycle, // 给某个周期内的任务执行者评论
        ReplyExecuterInCycle, // 回复某个周期内任务执行者里的评论者
        ;
    }

    /**
     * Extra keys shared by launch and readArguments; each ID missing from the intent reads back as
     * 0.
     */
    public static final String EXTRA_TASK_ID = "com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_taskid";
    public static final String EXTRA_USER_ID = "com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_userid";
    public static final String EXTRA_COMMENT_ID = "com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_commentid";
    public static final String EXTRA_EXECUTER_ID = "com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_executerid";
    public static final String EXTRA_CYCLE_ID = "com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_cycleid";
    public static final String EXTRA_MODE = "com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_modle";
    public static final String EXTRA_COMMENTED_NAME = "com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_commented_name";
    public static final String EXTRA_RESULT = "com.solrirel.doooer.ui.activity.CommentCreateActivity.intent_result";

    /**
     * Each public helper passes 0 for IDs its mode does not use and "" for the name when there is
     * no reply target, so readArguments' greater-than-zero checks line up with what each mode
     * needs.
     */
    public static void commentTask(Context context, long taskId, int requestCode) {
        launch(context, taskId, 0, 0, 0, 0, "", CommentMode.CommentTask, requestCode);
    }

    public static void replyTask(Context context, long taskId, long userid, long commentid, String username, int requestCode) {
        launch(context, taskId, 0, 0, userid, commentid, username, CommentMode.ReplyTask, requestCode);
    }

    public static void commentExecuter(Context context, long taskId, long executerid, int requestCode) {
        launch(context, taskId, executerid, 0, 0, 0, "", CommentMode.CommentExecuter, requestCode);
    }

    public static void replyExecuter(Context context, long taskId, long executerid, long userid, long commentid, String username,
            int requestCode) {
        launch(context, taskId, executerid, 0, userid, commentid, username, CommentMode.ReplyExecuter, requestCode);
    }

    public static void commentExecuterInCycle(Context context, long taskId, long executerid, long cycleid,
            int requestCode) {
        launch(context, taskId, executerid, cycleid, 0, 0, "", CommentMode.CommentExecuterInCycle, requestCode);
    }

    public static void replyExecuterInCycle(Context context, long taskId, long executerid, long cycleid, long userid,
            long commentid, String username, int requestCode) {
        launch(context, taskId, executerid, cycleid, userid, commentid, username, CommentMode.ReplyExecuterInCycle, requestCode);
    }

    /**
     * Sets the enter and exit animations for both directions, puts every extra, and starts the
     * activity for a result with the caller's request code.
     */
    private static void launch(Context context, long taskId, long executerid, long cycleid, long userid,
            long commentid, String username, CommentMode mode, int requestCode) {
        ActivityJumper
                .newJumper()
                .setAheadInAnimation(R.anim.slide_in_style1)
                .setAheadOutAnimation(R.anim.alpha_out_style1)
                .setBackInAnimation(R.anim.alpha_in_style1)
                .setBackOutAnimation(R.anim.slide_out_style1)
                .putLong(EXTRA_TASK_ID, taskId)
                .putLong(EXTRA_EXECUTER_ID, executerid)
                .putLong(EXTRA_CYCLE_ID, cycleid)
                .putLong(EXTRA_USER_ID, userid)
                .putLong(EXTRA_COMMENT_ID, commentid)
                .putSerializable(EXTRA_MODE, mode).putString(EXTRA_COMMENTED_NAME, username)
                .jumpForResult(context, CommentCreateActivity.class, requestCode);
    }

    /**
     * Limit on the user's own text; the reply prefix is added on top of it wherever a cap is
     * enforced.
     */
    private static final int MAX_LENGTH = 260;

    private TextView cancelView, titleView, commitView, sizeCountView;
    private Button emotionButton;
    /**
     * Shared with TextLimitWatcher and the emotion handler, which read and rewrite its content.
     */
    EditText editText;
    private EmotionView emotionView;
    /**
     * Kept in a field so the emotion handler can check its maxLength before inserting.
     */
    TextLimitWatcher textWatcher;

    /**
     * IDs a mode does not use stay 0.
     */
    private long taskId, executerId, userId, commentId, cycleId;
    CommentMode mode;


    /**
     * Starts as "" so the length arithmetic and the startsWith checks work unchanged when the mode
     * is not a reply.
     */
    String replyPrefix = "";  // 回复时自动加在内容前的前缀
    private String title = "";
    private String commentedName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, because initViews reads replyPrefix and title, which are set
        // here.
        readArguments();
        initViews();
    }


    /**
     * Validates the extras for the chosen mode: every mode needs taskId > 0, executer modes also
     * need executerId > 0, cycle modes also need cycleId > 0, and reply modes also need a
     * non-empty commentedName. For example, ReplyExecuter with executerId 0 throws and ends up in
     * the catch.
     */
    private void readArguments() {
        Intent intent = getIntent();
        try {
            mode = (CommentMode) intent.getSerializableExtra(EXTRA_MODE);
            taskId = intent.getLongExtra(EXTRA_TASK_ID, 0);
            userId = intent.getLongExtra(EXTRA_USER_ID, 0);
            commentId = intent.getLongExtra(EXTRA_COMMENT_ID, 0);
            executerId = intent.getLongExtra(EXTRA_EXECUTER_ID, 0);
            cycleId = intent.getLongExtra(EXTRA_CYCLE_ID, 0);
            commentedName = intent.getStringExtra(EXTRA_COMMENTED_NAME);
            // A missing mode extra makes mode null, so this switch throws, which the catch below
            // also handles.
            switch (mode) {
                case CommentTask:
                    if (taskId > 0) {
                        title = ResLoader.loadString(this, R.string.activity_commentcreate_task_comment_title);
                    } else {
                        throw new IllegalArgumentException();
                    }
                    break;
                case ReplyTask:
                    if (taskId > 0 && !TextUtils.isEmpty(commentedName)) {
                        title = ResLoader.loadString(this, R.string.activity_commentcreate_task_reply_title);
                        // The reply prefix is built from a format string and the replied-to name;
                        // it is later shown at the start of the text and removed again in submit.
                        replyPrefix = ResLoader.loadFormats(this, R.string.activity_commentcreate_reply_format,
                                commentedName);
                    } else {
                        throw new IllegalArgumentException();
                    }
                    break;
                case CommentExecuter:
                    if (taskId > 0 && executerId > 0) {
                        title = ResLoader.loadString(this, R.string.activity_commentcreate_executer_comment_title);
                    } else {
                        throw new IllegalArgumentException();
                    }
                    break;
                case ReplyExecuter:
                    if (taskId > 0 && executerId > 0 && !TextUtils.isEmpty(commentedName)) {
                        title = ResLoader.loadString(this, R.string.activity_commentcreate_executer_reply_title);
                        replyPrefix = ResLoader.loadFormats(this, R.string.activity_commentcreate_reply_format,
                                commentedName);
                    } else {
                        throw new IllegalArgumentException();
                    }
                    break;
                case CommentExecuterInCycle:
                    if (taskId > 0 && executerId > 0 && cycleId > 0) {
                        title = ResLoader.loadString(this, R.string.activity_commentcreate_executerincycle_comment_title);
                    } else {
                        throw new IllegalArgumentException();
                    }
                    break;
                case ReplyExecuterInCycle:
                    if (taskId > 0 && executerId > 0 && cycleId > 0 && !TextUtils.isEmpty(commentedName)) {
                        title = ResLoader.loadString(this, R.string.activity_commentcreate_executerincycle_reply_title);
                        replyPrefix = ResLoader.loadFormats(this, R.string.activity_commentcreate_reply_format,
                                commentedName);
                    } else {
                        throw new IllegalArgumentException();
                    }
                    break;
            }
        } catch (Exception e) {
            Log.v("invaliable arguments");
            e.printStackTrace();
            this.finish();
        }
    }


    private void initViews() {
        setContentView(R.layout.activity_commentcreate);

        cancelView = ViewFinder.findViewById(this, R.id.activity_commentcreate_cancel);
        titleView = ViewFinder.findViewById(this, R.id.activity_commentcreate_title);
        commitView = ViewFinder.findViewById(this, R.id.activity_commentcreate_commit);
        editText = ViewFinder.findViewById(this, R.id.activity_commentcreate_edit);
        sizeCountView = ViewFinder.findViewById(this, R.id.activity_commentcreate_sizecount);
        emotionView = ViewFinder.findViewById(this, R.id.activity_commentcreate_emotionv);
        emotionButton = ViewFinder.findViewById(this, R.id.activity_commentcreate_bar_emotion);

        // The edit text also gets a click listener so tapping it can close the emotion panel and
        // bring the keyboard back.
        cancelView.setOnClickListener(this);
        commitView.setOnClickListener(this);
        emotionView.setOnEmotionClickListener(this);
        editText.setOnClickListener(this);
        emotionButton.setOnClickListener(this);

        // The watcher's cap includes the prefix; with an 8-character prefix it is 260 + 8 = 268.
        int maxLength = MAX_LENGTH;
        if(!android.text.TextUtils.isEmpty(replyPrefix)) {
            maxLength += replyPrefix.length();
        }
        textWatcher = new TextLimitWatcher(editText, sizeCountView, maxLength);
        // The watcher is attached before setText, so setting the prefix already passes through it
        // and gets the prefix coloured.
        editText.addTextChangedListener(textWatcher);
        editText.setText(replyPrefix);
        // Puts the cursor right after the prefix so typing starts in the user's part.
        editText.setSelection(replyPrefix.length());
        // Hard cap on total length, again MAX_LENGTH plus the prefix length; it is set after the
        // initial text, so it governs later edits.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(MAX_LENGTH + replyPrefix.length()), });
        editText.setOnKeyListener(new CommentEditKeyListener(this));
        // The counter starts at 0 because only the text after the prefix is counted.
        updateSizeCount(sizeCountView, 0);
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_commentcreate_cancel:
                finish();
                break;

            case R.id.activity_commentcreate_commit:
                submit();
                break;

            // Tapping the text field hides the emotion panel and shows the keyboard so both are
            // never up together.
            case R.id.activity_commentcreate_edit:
                emotionView.setVisibility(View.GONE);
                showKeyboard();
                break;
            // Toggles between the emotion panel and the keyboard; the keyboard is hidden before
            // the panel is shown, and shown again when the panel closes.
            case R.id.activity_commentcreate_bar_emotion:
                if (emotionView.getVisibility() == View.VISIBLE) {
                    emotionView.setVisibility(View.GONE);
                    showKeyboard();
                } else {
                    hideKeyboard();
                    emotionView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onClick(EmotionView.Emotion emotion) {
        if (emotion.code.equals("delete")) {
            // 删除按钮
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
        } else {
            // 表情按钮
            CharSequence span = emotion.getSpannable(this);
            int cursor = editText.getSelectionStart();
            Editable editable = editText.getEditableText();
            int length = editable.length();
            // Inserts only if the result stays strictly below the watcher's cap; with a cap of
            // 260, existing length 258 and a span of length 2 the sum is 260, so nothing is
            // inserted.
            if (span.length() + length < textWatcher.maxLength) {
                editable.insert(cursor, span, 0, span.length());
                // After inserting, the text is set again and the cursor is moved past the inserted
                // span.
                editText.setText(editable);
                cursor += span.length();
                editText.setSelection(cursor);
            }
        }
    }


    /**
     * A null entity is ignored; otherwise DeliverResultRunnable is posted to run after 600 ms.
     */
    final void deliverResult(CommentEntity entity) {
        if (null != entity) {
            AsyncUtils.postDelayRunnable(new DeliverResultRunnable(this, this, entity), 600);
        }
    }


    /**
     * The prefix is stripped before sending, so with an 8-character prefix and 20 characters of
     * text the request gets the last 12. If the user edited the prefix, startsWith fails and the
     * whole text is sent.
     */
    private void submit() {
        String content = editText.getEditableText().toString();
        if (content.startsWith(replyPrefix)) {
            content = content.substring(replyPrefix.length(), content.length());
        }
        // When TextUtils.isEmpty reports the stripped content as empty, only a shake animation
        // runs and no request is made.
        if (TextUtils.isEmpty(content)) {
            ViewAnimUtils.startShakeAnimation(editText);
        } else {
            // Each mode calls the matching requester overload with the IDs it validated, from
            // taskId alone up to taskId, executerId, cycleId, userId and commentId. Each call gets
            // a callback bound to this activity and a waiting dialog with the same waiting,
            // success and failure strings.
            switch (mode) {
                case CommentTask:
                    DataManager
                            .getInstance()
                            .getTaskRequester()
                            .createTaskComment(
                                    taskId,
                                    content,
                                    new CommentTaskCallback(this, this, new WaitingDialogAction(
                                            R.string.activity_commentcreate_commit_waitting,
                                            R.string.activity_commentcreate_commit_success,
                                            R.string.activity_commentcreate_commit_failure)));
                    break;
                case ReplyTask:
                    DataManager
                            .getInstance()
                            .getTaskRequester()
                            .createTaskCommentReply(
                                    taskId,
                                    userId,
                                    commentId,
                                    content,
                                    new ReplyTaskCallback(this, this, new WaitingDialogAction(
                                            R.string.activity_commentcreate_commit_waitting,
                                            R.string.activity_commentcreate_commit_success,
                                            R.string.activity_commentcreate_commit_failure)));
                    break;
                case CommentExecuter:
                    DataManager
                            .getInstance()
                            .getTaskRequester()
                            .createTaskComment(
                                    taskId,
                                    executerId,
                                    content,
                                    new CommentExecuterCallback(this, this, new WaitingDialogAction(
                                            R.string.activity_commentcreate_commit_waitting,
                                            R.string.activity_commentcreate_commit_success,
                                            R.string.activity_commentcreate_commit_failure)));
                    break;
                case ReplyExecuter:
                    DataManager
                            .getInstance()
                            .getTaskRequester()
                            .createTaskCommentReply(
                                    taskId,
                                    executerId,
                                    userId,
                                    commentId,
                                    content,
                                    new ReplyExecuterCallback(this, this, new WaitingDialogAction(
                                            R.string.activity_commentcreate_commit_waitting,
                                            R.string.activity_commentcreate_commit_success,
                                            R.string.activity_commentcreate_commit_failure)));
                    break;
                case CommentExecuterInCycle:
                    DataManager
                            .getInstance()
                            .getTaskRequester()
                            .createTaskComment(
                                    taskId,
                                    executerId,
                                    cycleId,
                                    content,
                                    new CommentExecuterInCycleCallback(this, this, new WaitingDialogAction(
                                            R.string.activity_commentcreate_commit_waitting,
                                            R.string.activity_commentcreate_commit_success,
                                            R.string.activity_commentcreate_commit_failure)));
                    break;
                case ReplyExecuterInCycle:
                    DataManager
                            .getInstance()
                            .getTaskRequester()
                            .createTaskCommentReply(
                                    taskId,
                                    executerId,
                                    cycleId,
                                    userId,
                                    commentId,
                                    content,
                                    new ReplyExecuterInCycleCallback(this, this, new WaitingDialogAction(
                                            R.string.activity_commentcreate_commit_waitting,
                                            R.string.activity_commentcreate_commit_success,
                                            R.string.activity_commentcreate_commit_failure)));
                    break;
            }

        }
    }

    /**
     * The shown total is always MAX_LENGTH, so the prefix never appears in the count or the limit
     * the user sees.
     */
    private static void updateSizeCount(TextView v, int size) {
        v.setText(size + "/" + MAX_LENGTH);
    }


    /**
     * Runs after every text change to enforce the cap, keep the reply prefix coloured and refresh
     * the counter.
     */
    class TextLimitWatcher implements TextWatcher {
        private CharSequence previousText;
        private int selectionStart;
        private int selectionEnd;
        final EditText editText;
        final TextView sizeCountView;
        /**
         * Public so the emotion handler can apply the same cap before inserting.
         */
        public int maxLength;

        TextLimitWatcher(EditText editText, TextView sizeCountView, int maxLength){
            this.editText = editText;
            this.sizeCountView = sizeCountView;
            this.maxLength = maxLength;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Keeps the text seen before the change for the length check in afterTextChanged.
            previousText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            selectionStart = editText.getSelectionStart();
            selectionEnd = editText.getSelectionEnd();
            // When that text exceeds maxLength, the character before the cursor through the
            // selection end is deleted, the text is reset and the cursor goes back to where it
            // was.
            if (previousText.length() > maxLength) {
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart;
                editText.setText(s);
                editText.setSelection(tempSelection);
            }
            String text = s.toString();
            // Only when a reply prefix exists and the text still starts with it is the text
            // rebuilt with emotions converted and the prefix coloured.
            if(!TextUtils.isEmpty(replyPrefix) && text.startsWith(replyPrefix)) {
                editText.removeTextChangedListener(this);
                Spannable span = EmotionView.Emotion.getSpannable(CommentCreateActivity.this, text);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
                // Colours exactly the prefix range red; the exclusive flags keep text typed at
                // either edge from taking the colour.
                span.setSpan(foregroundColorSpan, 0, replyPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int cursor = editText.getSelectionStart();
                editText.setText(span);
                // The saved cursor is clamped to the new text length, and a negative cursor moves
                // to the end.
                editText.setSelection(cursor >= 0 ? Math.min(cursor, editText.length()) : editText.length());
                editText.addTextChangedListener(this);
            }
            // The counter excludes the prefix and is floored at 0; with an 8-character prefix and
            // a text of 20 it shows 12/260, and if the prefix was partly deleted leaving 5
            // characters it shows 0.
            int prefix = android.text.TextUtils.isEmpty(replyPrefix)?0:replyPrefix.length();
            int nsize = editText.getText().toString().length() - prefix;
            if(nsize < 0) nsize = 0;
            updateSizeCount(sizeCountView, nsize);
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard even when the focus did not come from the user.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the edit text's window token to close whatever keyboard is open for that window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 隐藏键盘
    }

}
