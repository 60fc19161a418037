/*
 * Walks the settings screens through AppDriver, each test signed in under its own phone number,
 * and checks every change both in the session's UserSetting and on the server through app.call.
 * openSettings signs in and goes from the main screen's me tab to SysSettingActivity, so each test
 * starts there. serverConfigIs and toasted poll with app.waitFor, because syncs and toasts arrive
 * after the click. One test points the doooer.api.port system property at a port with no listener
 * to make requests fail, then puts it back.
 */
package com.solrirel.doooer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solrirel.doooer.AppDriver;
import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.user.UserSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Locale;

/** Jobs J39-J44: settings, notices, privacy and security, general settings and language, cache, account, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

	/**
	 * Every account here registers and signs in with this password; the password-change test
	 * replaces it with secret2.
	 */
	private static final String PASSWORD = "secret1";

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
	}

	@After
	public void tearDown() {
		app.stop();
	}

	/**
	 * Every test begins on the settings screen reached this way, and the phone number keeps each
	 * test's account apart.
	 */
	private void openSettings(String phone) throws Exception {
		app.signIn(phone, PASSWORD);
		app.click(R.id.activity_main_me_llt);
		app.click(R.id.view_person_info_sys_setting);
		assertTrue(app.reaches(SysSettingActivity.class));
	}

	/**
	 * Only the latest toast counts, so a matching toast replaced by another before a poll is
	 * missed.
	 */
	private boolean toasted(final String text) throws Exception {
		return app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	private JSONObject serverUser() throws Exception {
		return JSON.parseObject(app.call("/api/user/baseinfo"));
	}

	/**
	 * Polls the server's userConfig field until it holds the value, since the sync runs after the
	 * click returns.
	 */
	private boolean serverConfigIs(final String setting, final int value) throws Exception {
		return app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				try {
					return serverUser().getJSONObject("userConfig").getIntValue(setting) == value;
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		});
	}

	@Test
	public void noticeToggleIsKeptAndSyncedToTheServer() throws Exception {
		openSettings("13900000391");
		app.click(R.id.activity_syssetting_notice);
		assertTrue(app.reaches(NoticeSettingActivity.class));
		UserSetting setting = Session.getSession().getUser().getUserSetting();
		boolean before = setting.isNoticeTaskPushMessage();
		app.click(R.id.activity_noticesetting_task_toggle);
		// The local setting flips at once; on the server, 1 means on and 2 means off, so a toggle
		// that was on must become 2.
		assertEquals(!before, setting.isNoticeTaskPushMessage());
		assertTrue(serverConfigIs("pushable", before ? 2 : 1));
	}

	@Test
	public void noticeToggleIsPutBackWhenItsSyncFailsAndOpensLoginWhenTheSessionEnded() throws Exception {
		openSettings("13900000392");
		// the main screen's first second passes (the hall's own refresh), as it does for a person
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		app.click(R.id.activity_syssetting_notice);
		assertTrue(app.reaches(NoticeSettingActivity.class));
		final UserSetting setting = Session.getSession().getUser().getUserSetting();
		final boolean before = setting.isNoticeTaskPushMessage();
		// the server can't be reached
		String port = System.getProperty("doooer.api.port");
		// Port 0 binds any free port; closing it right away leaves that port with no listener, so
		// the app's calls fail to connect.
		ServerSocket closed = new ServerSocket(0);
		System.setProperty("doooer.api.port", String.valueOf(closed.getLocalPort()));
		closed.close();
		app.click(R.id.activity_noticesetting_task_toggle);
		// The local flip must be undone once the sync fails, leaving the setting as it was before
		// the click.
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return setting.isNoticeTaskPushMessage() == before;
			}
		}));
		System.setProperty("doooer.api.port", port);

		// the same account logs in on another device
		app.api("/api/login", "account", "13900000392", "password", PASSWORD);
		app.click(R.id.activity_noticesetting_task_toggle);
		assertTrue(app.reaches(LoginActivity.class));
	}

	@Test
	public void loginPasswordChangesAndPhoneAndEmailAreBoundAfterTheLoginPasswordCheck() throws Exception {
		final String newPhone = "13900000409";
		openSettings("13900000401");
		app.click(R.id.activity_syssetting_security);
		assertTrue(app.reaches(PrivacyAndSecurityActivity.class));

		app.click(R.id.activity_privacy_security_modifypwd);
		assertTrue(app.reaches(ChangePwdActivity.class));
		app.type(R.id.activity_change_pwd_oldpwd_edt, "wrong-one");
		app.type(R.id.activity_change_pwd_newpwd_edt, "secret2");
		app.type(R.id.activity_change_pwd_newpwd_reedt, "secret2");
		app.click(R.id.activity_change_pwd_commit);
		// With the wrong old password, the wait ends when the progress dialog closes and the page
		// stays open for a retry.
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return app.dialog() == null;
			}
		}));
		assertTrue(app.top() instanceof ChangePwdActivity);
		app.type(R.id.activity_change_pwd_oldpwd_edt, PASSWORD);
		app.click(R.id.activity_change_pwd_commit);
		assertTrue(app.reaches(PrivacyAndSecurityActivity.class));
		// The validate call returns state 1 for secret2, so the change reached the server.
		assertEquals(1, JSON.parseObject(app.call("/api/user/login/pwd/vaildate", "password", "secret2")).getIntValue("state"));

		app.click(R.id.activity_privacy_security_bind_phone);
		// The check now wants the new login password, so the old one must bring the wrong-password
		// toast.
		app.dialogType(R.id.dialog_bind_phone_pwd_check_edt, PASSWORD);
		app.dialogClick(R.id.dialog_bind_phone_pwd_check_commit);
		assertTrue(toasted("登录密码错误"));
		app.click(R.id.activity_privacy_security_bind_phone);
		app.dialogType(R.id.dialog_bind_phone_pwd_check_edt, "secret2");
		app.dialogClick(R.id.dialog_bind_phone_pwd_check_commit);
		assertTrue(app.reaches(BindPhoneActivity.class));
		app.type(R.id.activity_bind_phone_edt, newPhone);
		app.click(R.id.activity_bind_phone_send_phone_auth_code);
		// No code exists for the new number until the send request reaches the server.
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return app.server.smsCode(newPhone) != null;
			}
		}));
		app.type(R.id.activity_bind_phone_auth_code_edt, app.server.smsCode(newPhone));
		app.click(R.id.activity_bind_phone_commit);
		assertTrue(app.reaches(PrivacyAndSecurityActivity.class));
		assertEquals(newPhone, serverUser().getString("phonenumber"));

		app.click(R.id.activity_privacy_security_bind_mail);
		assertTrue(app.reaches(BindEmailActivity.class));
		app.type(R.id.activity_bind_email_edt, "me@example.com");
		app.click(R.id.activity_bind_email_commit);
		assertTrue(app.reaches(PrivacyAndSecurityActivity.class));
		assertEquals("me@example.com", serverUser().getString("email"));
	}

	@Test
	public void pictureModeIsSyncedAndTheChosenLanguageIsKeptAndApplied() throws Exception {
		openSettings("13900000411");
		app.click(R.id.activity_syssetting_commonsetting);
		assertTrue(app.reaches(GeneralSettingActivity.class));
		app.click(R.id.activity_generalsetting_picloadmod);
		// One tap turns on blocking images without Wi-Fi locally, and the server must store
		// picDown 2.
		assertTrue(Session.getSession().getUser().getUserSetting().isDenyImageWithNoWifi());
		assertTrue(serverConfigIs("picDown", 2));

		app.click(R.id.activity_generalsetting_language);
		assertTrue(app.reaches(LanguageSettingActivity.class));
		ListView languages = (ListView) app.top().findViewById(R.id.activity_languagesetting_listview);
		// Position 3 is English: commit stores "Eng" and switches the resources' locale to
		// Locale.US.
		languages.performItemClick(null, 3, 3);
		app.click(R.id.activity_languagesetting_commit);
		assertTrue(app.reaches(GeneralSettingActivity.class));
		assertEquals("Eng", Session.getSession().getUser().getUserSetting().getCheckedLanguage());
		assertEquals(Locale.US, RuntimeEnvironment.getApplication().getResources().getConfiguration().locale);
	}

	@Test
	public void cleaningTheCacheDropsItsSizeToZero() throws Exception {
		openSettings("13900000421");
		final SysSettingActivity settings = (SysSettingActivity) app.top();
		// Zero formatted with the activity's own Formatter, so it matches what the screen shows
		// for an empty cache.
		final String empty = Formatter.formatFileSize(settings, 0);
		// Waits for a non-zero size first, so the later drop to zero is caused by the clean.
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return settings.cacheSizeView.getText().length() > 0 && !empty.equals(settings.cacheSizeView.getText().toString());
			}
		}));
		app.click(R.id.activity_syssetting_cacheclean);
		app.popupClick(R.id.popup_cacheclean_commit_txv);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return empty.equals(settings.cacheSizeView.getText().toString());
			}
		}));
	}

	@Test
	public void exitingTheCurrentAccountLogsOutToTheLoginScreen() throws Exception {
		openSettings("13900000431");
		app.click(R.id.activity_syssetting_accountmanager);
		assertTrue(app.reaches(AccountManageActivity.class));
		// a person takes a moment here: the main screen's first delayed refresh has run
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		app.click(R.id.activity_accountmanage_exit_account);
		app.popupClick(R.id.popup_exit_account_tv);
		assertTrue(app.reaches(LoginActivity.class));
		// After a relaunch the login screen still opens, so the logout was kept and not held only
		// in memory.
		app.relaunch();
		assertTrue(app.reaches(LoginActivity.class));
	}

	@Test
	public void aboutShowsTheVersionChecksForUpdatesAndSendsFeedback() throws Exception {
		openSettings("13900000441");
		app.click(R.id.activity_syssetting_about);
		assertTrue(app.reaches(AboutActivity.class));
		assertEquals("当前版本：1", app.text(R.id.activity_about_versioncheck));
		app.click(R.id.activity_about_versioncheck);
		assertTrue(toasted("已是最新版本"));

		// a newer release: the check offers it, and the update hands its package's address to the download manager
		String apk = app.server.publishRelease(2);
		app.click(R.id.activity_about_versioncheck);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return app.dialog() != null && app.dialog().findViewById(R.id.dialog_appupdate_commit) != null;
			}
		}));
		app.clickInDialog(R.id.dialog_appupdate_commit);
		assertTrue(app.reaches(AppUpdateActivity.class));
		AppUpdateActivity update = (AppUpdateActivity) app.top();
		assertEquals("2", app.text(R.id.activity_appupdate_versioncode));
		assertEquals(apk, shadowOf(shadowOf(update.downloadManager).getRequest(update.downloadId)).getUri().toString());
		update.finish();
		assertTrue(app.reaches(AboutActivity.class));

		app.click(R.id.activity_about_feedback);
		assertTrue(app.reaches(FeedbackActivity.class));
		app.type(R.id.activity_feedback_edit, "Nice app");
		// "Nice app" is 8 characters of the 260 allowed.
		assertEquals("8/260", app.text(R.id.activity_feedback_sizecount));
		app.click(R.id.activity_feedback_send);
		// Sending starts a chooser whose wrapped intent carries the feedback text as EXTRA_TEXT.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Nice app", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
	}
}
