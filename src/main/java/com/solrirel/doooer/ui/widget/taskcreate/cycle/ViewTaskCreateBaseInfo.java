/*
 * Task-creation form section that collects a title, an amount, a description, a photo grid and a
 * variable list of rule rows, and writes them into a TaskEntity. The host first supplies a
 * fragment and an entity through setFragment and setTaskEntity. Setting the entity seeds default
 * rule rows chosen by the entity's type and fills the photo grid from the entity's resources plus
 * a trailing add tile. Taps on the add-rule button append blank rule rows, and a tap on the grid's
 * last tile starts the picture picker from the fragment with the entity's current media. onCheck
 * validates the inputs, shaking the offending field on failure, and on success copies title,
 * amount, description and the non-empty rule texts back into the same entity.
 */
package com.solrirel.doooer.ui.widget.taskcreate.cycle;

import android.content.Context;
import android.text.TextUtils;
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
import com.solrirel.doooer.model.entity.TaskRule;
import com.solrirel.doooer.ui.activity.PicturePickActivity;
import com.solrirel.doooer.ui.adapter.TaskCreateAdapter;
import com.solrirel.doooer.ui.fragment.TaskCreateAbstractFragment;
import com.solrirel.doooer.ui.widget.taskcreate.TaskCreateWidget;
import com.solrirel.doooer.util.ViewAnimUtils;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.MaxGridView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the add-rule button and as the item listener for the photo
 * grid. It exposes itself through getTaskCreateView, so the host places this LinearLayout directly
 * in its screen.
 */
