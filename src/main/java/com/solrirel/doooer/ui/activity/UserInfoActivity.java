/*
 * Shows a user's profile; for the signed-in user it also allows editing and replacing the avatar.
 * onLoad requests the base info with a UserInfoLoadCallback. showUserInfo binds the header and
 * content views, then requests the occupation list so that showOccupations can mark and name the
 * user's occupations. Edits and new avatars come back through onActivityResult. A successful
 * change sets RESULT_OK so the screen that opened this one can react.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.LoadingLayoutListener;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.model.entity.Address;
import com.solrirel.doooer.model.entity.Occupation;
import com.solrirel.doooer.model.entity.UserExtend;
import com.solrirel.doooer.model.entity.UserInfo;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.TimeUtils;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.LoadingLayout;
import com.braronia.ify.view.PathImage;
import com.braronia.ify.view.ptz.PullToZoomScrollViewEx;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 用户资料：自己的资料可编辑、可更换头像
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener, LoadingLayout.OnLoadListener,
		PopViewHelper.AvatarOptionListener {

	/**
	 * Intent extra with the id of the user to show; a missing extra or 0 means the signed-in user.
	 */
	public static final String EXTRA_USER_ID = "com.solrirel.doooer.ui.activity.UserInfoActivity.userId";

	/**
	 * Request codes that tell apart the results handled in onActivityResult.
	 */
	static final int REQUEST_EDIT = 1;
	static final int REQUEST_CAMERA = 2;
	static final int REQUEST_ALBUM = 3;

	private TextView backView;
	private TextView editView;
	private LoadingLayout loadingLayout;
	private PathImage avatarView;
	private View headerView;
	private View contentView;

	private long userId;
	private boolean isSelf;
	/**
	 * Last profile shown; it stays null until the first load finishes, and the edit button does
	 * nothing until then.
	 */
	UserInfo userInfo;
	/**
	 * Occupation list with selection flags, handed to the edit screen as an extra.
	 */
	ArrayList<Occupation> occupations;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userId = getIntent().getLongExtra(EXTRA_USER_ID, 0);
		// isSelf has to be set before initViews, because the view setup reads it to show the edit
		// button and make the avatar clickable.
		isSelf = userId == 0 || userId == Session.getSession().getUser().getParams().userId;
		initViews();
		// Loading is started only after initViews has attached this activity as the load listener.
		loadingLayout.showLoading();
	}

	private void initViews() {
		setContentView(R.layout.activity_userinfo);
		backView = ViewFinder.findViewById(this, R.id.activity_userinfo_arrowview);
		editView = ViewFinder.findViewById(this, R.id.activity_userinfo_add);
		loadingLayout = ViewFinder.findViewById(this, R.id.activity_userinfo_loadinglayout);
		PullToZoomScrollViewEx scrollView = ViewFinder.findViewById(this, R.id.activity_userinfo_ptz);

		// The header, zoom and content views are inflated without a parent and handed to the
		// pull-to-zoom scroll view.
		headerView = ViewFinder.inflate(this, R.layout.view_userinfo_header, null);
		avatarView = ViewFinder.findViewById(headerView, R.id.view_userinfo_avatar);
		ImageView zoomView = ViewFinder.inflate(this, R.layout.view_userinfo_zoom, null);
		contentView = ViewFinder.inflate(this, R.layout.view_userinfo_contentview, null);
		scrollView.setHeaderView(headerView);
		scrollView.setZoomView(zoomView);
		scrollView.setScrollContentView(contentView);

		editView.setVisibility(isSelf ? View.VISIBLE : View.GONE);

		backView.setOnClickListener(this);
		editView.setOnClickListener(this);
		if (isSelf) {
			// Only your own avatar is clickable, so the avatar case in onClick can only happen
			// when isSelf is true.
			avatarView.setOnClickListener(this);
		}
		loadingLayout.setOnLoadListener(this);
	}

	@Override
	public void onLoad(LoadingLayout layout) {
		DataManager.getInstance().getUserRequester()
				.getUserBaseInfoById(userId, new UserInfoLoadCallback(this, this, new LoadingLayoutListener(layout)));
	}

	/**
	 * 资料加载完成：显示资料，再加载职业列表以显示职业
	 */
	void showUserInfo(UserInfo info) {
		userInfo = info;
		bindUserInfo(this, headerView, contentView, info);
		// Occupations are requested after userInfo is set, because showOccupations reads its
		// extension. This also runs again when edited info comes back.
		DataManager.getInstance().getCommonRequester().getOccupationList(new UserOccupationCallback(this, this));
	}

	/**
	 * 职业列表加载完成：标出该用户的职业
	 */
	void showOccupations(List<Occupation> list) {
		// The list is copied into an ArrayList, which is the type passed to the edit screen.
		occupations = new ArrayList<Occupation>(list);
		UserExtend extend = userInfo.getUserExtend();
		// Occupation ids arrive as one comma-separated string; a null extension or an empty string
		// gives no ids. For example, "3,7" selects the occupations whose ids print as 3 and 7,
		// compared as strings.
		List<String> ids = extend == null || TextUtils.isEmpty(extend.getOccupationIds()) ? new ArrayList<String>()
				: Arrays.asList(extend.getOccupationIds().split(","));
		StringBuilder names = new StringBuilder();
		for (Occupation occupation : occupations) {
			occupation.setSelected(ids.contains(String.valueOf(occupation.getOccupationId())));
			if (occupation.isSelected()) {
				// Selected industries are joined without a leading comma: A and then B give "A,B".
				names.append(names.length() > 0 ? "," : "").append(occupation.getIndustry());
			}
		}
		TextView occupationView = ViewFinder.findViewById(contentView, R.id.view_userinfo_occupation_tv);
		occupationView.setText(names.toString());
	}

	/**
	 * 头像更换成功
	 */
	void onAvatarUpdated(UserInfo info) {
		userInfo.setAvatar(info.getAvatar());
		// The updated profile is stored in AppCache as the logged-in user's info, so other screens
		// read the new avatar.
		AppCache.getInstance().setLoginedUserInfo(userInfo);
		ImageDisplayer.getInstance().displayAvatar(info.getAvatar(), avatarView);
		// RESULT_OK tells the caller that the profile changed.
		setResult(RESULT_OK);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_userinfo_arrowview:
			finish();
			break;
		case R.id.activity_userinfo_add:
			// Before the first load completes there is nothing to edit, so the tap is ignored.
			if (userInfo != null) {
				ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
						.setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in)
						.setBackOutAnimation(R.anim.activity_push_out_right)
						.putSerializable(EditUserInfoActivity.userInfoExtra, userInfo)
						.putSerializable(EditUserInfoActivity.occupationListExtra, occupations)
						.jumpForResult(this, EditUserInfoActivity.class, REQUEST_EDIT);
			}
			break;
		case R.id.view_userinfo_avatar:
			// Shows the avatar options popup; the choice comes back through onAvatarOptionClick.
			PopViewHelper.showUpdateAvatarPopupWindow(this, v, this);
			break;
		}
	}

	@Override
	public void onAvatarOptionClick(int option) {
		if (option == OPTION_CAMERA) {
			// The camera intent is sent without an output location, so the result intent carries
			// the photo as a Bitmap in its "data" extra.
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
		} else if (option == OPTION_ALBUM) {
			PicturePickActivity.luanchForResult(this, 1, REQUEST_ALBUM);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results and results without an intent are ignored for every request code.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		switch (requestCode) {
		case REQUEST_EDIT:
			UserInfo edited = (UserInfo) data.getSerializableExtra(EditUserInfoActivity.userInfoExtra);
			if (edited != null) {
				showUserInfo(edited);
			}
			// RESULT_OK is set even when the edit screen returns no profile.
			setResult(RESULT_OK);
			break;
		case REQUEST_CAMERA:
			Bitmap photo = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
			if (photo != null) {
				// The camera bitmap is written as a JPEG at quality 90 to avatar.jpg in the cache
				// directory, replacing any earlier file, and is then uploaded.
				File file = new File(getCacheDir(), "avatar.jpg");
				try {
					FileOutputStream out = new FileOutputStream(file);
					photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.close();
					updateAvatar(file);
				} catch (IOException e) {
					// If writing the file fails, only the failure toast is shown and nothing is
					// uploaded.
					ToastDuration.SHORT.toast(this, R.string.activity_userinfo_avatar_update_failure);
				}
			}
			break;
		case REQUEST_ALBUM:
			@SuppressWarnings("unchecked")
			ArrayList<MediaEntity> picked = (ArrayList<MediaEntity>) data
					.getSerializableExtra(PicturePickActivity.INTENT_RESULT);
			if (picked != null && !picked.isEmpty()) {
				// Only the first picked entry is used: its URL is parsed as a URI, and the URI's
				// path becomes the file to upload.
				updateAvatar(new File(Uri.parse(picked.get(0).getUrl()).getPath()));
			}
			break;
		}
	}

	private void updateAvatar(File file) {
		// WaitingDialogAction is given the updating, success and failure strings for the upload.
		DataManager.getInstance().getUserRequester().updateAvatar(file,
				new AvatarUpdateCallback(this, this, new WaitingDialogAction(R.string.activity_userinfo_avatar_updating,
						R.string.activity_userinfo_avatar_update_success,
						R.string.activity_userinfo_avatar_update_failure)));
	}

	/**
	 * 用户资料显示到资料头部（头像、昵称、性别、上次登录）和资料内容
	 */
	static void bindUserInfo(Context context, View header, View content, UserInfo info) {
		// Views are looked up inside the given header and content views, so this static method
		// works on any pair of views built from these layouts.
		PathImage avatar = ViewFinder.findViewById(header, R.id.view_userinfo_avatar);
		ImageView sexIcon = ViewFinder.findViewById(header, R.id.view_userinfo_sex_iv);
		TextView nameView = ViewFinder.findViewById(header, R.id.view_userinfo_username);
		TextView lastLoginView = ViewFinder.findViewById(header, R.id.view_userinfo_lastlogintime);
		ImageDisplayer.getInstance().displayAvatar(info.getAvatar(), avatar);
		nameView.setText(info.getNickname());
		Long lastLoginTime = info.getLastLoginTime();
		// The last-login line is set only when the time is present and non-zero; otherwise it
		// keeps the layout's text.
		if (lastLoginTime != null && lastLoginTime != 0) {
			lastLoginView.setText(TimeUtils.formatTime(lastLoginTime,
					ResLoader.loadString(context, R.string.person_info_last_login_time)));
		}

		UserExtend extend = info.getUserExtend();
		Integer sex = extend == null ? null : extend.getSex();
		// Sex 1 shows the boy icon and 2 the girl icon; null or any other value hides the icon.
		if (sex != null && sex == 1) {
			sexIcon.setImageResource(R.drawable.ic_sex_boy_user_info);
		} else if (sex != null && sex == 2) {
			sexIcon.setImageResource(R.drawable.ic_sex_girl_user_info);
		} else {
			sexIcon.setVisibility(View.GONE);
		}

		((TextView) ViewFinder.findViewById(content, R.id.view_userinfo_acountinfo_tv)).setText(info.getAccount());
		((TextView) ViewFinder.findViewById(content, R.id.view_userinfo_email)).setText(info.getEmail());
		((TextView) ViewFinder.findViewById(content, R.id.view_userinfo_authstatus_tv))
				.setText(info.getIsAuth() != null && info.getIsAuth() == 1 ? R.string.activity_userinfo_authed
						: R.string.activity_userinfo_unauthed);
		// A null address gives empty text.
		Address address = info.getAddress();
		((TextView) ViewFinder.findViewById(content, R.id.view_userinfo_address_tv))
				.setText(address == null ? "" : address.fetchDetailAddress());
		// Without an extension, the birthday, motto, interests and skilled-tag views keep whatever
		// text they already had.
		if (extend != null) {
			// A present birthday is formatted with the year, month and day units only.
			Long birthday = extend.getBirthday();
			((TextView) ViewFinder.findViewById(content, R.id.view_userinfo_birthday_tv))
					.setText(birthday == null ? "" : TimeUtils.format(context, birthday, new TimeUtils.TimeUnit[] {
							TimeUtils.TimeUnit.YEAY, TimeUtils.TimeUnit.MONTH, TimeUtils.TimeUnit.DAY }));
			((TextView) ViewFinder.findViewById(content, R.id.view_userinfo_personalitySignature_tv))
					.setText(extend.getMotto());
			((TextView) ViewFinder.findViewById(content, R.id.view_userinfo_hobby_tv)).setText(extend.getInterests());
			((TextView) ViewFinder.findViewById(content, R.id.view_userinfo_skilledarea_tv))
					.setText(extend.getSkilledTag());
		}
	}
}
