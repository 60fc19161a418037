/*
 * Shows the user's contacts in a pull-to-refresh expandable list. The list has a header with a
 * search entry and the user's own entry, a title that opens a tag picker, and a letter index
 * beside it. The fragment registers as contact-manager, contacts and labels observer when its view
 * is built and unregisters in onDestroy. Load success and every contact or label change rebuild
 * the list through refreshContacts. That method filters by currentLabel, drops the user's own
 * contact, refreshes the adapter and index, and expands all groups. Clicks and menu items open
 * other screens through ActivityJumper.
 */
package com.solrirel.doooer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.contact.ContactManagerObserver;
import com.solrirel.doooer.biz.component.contact.ContactUtils;
import com.solrirel.doooer.biz.component.contact.ContactsObserver;
import com.solrirel.doooer.biz.component.contact.LabelsObserver;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.biz.component.contact.model.ContactTag;
import com.solrirel.doooer.biz.component.user.UserParams;
import com.solrirel.doooer.ui.activity.ContactTagManagerActivity;
import com.solrirel.doooer.ui.activity.FriendInfoActivity;
import com.solrirel.doooer.ui.activity.MemberManagementActivity;
import com.solrirel.doooer.ui.activity.SearchContactActivity;
import com.solrirel.doooer.ui.activity.TaggingActivity;
import com.solrirel.doooer.ui.activity.UserSearchActivity;
import com.solrirel.doooer.ui.adapter.ContactsAdapter;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.helper.ViewClickWrapper;
import com.solrirel.doooer.ui.widget.DoooerAvatarImageView;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.ExpandPlusListView;
import com.braronia.ify.view.IndexView;
import com.braronia.ify.view.ptr.PullToRefreshBase;
import com.braronia.ify.view.ptr.PullToRefreshExpandalePlusListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ContactsFragment extends RootViewFragment
    implements
    View.OnClickListener,
    ExpandableListView.OnChildClickListener,
    ContactManagerObserver,
    ContactsObserver,
    LabelsObserver,
    ContactsAdapter.OnContactActionListener,
    PopViewHelper.TagClickListener,
    PopViewHelper.ContactsMoreListener,
    PullToRefreshBase.OnRefreshListener<ExpandPlusListView>
{

    /**
     * Request codes passed to jumpForResult when opening the tag-manager and member-management
     * screens.
     */
    public static final int REQUEST_TAG_MANAGER = 1000;
    public static final int REQUEST_MEMBER_MANAGEMENT = 1001;

    // title
    private TextView titleView;
    private ImageView arrowView;
    private TextView moreView;

    // header
    private View headerView;
    private LinearLayout searchView;
    private LinearLayout ownerView;
    private DoooerAvatarImageView ownerAvatar;
    private TextView ownerName;

    private PullToRefreshExpandalePlusListView listView;
    ExpandPlusListView expandableListView;
    private IndexView indexView;

    private ContactsAdapter adapter;

    /**
     * Stays null until a tag is picked in the title popup. Null is passed as-is to
     * getContactsByLabel, and it also keeps "manage" turned off in the more menu.
     */
    private ContactTag currentLabel;

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // Inflated without a parent; the base fragment decides where the returned view goes.
        View view = ViewFinder.as(inflater, R.layout.fragment_contacts, null);

        // 标题部分
        titleView = ViewFinder.findViewById(view, R.id.fragment_contacts_title);
        arrowView = ViewFinder.findViewById(view, R.id.ragment_contacts_arrow);
        moreView = ViewFinder.findViewById(view, R.id.fragment_contacts_more);

        // 头部
        headerView = ViewFinder.as(inflater, R.layout.fragment_contact_header, null);
        searchView = ViewFinder.findViewById(headerView, R.id.fragment_contact_header_search);
        ownerView = ViewFinder.findViewById(headerView, R.id.fragment_contact_header_owner);
        ownerAvatar = ViewFinder.findViewById(headerView, R.id.fragment_contact_header_owner_avatar);
        ownerName = ViewFinder.findViewById(headerView, R.id.fragment_contact_header_owner_name);

        listView = ViewFinder.findViewById(view, R.id.fragment_contacts_ptrlistview);
        expandableListView = listView.getRefreshableView();
        // The header becomes the list's first row, above every contact group. It is added before
        // the adapter is set further down.
        expandableListView.addHeaderView(headerView);
        indexView = ViewFinder.findViewById(view, R.id.fragment_contacts_indexview);

        // adapter
        adapter = new ContactsAdapter(getActivity(), this);

        // 点击事件
        ViewClickWrapper.wrapView(View.OnClickListener.class, titleView, arrowView, moreView, searchView, ownerView)
            .setCallback(this);
        listView.setOnRefreshListener(this);
        expandableListView.setOnChildClickListener(this);
        indexView.setOnIndexSelectedListener(new IndexView.OnIndexSelectedListener()
        {
            @Override
            public void onIndexSelected(int section, int index, String character)
            {

                // The index's section and index are used directly as group and child positions.
                expandableListView.setSelection(section, index);
            }
        });
        expandableListView.setAdapter(adapter);

        // 监听事件
        Session.getSession().getContactBiz().registContactManagerObserver(this);
        // These three registrations are undone in onDestroy. Until then, this fragment receives
        // every load and change callback.
        Session.getSession().getContactBiz().registContactsObserver(this);
        Session.getSession().getContactBiz().registLabelsObserver(this);
        // 加载联系人和标签
        Session.getSession().getContactBiz().loadContactAndLabel();

        // 刷新头部栏
        UserParams user = Session.getSession().getUser().getParams();
        ImageDisplayer.getInstance().displayAvatar(user.avatar, ownerAvatar);

        String leadText = ResLoader.loadString(getActivity(), R.string.fragment_contacts_isself);

        // Example: a lead text "Me" and a phone number "12345" give "Me(12345)".
        leadText = leadText + "(" + user.phoneNumber + ")";
        ownerName.setText(leadText);

        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The index view's overlay text is removed from the window before the fragment goes away.
        indexView.removeTextViewFromWindow();

        // Matches the three registrations made when the view was created. Without it, the contact
        // biz would keep calling refreshContacts on a destroyed fragment.
        Session.getSession().getContactBiz().unRegistContactManagerObserver(this);
        Session.getSession().getContactBiz().unRegistContactsObserver(this);
        Session.getSession().getContactBiz().unRegistLabelsObserver(this);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
    {

        // 打开联系人详情
        Object object = adapter.getChild(groupPosition, childPosition);
        // Children that are not Contact objects, such as null entries, are ignored.
        if (object == null || !(object instanceof Contact)) return false;

        Contact contact = (Contact)object;
        ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
            .setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in)
            .setBackOutAnimation(R.anim.activity_push_out_right).putLong("intent_user_id", contact.getUserId())
            .jump(this, FriendInfoActivity.class);
        // Returns false even after opening the detail screen, so the click is not reported as
        // consumed.
        return false;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // 联系人搜索
            case R.id.fragment_contact_header_search:
                // Passes a copy of all contacts, not only those under the current tag, so the
                // search covers everyone.
                ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
                    .setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in)
                    .setBackOutAnimation(R.anim.activity_push_out_right)
                    .putSerializable("com.solrirel.doooer.ui.activity.SearchContactActivity.contacts",
                        new ArrayList<Contact>(Session.getSession().getContactBiz().getContacts()))
                    .jump(this, SearchContactActivity.class);

                break;

            // 自己
            case R.id.fragment_contact_header_owner:
                ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
                    .setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in)
                    .setBackOutAnimation(R.anim.activity_push_out_right)
                    .putLong("intent_user_id", Session.getSession().getUser().getParams().userId)
                    .jump(this, FriendInfoActivity.class);
                break;

            // 标题栏，弹出标签选择框
            case R.id.fragment_contacts_title:
            // The title and the arrow share this case, so tapping either one opens the same tag
            // popup.
            case R.id.ragment_contacts_arrow:
                // 联系人标签
                List<ContactTag> labels = Session.getSession().getContactBiz().getLabels();
                // 弹出标签选择框
                PopViewHelper
                    .showContactsLabelPopwindow(getActivity(), titleView, labels, 0, this);
                break;

            // 更多
            case R.id.fragment_contacts_more:
                // Manage is enabled only when a tag is chosen and that tag is not of System type.
                // With no tag chosen, it stays false.
                boolean canManager = false;
                if (currentLabel != null)
                {
                    if (currentLabel == null || currentLabel.getType() != ContactTag.RoleType.System)
                    {
                        canManager = true;
                    }
                    else
                    {
                        canManager = false;
                    }
                }

                PopViewHelper.showContactsMorePopupWindow(getActivity(), v, this, canManager);
                break;
        }
    }

    // 点击更多项: 0加好友；1成员管理；2标签管理
    @Override
    public void onMoreItemClick(View v, int position)
    {

        switch (position)
        {
            // 加好友
            case 0:
                ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
                    .setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in)
                    .setBackOutAnimation(R.anim.activity_push_out_right).jump(this, UserSearchActivity.class);
                break;
            // 成员管理
            case 1:
                // Passes all contacts together with currentLabel, which is null if no tag has been
                // chosen yet.
                ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
                    .setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in)
                    .setBackOutAnimation(R.anim.activity_push_out_right)
                    .putSerializable(
                        "ContactTagManagerActivity.contact.all_contacts",
                        new ArrayList<Contact>(Session.getSession().getContactBiz().getContacts()))
                    .putSerializable("com.solrirel.doooer.ui.activity.MemberManagementActivity.cur_contact_tag", currentLabel)
                    .jumpForResult(this, MemberManagementActivity.class, REQUEST_MEMBER_MANAGEMENT);
                break;
            // 标签管理
            case 2:
                ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
                    .setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in)
                    .setBackOutAnimation(R.anim.activity_push_out_right)
                    .jumpForResult(this, ContactTagManagerActivity.class, REQUEST_TAG_MANAGER);
                break;

        }
    }

    // 下拉刷新
    @Override
    public void onRefresh(PullToRefreshBase<ExpandPlusListView> refreshView)
    {
        // 加载联系人和标签
        Session.getSession().getContactBiz().loadContactAndLabel();
    }

    // 标签选择，刷新该标签的联系人
    @Override
    public void onTagClick(ContactTag tag)
    {
        // The tag is dereferenced for its name, so a null tag would throw here.
        currentLabel = tag;
        titleView.setText(tag.getTagName());
        // 刷新数据
        refreshContacts();
    }

    // 删除联系人
    @Override
    public void onDelete(final Contact contact)
    {
        // 删除联系人
        DataManager.getInstance()
            .getContactsRequester()
            .deleteContact(
                contact.getUserId(),
                new ContactsCallback(this, getActivity(), new WaitingDialogAction(
                    R.string.fragment_contacts_delete_waiting,
                    R.string.fragment_contacts_delete_success,
                    R.string.fragment_contacts_delete_failure), contact));
    }

    // 标签
    @Override
    public void onMakeLabel(Contact contact)
    {
        // 所有标签
        List<ContactTag> labels = Session.getSession().getContactBiz().getLabels();
        // 不能更改到系统标签
        ContactUtils.filterSystemLabel(labels);

        // The labels left after filterSystemLabel are copied into a new ArrayList for the intent.
        // This way TaggingActivity only offers non-system tags.
        ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
            .setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in)
            .setBackOutAnimation(R.anim.activity_push_out_right)
            .putSerializable("TaggingActivity.current_contact", contact)
            .putSerializable("TaggingActivity.contact.tags", new ArrayList<ContactTag>(labels))
            .jump(this, TaggingActivity.class);
    }

    // 开始加载
    @Override
    public void onLoading()
    {
    }

    // 联系人和标签加载成功，刷新Contact数据
    @Override
    public void onLoadSuccess()
    {
        // The list is rebuilt before the refresh spinner is stopped, so the new data is in place
        // when the spinner goes away.
        refreshContacts();

        // 下拉刷新 complete
        listView.onRefreshComplete();
    }

    // 联系人和标签加载失败
    @Override
    public void onLoadFailure(String errorMsg)
    {
        // 下拉刷新 complete
        listView.onRefreshComplete();
    }

    // 联系人添加
    @Override
    public void onContactsAdded(Collection<Contact> added)
    {
        // Like the other change callbacks below, this ignores the passed collection and rebuilds
        // the whole list from the biz.
        refreshContacts();
    }

    // 联系人删除
    @Override
    public void onContactsRemoved(Collection<Contact> removed)
    {
        refreshContacts();
    }

    // 联系人更新
    @Override
    public void onContactsChanged(Collection<Contact> changed)
    {
        refreshContacts();
    }

    // 标签添加
    @Override
    public void onLabelAdded(Collection<ContactTag> added)
    {
        refreshContacts();
    }

    // 标签删除
    @Override
    public void onLabelRemoved(Collection<ContactTag> removed)
    {
        refreshContacts();
    }

    // 标签更新
    @Override
    public void onLabelChanged(Collection<ContactTag> changed)
    {
        refreshContacts();
    }

    // 刷新列表数据
    private void refreshContacts()
    {

        // With currentLabel null, this asks for the contacts of no chosen tag.
        List<Contact> contacts = Session.getSession().getContactBiz().getContactsByLabel(currentLabel);

        // 在这里过滤自己
        Contact isSelfContact = null;
        // Every contact is compared with the logged-in user's id. If several match, only the last
        // one is kept and removed.
        for (Contact contact : contacts)
        {
            if (contact.getUserId() == Session.getSession().getUser().getParams().userId)
            {
                isSelfContact = contact;
            }
        }
        if (isSelfContact != null)
        {
            // Removes the user's own entry from the list the biz returned, before that list
            // reaches the adapter and the index.
            contacts.remove(isSelfContact);
        }
        // 设置adapter数据
        adapter.setNewData(contacts);

        // 刷新索引
        indexView.setTextCollection(ContactUtils.getNameOfContacts(contacts));

        // 刷新展开
        expandAllGroups();
    }

    // 展开所有分组
    private void expandAllGroups()
    {

        // group数量

        int groupCount = adapter.getGroupCount();
        // Expands every group after each rebuild, so new data never appears collapsed. For
        // example, three letter groups are expanded at positions 0, 1 and 2.
        for (int i = 0; i < groupCount; i++)
        {
            // 展开
            expandableListView.expandGroup(i);
        }
    }

}
