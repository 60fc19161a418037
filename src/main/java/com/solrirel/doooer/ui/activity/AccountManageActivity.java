/*
 * Lists every account that has logged in on this device, marks the current one, and lets the user
 * switch to, delete or add an account, sync settings or log out. Rows are rebuilt from Session by
 * showAccounts whenever the list changes. Switching logs in again with the password stored for
 * that account, and AccountSwitchCallback calls jumpToMain on success. Adding unbinds the current
 * user and uses jumpToLogin. Both jumps clear the task so no screen of the old account stays on
 * the back stack.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.user.StoreConfig;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.AppUtils;
import com.braronia.ify.util.ViewFinder;

import java.util.ArrayList;

/**
 * 账号管理：登录过的账号（切换、删除）、添加账号、同步设置、退出当前账号
 */
public class AccountManageActivity extends BaseActivity implements View.OnClickListener, PopViewHelper.AccountExitListener {

    private LinearLayout backView;
    private LinearLayout container;
    private View addView;
    private View syncView;
    private View exitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_accountmanage);
        backView = ViewFinder.findViewById(this, R.id.activity_accountmanage_back);
        container = ViewFinder.findViewById(this, R.id.activity_accountmanage_container);
        addView = ViewFinder.findViewById(this, R.id.activity_accountmanage_add);
        syncView = ViewFinder.findViewById(this, R.id.activity_accountmanage_sync_account);
        exitView = ViewFinder.findViewById(this, R.id.activity_accountmanage_exit_account);

        backView.setOnClickListener(this);
        addView.setOnClickListener(this);
        syncView.setOnClickListener(this);
        exitView.setOnClickListener(this);
        // Rows are built only after the static views and listeners are ready, because row clicks
        // reuse this listener.
        showAccounts();
    }

    /**
     * 列出登录过的账号，当前账号打勾，其它账号可切换、删除
     */
    private void showAccounts() {
        // Clears old rows first so that rebuilding after a delete does not show duplicates.
        container.removeAllViews();
        StoreConfig current = Session.getSession().getUser();
        // Iterates a copy of the history list, so the loop does not run over the session's own
        // list while building rows.
        for (StoreConfig user : new ArrayList<StoreConfig>(Session.getSession().getHistoryUsers())) {
            View item = ViewFinder.inflate(this, R.layout.view_accountmanage, null);
            ImageView avatarView = ViewFinder.findViewById(item, R.id.view_accountmanage_avatar);
            TextView nameView = ViewFinder.findViewById(item, R.id.view_accountmanage_name);
            TextView accountView = ViewFinder.findViewById(item, R.id.view_accountmanage_account);
            View pickView = ViewFinder.findViewById(item, R.id.view_accountmanage_pickimg);
            View deleteView = ViewFinder.findViewById(item, R.id.view_accountmanage_delete);
            View contentView = ViewFinder.findViewById(item, R.id.view_accountmanage_content);

            ImageDisplayer.getInstance().displayAvatar(user.getParams().avatar, avatarView);
            nameView.setText(user.getParams().nickname);
            accountView.setText(user.getParams().account);
            // The current account is recognised by equals against the session's user; when no user
            // is bound, no row matches and every row is switchable.
            boolean isCurrent = user.equals(current);
            // The current row shows the tick and loses the delete button; GONE rather than
            // INVISIBLE lets the row take the freed space.
            pickView.setVisibility(isCurrent ? View.VISIBLE : View.INVISIBLE);
            deleteView.setVisibility(isCurrent ? View.GONE : View.VISIBLE);
            // Only other accounts get a tag and click listeners, so the current account can
            // neither be deleted nor switched to from this list.
            if (!isCurrent) {
                deleteView.setTag(user);
                contentView.setTag(user);
                deleteView.setOnClickListener(this);
                contentView.setOnClickListener(this);
            }
            container.addView(item);
        }
    }

    @Override
    public void onClick(View v) {
        // Row views from every item share the same ids, so the StoreConfig in the view's tag tells
        // which account was tapped.
        switch (v.getId()) {
            case R.id.activity_accountmanage_back:
                finish();
                break;
            case R.id.activity_accountmanage_add:
                // The current user is unbound before login, so the login page starts with no
                // active account.
                Session.getSession().unBundleUser();
                jumpToLogin();
                break;
            case R.id.activity_accountmanage_sync_account:
                DataManager.getInstance().getUserRequester().updateUserSettings(new AccountSyncCallback(this, this,
                        new WaitingDialogAction(R.string.activity_accountmanage_syncing,
                                R.string.activity_accountmanage_success,
                                R.string.activity_accountmanage_failure)));
                break;
            case R.id.activity_accountmanage_exit_account:
                // Logout is not immediate; the popup reports the chosen option back through
                // onAccountExitOptionClick.
                PopViewHelper.showExitCurrentAccountPopupWindow(this, v, this);
                break;
            case R.id.view_accountmanage_delete:
                // Drops the account from the session, then rebuilds the list so its row
                // disappears.
                Session.getSession().dropUser((StoreConfig) v.getTag());
                showAccounts();
                break;
            case R.id.view_accountmanage_content:
                String account = ((StoreConfig) v.getTag()).getParams().account;
                // The password is read from app storage under the account name; whatever value
                // comes back is sent to login as-is.
                String password = AppUtils.getStr(this, account);
                DataManager.getInstance().getUserRequester().login(account, password,
                        new AccountSwitchCallback(this, this, new WaitingDialogAction(
                                R.string.activity_login_waiting,
                                R.string.activity_login_success,
                                R.string.activity_login_failure)));
                break;
        }
    }

    @Override
    public void onAccountExitOptionClick(int option) {
        // Only the exit option starts a logout; any other option closes the popup with no request.
        if (option == OPTION_EXIT) {
            DataManager.getInstance().getUserRequester().logout(new LogoutCallback(this, this,
                    new WaitingDialogAction(R.string.activity_syssetting_exiting,
                            R.string.activity_syssetting_exit_success,
                            R.string.activity_syssetting_exit_failure)));
        }
    }

    /**
     * 当前账号已解绑：回到登录页，清掉其它页面
     */
    final void jumpToLogin() {
        // CLEAR_TASK together with NEW_TASK empties the back stack, so the login page becomes the
        // only screen and Back cannot return to the old account's pages.
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.activity_push_in_right)
                .setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in)
                .setBackOutAnimation(R.anim.activity_push_out_right)
                .addIntentFlag(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addIntentFlag(Intent.FLAG_ACTIVITY_NEW_TASK)
                .jump(this, LoginActivity.class);
    }

    /**
     * 已切换到另一个账号：进入它的主界面，清掉其它页面
     */
    final void jumpToMain() {
        // Same task clearing as jumpToLogin; no back animations are set because the main screen
        // becomes the root of the new task.
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.activity_push_in_right)
                .setAheadOutAnimation(R.anim.activity_alpha_out)
                .addIntentFlag(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addIntentFlag(Intent.FLAG_ACTIVITY_NEW_TASK)
                .jump(this, MainActivity.class);
    }
}
