/*
 * Lists the members of a group chat, each with an avatar and a display name. The adapter inflates
 * the row layout, and each holder finds the avatar and name views once in its constructor.
 * onBindNewData then refreshes them for every record it is given.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.component.user.util.UserParamsHelper;
import com.solrirel.doooer.model.entity.UserInfo;
import com.solrirel.doooer.ui.widget.DoooerAvatarImageView;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.widget.ViewHolderAdapter;

/**
 * 群聊成员
 * */
public class RoomChatMembersAdapter  extends ViewHolderAdapter {

	public RoomChatMembersAdapter(Context context) {
		super(context);
	}
	
	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
		return createHolder(parent,viewType);
	}

	protected RoomChatMemberHolder createHolder(ViewGroup parent,int viewType) {
		return new RoomChatMemberHolder(ViewFinder.inflate(getContext(),R.layout.adapter_roomchatmembers, null));
	}
	
	static class RoomChatMemberHolder extends ViewHolder<UserInfo>{
		
		DoooerAvatarImageView avatar;
		TextView name;
		
		/**
		 * Views are looked up once per holder, so binding only sets data.
		 */
		public RoomChatMemberHolder(View itemView) {
			super(itemView);
			avatar = ViewFinder.findViewById(itemView,R.id.adapter_roomchatmembers_avatar);
			name = ViewFinder.findViewById(itemView,R.id.adapter_roomchatmembers_name);
		}

		@Override
		public void onBindNewData(UserInfo data, int position) {
			// The avatar is loaded from the user's avatar value into the custom avatar view.
			ImageDisplayer.getInstance().displayAvatar(data.getAvatar(), avatar);
			String nickname = data.getNickname();
			// The raw nickname is not shown. It goes through UserParamsHelper together with the
			// holder's context, and the string it returns is what the row displays.
			String displayName = UserParamsHelper.unite4UserDisplyName(context,nickname);
			name.setText(displayName);
		}
	}
}
