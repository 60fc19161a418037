/*
 * Builds the part of a task-creation screen that collects a title, an amount, a description, a
 * photo grid and a numbered list of rule rows. Constructing the view inflates its layout and wires
 * the grid and the add-rule button. The host then calls setFragment, which fills the grid from the
 * fragment's task entity, and setTaskType, which inserts a preset set of rule rows for the type
 * code. A tap on the grid's last tile opens the picture picker with the photos already attached. A
 * tap on the add button appends a blank rule row. Callers read the typed text back through the
 * getters.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.model.entity.TaskEntity;
import com.solrirel.doooer.ui.activity.PicturePickActivity;
import com.solrirel.doooer.ui.adapter.TaskCreateAdapter;
import com.solrirel.doooer.ui.fragment.TaskCreateAbstractFragment;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.MaxGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for the add-rule button and its own item listener for the photo
 * grid, so both events come back into this class.
 */
public class ViewTaskCreateBaseInfo extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * The three text inputs are found in the inflated layout by bindViews and are only read
     * through the getters below.
     */
    private EditText titleEdit;
    private EditText amountEdit;
    private EditText descEdit;
    /**
     * Holds every rule row this view inflates, in insertion order; addRule and addRulesForType add
     * each row here and to ruleViews in the same step.
     */
    LinearLayout ruleContainer;
    private LinearLayout addRuleButton;

    /**
     * Grid of photo tiles backed by photoAdapter; refreshPhotos always makes the add tile its last
     * item.
     */
    private MaxGridView photoGrid;
    private TaskCreateAdapter photoAdapter;

    /**
     * Supplies the task entity whose resource list feeds the grid, and is the host passed to the
     * picture picker; it stays null until setFragment is called.
     */
    private TaskCreateAbstractFragment fragment;
    /**
     * Tracks the rule rows added so far; its size after each add gives that row's number in its
     * title, so it must grow in step with ruleContainer.
     */
    ArrayList<View> ruleViews = new ArrayList<>();

    private TaskEntity taskInfo;
    /**
     * Nullable on purpose: while it is null, addRulesForType inserts nothing.
     */
    private Integer taskType;

    /**
     * Returns the field's current text; an untouched field gives an empty string rather than null,
     * and the same holds for the two getters below.
     */
    public String getTaskTitle() {
        return titleEdit.getText().toString();
    }

    public String getTaskAmount() {
        return amountEdit.getText().toString();
    }

    public String getTaskDesc() {
        return descEdit.getText().toString();
    }

    /**
     * Store the fragment before refreshing, because refreshPhotos reads the task entity through
     * it; calling again rebuilds the grid from the new fragment's entity.
     */
    public void setFragment(TaskCreateAbstractFragment f) {
        this.fragment = f;
        refreshPhotos();
    }

    /**
     * Each call appends rows for the given type without clearing the earlier ones, so setting a
     * type twice leaves both sets in the container; passing null adds nothing.
     */
    public void setTaskType(Integer type) {
        this.taskType = type;
        addRulesForType();
    }

    /**
     * Every constructor ends in the three-argument one, so the layout is inflated and bound
     * however the view is created, in code or from XML.
     */
    public ViewTaskCreateBaseInfo(Context context) {
        this(context, null);
    }

    public ViewTaskCreateBaseInfo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Calls init after super so the LinearLayout is fully set up before children are inflated into
     * it.
     */
    public ViewTaskCreateBaseInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters: bindViews must find photoGrid before an adapter can be attached to it. The
     * adapter starts with no data, and nothing fills it until setFragment triggers refreshPhotos.
     */
    private void init() {
        bindViews();
        photoAdapter = new TaskCreateAdapter(getContext());
        photoGrid.setAdapter(photoAdapter);
    }

    /**
     * Inflates the layout with this view as the parent, then looks up each child in it; the
     * lookups only succeed after the inflate, so they must stay below it.
     */
    private void bindViews() {
        ViewFinder.inflate(getContext(), R.layout.view_task_create_base_info, this);
        titleEdit = (EditText) ViewFinder.findViewById(this, R.id.frag_taskcreate_title_edt);
        amountEdit = (EditText) ViewFinder.findViewById(this, R.id.frag_taskcreate_amount_edt);
        descEdit = (EditText) ViewFinder.findViewById(this, R.id.frag_taskcreate_desc_edt);
        ruleContainer = (LinearLayout) ViewFinder.findViewById(this, R.id.frag_taskcreate_task_rule_container);
        addRuleButton = (LinearLayout) ViewFinder.findViewById(this, R.id.frag_taskcreate_add_rule);
        photoGrid = (MaxGridView) ViewFinder.findViewById(this, R.id.frag_taskcreate_gridview);
        // Listeners are attached here, once per view instance, so repeated refreshes of the grid
        // never register them again.
        photoGrid.setOnItemClickListener(this);
        addRuleButton.setOnClickListener(this);
    }

    /**
     * Handles only the add-rule button's id; a click with any other id falls through the switch
     * and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frag_taskcreate_add_rule:
                addRule();
                break;
        }
    }

    /**
     * Only the last position opens the picker. Since refreshPhotos appends the add tile after the
     * real photos, three photos give a count of 4, so position 3 picks and positions 0 to 2 are
     * ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Compares against the adapter's live count, so this depends on the adapter reporting
        // exactly the list that refreshPhotos last handed it.
        if (position == photoAdapter.getCount() - 1) {
            pickPhotos();
        }
    }

    /**
     * Collects the media already attached to the task and passes them to the picker. It needs
     * setFragment to have run first, since it reads the fragment without a null check.
     */
    protected void pickPhotos() {
        // The resource list is typed as Object, so it may hold other kinds of entries; only
        // MediaEntity items are forwarded below.
        List<Object> list = fragment.getTaskEntity().getResource();
        ArrayList<MediaEntity> medias = new ArrayList<>();
        // A null resource list is treated as no photos, so the picker starts with an empty list.
        if (list != null) {
            for (Object o : list) {
                if (o instanceof MediaEntity) {
                    medias.add((MediaEntity) o);
                }
            }
        }
        // The fragment, not this view, is passed to the picker launch, together with the media
        // collected above and the two fixed numbers 9 and 0xf003.
        PicturePickActivity.luanchForResult(fragment, medias, 9, 0xf003);

    }

    /**
     * Rebuilds the grid from the task entity's current resources plus a trailing add tile. With
     * two MediaEntity resources and one other object, the grid gets three items: the two photos,
     * then the add tile.
     */
    public void refreshPhotos() {
        // Reads through fragment with no null check, so this must run only after setFragment.
        List<Object> list = fragment.getTaskEntity().getResource();
        List<MediaEntity> medias = new ArrayList<MediaEntity>();
        // A null resource list leaves medias empty, so the grid shows only the add tile.
        if(list !=null ) {
            for (Object o : list) {
                if (o instanceof MediaEntity) {
                    medias.add((MediaEntity) o);
                }
            }
        }
        // the last grid item is the "add photo" tile
        MediaEntity addPicture = new MediaEntity();
        // Builds the URL as a scheme prefix plus the drawable's resource id, so the add tile can
        // travel in the same MediaEntity list as real photos.
        addPicture.setUrl("drawable://" + R.drawable.ic_task_create_add);
        medias.add(addPicture);
        // Hands over a fresh list each time, so tiles left over from an earlier refresh are not
        // carried into the new data.
        photoAdapter.setNewData(medias);
    }


    /**
     * Appends one blank rule row, numbered after the rows already present, and gives its delete
     * icon a listener tied to this view and that row.
     */
    private void addRule() {
        // Inflated without a parent so the row can be added to ruleContainer explicitly on the
        // next line.
        View item = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
        ruleContainer.addView(item);
        // Adding to ruleViews before setting the title is what makes size() equal this row's
        // number: with two rows already present, the new one is titled with 3.
        ruleViews.add(item);
        TextView deptitle = (TextView) ViewFinder.findViewById(item, R.id.view_task_create_desc_title);
        ImageView deldesc = (ImageView) ViewFinder.findViewById(item, R.id.view_task_create_delete_rule);
        deptitle.setText("规则" + ruleViews.size());
        // Each row gets its own listener instance that holds both this view and the exact row, so
        // a delete acts on the row whose icon was tapped.
        deldesc.setOnClickListener(new RuleDeleteListener(this, item));
    }


    /**
     * Inserts preset rule rows for the numeric task type. Each row follows the same steps as
     * addRule: inflate, add to the container, add to ruleViews, number it, attach a delete
     * listener. Most cases also fill the row's edit field with preset text. The rows are numbered
     * after any rows already present.
     */
    private void addRulesForType() {
        // The switch unboxes the Integer, so a null type would throw; returning early leaves the
        // rule list unchanged instead.
        if (taskType == null) {
            return;
        }
        // Each case uses braces so it can reuse the local names item1, deptitle1 and so on without
        // clashing with the other cases.
        switch (taskType) {
            // Adds two rows: a type-specific first rule, then a second rule whose text is shared
            // word for word with cases 2001, 2003, 2004, 2005 and 2100.
            case 2002: {
                View item1 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item1);
                ruleViews.add(item1);
                TextView deptitle1 = (TextView) ViewFinder.findViewById(item1, R.id.view_task_create_desc_title);
                ImageView deldesc1 = (ImageView) ViewFinder.findViewById(item1, R.id.view_task_create_delete_rule);
                EditText deledit1 = (EditText) ViewFinder.findViewById(item1, R.id.view_task_create_rule_edt);
                deledit1.setText("发现在任务期间抽烟，请直接使用Doooer相机拍下证据提交。");
                // Titles are set after the row is added to ruleViews, so on an empty list the
                // first row here gets number 1 and the second gets 2.
                deptitle1.setText("规则" + ruleViews.size());
                deldesc1.setOnClickListener(new RuleDeleteListener(this, item1));

                // The second row repeats the same steps as the first; only its preset text
                // differs.
                View item2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item2);
                ruleViews.add(item2);
                TextView deptitle2 = (TextView) ViewFinder.findViewById(item2, R.id.view_task_create_desc_title);
                ImageView deldesc2 = (ImageView) ViewFinder.findViewById(item2, R.id.view_task_create_delete_rule);
                EditText deledit2 = (EditText) ViewFinder.findViewById(item2, R.id.view_task_create_rule_edt);
                deledit2.setText("只认可通过Doooer相机拍摄的且通过系统认证的照片。");
                deptitle2.setText("规则" + ruleViews.size());
                deldesc2.setOnClickListener(new RuleDeleteListener(this, item2));
                break;
            }
            // Adds the same two-row pattern as case 2002, with a different first text and the
            // shared second text.
            case 2001: {
                View item1 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item1);
                ruleViews.add(item1);
                TextView deptitle1 = (TextView) ViewFinder.findViewById(item1, R.id.view_task_create_desc_title);
                ImageView deldesc1 = (ImageView) ViewFinder.findViewById(item1, R.id.view_task_create_delete_rule);
                EditText deledit1 = (EditText) ViewFinder.findViewById(item1, R.id.view_task_create_rule_edt);
                deledit1.setText("发现在任务期间喝酒，请直接使用Doooer相机拍下证据提交。");
                deptitle1.setText("规则" + ruleViews.size());
                deldesc1.setOnClickListener(new RuleDeleteListener(this, item1));


                View item2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item2);
                ruleViews.add(item2);
                TextView deptitle2 = (TextView) ViewFinder.findViewById(item2, R.id.view_task_create_desc_title);
                ImageView deldesc2 = (ImageView) ViewFinder.findViewById(item2, R.id.view_task_create_delete_rule);
                EditText deledit2 = (EditText) ViewFinder.findViewById(item2, R.id.view_task_create_rule_edt);
                deledit2.setText("只认可通过Doooer相机拍摄的且通过系统认证的照片。");
                deptitle2.setText("规则" + ruleViews.size());
                deldesc2.setOnClickListener(new RuleDeleteListener(this, item2));
                break;
            }
            // Same two-row pattern: a type-specific first rule, then the shared second rule.
            case 2003: {
                View item1 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item1);
                ruleViews.add(item1);
                TextView deptitle1 = (TextView) ViewFinder.findViewById(item1, R.id.view_task_create_desc_title);
                ImageView deldesc1 = (ImageView) ViewFinder.findViewById(item1, R.id.view_task_create_delete_rule);
                EditText deledit1 = (EditText) ViewFinder.findViewById(item1, R.id.view_task_create_rule_edt);
                deledit1.setText("发现在任务期间参与任何形式的赌博，请直接使用Doooer相机拍下证据提交。");
                deptitle1.setText("规则" + ruleViews.size());
                deldesc1.setOnClickListener(new RuleDeleteListener(this, item1));

                View item2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item2);
                ruleViews.add(item2);
                TextView deptitle2 = (TextView) ViewFinder.findViewById(item2, R.id.view_task_create_desc_title);
                ImageView deldesc2 = (ImageView) ViewFinder.findViewById(item2, R.id.view_task_create_delete_rule);
                EditText deledit2 = (EditText) ViewFinder.findViewById(item2, R.id.view_task_create_rule_edt);
                deledit2.setText("只认可通过Doooer相机拍摄的且通过系统认证的照片。");
                deptitle2.setText("规则" + ruleViews.size());
                deldesc2.setOnClickListener(new RuleDeleteListener(this, item2));
                break;
            }
            // Same two-row pattern: a type-specific first rule, then the shared second rule.
            case 2004: {
                View item1 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item1);
                ruleViews.add(item1);
                TextView deptitle1 = (TextView) ViewFinder.findViewById(item1, R.id.view_task_create_desc_title);
                ImageView deldesc1 = (ImageView) ViewFinder.findViewById(item1, R.id.view_task_create_delete_rule);
                EditText deledit1 = (EditText) ViewFinder.findViewById(item1, R.id.view_task_create_rule_edt);
                deledit1.setText("发现在任务期间上网或者进网吧，请直接使用Doooer相机拍下证据提交。");
                deptitle1.setText("规则" + ruleViews.size());
                deldesc1.setOnClickListener(new RuleDeleteListener(this, item1));

                View item2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item2);
                ruleViews.add(item2);
                TextView deptitle2 = (TextView) ViewFinder.findViewById(item2, R.id.view_task_create_desc_title);
                ImageView deldesc2 = (ImageView) ViewFinder.findViewById(item2, R.id.view_task_create_delete_rule);
                EditText deledit2 = (EditText) ViewFinder.findViewById(item2, R.id.view_task_create_rule_edt);
                deledit2.setText("只认可通过Doooer相机拍摄的且通过系统认证的照片。");
                deptitle2.setText("规则" + ruleViews.size());
                deldesc2.setOnClickListener(new RuleDeleteListener(this, item2));
                break;
            }
            // Same two-row pattern: a type-specific first rule, then the shared second rule.
            case 2005: {
                View item1 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item1);
                ruleViews.add(item1);
                TextView deptitle1 = (TextView) ViewFinder.findViewById(item1, R.id.view_task_create_desc_title);
                ImageView deldesc1 = (ImageView) ViewFinder.findViewById(item1, R.id.view_task_create_delete_rule);
                EditText deledit1 = (EditText) ViewFinder.findViewById(item1, R.id.view_task_create_rule_edt);
                deledit1.setText("发现在任务期间玩游戏，请直接使用Doooer相机拍下证据提交。");
                deptitle1.setText("规则" + ruleViews.size());
                deldesc1.setOnClickListener(new RuleDeleteListener(this, item1));

                View item2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item2);
                ruleViews.add(item2);
                TextView deptitle2 = (TextView) ViewFinder.findViewById(item2, R.id.view_task_create_desc_title);
                ImageView deldesc2 = (ImageView) ViewFinder.findViewById(item2, R.id.view_task_create_delete_rule);
                EditText deledit2 = (EditText) ViewFinder.findViewById(item2, R.id.view_task_create_rule_edt);
                deledit2.setText("只认可通过Doooer相机拍摄的且通过系统认证的照片。");
                deptitle2.setText("规则" + ruleViews.size());
                deldesc2.setOnClickListener(new RuleDeleteListener(this, item2));
                break;
            }
            // Same two-row pattern as cases 2001 to 2005, with its own first text and the shared
            // second rule.
            case 2100: {
                View item1 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item1);
                ruleViews.add(item1);
                TextView deptitle1 = (TextView) ViewFinder.findViewById(item1, R.id.view_task_create_desc_title);
                ImageView deldesc1 = (ImageView) ViewFinder.findViewById(item1, R.id.view_task_create_delete_rule);
                EditText deledit1 = (EditText) ViewFinder.findViewById(item1, R.id.view_task_create_rule_edt);
                deledit1.setText("发现在任务期间~~~~，请直接使用Doooer相机拍下证据提交。");
                deptitle1.setText("规则" + ruleViews.size());
                deldesc1.setOnClickListener(new RuleDeleteListener(this, item1));

                View item2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item2);
                ruleViews.add(item2);
                TextView deptitle2 = (TextView) ViewFinder.findViewById(item2, R.id.view_task_create_desc_title);
                ImageView deldesc2 = (ImageView) ViewFinder.findViewById(item2, R.id.view_task_create_delete_rule);
                EditText deledit2 = (EditText) ViewFinder.findViewById(item2, R.id.view_task_create_rule_edt);
                deledit2.setText("只认可通过Doooer相机拍摄的且通过系统认证的照片。");
                deptitle2.setText("规则" + ruleViews.size());
                deldesc2.setOnClickListener(new RuleDeleteListener(this, item2));
                break;
            }
            // Adds three preset rows, all texts specific to this type; starting from an empty
            // list, they are titled with 1, 2 and 3.
            case 5008: {
                View item1 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item1);
                ruleViews.add(item1);
                TextView deptitle1 = (TextView) ViewFinder.findViewById(item1, R.id.view_task_create_desc_title);
                ImageView deldesc1 = (ImageView) ViewFinder.findViewById(item1, R.id.view_task_create_delete_rule);
                EditText deledit1 = (EditText) ViewFinder.findViewById(item1, R.id.view_task_create_rule_edt);
                deledit1.setText("任务执行时间段内早晚刷牙时用Doooer相机自拍取证。");
                deptitle1.setText("规则" + ruleViews.size());
                deldesc1.setOnClickListener(new RuleDeleteListener(this, item1));


                View item2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item2);
                ruleViews.add(item2);
                TextView deptitle2 = (TextView) ViewFinder.findViewById(item2, R.id.view_task_create_desc_title);
                ImageView deldesc2 = (ImageView) ViewFinder.findViewById(item2, R.id.view_task_create_delete_rule);
                EditText deledit2 = (EditText) ViewFinder.findViewById(item2, R.id.view_task_create_rule_edt);
                deledit2.setText("每天上午12点前提交前一天的刷牙证据，证据需要通过系统认证。监督者每天12点以后根据提交的证据投票。");
                deptitle2.setText("规则" + ruleViews.size());
                deldesc2.setOnClickListener(new RuleDeleteListener(this, item2));

                // The third row is added last, so its number is always the highest among the rows
                // this case inserts.
                View item3 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item3);
                ruleViews.add(item3);
                TextView deptitle3 = (TextView) ViewFinder.findViewById(item3, R.id.view_task_create_desc_title);
                ImageView deldesc3 = (ImageView) ViewFinder.findViewById(item3, R.id.view_task_create_delete_rule);
                EditText deledit3 = (EditText) ViewFinder.findViewById(item3, R.id.view_task_create_rule_edt);
                deledit3.setText("超过12点还未上传证据或者证据无效、遗漏的，可视作当次任务失败。");
                deptitle3.setText("规则" + ruleViews.size());
                deldesc3.setOnClickListener(new RuleDeleteListener(this, item3));
                break;
            }
            // Adds three preset rows whose texts are not used by any other case.
            case 5001: {
                View item1 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item1);
                ruleViews.add(item1);
                TextView deptitle1 = (TextView) ViewFinder.findViewById(item1, R.id.view_task_create_desc_title);
                ImageView deldesc1 = (ImageView) ViewFinder.findViewById(item1, R.id.view_task_create_delete_rule);
                EditText deledit1 = (EditText) ViewFinder.findViewById(item1, R.id.view_task_create_rule_edt);
                deledit1.setText("每次健身时需要使用Doooer相机拍摄自己健身开始，中途，结束时的自拍或者他人帮助拍摄的照片。");
                deptitle1.setText("规则" + ruleViews.size());
                deldesc1.setOnClickListener(new RuleDeleteListener(this, item1));

                View item2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item2);
                ruleViews.add(item2);
                TextView deptitle2 = (TextView) ViewFinder.findViewById(item2, R.id.view_task_create_desc_title);
                ImageView deldesc2 = (ImageView) ViewFinder.findViewById(item2, R.id.view_task_create_delete_rule);
                EditText deledit2 = (EditText) ViewFinder.findViewById(item2, R.id.view_task_create_rule_edt);
                deledit2.setText("照片中至少要有一张能清晰的看见汗水出来的自拍照才算合格。");
                deptitle2.setText("规则" + ruleViews.size());
                deldesc2.setOnClickListener(new RuleDeleteListener(this, item2));

                View item3 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item3);
                ruleViews.add(item3);
                TextView deptitle3 = (TextView) ViewFinder.findViewById(item3, R.id.view_task_create_desc_title);
                ImageView deldesc3 = (ImageView) ViewFinder.findViewById(item3, R.id.view_task_create_delete_rule);
                EditText deledit3 = (EditText) ViewFinder.findViewById(item3, R.id.view_task_create_rule_edt);
                deledit3.setText("每次健身活动的时间不能小于30分钟（第一张有效证据和最后一张有效证据之间间隔时间应该大于30分钟。）");
                deptitle3.setText("规则" + ruleViews.size());
                deldesc3.setOnClickListener(new RuleDeleteListener(this, item3));
                break;
            }
            // Adds two preset rows; unlike the 2000-range cases, the second text here is not
            // shared with any other case.
            case 5002: {
                View item1 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item1);
                ruleViews.add(item1);
                TextView deptitle1 = (TextView) ViewFinder.findViewById(item1, R.id.view_task_create_desc_title);
                ImageView deldesc1 = (ImageView) ViewFinder.findViewById(item1, R.id.view_task_create_delete_rule);
                EditText deledit1 = (EditText) ViewFinder.findViewById(item1, R.id.view_task_create_rule_edt);
                deledit1.setText("两周内瘦5斤。每天提交任务证据，证明自己的减肥历程。");
                deptitle1.setText("规则" + ruleViews.size());
                deldesc1.setOnClickListener(new RuleDeleteListener(this, item1));

                View item2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item2);
                ruleViews.add(item2);
                TextView deptitle2 = (TextView) ViewFinder.findViewById(item2, R.id.view_task_create_desc_title);
                ImageView deldesc2 = (ImageView) ViewFinder.findViewById(item2, R.id.view_task_create_delete_rule);
                EditText deledit2 = (EditText) ViewFinder.findViewById(item2, R.id.view_task_create_rule_edt);
                deledit2.setText("除开截图类，其余照片证据都需要使用Doooer相机拍摄，并通过系统审核认证的才有效。");
                deptitle2.setText("规则" + ruleViews.size());
                deldesc2.setOnClickListener(new RuleDeleteListener(this, item2));
                break;
            }
            // Adds a single preset row, so only one numbered title is added for this type.
            case 5003: {
                View item1 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item1);
                ruleViews.add(item1);
                TextView deptitle1 = (TextView) ViewFinder.findViewById(item1, R.id.view_task_create_desc_title);
                ImageView deldesc1 = (ImageView) ViewFinder.findViewById(item1, R.id.view_task_create_delete_rule);
                EditText deledit1 = (EditText) ViewFinder.findViewById(item1, R.id.view_task_create_rule_edt);
                deledit1.setText("发现吃零食，请用Doooer相机拍照取证。");
                deptitle1.setText("规则" + ruleViews.size());
                deldesc1.setOnClickListener(new RuleDeleteListener(this, item1));
                break;
            }
            // Adds two preset rows whose texts appear in no other case.
            case 5004: {
                View item1 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item1);
                ruleViews.add(item1);
                TextView deptitle1 = (TextView) ViewFinder.findViewById(item1, R.id.view_task_create_desc_title);
                ImageView deldesc1 = (ImageView) ViewFinder.findViewById(item1, R.id.view_task_create_delete_rule);
                EditText deledit1 = (EditText) ViewFinder.findViewById(item1, R.id.view_task_create_rule_edt);
                deledit1.setText("吃早餐时需拍摄早餐内容和自己正在吃早餐的自拍照，照片证据需通过Doooer系统审核。");
                deptitle1.setText("规则" + ruleViews.size());
                deldesc1.setOnClickListener(new RuleDeleteListener(this, item1));


                View item2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item2);
                ruleViews.add(item2);
                TextView deptitle2 = (TextView) ViewFinder.findViewById(item2, R.id.view_task_create_desc_title);
                ImageView deldesc2 = (ImageView) ViewFinder.findViewById(item2, R.id.view_task_create_delete_rule);
                EditText deledit2 = (EditText) ViewFinder.findViewById(item2, R.id.view_task_create_rule_edt);
                deledit2.setText("早餐时间段为：上午7：00-上午10：00，在此时间段内用餐时拍照取证有效。");
                deptitle2.setText("规则" + ruleViews.size());
                deldesc2.setOnClickListener(new RuleDeleteListener(this, item2));
                break;
            }

            // Adds three preset rows; the first two texts are near duplicates that differ in their
            // opening clause.
            case 5005: {
                View item1 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item1);
                ruleViews.add(item1);
                TextView deptitle1 = (TextView) ViewFinder.findViewById(item1, R.id.view_task_create_desc_title);
                ImageView deldesc1 = (ImageView) ViewFinder.findViewById(item1, R.id.view_task_create_delete_rule);
                EditText deledit1 = (EditText) ViewFinder.findViewById(item1, R.id.view_task_create_rule_edt);
                deledit1.setText("每天坚持跑步5公里，跑步开始，中途，结束时都需要使用Doooer相机自拍取证，跑步结束后将其他跑步记录软件的截图和中途自拍一同作为证据提交。");
                deptitle1.setText("规则" + ruleViews.size());
                deldesc1.setOnClickListener(new RuleDeleteListener(this, item1));

                View item2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item2);
                ruleViews.add(item2);
                TextView deptitle2 = (TextView) ViewFinder.findViewById(item2, R.id.view_task_create_desc_title);
                ImageView deldesc2 = (ImageView) ViewFinder.findViewById(item2, R.id.view_task_create_delete_rule);
                EditText deledit2 = (EditText) ViewFinder.findViewById(item2, R.id.view_task_create_rule_edt);
                deledit2.setText("每天坚持跑步30分钟，跑步开始，中途，结束时都需要使用Doooer相机自拍取证，跑步结束后将其他跑步记录软件的截图和中途自拍一同作为证据提交。");
                deptitle2.setText("规则" + ruleViews.size());
                deldesc2.setOnClickListener(new RuleDeleteListener(this, item2));

                View item3 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item3);
                ruleViews.add(item3);
                TextView deptitle3 = (TextView) ViewFinder.findViewById(item3, R.id.view_task_create_desc_title);
                ImageView deldesc3 = (ImageView) ViewFinder.findViewById(item3, R.id.view_task_create_delete_rule);
                EditText deledit3 = (EditText) ViewFinder.findViewById(item3, R.id.view_task_create_rule_edt);
                deledit3.setText("照片证据只认可使用Doooer相机拍摄的能通过系统审核的证据（含有地理位置信息和正确授时信息）");
                deptitle3.setText("规则" + ruleViews.size());
                deldesc3.setOnClickListener(new RuleDeleteListener(this, item3));
                break;
            }
            // Adds three preset rows; the first two texts overlap, and the second adds a place
            // requirement the first lacks.
            case 5006: {
                View item1 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item1);
                ruleViews.add(item1);
                TextView deptitle1 = (TextView) ViewFinder.findViewById(item1, R.id.view_task_create_desc_title);
                ImageView deldesc1 = (ImageView) ViewFinder.findViewById(item1, R.id.view_task_create_delete_rule);
                EditText deledit1 = (EditText) ViewFinder.findViewById(item1, R.id.view_task_create_rule_edt);
                deledit1.setText("任务期间每天早上7：10前起床，起床后使用Doooer相机拍摄穿戴整齐的自拍照。");
                deptitle1.setText("规则" + ruleViews.size());
                deldesc1.setOnClickListener(new RuleDeleteListener(this, item1));

                View item2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item2);
                ruleViews.add(item2);
                TextView deptitle2 = (TextView) ViewFinder.findViewById(item2, R.id.view_task_create_desc_title);
                ImageView deldesc2 = (ImageView) ViewFinder.findViewById(item2, R.id.view_task_create_delete_rule);
                EditText deledit2 = (EditText) ViewFinder.findViewById(item2, R.id.view_task_create_rule_edt);
                deledit2.setText("任务期间每天早上7：10前起床，起床后在户外（如楼下，小区花园内）使用Doooer相机拍摄一张穿戴整齐的自拍照。");
                deptitle2.setText("规则" + ruleViews.size());
                deldesc2.setOnClickListener(new RuleDeleteListener(this, item2));

                View item3 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item3);
                ruleViews.add(item3);
                TextView deptitle3 = (TextView) ViewFinder.findViewById(item3, R.id.view_task_create_desc_title);
                ImageView deldesc3 = (ImageView) ViewFinder.findViewById(item3, R.id.view_task_create_delete_rule);
                EditText deledit3 = (EditText) ViewFinder.findViewById(item3, R.id.view_task_create_rule_edt);
                deledit3.setText("起床后每半个小时拍摄一张自己正在做什么的证据证明自己没有赖床。直到上午9点钟拍摄最后一次证据。");
                deptitle3.setText("规则" + ruleViews.size());
                deldesc3.setOnClickListener(new RuleDeleteListener(this, item3));
                break;
            }
            // Adds a single preset row with its own text.
            case 5100: {
                View item1 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item1);
                ruleViews.add(item1);
                TextView deptitle1 = (TextView) ViewFinder.findViewById(item1, R.id.view_task_create_desc_title);
                ImageView deldesc1 = (ImageView) ViewFinder.findViewById(item1, R.id.view_task_create_delete_rule);
                EditText deledit1 = (EditText) ViewFinder.findViewById(item1, R.id.view_task_create_rule_edt);
                deledit1.setText("照片证据只认可通过Doooer拍摄的且通过系统认证的照片。（可删除）");
                deptitle1.setText("规则" + ruleViews.size());
                deldesc1.setOnClickListener(new RuleDeleteListener(this, item1));
                break;
            }
            // Any other non-null type gets one row like addRule's: numbered, deletable, and with
            // the edit field left as the layout provides it.
            default: {
                View item1 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(item1);
                ruleViews.add(item1);
                TextView deptitle1 = (TextView) ViewFinder.findViewById(item1, R.id.view_task_create_desc_title);
                ImageView deldesc1 = (ImageView) ViewFinder.findViewById(item1, R.id.view_task_create_delete_rule);
                deptitle1.setText("规则" + ruleViews.size());
                deldesc1.setOnClickListener(new RuleDeleteListener(this, item1));
                break;
            }
        }
    }

}
