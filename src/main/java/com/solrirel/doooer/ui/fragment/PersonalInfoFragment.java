/*
 * Builds the personal profile screen: a pull-to-zoom scroll view with a header (avatar, sex icon,
 * nickname, location, last login time), a zoom image and a list of entries that open other
 * screens. The user fields come from the Session's current user params. initViews fills them once,
 * and each onResume refreshes everything except the avatar, rereads the album size and requests
 * the task counts again. onAttach starts a location request and onCreateRootView registers this
 * fragment as the listener. The first non-null location unregisters the listener, stops the
 * request and writes the address. The edit screen is opened for a result, and a RESULT_OK reply
 * redisplays the avatar from the session.
 */
package com.solrirel.doooer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.user.UserParams;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.model.entity.PersonalInfo;
import com.solrirel.doooer.helper.location.LocationManager;
import com.solrirel.doooer.ui.activity.AlbumActivity;
import com.solrirel.doooer.ui.activity.DoooerWalletActivity;
import com.solrirel.doooer.ui.activity.SysSettingActivity;
import com.solrirel.doooer.ui.activity.TaskCreatedActivity;
import com.solrirel.doooer.ui.activity.TaskExecutedActivity;
import com.solrirel.doooer.ui.activity.TaskFollowedActivity;
import com.solrirel.doooer.ui.activity.TaskSupervisedActivity;
import com.solrirel.doooer.ui.activity.UserInfoActivity;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.DevUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.PathImage;
import com.braronia.ify.view.ptz.PullToZoomScrollViewEx;

/**
 * Title :用户信息
 * Desc: “我”个人用户信息页面
 * 1、交互：用户可以点击“我的钱包”、“我的相册”、“我的参与”、“我的监督”、“我的创建”、“我的跟随”、“系统设置”进入相应的页面；
 * 2、视图：中央显示用户头像、用户名和用户地址；
 * <p/>
 */

