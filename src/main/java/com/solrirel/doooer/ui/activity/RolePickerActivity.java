/*
 * Lets the user pick task executers or supervisors from contacts shown one page per contact tag.
 * The intent supplies the role, an optional cap and the starting picks. Picks live in one
 * insertion-ordered map keyed by user id, or by phone number for contacts without a user id. Pages
 * query and toggle picks through fetchState and register their adapters. refreshPicked rebuilds
 * the avatar strip and the count and tells every registered adapter to redraw. Commit returns the
 * picks under a role-specific key; cancel finishes without setting a result.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.biz.component.contact.model.ContactTag;
import com.solrirel.doooer.model.picker.PickedItem;
import com.solrirel.doooer.ui.adapter.ContactsAdapter;
import com.solrirel.doooer.ui.adapter.RolePickPagerAdapter;
import com.solrirel.doooer.ui.fragment.RolePickFragment;
import com.solrirel.doooer.ui.widget.ExtHorizontalScrollView;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.PathImage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 为任务选择执行者或监督者：按联系人标签分页，选中的人排在顶部，确定后返回
 * …RolePickerActivity.executers / …RolePickerActivity.supervisors（ArrayList&lt;PickedItem&gt;）
 */
public class RolePickerActivity extends BaseActivity implements View.OnClickListener, RolePickFragment.RolePickCallback {

    /**
     * Intent extras read in onCreate: the role, the cap on picks, the task category for the pages,
     * and a serialized ArrayList of items already picked.
     */
    public static final String INTENT_ROLE = "com.solrirel.doooer.ui.activity.RolePickerActivity.role";
    public static final String INTENT_LIMIT = "com.solrirel.doooer.ui.activity.RolePickerActivity.limit";
    public static final String INTENT_TASK_CATEGORY = "com.solrirel.doooer.ui.activity.RolePickerActivity.task_category";
    public static final String INTENT_PICKED = "com.solrirel.doooer.ui.activity.RolePickerActivity.picked";
    /**
     * The result key is chosen by role, and its value is an ArrayList of PickedItem in pick order.
     */
    public static final String RESULT_EXECUTERS = "com.solrirel.doooer.ui.activity.RolePickerActivity.executers";
    public static final String RESULT_SUPERVISORS = "com.solrirel.doooer.ui.activity.RolePickerActivity.supervisors";

    /**
     * Role values; a missing role extra means executers.
     */
    public static final int PICK_EXECUTERS = 1;
    public static final int PICK_SUPERVISORS = 2;

    /**
     * Always equal to whether anything is picked; only refreshPicked updates it.
     */
    boolean hasPicked;
    ExtHorizontalScrollView pickedScrollView;
    private TextView selectedNumberText;

