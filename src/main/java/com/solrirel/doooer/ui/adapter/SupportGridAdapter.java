/*
 * Binds each support entry to a row inflated from the support layout. The base ViewHolderAdapter
 * asks onCreateViewHolder for a SupportHolder, which looks up the avatar, name and content views
 * once. onBindViewHolder then casts each item to SupportEntity and fills those views. Every item
 * must therefore be a SupportEntity, or the cast throws.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.model.entity.SupportEntity;
import com.solrirel.doooer.model.entity.UserInfo;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.PathImage;
import com.braronia.ify.view.util.ViewHolderAdapter;

public class SupportGridAdapter extends ViewHolderAdapter {

    @Override
    protected void onBindViewHolder(ViewHolderAdapter.ViewHolder holder, Object item, int position) {
        bindItem((SupportHolder) holder, (SupportEntity) item, position);
    }

    @Override
    protected ViewHolderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createViewHolder(parent, type);
    }

    public SupportGridAdapter(Context context) {
        super(context);
    }

    /**
     * The avatar and name are set only when the entity carries user info. A null nickname becomes
     * an empty string before it reaches setText, and the content text is set in every case.
     */
    protected void bindItem(SupportHolder holder, SupportEntity support, int position) {
        UserInfo userInfo = support.getUserInfo();

        if (userInfo != null) { /* 当前用户已经不存在时 */
            ImageDisplayer.getInstance().displayAvatar(userInfo.getAvatar(), holder.avatarView);
            holder.nameView.setText(userInfo.getNickname() == null ? "" : userInfo.getNickname());
        }
        holder.contentView.setText(support.getContent());
    }

    /**
     * The type argument is ignored, so every row uses the same support layout.
     */
    protected SupportHolder createViewHolder(ViewGroup parent, int type) {
        View view = inflate(R.layout.adapter_support);
        return new SupportHolder(view);
    }

    static class SupportHolder extends ViewHolderAdapter.ViewHolder {
        PathImage avatarView;
        TextView nameView;
        TextView contentView;

        /**
         * The three views are found once here, so binding a reused holder repeats no lookups.
         */
        public SupportHolder(View itemView) {
            super(itemView);
            avatarView = (PathImage) ViewFinder.findViewById(itemView, R.id.adapter_support_pathimg);
            nameView = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_support_name);
            contentView = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_support_content);
        }
    }
}
