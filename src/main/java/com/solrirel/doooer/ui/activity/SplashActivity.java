/*
 * Runs the launch sequence. On first launch it adds a home-screen shortcut, then it refreshes the
 * Clock and hands a SplashDelayRunnable built with this activity to AsyncUtils. handleMessage
 * reacts to MSG_CHECK_LOGIN by calling autoLogin. autoLogin signs in as the most recent history
 * user when that user has auto-login enabled, and otherwise opens LoginActivity. A version-check
 * path ends in onAppUpdateResult, which either shows an update dialog or runs initApp.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.time.Clock;
import com.solrirel.doooer.biz.component.user.StoreConfig;
import com.solrirel.doooer.biz.component.user.UserParams;
import com.solrirel.doooer.model.entity.AppUpdateInfo;
import com.solrirel.doooer.common.type.Platform;
import com.solrirel.doooer.common.type.VersionLevel;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.AppUtils;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.ResLoader;

import java.util.List;

/**
 * 闪屏页
 * 
 *
 */
public class SplashActivity extends BaseActivity implements Handler.Callback {

	private static final int MSG_CHECK_LOGIN = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_splash);
		initApp();
	}

	/**
	 * 消息处理
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_CHECK_LOGIN: autoLogin(); break;
		}
		// Returning false lets the Handler's own handleMessage run after this callback as well.
		return false;
	}

	@Override
	protected int getThemeColor() {
		return R.color.theme_gray;
	}
	
	/**
	 * 初始化APP
	 */
	final void initApp() {
		// The shortcut is created only on the first launch, so later launches do not add
		// duplicates.
		boolean isFirstLuanch = AppUtils.isFirstLuanch(this);
		if (isFirstLuanch) {
			AppUtils.createShortcut(this, ResLoader.loadString(this, R.string.app_name));
		}
		Clock.fresh();
		SplashDelayRunnable runnalbe = new SplashDelayRunnable(this, this);
		AsyncUtils.executeRunnable(runnalbe);
	}
	
	/**
	 * 自动登录
	 */
	private void autoLogin() {
		List<StoreConfig> historyUsers = Session.getSession().getHistoryUsers();
		if (historyUsers != null && historyUsers.size() > 0) {
			// Entry 0 is treated as the current user, and only that entry's auto-login setting is
			// checked. An empty or null history goes straight to goToLogin.
			StoreConfig currentUser = historyUsers.get(0);
			if (currentUser.getUserSetting().isAutoLogin()) {
				loginWithHistory(currentUser);// 跳转网络获取数据
				return;
			}
		} 
		// 不快速登录（跳转登录界面）
		goToLogin(); 
	}
	
	/**
	 * 用历史用户信息登录
	 */
	private void loginWithHistory(StoreConfig currentUser) {
		UserParams params = currentUser.getParams();
		// The second login argument is derived from the stored account through AppUtils.getStr.
		// SplashLoginCallback receives the reply.
		DataManager.getInstance()
		.getUserRequester()
		.login(params.account, AppUtils.getStr(this, params.account), new SplashLoginCallback(this, this));
	}
	
	/**
	 * 跳转登录界面
	 */
	final void goToLogin() {
		ActivityJumper.newJumper()
		.setAheadInAnimation(R.anim.zoom_in_style1)
		.setAheadOutAnimation(R.anim.zoom_out_style1)
		.jump(this, LoginActivity.class);
		// The splash closes through SplashFinishRunnable 500 ms after the jump, rather than
		// immediately.
		AsyncUtils.postDelayRunnable(new SplashFinishRunnable(this), 500);
	}

	/**
	 * 检查APP版本
	 */
	@SuppressWarnings("unused")
	private void checkAppVersion2() {
		int versionCode = AppUtils.getAppVersion(this);
		DataManager.getInstance()
		.getCommonRequester()
		.checkAppVersion(versionCode, 
				Platform.Android.value(), new SplashUpdateCallback(this, this));
	}
	
	/**
	 * 处理版本号
	 * @param updateInfo
	 */
	final void onAppUpdateResult(AppUpdateInfo updateInfo) {
		// A null update info counts as VersionLevel.No. Otherwise valueOf throws
		// IllegalArgumentException for a level name that is not in the enum.
		VersionLevel verLevel = (updateInfo == null) ? VersionLevel.No : VersionLevel.valueOf(updateInfo.getVersionlevel());
		if (verLevel != VersionLevel.No) {
			// 需要更新
			PopViewHelper.showAppVersionUpdateDialog(this, updateInfo, new UpdateDialogListener(this));
		} else {
			// With no update needed, initApp runs again, which repeats the shortcut check and the
			// delay runnable.
			initApp();// 无需更新
		}
	}
	
}
