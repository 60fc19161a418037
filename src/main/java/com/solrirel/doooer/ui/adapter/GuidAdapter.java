/*
 * Backs a fixed four-page pager in which positions 0 to 3 map to the hall, dynamic, contacts and
 * personal-info fragments. Each fragment is created the first time its position is asked for and
 * then kept in a field, so later calls return the same instance. Keeping the hall instance lets
 * notifyHallFragmentSetPayPwdFinished pass the event straight to the page the user has seen.
 */
package com.solrirel.doooer.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.solrirel.doooer.ui.fragment.ContactsFragment;
import com.solrirel.doooer.ui.fragment.DynamicFragment;
import com.solrirel.doooer.ui.fragment.HallFragment;
import com.solrirel.doooer.ui.fragment.PersonalInfoFragment;
import com.solrirel.doooer.ui.fragment.RootViewFragment;

/**
 * 引导页adapter
 */
public class GuidAdapter extends FragmentPagerAdapter {

    private HallFragment hallFragment;
    private DynamicFragment dynamicFragment;
    private ContactsFragment contactsFragment;
    private PersonalInfoFragment personalInfoFragment;

    public GuidAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // getCount limits the pager to positions 0 through 3, and each of them has a case below
        // that sets this.
        RootViewFragment fragment = null;
        switch (position) {
            case 0:
                if (hallFragment == null) {
                    hallFragment = new HallFragment();
                }
                fragment = hallFragment;
                break;
            case 1:
                if (dynamicFragment == null) {
                    dynamicFragment = new DynamicFragment();
                }
                fragment = dynamicFragment;
                break;
            case 2:
                if (contactsFragment == null) {
                    contactsFragment = new ContactsFragment();
                }
                fragment = contactsFragment;
                break;
            case 3:
                if (personalInfoFragment == null) {
                    personalInfoFragment = new PersonalInfoFragment();
                }
                fragment = personalInfoFragment;
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * Every position gets the same constant title.
     */
    @Override
    public CharSequence getPageTitle(int position) {


        return "title";
    }

    /**
     * 之前没设置支付密码，现在设置了，通知数据改变
     */
    public void notifyHallFragmentSetPayPwdFinished() {
        // If the hall page has not been built yet, the call does nothing.
        if (hallFragment != null) {
            hallFragment.notifyHallFragmentSetPayPwdFinished();
        }
    }

}
