/*
 * Runs the screen where a task's executor writes evidence text, picks up to 9 media items and sets
 * a location, then uploads them. onCreate reads the task, executor and cycle ids from the intent,
 * builds the views and registers for a location fix. A successful fix fills evidenceLocation,
 * unless the user has opened the location picker, whose answer then sets it instead. Media chosen
 * in the picture picker arrive through onActivityResult into resources and the grid adapter.
 * Commit validates text and media, uploads through DataManager and, on success, returns the
 * created evidence under EXTRA_RESULT before finishing.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogListener;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.model.entity.Address;
import com.solrirel.doooer.model.entity.EvidenceEntity;
import com.solrirel.doooer.helper.location.LocationManager;
import com.solrirel.doooer.ui.adapter.EvidenceCreateGridAdapter;
import com.solrirel.doooer.ui.widget.EmotionView;
import com.solrirel.doooer.ui.widget.TextLimitWatcher;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.EvidenceValidator;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.log.Log;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.MaxGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EvidenceCreateActivity extends BaseActivity implements View.OnClickListener,
        LocationManager.LocationCallback, EmotionView.OnEmotionClickListener {

    /**
     * Intent extra keys: callers must pass a positive task id and executer id, while the cycle id
     * is optional.
     */
    public static final String EXTRA_RESULT = "com.solrirel.doooer.ui.activity.EvidenceCreateActivity.INTENT_RESULT";
    public static final String EXTRA_TASKID = "com.solrirel.doooer.ui.activity.EvidenceCreateActivity.INTENT_TASKID";
    public static final String EXTRA_EXECUTERID = "com.solrirel.doooer.ui.activity.EvidenceCreateActivity.INTENT_EXECUTERID";
    public static final String EXTRA_CYCLEID = "com.solrirel.doooer.ui.activity.EvidenceCreateActivity.INTENT_CYCLEID";

    /**
     * Request codes that let onActivityResult tell which picker returned.
     */
    private static final int REQUEST_CODE_PICK_PICTURE = 0xf001;
    private static final int REQUEST_CODE_PICK_LOCATION = 0xf002;

    /**
     * Media list sent on commit; only updateResources changes it, and it is then handed to the
     * grid adapter for display.
     */
    private List<MediaEntity> resources = new ArrayList<MediaEntity>();

    /**
     * UI
     */
    private TextView cancelText, commitText, sizeCountText;
    private EditText contentEdit;
    private MaxGridView gridView;
    private LinearLayout barLayout;
    private Button photoButton, emotionButton, locationButton;
    private EmotionView emotionView;
    private EvidenceCreateGridAdapter gridAdapter;

    /**
     * Filled from the intent in initIntent; cycleId stays 0 when the extra is absent.
     */
    private long taskId, executerId, cycleId;
    private String description;
    /**
     * Set by a successful location fix or by the location picker; stays null if neither arrives
     * and is passed to the upload as it is.
     */
    private Address evidenceLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIntent may call finish, but onCreate still builds the views and requests a location,
        // because finish only takes effect after onCreate returns.
        initIntent();
        initView();
        // The callback is registered before the request so the resulting fix reaches
        // onLactionCallback.
        LocationManager.getInstance().addCallback(this);
        LocationManager.getInstance().requestLocation();
    }

    /*
     *  数据初始化
     */

    private void initIntent() {
        Intent intent = getIntent();
        taskId = intent.getLongExtra(EXTRA_TASKID, 0);
        executerId = intent.getLongExtra(EXTRA_EXECUTERID, 0);
        // Missing extras read as 0, so a caller that omits either id gets a toast and an immediate
        // finish.
        if (taskId <= 0 || executerId <= 0) {
            ToastDuration.SHORT.toast(this, "error");
            finish();
        } else {
            cycleId = intent.getLongExtra(EXTRA_CYCLEID, 0);
        }
    }

    private void initView() {
        setContentView(R.layout.activity_evidencecreate);

        cancelText = (TextView) ViewFinder.findViewById(this, R.id.activity_evidencecreate_cancle);
        commitText = (TextView) ViewFinder.findViewById(this, R.id.activity_evidencecreate_commit);
        contentEdit = (EditText) ViewFinder.findViewById(this, R.id.activity_evidencecreate_edit);
        sizeCountText = (TextView) ViewFinder.findViewById(this, R.id.activity_evidencecreate_sizecount);
        gridView = (MaxGridView) ViewFinder.findViewById(this, R.id.activity_evidencecreate_grid);
        barLayout = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_evidencecreate_bar);
        photoButton = (Button) ViewFinder.findViewById(this, R.id.activity_evidencecreate_bar_photo);
        emotionButton = (Button) ViewFinder.findViewById(this, R.id.activity_evidencecreate_bar_emotion);
        locationButton = (Button) ViewFinder.findViewById(this, R.id.activity_evidencecreate_bar_location);
        emotionView = (EmotionView) ViewFinder.findViewById(this, R.id.activity_evidencecreate_emotionv);

        gridAdapter = new EvidenceCreateGridAdapter(this);
        gridView.setAdapter(gridAdapter);

        // The watcher gets the edit field, the count label and the limit 260.
        contentEdit.addTextChangedListener(TextLimitWatcher.newInstance(contentEdit, sizeCountText, 260));

        cancelText.setOnClickListener(this);
        commitText.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        emotionButton.setOnClickListener(this);
        locationButton.setOnClickListener(this);

        // Tapping the text field closes the emotion panel and brings the keyboard back.
        contentEdit.setOnClickListener(this);

        emotionView.setOnEmotionClickListener(this);
    }

    /*
     * 按钮点击
     */

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_evidencecreate_cancle:
                finish();
                break;
            case R.id.activity_evidencecreate_commit:
                commitEvidence();
                break;
            case R.id.activity_evidencecreate_edit:
                emotionView.setVisibility(View.GONE);
                showSoftInput2();
                break;
            case R.id.activity_evidencecreate_bar_photo:
                openPicturePicker(gridAdapter.getData());
                break;
            case R.id.activity_evidencecreate_bar_emotion:
                // Toggles between emotion panel and keyboard; the keyboard is hidden before the
                // panel is shown so the two never both cover the screen.
                if (emotionView.getVisibility() == View.VISIBLE) {
                    emotionView.setVisibility(View.GONE);
                    showSoftInput2();
                } else {
                    hideSoftInput();
                    emotionView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.activity_evidencecreate_bar_location:
                openLocationPicker();
                break;
        }
    }

    /*
     *  发布
     */

    private void sendResult(EvidenceEntity evidence) {
        // With a null evidence no result is set, yet the activity still finishes, so the caller
        // sees the default cancelled result.
        if (evidence != null) {
            Intent backIntent = new Intent();
            backIntent.putExtra(EXTRA_RESULT, (Serializable) evidence);
            setResult(RESULT_OK, backIntent);
        }
        // Finishing is posted 500 ms later rather than done at once.
        AsyncUtils.postDelayRunnable(new Runnable() {
            @Override
            public void run() {
                EvidenceCreateActivity.this.finish();
            }
        }, 500);
    }

    private void commitEvidence() {
        description = contentEdit.getText().toString();
        // Both checks must pass; the resource check is skipped when the description check fails.
        // Each validator also gets a view from this screen.
        if (EvidenceValidator.checkCreateTaskEvidenceDescrip(this, description, contentEdit)
                && EvidenceValidator.checkCreateTaskEvidenceResources(this, gridAdapter.getData(), photoButton)) {

            DataManager.getInstance()
                    .getTaskRequester()
                    .createTaskEvidence(taskId, executerId, cycleId, evidenceLocation, description, resources,
                            new BaseNetResponseHandler<EvidenceEntity>(this,
                                    new WaitingDialogListener("证据上传中,请稍后...", "成功", "失败")) {

                                @Override
                                public void onSuccess(NetData<EvidenceEntity> data) {
                                    // A response that arrives while the activity is flagged as in
                                    // the background is dropped, so nothing is returned.
                                    if (isBackgroud) {
                                        return;
                                    }
                                    // A response that is not ok returns nothing and leaves the
                                    // screen open for another try.
                                    if (data.isOk()) {
                                        sendResult(data.getData());
                                    }
                                }
                            });
        }
    }

    /*
     *  资源处理
     */


    private void updateResources(ArrayList<? extends MediaEntity> mediaEntities) {
        // A null list leaves the current selection untouched; otherwise resources is replaced
        // wholesale, because the picker returns the full selection rather than only new items.
        if (mediaEntities != null) {
            resources.clear();
            if (mediaEntities != null) {
                for (MediaEntity mediaEntity : mediaEntities) {
                    if (mediaEntity instanceof MediaEntity) {
                        resources.add(mediaEntity);
                    }
                }
            }
            gridAdapter.setNewData(resources);
        }
    }

    /*
     *  媒体选择
     */

    private void openPicturePicker(List<? extends MediaEntity> selectedMedias) {
        hideKeyboard(this, contentEdit);
        ArrayList<MediaEntity> selected = new ArrayList<MediaEntity>();
        if (selectedMedias != null) {
            for (MediaEntity mediaEntity : selectedMedias) {
                if (mediaEntity instanceof MediaEntity) {
                    selected.add(mediaEntity);
                }
            }
        }
        // The current selection goes to the picker with a maximum of 9 items.
        PicturePickActivity.luanchForResult(this, selected, 9, REQUEST_CODE_PICK_PICTURE);
    }

    /*
     * 地点选择
     */

    private void openLocationPicker() {
        hideKeyboard(this, contentEdit);
        // 此后证据的地点是选择页选定的地点
        LocationManager.getInstance().removeCallback(this);
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.activity_push_in_right)
                .setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in)
                .setBackOutAnimation(R.anim.activity_push_out_right)
                .jumpForResult(this, LocationPickActivity.class, REQUEST_CODE_PICK_LOCATION);
    }

    /*
     * 数据处理
     */

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When no data comes back, both result branches and the super call are skipped; resultCode
        // itself is never checked.
        if (data != null) {
            switch (requestCode) {
                /**
                 * 媒体
                 */
                case REQUEST_CODE_PICK_PICTURE:
                    Serializable result = data.getSerializableExtra(PicturePickActivity.INTENT_RESULT);
                    if (result != null) {
                        updateResources((ArrayList<? extends MediaEntity>) result);
                    }
                    break;
                case REQUEST_CODE_PICK_LOCATION:
                    // The address is replaced even with null if the picker's extra is absent.
                    evidenceLocation = (Address) data.getSerializableExtra(LocationPickActivity.INTENT_RESULT);
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /*
     *  返回处理
     */

    @Override
    public void onBackPressed() {
        // Back first closes an open emotion panel and leaves the screen only when the panel is
        // already hidden.
        if (emotionView.getVisibility() == View.VISIBLE) {
            emotionView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /*
     * 消息表情
     */

    @Override
    public void onClick(EmotionView.Emotion e) {
        // The delete emotion sends a DEL key press to the field, so the deletion follows the
        // field's own key handling at the cursor.
        if (e.code.equals("delete")) {
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            contentEdit.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
        } else {
            CharSequence value = e.getSpannable(this);
            // Example: with the cursor at 5 and a 2-character emotion, the text is inserted at 5
            // and the cursor is then placed at 7. setSelection is needed because setText resets
            // the cursor.
            int startPos = contentEdit.getSelectionStart();
            Editable editable = contentEdit.getEditableText();
            editable.insert(startPos, value, 0, value.length());
            contentEdit.setText(editable);
            contentEdit.setSelection(startPos + value.length());
        }
    }

    private void showSoftInput2() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(contentEdit, InputMethodManager.SHOW_FORCED);
    }

    private void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
    }

    /*
     *  地图
     */

    @Override
    public void onLactionCallback(BDLocation bdLocation, boolean isError) {
        // Error callbacks are ignored and the request keeps running; the first good fix is
        // converted to an Address and location updates are stopped.
        if (!isError) {
            evidenceLocation = LocationManager.convertToAdd(bdLocation);
            LocationManager.getInstance().stop();
            Log.d(evidenceLocation);
        }
    }

    /*
     * 生命周期管理
     */

    @Override
    protected void onDestroy() {
        // Unregistering and stopping keeps the location manager from calling back into, or
        // holding, a destroyed activity.
        LocationManager.getInstance().removeCallback(this);
        LocationManager.getInstance().stop();
        super.onDestroy();
    }

    /*
     * 工具
     */

    private static void hideKeyboard(Context context, View view) {
        // Static variant of hideSoftInput that works with any context and view.
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
    }

}
