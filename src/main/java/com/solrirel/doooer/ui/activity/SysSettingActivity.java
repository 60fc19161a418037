/*
 * Settings menu screen. Five rows open sub-screens with one shared slide-and-fade transition, the
 * back row closes the screen, and the cache row opens a clean-up dialog. Measuring and cleaning
 * the cache both work on two directories, the image loader's disk cache and the request worker's
 * disk directory. They are handed to AsyncUtils.executeRunnable as CacheSizeTask and
 * CacheCleanTask, each given this activity and both directories. The dialog reports back through
 * onClear or onCancle.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.helper.ViewClickWrapper;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.ViewFinder;

import java.io.File;

/**
 * 系统设置页面
 */
public class SysSettingActivity extends BaseActivity implements View.OnClickListener, PopViewHelper.CacheCleanListener {

	// views
	private LinearLayout backView;
	private LinearLayout accountManagerItem;
	private LinearLayout noticeItem;
	private LinearLayout securityItem;
	private LinearLayout commonSettingItem;
	private LinearLayout cacheCleanItem;
	private LinearLayout aboutItem;
	TextView cacheSizeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	private void initViews() {
		setContentView(R.layout.activity_syssetting);
		backView = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_syssetting_back);
		accountManagerItem = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_syssetting_accountmanager);
		noticeItem = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_syssetting_notice);
		securityItem = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_syssetting_security);
		commonSettingItem = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_syssetting_commonsetting);
		cacheCleanItem = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_syssetting_cacheclean);
		aboutItem = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_syssetting_about);
		cacheSizeView = (TextView) ViewFinder.findViewById(this, R.id.activity_syssetting_cacheclean_sizetxv);
		// One registration covers all seven rows with this activity as the callback, so a row
		// reacts only if its id has a case in onClick.
		ViewClickWrapper.wrapView(View.OnClickListener.class, aboutItem, cacheCleanItem, commonSettingItem, securityItem, noticeItem, accountManagerItem, backView).setCallback(this);
		// Runs at startup so the size label is filled as soon as both cache directories exist.
		refreshCacheSize();
	}

	@Override
	public void onClick(View v) {
		Activity context = this;
		switch (v.getId()) {
		case R.id.activity_syssetting_back: // 返回
			finish();
			break;
		case R.id.activity_syssetting_accountmanager: // 账号管理
			// Each jump pushes the new screen in from the right while this one fades out, and
			// reverses that on return.
			ActivityJumper//
					.newJumper()//
					.setAheadInAnimation(R.anim.activity_push_in_right)//
					.setAheadOutAnimation(R.anim.activity_alpha_out)//
					.setBackInAnimation(R.anim.activity_alpha_in)//
					.setBackOutAnimation(R.anim.activity_push_out_right)//
					.jump(context, AccountManageActivity.class);
			break;
		case R.id.activity_syssetting_notice: // 应用通知
			ActivityJumper//
					.newJumper()//
					.setAheadInAnimation(R.anim.activity_push_in_right)//
					.setAheadOutAnimation(R.anim.activity_alpha_out)//
					.setBackInAnimation(R.anim.activity_alpha_in)//
					.setBackOutAnimation(R.anim.activity_push_out_right)//
					.jump(context, NoticeSettingActivity.class);
			break;
		case R.id.activity_syssetting_security: // 隐私与安全
			ActivityJumper//
					.newJumper()//
					.setAheadInAnimation(R.anim.activity_push_in_right)//
					.setAheadOutAnimation(R.anim.activity_alpha_out)//
					.setBackInAnimation(R.anim.activity_alpha_in)//
					.setBackOutAnimation(R.anim.activity_push_out_right)//
					.jump(context, PrivacyAndSecurityActivity.class);
			break;
		case R.id.activity_syssetting_commonsetting: // 通用设置
			ActivityJumper//
					.newJumper()//
					.setAheadInAnimation(R.anim.activity_push_in_right)//
					.setAheadOutAnimation(R.anim.activity_alpha_out)//
					.setBackInAnimation(R.anim.activity_alpha_in)//
					.setBackOutAnimation(R.anim.activity_push_out_right)//
					.jump(context, GeneralSettingActivity.class);
			break;
		case R.id.activity_syssetting_cacheclean: // 缓存清理
			// The scroll container view is passed to the dialog, with this activity as its
			// listener for confirm or cancel.
			PopViewHelper.showCacheCleanDialog(this, ViewFinder.findViewById(this, R.id.activity_syssetting_scroll), this);
			break;
		case R.id.activity_syssetting_about: // 关于
			ActivityJumper//
					.newJumper()//
					.setAheadInAnimation(R.anim.activity_push_in_right)//
					.setAheadOutAnimation(R.anim.activity_alpha_out)//
					.setBackInAnimation(R.anim.activity_alpha_in)//
					.setBackOutAnimation(R.anim.activity_push_out_right)//
					.jump(context, AboutActivity.class);
			break;
		}
	}

	@Override
	public void onClear() {
		// Unlike refreshCacheSize, no null or existence check is made here; both directories go to
		// CacheCleanTask as they are.
		final File cacheDir = ImageDisplayer.getInstance().getDiskCacheFile();
		final File preferencesDir = DataManager.getInstance().getRequestContext().getRequestWorker().getDiskDirectory();
		AsyncUtils.executeRunnable(new CacheCleanTask(this, cacheDir, preferencesDir));
	}

	@Override
	public void onCancle() {
	}

	/**
	 * 更新缓存大小
	 */
	final void refreshCacheSize() {
		final File cacheDir = ImageDisplayer.getInstance().getDiskCacheFile();
		final File preferencesDir = DataManager.getInstance().getRequestContext().getRequestWorker().getDiskDirectory();
		// If either directory is null or missing, the size task is skipped entirely and the label
		// keeps its layout value.
		if (cacheDir == null || !cacheDir.exists()) {
			return;
		}
		if (preferencesDir == null || !preferencesDir.exists()) {
			return;
		}
		AsyncUtils.executeRunnable(new CacheSizeTask(this, cacheDir, preferencesDir));

	}
}
