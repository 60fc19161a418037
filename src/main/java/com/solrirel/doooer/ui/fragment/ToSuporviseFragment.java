/*
 * Notice tab for ToSuporvise push messages, shown through SuperviseListAdapter. Paging and loading
 * come from TaskNoticeFragment.
 */
package com.solrirel.doooer.ui.fragment;

import com.solrirel.doooer.helper.push.model.PushType;
import com.solrirel.doooer.ui.adapter.SuperviseListAdapter;
import com.braronia.ify.view.widget.ViewHolderAdapter;

/**
 * 待监督：邀请监督任务的通知
 */
public class ToSuporviseFragment extends TaskNoticeFragment {

    @Override
    protected PushType getPushType() {
        return PushType.ToSuporvise;
    }

    @Override
    protected ViewHolderAdapter createAdapter() {
        // A new adapter each time the base fragment builds its root view.
        return new SuperviseListAdapter(getActivity());
    }
}