public class PersonalInfoFragment extends RootViewFragment
        implements View.OnClickListener, LocationManager.LocationCallback {
    /** 前往用户信息界面的请求码 */
    public static final int editRequestCode = 1;
    
    private TextView editButton;
    private PullToZoomScrollViewEx scrollView;
    private FrameLayout headerLayout;
    private PathImage avatarView;
    private ImageView sexIcon;
    private TextView usernameView;
    private TextView locationView;
    private TextView lastLoginView;
    
    ImageView zoomView;
    private LinearLayout scrollContentView;
    private LinearLayout walletLayout;
    private ImageView walletStateIcon;
    private LinearLayout albumLayout;
    private TextView albumNumView;
    private LinearLayout executedLayout;
    private LinearLayout supervisedLayout;
    private LinearLayout createdLayout;
    private LinearLayout followedLayout;
    private LinearLayout settingLayout;
    
    private TextView executedCountView;    // 执行的任务数量
    private TextView supervisedCountView;    // 监督的任务数量
    private TextView createdCountView;    // 创建的任务数量
    private TextView followedCountView;    // 跟随的任务数量
    /**
     * Read once in initViews to size the header to a quarter of the screen height.
     */
    private DevUtils.ScreenTools screenTools;
    
    @Override
    protected View onCreateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the inflated layout itself is returned rather than container.
        View view = inflater.inflate(R.layout.fragment_personal_info, container, false);
        initViews(view);
        // Registration is undone in onLactionCallback once a non-null location arrives, or in
        // onDestroy if none ever does.
        LocationManager.getInstance().addCallback(this);
        return view;
    }
    
    /**
     * The header, zoom and content views are each inflated with no parent and handed to the
     * PullToZoomScrollViewEx, and their child views are looked up inside those detached trees.
     */
    private void initViews(View view) {
        editButton = (TextView) ViewFinder.findViewById(view, R.id.fragment_person_info_edit);
        scrollView = (PullToZoomScrollViewEx) ViewFinder.findViewById(view, R.id.fragment_person_info_ptz);
        // HeaderView
        headerLayout = (FrameLayout) ViewFinder.inflate(getActivity(), R.layout.view_person_info_header, null);
        
        avatarView = (PathImage) ViewFinder.findViewById(headerLayout, R.id.view_person_info_avatar);
        sexIcon = (ImageView) ViewFinder.findViewById(headerLayout, R.id.view_person_info_sex_iv);
        usernameView = (TextView) ViewFinder.findViewById(headerLayout, R.id.view_person_info_username);
        locationView = (TextView) ViewFinder.findViewById(headerLayout, R.id.view_person_info_location);
        lastLoginView = (TextView) ViewFinder.findViewById(headerLayout, R.id.view_person_info_lastlogintime);
        scrollView.setHeaderView(headerLayout);
        // zoomView
        zoomView = (ImageView) ViewFinder.inflate(getActivity(), R.layout.view_userinfo_zoom, null);
        scrollView.setZoomView(zoomView);
        // contentView
        scrollContentView = (LinearLayout) ViewFinder.inflate(getActivity(), R.layout.view_person_info_contentview, null);
        walletLayout = (LinearLayout) ViewFinder.findViewById(scrollContentView, R.id.view_person_info_dooer_wallet);
        walletStateIcon = (ImageView) ViewFinder.findViewById(scrollContentView, R.id.view_person_info_dooer_wallet_state);
        albumLayout = (LinearLayout) ViewFinder.findViewById(scrollContentView, R.id.view_person_info_dooer_album);
        albumNumView = (TextView) ViewFinder.findViewById(scrollContentView, R.id.view_person_info_dooer_album_num);
        executedLayout = (LinearLayout) ViewFinder.findViewById(scrollContentView, R.id.view_person_info_task_executed);
        supervisedLayout = (LinearLayout) ViewFinder.findViewById(scrollContentView, R.id.view_person_info_task_supervised);
        createdLayout = (LinearLayout) ViewFinder.findViewById(scrollContentView, R.id.view_person_info_task_created);
        followedLayout = (LinearLayout) ViewFinder.findViewById(scrollContentView, R.id.view_person_info_task_followed);
        settingLayout = (LinearLayout) ViewFinder.findViewById(scrollContentView, R.id.view_person_info_sys_setting);
        
        scrollView.setScrollContentView(scrollContentView); // 添加中间内容视图
        
        // These lookups come after setScrollContentView but still search scrollContentView
        // directly, so attaching it first does not change what they find.
        executedCountView = (TextView) ViewFinder.findViewById(scrollContentView, R.id.view_person_info_task_executed_tv);
        supervisedCountView = (TextView) ViewFinder.findViewById(scrollContentView, R.id.view_person_info_task_supervised_tv);
        createdCountView = (TextView) ViewFinder.findViewById(scrollContentView, R.id.view_person_info_task_created_tv);
        followedCountView = (TextView) ViewFinder.findViewById(scrollContentView, R.id.view_person_info_task_followed_tv);
        
        screenTools = DevUtils.getScreenTools(getActivity());
        int mScreenWidth = screenTools.getScreenWidth();
        int mScreenHeight = screenTools.getScreenHeight();
        // Full screen width and a quarter of the screen height, e.g. a 1080x1920 screen gives a
        // 1080x480 header.
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(mScreenWidth, mScreenHeight / 4);
        scrollView.setHeaderLayoutParams(headerParams);
        
        // Every clickable entry shares onClick, which dispatches on the view id.
        editButton.setOnClickListener(this);
        walletLayout.setOnClickListener(this);
        albumLayout.setOnClickListener(this);
        executedLayout.setOnClickListener(this);
        supervisedLayout.setOnClickListener(this);
        createdLayout.setOnClickListener(this);
        followedLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        
        // getUser() is dereferenced without a check, so this screen requires a user in the
        // session.
        UserParams params = Session.getSession().getUser().getParams();
        // Passed to the first avatar load only; the redisplay in onActivityResult does not use it.
        PersonalInfoBlurListener displayer = new PersonalInfoBlurListener(this);
        
        String avatar = params.avatar;
        // A null or empty avatar skips the load and leaves avatarView as the layout defines it.
        if ( !TextUtils.isEmpty(avatar) ) {
            ImageDisplayer.getInstance().displayAvatar(avatar, avatarView, displayer);
        }
        
        int sex = params.sex;
        
        // Sex code 1 shows the boy icon, 2 shows the girl icon, and any other value such as 0
        // hides the icon.
        if ( sex == 1 ) {
            sexIcon.setImageResource(R.drawable.ic_sex_boy_user_info);
        } else if ( sex == 2 ) {
            sexIcon.setImageResource(R.drawable.ic_sex_girl_user_info);
        } else {
            sexIcon.setVisibility(View.GONE);
        }
        
        usernameView.setText(params.nickname);
        
        Long lastLoginTime = params.lastLoginTime;
        // The null test must come first, because lastLoginTime != 0 unboxes the Long and would
        // throw NullPointerException on null; null and 0 both hide the view.
        if ( lastLoginTime != null && lastLoginTime != 0 ) {
            String label = ResLoader.loadString(getActivity(), R.string.person_info_last_login_time);
            // The loaded label string and the timestamp go to TimeUtils.formatTime, and its result
            // is shown unchanged.
            String lastLoginTimeStr = TimeUtils.formatTime(lastLoginTime, label);
            lastLoginView.setText(lastLoginTimeStr);
        } else {
            lastLoginView.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before the views exist and before onCreateRootView registers the callback; the
        // result is written later by onLactionCallback.
        LocationManager.getInstance().requestLocation();
    }
    
    /**
     * Repeats the sex, nickname and last-login part of initViews so edits stored in the session
     * show on resume; the avatar is left to onActivityResult.
     */
    private void refreshUserInfo() {
        UserParams params = Session.getSession().getUser().getParams();
        
        int sex = params.sex;
        
        if ( sex == 1 ) {
            sexIcon.setImageResource(R.drawable.ic_sex_boy_user_info);
        } else if ( sex == 2 ) {
            sexIcon.setImageResource(R.drawable.ic_sex_girl_user_info);
        } else {
            sexIcon.setVisibility(View.GONE);
        }
        
        usernameView.setText(params.nickname);
        
        Long lastLoginTime = params.lastLoginTime;
        if ( lastLoginTime != null && lastLoginTime != 0 ) {
            String label = ResLoader.loadString(getActivity(), R.string.person_info_last_login_time);
            String lastLoginTimeStr = TimeUtils.formatTime(lastLoginTime, label);
            lastLoginView.setText(lastLoginTimeStr);
        } else {
            lastLoginView.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume so the count is current after returning from AlbumActivity.
        int size = Session.getSession().getCameraBiz().getAlbumManager().getImageResourceEntities().size();
        albumNumView.setText(String.valueOf(size));
        // Task counts are requested again on every resume.
        loadMainInfo();
        refreshUserInfo();
    }
    
    @Override
    public void onClick(View v) {
        switch ( v.getId() ) {
            case R.id.fragment_person_info_edit:    // 编辑个人信息
                // The user id is passed under the key string shown, and the screen is started with
                // editRequestCode so that onActivityResult can match the reply.
                long userId = Session.getSession().getUser().getParams().userId;
                // The jumper branches all use the same animations: push in from the right with an
                // alpha fade out going forward, and alpha fade in with push out to the right
                // coming back.
                ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right).setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in).setBackOutAnimation(R.anim.activity_push_out_right).putLong("com.solrirel.doooer.ui.activity.UserInfoActivity.userId", userId).jumpForResult(this, UserInfoActivity.class, editRequestCode);
                break;
            case R.id.view_person_info_dooer_wallet:// 我的钱包
                ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right).setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in).setBackOutAnimation(R.anim.activity_push_out_right).jump(this, DoooerWalletActivity.class);
                break;
            case R.id.view_person_info_dooer_album:// 我的相册
                ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right).setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in).setBackOutAnimation(R.anim.activity_push_out_right).jump(this, AlbumActivity.class);
                break;
            case R.id.view_person_info_task_executed:// 我的参与
                // Opened through TaskExecutedActivity.luanch with 0L, the same value loadMainInfo
                // passes, rather than through ActivityJumper.
                TaskExecutedActivity.luanch(getActivity(), 0L);
                break;
            case R.id.view_person_info_task_supervised:// 我的监督
                ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right).setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in).setBackOutAnimation(R.anim.activity_push_out_right).jump(this, TaskSupervisedActivity.class);
                break;
            case R.id.view_person_info_task_created:// 我的创建
                ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right).setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in).setBackOutAnimation(R.anim.activity_push_out_right).jump(this, TaskCreatedActivity.class);
                break;
            case R.id.view_person_info_task_followed:// 我的跟随
                ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right).setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in).setBackOutAnimation(R.anim.activity_push_out_right).jump(this, TaskFollowedActivity.class);
                break;
            case R.id.view_person_info_sys_setting:// 系统设置
                ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right).setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in).setBackOutAnimation(R.anim.activity_push_out_right).jump(this, SysSettingActivity.class);
                break;
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on, so backing out of the edit screen leaves the avatar
        // unchanged.
        if ( resultCode == Activity.RESULT_OK ) {
            switch ( requestCode ) {
                case editRequestCode:    // 更新头像
                    UserParams params = Session.getSession().getUser().getParams();
    
                    String avatar = params.avatar;
                
                    if ( !TextUtils.isEmpty(avatar) ) {
                        // Redisplayed without the PersonalInfoBlurListener that initViews
                        // attached.
                        ImageDisplayer.getInstance().displayAvatar(avatar, avatarView);
                    }
                    break;
            }
        }
    }
    
    private void loadMainInfo() {
        // Passes 0L and a PersonalInfoCallback that holds this fragment and its activity; the
        // response is not handled in this class.
        DataManager.getInstance().getUserRequester().getUserMainInfo(0L, new PersonalInfoCallback(this, getActivity()));
    }
    
    /**
     * Package-visible entry that writes the four task counts from a PersonalInfo; null is ignored
     * and leaves the old text.
     */
    void updateTaskCounts(PersonalInfo personalInfo) {
        if ( personalInfo != null ) {
            int totalExecutors = personalInfo.getExecutorTaskCount();
            int runningExecutors = personalInfo.getExecutorRuningCount();
            // Finished is total minus running, e.g. 7 executed with 3 running formats 3 and 4 into
            // the string.
            int finishedExecutors = totalExecutors - runningExecutors;
            
            String executorText = ResLoader.loadFormats(getActivity(), R.string.fragment_owner_executed_info, runningExecutors, finishedExecutors);
            
            // The formatted resource is parsed as HTML, so markup inside the string resource is
            // rendered rather than shown.
            executedCountView.setText(Html.fromHtml(executorText));
    
            int totalSupervisors = personalInfo.getSupervisorsTaskCount();
            int runningSupervisors = personalInfo.getSupervisorRuningCount();
            int finishedSupervisors = totalSupervisors - runningSupervisors;
            
            // Uses the same fragment_owner_executed_info format as the executed line, filled with
            // the supervisor numbers.
            String supervisorText = ResLoader.loadFormats(getActivity(), R.string.fragment_owner_executed_info, runningSupervisors, finishedSupervisors);
            supervisedCountView.setText(Html.fromHtml(supervisorText));
            
            createdCountView.setText(String.valueOf(personalInfo.getCreateTaskCount()));
            followedCountView.setText(String.valueOf(personalInfo.getFollowerTaskCount()));
        }
    }
    
    @Override
    public void onLactionCallback(BDLocation location, boolean canceled) {
        // A null location is ignored and the callback stays registered, so a later delivery can
        // still fill the view.
        if ( location != null ) {
            LocationManager.getInstance().removeCallback(this);
            LocationManager.getInstance().stop();
            
            // Joins country, province, city, district, street and street number with no separator,
            // skipping null or empty parts, e.g. "China", "Zhejiang", "Hangzhou" and nothing else
            // gives "ChinaZhejiangHangzhou"; if every part is empty the view is set to "".
            StringBuilder sb = new StringBuilder();
            if ( !TextUtils.isEmpty(location.getCountry()) ) {
                sb.append(location.getCountry());
            }
            
            if ( !TextUtils.isEmpty(location.getProvince()) ) {
                sb.append(location.getProvince());
            }
            
            if ( !TextUtils.isEmpty(location.getCity()) ) {
                sb.append(location.getCity());
            }
            
            if ( !TextUtils.isEmpty(location.getDistrict()) ) {
                sb.append(location.getDistrict());
            }
            
            if ( !TextUtils.isEmpty(location.getStreet()) ) {
                sb.append(location.getStreet());
            }
            
            if ( !TextUtils.isEmpty(location.getStreetNumber()) ) {
                sb.append(location.getStreetNumber());
            }
            
            locationView.setText(sb.toString());
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers the case where no non-null location arrived before the fragment was destroyed.
        LocationManager.getInstance().removeCallback(this);
    }
    
}
