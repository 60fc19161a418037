/*
 * Shows user search results, one row per UserInfo with an avatar and a nickname.
 * onCreateViewHolder inflates the row layout and finds its views. onBindViewHolder casts each item
 * to UserInfo and hands it to the holder, which fills the avatar and name.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.model.entity.UserInfo;
import com.braronia.ify.util.TextUtils;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.PathImage;
import com.braronia.ify.view.util.ViewHolderAdapter;

public class UserSearchAdapter extends ViewHolderAdapter {

    public UserSearchAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Object item, int position) {
        // Both casts assume every item is a UserInfo and every holder came from
        // createUserViewHolder; anything else throws ClassCastException.
        bindUser((UserViewHolder) holder, (UserInfo) item, position);
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createUserViewHolder(parent, viewType);
    }

    protected void bindUser(UserViewHolder holder, UserInfo userInfo, int postion) {
        holder.setUserEntity(userInfo);
    }

    protected UserViewHolder createUserViewHolder(ViewGroup parent, int viewType) {
        View v = ViewFinder.inflate(getContext(), R.layout.adapter_usersearch, null);
        UserViewHolder userViewHolder = new UserViewHolder(v);
        return userViewHolder;
    }

    static class UserViewHolder extends ViewHolder {
        PathImage avatarView;
        TextView nameView;

        public UserViewHolder(View view) {
            super(view);
            // Views are looked up once per inflated row and reused on every later bind.
            avatarView = (PathImage) ViewFinder.findViewById(view, R.id.adapter_usersearch_pathimg);
            nameView = (TextView) ViewFinder.findViewById(view, R.id.adapter_usersearch_name);
        }

        public void setUserEntity(UserInfo userEntity) {
            // A null user leaves the row's views untouched, so a reused row keeps whatever it
            // showed before.
            if (userEntity != null) {
                // ImageDisplayer loads the avatar and fills avatarView itself.
                ImageDisplayer.getInstance().displayAvatar(userEntity.getAvatar(), avatarView);
                String noteName = userEntity.getNickname();
                TextUtils.fixIfEmpty(noteName, "");
                nameView.setText(noteName);
            }
        }
    }
}
