/*
 * Notice tab for ToJudge push messages, shown through JudgeListAdapter. Paging and loading come
 * from TaskNoticeFragment.
 */
package com.solrirel.doooer.ui.fragment;

import com.solrirel.doooer.helper.push.model.PushType;
import com.solrirel.doooer.ui.adapter.JudgeListAdapter;
import com.braronia.ify.view.widget.ViewHolderAdapter;

/**
 * 待评判：邀请评判及等待评判的通知
 */
public class ToJudgeFragment extends TaskNoticeFragment {

    @Override
    protected PushType getPushType() {
        return PushType.ToJudge;
    }

    @Override
    protected ViewHolderAdapter createAdapter() {
        // A new adapter each time the base fragment builds its root view.
        return new JudgeListAdapter(getActivity());
    }
}
