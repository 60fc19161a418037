/*
 * Notice tab for ToExecute push messages, shown through ExecuteListAdapter. Paging and loading
 * come from TaskNoticeFragment.
 */
package com.solrirel.doooer.ui.fragment;

import com.solrirel.doooer.helper.push.model.PushType;
import com.solrirel.doooer.ui.adapter.ExecuteListAdapter;
import com.braronia.ify.view.widget.ViewHolderAdapter;

/**
 * 待执行：邀请执行任务的通知
 */
public class ToExecuteFragment extends TaskNoticeFragment {

    @Override
    protected PushType getPushType() {
        return PushType.ToExecute;
    }

    @Override
    protected ViewHolderAdapter createAdapter() {
        // A new adapter each time the base fragment builds its root view.
        return new ExecuteListAdapter(getActivity());
    }
}