    private int role;
    private int limit;
    /** 已选的人，按用户id（没有Doooer用户的手机联系人按号码） */
    private final Map<Object, PickedItem> picked = new LinkedHashMap<Object, PickedItem>();
    /**
     * Adapters of the currently registered pages. Each one gets notifyDataSetChanged after every
     * change to the picks.
     */
    private final List<ContactsAdapter> adapters = new ArrayList<ContactsAdapter>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rolepicker);

        Intent intent = getIntent();
        role = intent.getIntExtra(INTENT_ROLE, PICK_EXECUTERS);
        // With no limit extra, the cap is Integer.MAX_VALUE, which no pick count reaches.
        limit = intent.getIntExtra(INTENT_LIMIT, Integer.MAX_VALUE);
        int taskCategory = intent.getIntExtra(INTENT_TASK_CATEGORY, 0);
        @SuppressWarnings("unchecked")
        ArrayList<PickedItem> initial = (ArrayList<PickedItem>) intent.getSerializableExtra(INTENT_PICKED);
        // Initial picks use the same key as fetchState, so tapping one of them removes it. For a
        // duplicate key, the map keeps the first position but the later item.
        if (initial != null) {
            for (PickedItem item : initial) {
                picked.put(key(item.getUserEntity().getUserId(), item.getUserEntity().getPhonenumber()), item);
            }
        }

        TextView titleView = ViewFinder.findViewById(this, R.id.activity_rolepick_title_name);
        titleView.setText(role == PICK_EXECUTERS ? R.string.activity_task_create_role_executer : R.string.activity_task_create_role_observer);
        selectedNumberText = ViewFinder.findViewById(this, R.id.activity_rolepick_selectednumber);
        pickedScrollView = ViewFinder.findViewById(this, R.id.activity_rolepick_horizontalscrollview);
        pickedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new RolePickerLayoutListener(this));
        ViewFinder.findViewById(this, R.id.activity_rolepick_title_cancle).setOnClickListener(this);
        ViewFinder.findViewById(this, R.id.activity_rolepick_title_commit).setOnClickListener(this);

        ViewPager viewPager = ViewFinder.findViewById(this, R.id.activity_rolepick_viewpager);
        // One page per contact tag; the task category is passed to the pager adapter.
        List<ContactTag> roles = Session.getSession().getContactBiz().getLabels();
        viewPager.setAdapter(new RolePickPagerAdapter(getSupportFragmentManager(), roles, taskCategory));
        // Must come after the view lookups above. No adapters are registered yet, so only the
        // strip and the count update.
        refreshPicked();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_rolepick_title_cancle:
                finish();
                break;
            case R.id.activity_rolepick_title_commit:
                Intent data = new Intent();
                // The map values are copied into a new ArrayList, which is serializable and keeps
                // pick order.
                data.putExtra(role == PICK_EXECUTERS ? RESULT_EXECUTERS : RESULT_SUPERVISORS,
                        new ArrayList<PickedItem>(picked.values()));
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    @Override
    public int fetchState(Contact contact, boolean toggle) {
        long userId = contact.getUserId();
        Object key = key(userId, contact.getPhonenumber());
        if (toggle) {
            if (picked.containsKey(key)) {
                picked.remove(key);
            } else if (picked.size() >= limit) {
                ToastDuration.SHORT.toast(this, ResLoader.loadFormats(this, R.string.activity_rolepick_limit, limit));
            } else {
                PickedItem.UserEntity user = new PickedItem.UserEntity();
                user.setUserId(userId);
                user.setNickname(contact.getNickname());
                user.setAvatar(contact.getAvatar());
                user.setPhonenumber(contact.getPhonenumber());
                PickedItem item = new PickedItem();
                item.setUserEntity(user);
                // Contacts with user id 0 are marked as phone picks; all others get no pick type.
                item.setPickType(userId == 0 ? PickedItem.PickType.Phone : null);
                picked.put(key, item);
            }
            // Runs after every toggle, including one the cap refused.
            refreshPicked();
        }
        if (!picked.containsKey(key)) {
            return RolePickFragment.STATE_NONE;
        }
        // Picked contacts show the mark of the role this screen picks.
        return role == PICK_EXECUTERS ? RolePickFragment.STATE_EXECUTER : RolePickFragment.STATE_SUPERVISOR;
    }

    /** 有Doooer用户的按用户id，手机联系人按号码 */
    private static Object key(long userId, String phonenumber) {
        // Ids are boxed as Long and numbers are kept as String, so an id and a number with the
        // same digits never clash. Two phone-only contacts with the same number share one entry.
        return userId != 0 ? Long.valueOf(userId) : phonenumber;
    }

    @Override
    public void registRolePickListAdapter(ContactsAdapter adapter) {
        adapters.add(adapter);
    }

    @Override
    public void unRegistRolePickListAdapter(ContactsAdapter adapter) {
        adapters.remove(adapter);
    }

    /**
     * 刷新顶部已选的头像与人数，并让各标签页刷新选中标记
     */
    private void refreshPicked() {
        // The strip is rebuilt from scratch each time, with one avatar per pick in map order.
        pickedScrollView.getContainer().removeAllViews();
        for (PickedItem item : picked.values()) {
            View child = ViewFinder.inflate(this, R.layout.view_rolepick_avatar, null);
            PathImage avatar = ViewFinder.findViewById(child, R.id.view_rolepick_avatar);
            ImageDisplayer.getInstance().displayAvatar(item.getUserEntity().getAvatar(), avatar);
            pickedScrollView.addChildView(child);
        }
        hasPicked = !picked.isEmpty();
        selectedNumberText.setText(String.valueOf(picked.size()));
        for (ContactsAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
    }
}
