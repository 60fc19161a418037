/*
 * Shows executers as rows of avatar and nickname. Each holder finds its two views once in the
 * constructor and refills them from an ExecuterItem on every bind, so all per-row state comes from
 * the data.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.model.entity.ExecuterItem;
import com.solrirel.doooer.ui.widget.DoooerAvatarImageView;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.widget.ViewHolderAdapter;

/**
 * 任务执行者列表：头像与名字
 */
public class TaskExecuterListAdapter extends ViewHolderAdapter {

    public TaskExecuterListAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExecuterHolder(ViewFinder.inflate(getContext(), R.layout.adapter_taskexecutersextras, null));
    }

    static class ExecuterHolder extends ViewHolder<ExecuterItem> {
        private DoooerAvatarImageView avatar;
        private TextView name;

        ExecuterHolder(View itemView) {
            super(itemView);
            avatar = ViewFinder.findViewById(itemView, R.id.adapter_taskexecutersextras_avatar);
            name = ViewFinder.findViewById(itemView, R.id.adapter_taskexecutersextras_name);
        }

        @Override
        public void onBindNewData(ExecuterItem data, int position) {
            // The user id is set on the avatar view as well as its image, so that view knows which
            // user it represents.
            avatar.setUserId(data.getUserId());
            ImageDisplayer.getInstance().displayAvatar(data.getAvatar(), avatar);
            name.setText(data.getNickname());
        }
    }
}