public class ViewTaskCreateBaseInfo extends LinearLayout
        implements View.OnClickListener,
        AdapterView.OnItemClickListener, TaskCreateWidget {

    /**
     * Copy of the entity's type taken by addRulesByType; the switch there reads this field, not
     * the entity, and it stays null until an entity with a type has been set.
     */
    private Integer type;
    private EditText titleEdit;
    private EditText amountEdit;
    private EditText descEdit;
    private MaxGridView gridView;
    private TaskCreateAdapter adapter;
    private LinearLayout addRuleButton;

    /**
     * Visual parent of every rule row; rows are only ever appended at the end, so the on-screen
     * order matches the order in ruleViews.
     */
    LinearLayout ruleContainer; //保存规则布局
    /**
     * Insertion-ordered record of the rule rows. Its size after each add gives the number shown in
     * the new row's title, and onCheck walks it in this order to number the saved rules.
     */
    ArrayList<View> ruleViews = new ArrayList<>(); //规则布局集合（子view）

    /**
     * Launch point for the picture picker; it must be set before the last grid tile is tapped,
     * because openPicturePicker hands it straight to PicturePickActivity.
     */
    private TaskCreateAbstractFragment fragment;
    /**
     * Null until setTaskEntity is called. openPicturePicker and onCheck read it without a null
     * check, so the host must set the entity before the user can tap the grid or the form can be
     * checked.
     */
    private TaskEntity taskEntity;

    /**
     * Returns the raw field text without trimming; an untouched field gives an empty string, never
     * null.
     */
    public String getTaskTitle() {
        return titleEdit.getText().toString();
    }

    /**
     * Raw amount text, unparsed; onCheck does its own parsing from the same field.
     */
    public String getTaskAmount() {
        return amountEdit.getText().toString();
    }

    /**
     * Raw description text, which onCheck stores without any validation.
     */
    public String getTaskDesc() {
        return descEdit.getText().toString();
    }

    /**
     * Only stores the reference; it is first used when the picture picker is opened.
     */
    @Override
    public void setFragment(TaskCreateAbstractFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The two shorter constructors funnel into this one, so setupViews runs exactly once per
     * instance whichever constructor the inflater or caller uses.
     */
    public ViewTaskCreateBaseInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    /**
     * Passes 0 as defStyleAttr, so no default style attribute is applied beyond what the XML
     * attributes give.
     */
    public ViewTaskCreateBaseInfo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Code-only construction with no XML attributes.
     */
    public ViewTaskCreateBaseInfo(Context context) {
        this(context, null);
    }

    /**
     * The layout must be inflated before the adapter is attached, because gridView is only
     * assigned during inflation. The adapter starts with no data until refreshPhotos supplies the
     * photo list.
     */
    private void setupViews() {
        inflateAndBindViews();
        adapter = new TaskCreateAdapter(getContext());
        gridView.setAdapter(adapter);
    }

    /**
     * Inflates the section layout with this view passed as the parent, then resolves each child by
     * id from this view. Both listeners are registered here, so a click on the add-rule button or
     * a grid tile is routed back to this object's onClick and onItemClick.
     */
    private void inflateAndBindViews() {
        ViewFinder.inflate(getContext(), R.layout.view_task_create_base_info, this);
        titleEdit = ViewFinder.findViewById(this, R.id.frag_taskcreate_title_edt);
        amountEdit = ViewFinder.findViewById(this, R.id.frag_taskcreate_amount_edt);
        descEdit = ViewFinder.findViewById(this, R.id.frag_taskcreate_desc_edt);
        ruleContainer = ViewFinder.findViewById(this, R.id.frag_taskcreate_task_rule_container);
        addRuleButton = ViewFinder.findViewById(this, R.id.frag_taskcreate_add_rule);
        gridView = ViewFinder.findViewById(this, R.id.frag_taskcreate_gridview);
        gridView.setOnItemClickListener(this);
        addRuleButton.setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view's id; only the add-rule button is handled, and clicks from
     * any other view fall through the switch and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frag_taskcreate_add_rule:
                addRuleView();
                break;
        }
    }

    /**
     * For example, with two photos refreshPhotos sets three items, so count is 3 and only position
     * 2 opens the picker; positions 0 and 1 are ignored here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the last item is the add button: open to pick some photos
        if (position == adapter.getCount() - 1) {
            openPicturePicker();
        }
    }

    /**
     * Rebuilds the list of already-chosen media from the entity each time, so the picker is seeded
     * with the current selection rather than a cached copy.
     */
    protected void openPicturePicker() {
        ArrayList<MediaEntity> media = new ArrayList<>();
        //过滤出ImageMedia类型
        List<?> resources = taskEntity.getResource();
        // A null resource list is treated as no photos, and the picker then opens with an empty
        // list.
        if (resources != null) {
            // Entries that are not MediaEntity instances are skipped, so a mixed list such as
            // [media, text, media] yields two items.
            for (Object source : resources) {
                if (source instanceof MediaEntity) {
                    media.add((MediaEntity) source);
                }
            }
        }
        // The fragment, the filtered media list and the two integer arguments 9 and 61443 are
        // passed through unchanged.
        PicturePickActivity.luanchForResult(fragment, media, 9, 61443);
    }

    /**
     * Does nothing while no entity has been set, so calling it early leaves the grid as it was.
     */
    public void refreshPhotos() {
        if (taskEntity != null) {
            // The resource list may hold objects of several types; only MediaEntity items become
            // grid tiles.
            List<?> medias = taskEntity.getResource(); //从任务中获取图片资源
            List<MediaEntity> list = new ArrayList<>();
            //若图片资源不为空，过滤出ImageMedia类型
            if (medias != null) {
                for (Object source : medias) {
                    if (source instanceof MediaEntity) {
                        list.add((MediaEntity) source);
                    }
                }
            }
            //生成一个ImageMedia类型的对象，并初始化，存放在list集合中
            MediaEntity blank = new MediaEntity();
            // The URL is the fixed scheme prefix followed by the decimal value of the drawable
            // resource id, so the adapter can load the add icon through the same URL path it uses
            // for real photos.
            blank.setUrl("drawable://" + R.drawable.ic_task_create_add);
            list.add(blank);
            // Replaces the adapter's whole data set rather than appending, so repeated calls do
            // not duplicate tiles.
            adapter.setNewData(list);
        }
    }

    /**
     * add an empty rule which needs user input.
     */
    private void addRuleView() {
        // Inflated with a null parent and then added, so the row lands at the end of
        // ruleContainer. It gets no prefilled text; onCheck skips it unless the user types
        // something.
        final View ruleView = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
        ruleContainer.addView(ruleView);
        // Added to ruleViews before the title is set, so size() already counts this row. With two
        // existing rows, the new one is titled with the prefix and 3.
        ruleViews.add(ruleView);
        TextView title = ViewFinder.findViewById(ruleView, R.id.view_task_create_desc_title);
        ImageView deleteButton = ViewFinder.findViewById(ruleView, R.id.view_task_create_delete_rule);
        title.setText("规则" + ruleViews.size());
        // Each row's delete button gets its own listener object, built with this widget and that
        // specific row.
        deleteButton.setOnClickListener(new RemoveRuleClickListener1(this, ruleView));
    }

    /**
     * add default rules to task by type;
     */
    private void addRulesByType() {

        // Without an entity, no default rows are added and the container keeps whatever rows it
        // already had.
        if (this.taskEntity == null) return;
        // The type is cached in the field before the null check, so a null type still overwrites
        // any earlier value.
        type = taskEntity.getType();

        // A null type adds no rows at all, whereas a non-null type that matches no case reaches
        // the default branch and adds one empty row.
        if (type == null) return;

        // Each case inflates one to three rows from the same layout, prefills the rule field with
        // fixed text, and titles the row by the current list size. Nothing is cleared first, so if
        // one row already exists, the two rows from case 2001 are titled 2 and 3. Calling
        // setTaskEntity again appends another set of rows.
        switch (type) {
            //戒酒
            case 2001: {
                // Same inflate, add to container, add to list, then title order as addRuleView;
                // keeping the list add before the title is what makes numbering start at the right
                // value.
                View ruleView = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView);
                ruleViews.add(ruleView);
                TextView title = ViewFinder.findViewById(ruleView, R.id.view_task_create_desc_title);
                ImageView deleteButton = ViewFinder.findViewById(ruleView, R.id.view_task_create_delete_rule);
                EditText ruleEdit = ViewFinder.findViewById(ruleView, R.id.view_task_create_rule_edt);
                // The prefilled text is only an initial value. onCheck reads whatever the field
                // holds at check time, so a user edit or a cleared field changes or drops this
                // rule.
                ruleEdit.setText("\u53d1\u73b0\u5728\u4efb\u52a1\u671f\u95f4\u559d\u9152\uff0c\u8bf7\u76f4\u63a5\u4f7f\u7528Doooer\u76f8\u673a\u62cd\u4e0b\u8bc1\u636e\u63d0\u4ea4\u3002");
                title.setText("规则" + ruleViews.size());
                deleteButton.setOnClickListener(new RemoveRuleClickListener2(this, ruleView));
                // The second row repeats the pattern. Its fixed text is the same literal reused by
                // the second row of cases 2002, 2003, 2004, 2005 and 2100.
                View ruleView2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView2);
                ruleViews.add(ruleView2);
                TextView title2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_desc_title);
                ImageView deleteButton2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_delete_rule);
                EditText ruleEdit2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_rule_edt);
                ruleEdit2.setText("\u53ea\u8ba4\u53ef\u901a\u8fc7Doooer\u76f8\u673a\u62cd\u6444\u7684\u4e14\u901a\u8fc7\u7cfb\u7edf\u8ba4\u8bc1\u7684\u7167\u7247\u3002");
                title2.setText("规则" + ruleViews.size());
                deleteButton2.setOnClickListener(new RemoveRuleClickListener3(this, ruleView2));
                break;
            }

            //戒烟
            case 2002: {
                // Same two-row structure as case 2001, differing only in the first row's text and
                // the listener classes attached.
                View ruleView = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView);
                ruleViews.add(ruleView);
                TextView title = ViewFinder.findViewById(ruleView, R.id.view_task_create_desc_title);
                ImageView deleteButton = ViewFinder.findViewById(ruleView, R.id.view_task_create_delete_rule);
                EditText ruleEdit = ViewFinder.findViewById(ruleView, R.id.view_task_create_rule_edt);
                ruleEdit.setText("\u53d1\u73b0\u5728\u4efb\u52a1\u671f\u95f4\u62bd\u70df\uff0c\u8bf7\u76f4\u63a5\u4f7f\u7528Doooer\u76f8\u673a\u62cd\u4e0b\u8bc1\u636e\u63d0\u4ea4\u3002");
                title.setText("规则" + ruleViews.size());
                deleteButton.setOnClickListener(new RemoveRuleClickListener4(this, ruleView));
                View ruleView2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView2);
                ruleViews.add(ruleView2);
                TextView title2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_desc_title);
                ImageView deleteButton2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_delete_rule);
                EditText ruleEdit2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_rule_edt);
                ruleEdit2.setText("\u53ea\u8ba4\u53ef\u901a\u8fc7Doooer\u76f8\u673a\u62cd\u6444\u7684\u4e14\u901a\u8fc7\u7cfb\u7edf\u8ba4\u8bc1\u7684\u7167\u7247\u3002");
                title2.setText("规则" + ruleViews.size());
                deleteButton2.setOnClickListener(new RemoveRuleClickListener5(this, ruleView2));
                break;
            }

            //赌博
            case 2003: {
                // Same two-row structure as case 2001, with its own first-row text.
                View ruleView = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView);
                ruleViews.add(ruleView);
                TextView title = ViewFinder.findViewById(ruleView, R.id.view_task_create_desc_title);
                ImageView deleteButton = ViewFinder.findViewById(ruleView, R.id.view_task_create_delete_rule);
                EditText ruleEdit = ViewFinder.findViewById(ruleView, R.id.view_task_create_rule_edt);
                ruleEdit.setText("\u53d1\u73b0\u5728\u4efb\u52a1\u671f\u95f4\u53c2\u4e0e\u4efb\u4f55\u5f62\u5f0f\u7684\u8d4c\u535a\uff0c\u8bf7\u76f4\u63a5\u4f7f\u7528Doooer\u76f8\u673a\u62cd\u4e0b\u8bc1\u636e\u63d0\u4ea4\u3002");
                title.setText("规则" + ruleViews.size());
                deleteButton.setOnClickListener(new RemoveRuleClickListener6(this, ruleView));
                View ruleView2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView2);
                ruleViews.add(ruleView2);
                TextView title2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_desc_title);
                ImageView deleteButton2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_delete_rule);
                EditText ruleEdit2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_rule_edt);
                ruleEdit2.setText("\u53ea\u8ba4\u53ef\u901a\u8fc7Doooer\u76f8\u673a\u62cd\u6444\u7684\u4e14\u901a\u8fc7\u7cfb\u7edf\u8ba4\u8bc1\u7684\u7167\u7247\u3002");
                title2.setText("规则" + ruleViews.size());
                deleteButton2.setOnClickListener(new RemoveRuleClickListener7(this, ruleView2));
                break;
            }

            //上网
            case 2004: {
                // Same two-row structure as case 2001, with its own first-row text.
                View ruleView = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView);
                ruleViews.add(ruleView);
                TextView title = ViewFinder.findViewById(ruleView, R.id.view_task_create_desc_title);
                ImageView deleteButton = ViewFinder.findViewById(ruleView, R.id.view_task_create_delete_rule);
                EditText ruleEdit = ViewFinder.findViewById(ruleView, R.id.view_task_create_rule_edt);
                ruleEdit.setText("\u53d1\u73b0\u5728\u4efb\u52a1\u671f\u95f4\u4e0a\u7f51\u6216\u8005\u8fdb\u7f51\u5427\uff0c\u8bf7\u76f4\u63a5\u4f7f\u7528Doooer\u76f8\u673a\u62cd\u4e0b\u8bc1\u636e\u63d0\u4ea4\u3002");
                title.setText("规则" + ruleViews.size());
                deleteButton.setOnClickListener(new RemoveRuleClickListener8(this, ruleView));
                View ruleView2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView2);
                ruleViews.add(ruleView2);
                TextView title2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_desc_title);
                ImageView deleteButton2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_delete_rule);
                EditText ruleEdit2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_rule_edt);
                ruleEdit2.setText("\u53ea\u8ba4\u53ef\u901a\u8fc7Doooer\u76f8\u673a\u62cd\u6444\u7684\u4e14\u901a\u8fc7\u7cfb\u7edf\u8ba4\u8bc1\u7684\u7167\u7247\u3002");
                title2.setText("规则" + ruleViews.size());
                deleteButton2.setOnClickListener(new RemoveRuleClickListener9(this, ruleView2));
                break;
            }

            //游戏
            case 2005: {
                // Same two-row structure as case 2001, with its own first-row text.
                View ruleView = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView);
                ruleViews.add(ruleView);
                TextView title = ViewFinder.findViewById(ruleView, R.id.view_task_create_desc_title);
                ImageView deleteButton = ViewFinder.findViewById(ruleView, R.id.view_task_create_delete_rule);
                EditText ruleEdit = ViewFinder.findViewById(ruleView, R.id.view_task_create_rule_edt);
                ruleEdit.setText("\u53d1\u73b0\u5728\u4efb\u52a1\u671f\u95f4\u73a9\u6e38\u620f\uff0c\u8bf7\u76f4\u63a5\u4f7f\u7528Doooer\u76f8\u673a\u62cd\u4e0b\u8bc1\u636e\u63d0\u4ea4\u3002");
                title.setText("规则" + ruleViews.size());
                deleteButton.setOnClickListener(new RemoveRuleClickListener10(this, ruleView));
                View ruleView2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView2);
                ruleViews.add(ruleView2);
                TextView title2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_desc_title);
                ImageView deleteButton2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_delete_rule);
                EditText ruleEdit2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_rule_edt);
                ruleEdit2.setText("\u53ea\u8ba4\u53ef\u901a\u8fc7Doooer\u76f8\u673a\u62cd\u6444\u7684\u4e14\u901a\u8fc7\u7cfb\u7edf\u8ba4\u8bc1\u7684\u7167\u7247\u3002");
                title2.setText("规则" + ruleViews.size());
                deleteButton2.setOnClickListener(new RemoveRuleClickListener11(this, ruleView2));
                break;
            }

            // Same two-row structure as case 2001; this case has no label comment, but the code
            // path is identical to the others.
            case 2100: {
                View ruleView = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView);
                ruleViews.add(ruleView);
                TextView title = ViewFinder.findViewById(ruleView, R.id.view_task_create_desc_title);
                ImageView deleteButton = ViewFinder.findViewById(ruleView, R.id.view_task_create_delete_rule);
                EditText ruleEdit = ViewFinder.findViewById(ruleView, R.id.view_task_create_rule_edt);
                ruleEdit.setText("\u53d1\u73b0\u5728\u4efb\u52a1\u671f\u95f4~~~~\uff0c\u8bf7\u76f4\u63a5\u4f7f\u7528Doooer\u76f8\u673a\u62cd\u4e0b\u8bc1\u636e\u63d0\u4ea4\u3002");
                title.setText("规则" + ruleViews.size());
                deleteButton.setOnClickListener(new RemoveRuleClickListener12(this, ruleView));
                View ruleView2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView2);
                ruleViews.add(ruleView2);
                TextView title2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_desc_title);
                ImageView deleteButton2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_delete_rule);
                EditText ruleEdit2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_rule_edt);
                ruleEdit2.setText("\u53ea\u8ba4\u53ef\u901a\u8fc7Doooer\u76f8\u673a\u62cd\u6444\u7684\u4e14\u901a\u8fc7\u7cfb\u7edf\u8ba4\u8bc1\u7684\u7167\u7247\u3002");
                title2.setText("规则" + ruleViews.size());
                deleteButton2.setOnClickListener(new RemoveRuleClickListener13(this, ruleView2));
                break;
            }

            //健身
            case 5001: {
                // One of the cases that seeds three rows; when the container starts empty, the
                // titles run 1, 2 and 3.
                View ruleView = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView);
                ruleViews.add(ruleView);
                TextView title = ViewFinder.findViewById(ruleView, R.id.view_task_create_desc_title);
                ImageView deleteButton = ViewFinder.findViewById(ruleView, R.id.view_task_create_delete_rule);
                EditText ruleEdit = ViewFinder.findViewById(ruleView, R.id.view_task_create_rule_edt);
                ruleEdit.setText("\u6bcf\u6b21\u5065\u8eab\u65f6\u9700\u8981\u4f7f\u7528Doooer\u76f8\u673a\u62cd\u6444\u81ea\u5df1\u5065\u8eab\u5f00\u59cb\uff0c\u4e2d\u9014\uff0c\u7ed3\u675f\u65f6\u7684\u81ea\u62cd\u6216\u8005\u4ed6\u4eba\u5e2e\u52a9\u62cd\u6444\u7684\u7167\u7247\u3002");
                title.setText("规则" + ruleViews.size());
                deleteButton.setOnClickListener(new RemoveRuleClickListener14(this, ruleView));
                View ruleView2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView2);
                ruleViews.add(ruleView2);
                TextView title2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_desc_title);
                ImageView deleteButton2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_delete_rule);
                EditText ruleEdit2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_rule_edt);
                ruleEdit2.setText("\u7167\u7247\u4e2d\u81f3\u5c11\u8981\u6709\u4e00\u5f20\u80fd\u6e05\u6670\u7684\u770b\u89c1\u6c57\u6c34\u51fa\u6765\u7684\u81ea\u62cd\u7167\u624d\u7b97\u5408\u683c\u3002");
                title2.setText("规则" + ruleViews.size());
                deleteButton2.setOnClickListener(new RemoveRuleClickListener15(this, ruleView2));
                // The third row follows the same sequence, so its title number is one more than
                // the second row's.
                View ruleView3 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView3);
                ruleViews.add(ruleView3);
                TextView title3 = ViewFinder.findViewById(ruleView3, R.id.view_task_create_desc_title);
                ImageView deleteButton3 = ViewFinder.findViewById(ruleView3, R.id.view_task_create_delete_rule);
                EditText ruleEdit3 = ViewFinder.findViewById(ruleView3, R.id.view_task_create_rule_edt);
                ruleEdit3.setText("\u6bcf\u6b21\u5065\u8eab\u6d3b\u52a8\u7684\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e30\u5206\u949f\uff08\u7b2c\u4e00\u5f20\u6709\u6548\u8bc1\u636e\u548c\u6700\u540e\u4e00\u5f20\u6709\u6548\u8bc1\u636e\u4e4b\u95f4\u95f4\u9694\u65f6\u95f4\u5e94\u8be5\u5927\u4e8e30\u5206\u949f\u3002\uff09");
                title3.setText("规则" + ruleViews.size());
                deleteButton3.setOnClickListener(new RemoveRuleClickListener16(this, ruleView3));
                break;
            }

            //减肥
            case 5002: {
                // Two rows with texts of their own; the second text differs from the shared
                // literal used by the 2000-range cases.
                View ruleView = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView);
                ruleViews.add(ruleView);
                TextView title = ViewFinder.findViewById(ruleView, R.id.view_task_create_desc_title);
                ImageView deleteButton = ViewFinder.findViewById(ruleView, R.id.view_task_create_delete_rule);
                EditText ruleEdit = ViewFinder.findViewById(ruleView, R.id.view_task_create_rule_edt);
                ruleEdit.setText("\u4e24\u5468\u5185\u76265\u65a4\u3002\u6bcf\u5929\u63d0\u4ea4\u4efb\u52a1\u8bc1\u636e\uff0c\u8bc1\u660e\u81ea\u5df1\u7684\u51cf\u80a5\u5386\u7a0b\u3002");
                title.setText("规则" + ruleViews.size());
                deleteButton.setOnClickListener(new RemoveRuleClickListener17(this, ruleView));
                View ruleView2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView2);
                ruleViews.add(ruleView2);
                TextView title2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_desc_title);
                ImageView deleteButton2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_delete_rule);
                EditText ruleEdit2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_rule_edt);
                ruleEdit2.setText("\u9664\u5f00\u622a\u56fe\u7c7b\uff0c\u5176\u4f59\u7167\u7247\u8bc1\u636e\u90fd\u9700\u8981\u4f7f\u7528Doooer\u76f8\u673a\u62cd\u6444\uff0c\u5e76\u901a\u8fc7\u7cfb\u7edf\u5ba1\u6838\u8ba4\u8bc1\u7684\u624d\u6709\u6548\u3002");
                title2.setText("规则" + ruleViews.size());
                deleteButton2.setOnClickListener(new RemoveRuleClickListener18(this, ruleView2));
                break;
            }

            //零食
            case 5003: {
                // Only a single prefilled row is added for this type.
                View ruleView = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView);
                ruleViews.add(ruleView);
                TextView title = ViewFinder.findViewById(ruleView, R.id.view_task_create_desc_title);
                ImageView deleteButton = ViewFinder.findViewById(ruleView, R.id.view_task_create_delete_rule);
                EditText ruleEdit = ViewFinder.findViewById(ruleView, R.id.view_task_create_rule_edt);
                ruleEdit.setText("\u53d1\u73b0\u5403\u96f6\u98df\uff0c\u8bf7\u7528Doooer\u76f8\u673a\u62cd\u7167\u53d6\u8bc1\u3002");
                title.setText("规则" + ruleViews.size());
                deleteButton.setOnClickListener(new RemoveRuleClickListener19(this, ruleView));
                break;
            }

            //早餐
            case 5004: {
                // Two prefilled rows, following the same pattern.
                View ruleView = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView);
                ruleViews.add(ruleView);
                TextView title = ViewFinder.findViewById(ruleView, R.id.view_task_create_desc_title);
                ImageView deleteButton = ViewFinder.findViewById(ruleView, R.id.view_task_create_delete_rule);
                EditText ruleEdit = ViewFinder.findViewById(ruleView, R.id.view_task_create_rule_edt);
                ruleEdit.setText("\u5403\u65e9\u9910\u65f6\u9700\u62cd\u6444\u65e9\u9910\u5185\u5bb9\u548c\u81ea\u5df1\u6b63\u5728\u5403\u65e9\u9910\u7684\u81ea\u62cd\u7167\uff0c\u7167\u7247\u8bc1\u636e\u9700\u901a\u8fc7Doooer\u7cfb\u7edf\u5ba1\u6838\u3002");
                title.setText("规则" + ruleViews.size());
                deleteButton.setOnClickListener(new RemoveRuleClickListener20(this, ruleView));
                View ruleView2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView2);
                ruleViews.add(ruleView2);
                TextView title2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_desc_title);
                ImageView deleteButton2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_delete_rule);
                EditText ruleEdit2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_rule_edt);
                ruleEdit2.setText("\u65e9\u9910\u65f6\u95f4\u6bb5\u4e3a\uff1a\u4e0a\u53487\uff1a00-\u4e0a\u534810\uff1a00\uff0c\u5728\u6b64\u65f6\u95f4\u6bb5\u5185\u7528\u9910\u65f6\u62cd\u7167\u53d6\u8bc1\u6709\u6548\u3002");
                title2.setText("规则" + ruleViews.size());
                deleteButton2.setOnClickListener(new RemoveRuleClickListener21(this, ruleView2));
                break;
            }

            //跑步
            case 5005: {
                // Three prefilled rows; the first two texts are near-identical and differ only in
                // part of their content.
                View ruleView = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView);
                ruleViews.add(ruleView);
                TextView title = ViewFinder.findViewById(ruleView, R.id.view_task_create_desc_title);
                ImageView deleteButton = ViewFinder.findViewById(ruleView, R.id.view_task_create_delete_rule);
                EditText ruleEdit = ViewFinder.findViewById(ruleView, R.id.view_task_create_rule_edt);
                ruleEdit.setText("\u6bcf\u5929\u575a\u6301\u8dd1\u6b655\u516c\u91cc\uff0c\u8dd1\u6b65\u5f00\u59cb\uff0c\u4e2d\u9014\uff0c\u7ed3\u675f\u65f6\u90fd\u9700\u8981\u4f7f\u7528Doooer\u76f8\u673a\u81ea\u62cd\u53d6\u8bc1\uff0c\u8dd1\u6b65\u7ed3\u675f\u540e\u5c06\u5176\u4ed6\u8dd1\u6b65\u8bb0\u5f55\u8f6f\u4ef6\u7684\u622a\u56fe\u548c\u4e2d\u9014\u81ea\u62cd\u4e00\u540c\u4f5c\u4e3a\u8bc1\u636e\u63d0\u4ea4\u3002");
                title.setText("规则" + ruleViews.size());
                deleteButton.setOnClickListener(new RemoveRuleClickListener22(this, ruleView));
                View ruleView2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView2);
                ruleViews.add(ruleView2);
                TextView title2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_desc_title);
                ImageView deleteButton2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_delete_rule);
                EditText ruleEdit2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_rule_edt);
                ruleEdit2.setText("\u6bcf\u5929\u575a\u6301\u8dd1\u6b6530\u5206\u949f\uff0c\u8dd1\u6b65\u5f00\u59cb\uff0c\u4e2d\u9014\uff0c\u7ed3\u675f\u65f6\u90fd\u9700\u8981\u4f7f\u7528Doooer\u76f8\u673a\u81ea\u62cd\u53d6\u8bc1\uff0c\u8dd1\u6b65\u7ed3\u675f\u540e\u5c06\u5176\u4ed6\u8dd1\u6b65\u8bb0\u5f55\u8f6f\u4ef6\u7684\u622a\u56fe\u548c\u4e2d\u9014\u81ea\u62cd\u4e00\u540c\u4f5c\u4e3a\u8bc1\u636e\u63d0\u4ea4\u3002");
                title2.setText("规则" + ruleViews.size());
                deleteButton2.setOnClickListener(new RemoveRuleClickListener23(this, ruleView2));
                View ruleView3 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView3);
                ruleViews.add(ruleView3);
                TextView title3 = ViewFinder.findViewById(ruleView3, R.id.view_task_create_desc_title);
                ImageView deleteButton3 = ViewFinder.findViewById(ruleView3, R.id.view_task_create_delete_rule);
                EditText ruleEdit3 = ViewFinder.findViewById(ruleView3, R.id.view_task_create_rule_edt);
                ruleEdit3.setText("\u7167\u7247\u8bc1\u636e\u53ea\u8ba4\u53ef\u4f7f\u7528Doooer\u76f8\u673a\u62cd\u6444\u7684\u80fd\u901a\u8fc7\u7cfb\u7edf\u5ba1\u6838\u7684\u8bc1\u636e\uff08\u542b\u6709\u5730\u7406\u4f4d\u7f6e\u4fe1\u606f\u548c\u6b63\u786e\u6388\u65f6\u4fe1\u606f\uff09");
                title3.setText("规则" + ruleViews.size());
                deleteButton3.setOnClickListener(new RemoveRuleClickListener24(this, ruleView3));
                break;
            }

            //起床
            case 5006: {
                // Three prefilled rows. The delete listeners here are built from the same classes
                // used in cases 2001 and 2002, each with its own row instance.
                View ruleView = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView);
                ruleViews.add(ruleView);
                TextView title = ViewFinder.findViewById(ruleView, R.id.view_task_create_desc_title);
                ImageView deleteButton = ViewFinder.findViewById(ruleView, R.id.view_task_create_delete_rule);
                EditText ruleEdit = ViewFinder.findViewById(ruleView, R.id.view_task_create_rule_edt);
                ruleEdit.setText("\u4efb\u52a1\u671f\u95f4\u6bcf\u5929\u65e9\u4e0a7\uff1a10\u524d\u8d77\u5e8a\uff0c\u8d77\u5e8a\u540e\u4f7f\u7528Doooer\u76f8\u673a\u62cd\u6444\u7a7f\u6234\u6574\u9f50\u7684\u81ea\u62cd\u7167\u3002");
                title.setText("规则" + ruleViews.size());
                deleteButton.setOnClickListener(new RemoveRuleClickListener1(this, ruleView));
                View ruleView2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView2);
                ruleViews.add(ruleView2);
                TextView title2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_desc_title);
                ImageView deleteButton2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_delete_rule);
                EditText ruleEdit2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_rule_edt);
                ruleEdit2.setText("\u4efb\u52a1\u671f\u95f4\u6bcf\u5929\u65e9\u4e0a7\uff1a10\u524d\u8d77\u5e8a\uff0c\u8d77\u5e8a\u540e\u5728\u6237\u5916\uff08\u5982\u697c\u4e0b\uff0c\u5c0f\u533a\u82b1\u56ed\u5185\uff09\u4f7f\u7528Doooer\u76f8\u673a\u62cd\u6444\u4e00\u5f20\u7a7f\u6234\u6574\u9f50\u7684\u81ea\u62cd\u7167\u3002");
                title2.setText("规则" + ruleViews.size());
                deleteButton2.setOnClickListener(new RemoveRuleClickListener2(this, ruleView2));
                View ruleView3 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView3);
                ruleViews.add(ruleView3);
                TextView title3 = ViewFinder.findViewById(ruleView3, R.id.view_task_create_desc_title);
                ImageView deleteButton3 = ViewFinder.findViewById(ruleView3, R.id.view_task_create_delete_rule);
                EditText ruleEdit3 = ViewFinder.findViewById(ruleView3, R.id.view_task_create_rule_edt);
                ruleEdit3.setText("\u8d77\u5e8a\u540e\u6bcf\u534a\u4e2a\u5c0f\u65f6\u62cd\u6444\u4e00\u5f20\u81ea\u5df1\u6b63\u5728\u505a\u4ec0\u4e48\u7684\u8bc1\u636e\u8bc1\u660e\u81ea\u5df1\u6ca1\u6709\u8d56\u5e8a\u3002\u76f4\u5230\u4e0a\u53489\u70b9\u949f\u62cd\u6444\u6700\u540e\u4e00\u6b21\u8bc1\u636e\u3002");
                title3.setText("规则" + ruleViews.size());
                deleteButton3.setOnClickListener(new RemoveRuleClickListener3(this, ruleView3));
                break;
            }

            //刷牙
            case 5008: {
                // Three prefilled rows, with listener classes shared with cases 2002 and 2003.
                View ruleView = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView);
                ruleViews.add(ruleView);
                TextView title = ViewFinder.findViewById(ruleView, R.id.view_task_create_desc_title);
                ImageView deleteButton = ViewFinder.findViewById(ruleView, R.id.view_task_create_delete_rule);
                EditText ruleEdit = ViewFinder.findViewById(ruleView, R.id.view_task_create_rule_edt);
                ruleEdit.setText("\u4efb\u52a1\u6267\u884c\u65f6\u95f4\u6bb5\u5185\u65e9\u665a\u5237\u7259\u65f6\u7528Doooer\u76f8\u673a\u81ea\u62cd\u53d6\u8bc1\u3002");
                title.setText("规则" + ruleViews.size());
                deleteButton.setOnClickListener(new RemoveRuleClickListener4(this, ruleView));
                View ruleView2 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView2);
                ruleViews.add(ruleView2);
                TextView title2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_desc_title);
                ImageView deleteButton2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_delete_rule);
                EditText ruleEdit2 = ViewFinder.findViewById(ruleView2, R.id.view_task_create_rule_edt);
                ruleEdit2.setText("\u6bcf\u5929\u4e0a\u534812\u70b9\u524d\u63d0\u4ea4\u524d\u4e00\u5929\u7684\u5237\u7259\u8bc1\u636e\uff0c\u8bc1\u636e\u9700\u8981\u901a\u8fc7\u7cfb\u7edf\u8ba4\u8bc1\u3002\u76d1\u7763\u8005\u6bcf\u592912\u70b9\u4ee5\u540e\u6839\u636e\u63d0\u4ea4\u7684\u8bc1\u636e\u6295\u7968\u3002");
                title2.setText("规则" + ruleViews.size());
                deleteButton2.setOnClickListener(new RemoveRuleClickListener5(this, ruleView2));
                View ruleView3 = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView3);
                ruleViews.add(ruleView3);
                TextView title3 = ViewFinder.findViewById(ruleView3, R.id.view_task_create_desc_title);
                ImageView deleteButton3 = ViewFinder.findViewById(ruleView3, R.id.view_task_create_delete_rule);
                EditText ruleEdit3 = ViewFinder.findViewById(ruleView3, R.id.view_task_create_rule_edt);
                ruleEdit3.setText("\u8d85\u8fc712\u70b9\u8fd8\u672a\u4e0a\u4f20\u8bc1\u636e\u6216\u8005\u8bc1\u636e\u65e0\u6548\u3001\u9057\u6f0f\u7684\uff0c\u53ef\u89c6\u4f5c\u5f53\u6b21\u4efb\u52a1\u5931\u8d25\u3002");
                title3.setText("规则" + ruleViews.size());
                deleteButton3.setOnClickListener(new RemoveRuleClickListener6(this, ruleView3));
                break;
            }

            //上传照片
            case 5100: {
                // A single prefilled row, like case 5003.
                View ruleView = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView);
                ruleViews.add(ruleView);
                TextView title = ViewFinder.findViewById(ruleView, R.id.view_task_create_desc_title);
                ImageView deleteButton = ViewFinder.findViewById(ruleView, R.id.view_task_create_delete_rule);
                EditText ruleEdit = ViewFinder.findViewById(ruleView, R.id.view_task_create_rule_edt);
                ruleEdit.setText("\u7167\u7247\u8bc1\u636e\u53ea\u8ba4\u53ef\u901a\u8fc7Doooer\u62cd\u6444\u7684\u4e14\u901a\u8fc7\u7cfb\u7edf\u8ba4\u8bc1\u7684\u7167\u7247\u3002\uff08\u53ef\u5220\u9664\uff09");
                title.setText("规则" + ruleViews.size());
                deleteButton.setOnClickListener(new RemoveRuleClickListener7(this, ruleView));
                break;
            }

            //其他
            default: {
                //默认类型弹出一个自定义规则
                View ruleView = ViewFinder.inflate(getContext(), R.layout.view_task_create_task_desc_item, null);
                ruleContainer.addView(ruleView);
                ruleViews.add(ruleView);
                TextView title = ViewFinder.findViewById(ruleView, R.id.view_task_create_desc_title);
                ImageView deleteButton = ViewFinder.findViewById(ruleView, R.id.view_task_create_delete_rule);
                title.setText("规则" + ruleViews.size());
                deleteButton.setOnClickListener(new RemoveRuleClickListener8(this, ruleView));
                break;
            }
        }
    }

    /**
     * Part of the TaskCreateWidget contract: the host calls it to hand over the entity this
     * section edits.
     */
    @Override
    public void setTaskEntity(TaskEntity entity) {
        // The field is assigned first because both following helpers read taskEntity rather than
        // taking it as an argument.
        taskEntity = entity;
        // Rules are seeded before photos; the two steps touch separate views, so the order affects
        // nothing visible, but both need the entity already stored.
        addRulesByType(); //添加默认规则
        refreshPhotos(); //刷新预览图片
    }

    /**
     * Returns true only when the title is non-empty and, for category 2, the amount parses to a
     * positive number. On failure it shakes the offending field and returns false.
     */
    @Override
    public boolean onCheck() {
        String title = titleEdit.getText().toString();
        if (!TextUtils.isEmpty(title)) {
            // The title is written before the amount is validated, so a rejected amount still
            // leaves the new title on the entity.
            taskEntity.setTitle(title);
            // Only category 2 reads the amount field; for any other category the amount text is
            // ignored entirely.
            if (taskEntity.getCategory() == 2) {
                taskEntity.setReceiveLimit(1);//领取人数必须为1
                // Parsing follows Double.valueOf. "12.5" is accepted; "0" and "-3" fail the
                // positivity check; "abc" or an empty field throws NumberFormatException, which
                // the catch turns into the same shake-and-reject outcome.
                String amountString = amountEdit.getEditableText().toString();
                double amount;
                try {
                    amount = Double.valueOf(amountString);
                    if (amount <= 0) {
                        ViewAnimUtils.startShakeAnimation(amountEdit);
                        return false;
                    }
                } catch (Exception e) {
                    ViewAnimUtils.startShakeAnimation(amountEdit);
                    return false;
                }
                // BigDecimal.valueOf(double) goes through Double.toString, so an input of 0.1
                // becomes the BigDecimal 0.1 rather than the long binary expansion that new
                // BigDecimal(0.1) would give. Task amount is then fixed at zero.
                taskEntity.setOnceAmount(BigDecimal.valueOf(amount));
                taskEntity.setTaskAmount(BigDecimal.valueOf(0));
            }

            // The description is stored as-is, and an empty description is accepted.
            String desc = descEdit.getEditableText().toString();
            taskEntity.setDescription(desc);

            //rules
            int count = ruleViews.size();
            ArrayList<TaskRule> ruleContents = new ArrayList<>();
            int num = 1;
            for (int i = 0; i < count; i++) {
                // The rule field is looked up per row on each check instead of being cached, so
                // the text read is always the field's current contents.
                EditText ruleEdit = ViewFinder.findViewById(ruleViews.get(i),
                        R.id.view_task_create_rule_edt);
                String ruleString = ruleEdit.getText().toString();
                if (!TextUtils.isEmpty(ruleString)) {
                    TaskRule j = new TaskRule();
                    j.setSeveralRule(num++);
                    j.setContent(ruleString);
                    ruleContents.add(j);
                }
            }
            // Replaces the entity's rule list with a fresh one on every successful check, so
            // repeated checks do not accumulate rules; if every row is blank, an empty list is
            // stored.
            taskEntity.setTaskRules(ruleContents);
            return true;
        } else {
            // An empty title stops the check before anything else is read or written.
            ViewAnimUtils.startShakeAnimation(titleEdit);
        }
        return false;
    }

    /**
     * The widget itself is the view the host places in its layout.
     */
    @Override
    public View getTaskCreateView() {
        return this;
    }
}
