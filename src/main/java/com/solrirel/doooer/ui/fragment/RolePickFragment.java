/*
 * Shows the contacts under one contact label as an expandable list with an index bar, and lets
 * each click change that contact's role. The host activity must implement RolePickCallback. The
 * host owns the selection state, decides the new state on each click, and keeps the adapter
 * registered from view creation until the view is destroyed. The label comes from the fragment
 * arguments, and all groups start expanded.
 */
package com.solrirel.doooer.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.contact.ContactUtils;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.biz.component.contact.model.ContactTag;
import com.solrirel.doooer.ui.adapter.ContactsAdapter;
import com.solrirel.doooer.ui.widget.RoleCheckBox;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.ExpandPlusListView;
import com.braronia.ify.view.IndexView;

import java.util.List;

/**
 * 选人页的一个标签页：该联系人标签下的联系人，点选即标为执行者或监督者
 */
public class RolePickFragment extends BaseFragment implements ExpandableListView.OnChildClickListener {

    /** 联系人的选中状态 */
    public static final int STATE_NONE = 3840;
    /**
     * fetchState returns one of these three values. Any other value leaves the check box unchanged
     * in onChildClick.
     */
    public static final int STATE_EXECUTER = 3841;
    public static final int STATE_SUPERVISOR = 3842;

    /**
     * 选人页（宿主）保存选中的联系人
     */
    public interface RolePickCallback {
        /**
         * @param toggle true时切换该联系人的选中状态
         * @return 该联系人当前的状态 {@link #STATE_NONE} / {@link #STATE_EXECUTER} / {@link #STATE_SUPERVISOR}
         */
        int fetchState(Contact contact, boolean toggle);

        void registRolePickListAdapter(ContactsAdapter adapter);

        void unRegistRolePickListAdapter(ContactsAdapter adapter);
    }

    ExpandPlusListView listView;
    private IndexView indexView;
    private ContactsAdapter adapter;
    private RolePickCallback listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is required: attaching to an activity that does not implement RolePickCallback
        // fails at once with an exception.
        if (activity instanceof RolePickCallback) {
            this.listener = (RolePickCallback) activity;
        } else {
            throw new IllegalArgumentException("The activity be attacded by RolePickFragment must implements RolePickInterface");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rolepick, null);
        listView = (ExpandPlusListView) ViewFinder.findViewById(view, R.id.fragment_rolepick_listview);
        indexView = (IndexView) ViewFinder.findViewById(view, R.id.fragment_rolepick_indexview);

        // The argument must hold a ContactTag under this key, and that tag decides which contacts
        // the session returns.
        ContactTag contactTag = (ContactTag) getArguments().getSerializable("com.solrirel.doooer.ui.fragment.RolePickFragment.argument");
        List<Contact> contacts = Session.getSession().getContactBiz().getContactsByLabel(contactTag);

        adapter = new ContactsAdapter(getActivity(), listener, contacts);
        // The host keeps this adapter until onDestroyView unregisters it.
        listener.registRolePickListAdapter(adapter);
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(this);
        // Every group is expanded so all contacts show without tapping a header.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
        indexView.setTextCollection(ContactUtils.getNameOfContacts(contacts));
        indexView.setOnIndexSelectedListener(new RolePickIndexListener(this));
        return view;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        RoleCheckBox box = (RoleCheckBox) ViewFinder.findViewById(v, R.id.adapter_list_rolepick_box);
        Contact contact = (Contact) adapter.getChild(groupPosition, childPosition);
        // Passing true makes the host toggle the contact first, so the returned state is the new
        // one and the box shows it.
        switch (listener.fetchState(contact, true)) {
            case STATE_NONE:
                box.asNone();
                break;
            case STATE_EXECUTER:
                box.asExecuter(true);
                break;
            case STATE_SUPERVISOR:
                box.asSupervisor(true);
                break;
        }
        // Returning false leaves the click unconsumed.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The index bar's text view is removed from the window when the view goes away.
        indexView.removeTextViewFromWindow();
        // The null checks cover a view that is torn down before the adapter was created.
        if (listener != null && adapter != null) {
            listener.unRegistRolePickListAdapter(adapter);
        }
    }
}
