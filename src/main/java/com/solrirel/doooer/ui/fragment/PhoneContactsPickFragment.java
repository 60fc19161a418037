/*
 * Shows the phone contacts as a grouped expandable list with an index bar, where tapping a contact
 * changes its role through the host activity. The host must implement
 * RolePickFragment.RolePickCallback, which onAttach enforces. The contacts live in a static list
 * shared by all instances. When it is already set the list is shown at once; otherwise a loader
 * from ContactsLoaderHolder is started with a PhoneContactsLoadListener. showContacts builds the
 * adapter, registers it with the host, expands every group and fills the index, and onDestroyView
 * unregisters it.
 */
package com.solrirel.doooer.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.component.contact.ContactUtils;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.ui.adapter.ContactsAdapter;
import com.solrirel.doooer.ui.helper.ContactsLoaderHolder;
import com.solrirel.doooer.ui.widget.RoleCheckBox;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.ExpandPlusListView;
import com.braronia.ify.view.IndexView;

import java.util.List;

/**
 * Title : 手机通讯录
 * Desc: 从手机通讯录中选择执行者和监督者的界面
 * <p/>
 */

public class PhoneContactsPickFragment extends BaseFragment
        implements ExpandableListView.OnChildClickListener {
    
    /**
     * Static, so every instance shares it and it outlives this fragment; once non-null,
     * loadContacts skips the loader.
     */
    static List<Contact> contactList;
    
    LinearLayout loadingLayout;
    private ProgressBar progressBar;
    private TextView waitingText;
    FrameLayout contentLayout;
    ExpandPlusListView listView;
    private IndexView indexView;
    
    /**
     * The host activity, set in onAttach; it supplies role states and receives the adapter.
     */
    private RolePickFragment.RolePickCallback listener;
    
    private ContactsAdapter adapter;
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to an activity without the callback throws IllegalArgumentException instead of
        // failing later on a null listener.
        if ( activity instanceof RolePickFragment.RolePickCallback ) {
            this.listener = (RolePickFragment.RolePickCallback) activity;
        } else {
            throw new IllegalArgumentException("The activity be attacded by RolePickFragment must implements RolePickInterface");
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = ViewFinder.as(inflater, R.layout.fragment_phonecontactpick, null);
        
        loadingLayout = (LinearLayout) ViewFinder.findViewById(view, R.id.fragment_phonecontactpick_loadinglayout);
        progressBar = (ProgressBar) ViewFinder.findViewById(view, R.id.fragment_phonecontactpick_progressbar);
        waitingText = (TextView) ViewFinder.findViewById(view, R.id.fragment_phonecontactpick_waittxv);
        contentLayout = (FrameLayout) ViewFinder.findViewById(view, R.id.fragment_phonecontactpick_contentlayout);
        listView = (ExpandPlusListView) ViewFinder.findViewById(view, R.id.fragment_phonecontactpick_listview);
        indexView = (IndexView) ViewFinder.findViewById(view, R.id.fragment_phonecontactpick_indexview);
        
        listView.setOnChildClickListener(this);
        // Index selections are handled by a PhoneContactsIndexListener holding this fragment.
        indexView.setOnIndexSelectedListener(new PhoneContactsIndexListener(this));
        
        // Started after every view is found, because showContacts may run synchronously here and
        // uses those views.
        loadContacts();
        
        return view;
    }
    
    private void loadContacts() {
        // A cached list is shown synchronously; otherwise loading is asynchronous through the
        // loader.
        if ( contactList != null ) {
            showContacts();
        } else {
            ContactsLoaderHolder.getLoader().load(new PhoneContactsLoadListener(this));
        }
    }
    
    @SuppressLint("NewApi")
    final void showContacts() {
        
        // 联系人加载完成时界面可能已被关闭
        if ( contactList != null && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing() ) {
            loadingLayout.setVisibility(View.GONE);
            
            // A new adapter is made on each call, and each one is registered with the host.
            adapter = new ContactsAdapter(getActivity(), listener, contactList);
            
            listener.registRolePickListAdapter(adapter);
            
            listView.setAdapter(adapter);
            
            // Must come after setAdapter, since the group count is read from the adapter.
            expandAllGroups();
            
            // The index bar entries come from ContactUtils.getNameOfContacts applied to the same
            // list.
            indexView.setTextCollection(ContactUtils.getNameOfContacts(contactList));
        }
    }
    
    private void expandAllGroups() {
        int count = adapter.getGroupCount();
        for ( int i = 0; i < count; i++ ) {
            listView.expandGroup(i);
        }
    }
    
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        RoleCheckBox box = (RoleCheckBox) ViewFinder.findViewById(v, R.id.adapter_list_rolepick_box);
        Contact contact = (Contact) adapter.getChild(groupPosition, childPosition);
        // The host decides the contact's new state, and only the clicked row's checkbox is updated
        // here to match it.
        int currentState = listener.fetchState(contact, true);
        
        // A state other than these three leaves the checkbox unchanged.
        switch ( currentState ) {
            case RolePickFragment.STATE_NONE:
                box.asNone(); // 切换到最基本模式
                break;
            case RolePickFragment.STATE_EXECUTER:
                box.asExecuter(true);
                break;
            case RolePickFragment.STATE_SUPERVISOR:
                box.asSupervisor(true);
                break;
        }
        
        // Returning false leaves the click marked as unhandled for the list view.
        return false;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the index bar's text view from the window when the fragment's view goes away.
        indexView.removeTextViewFromWindow();
        
        // adapter is still null if the contacts were never shown, so there is nothing to
        // unregister.
        if ( listener != null && adapter != null ) {
            listener.unRegistRolePickListAdapter(adapter);
        }
    }
}
