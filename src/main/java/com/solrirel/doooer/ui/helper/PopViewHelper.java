/*
 * Builds the app's modal dialogs and anchored pop-up menus through static methods. Each show
 * method inflates a layout into a Dialog or PopupWindow, sizes and places the window, fills its
 * views from the arguments, and then hands the window and the caller's callback to a dedicated
 * click-listener object that reacts to the buttons. Callers get results only through the listener
 * interfaces declared near the end of the class. Nothing is kept between calls, except that the
 * birthday picker calls the class-level TimePopupWindow.setRange. ContactsLabelAdapter supplies
 * the rows of the contact-tag pop-up list.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.component.contact.model.ContactTag;
import com.solrirel.doooer.biz.component.time.TimeManager;
import com.solrirel.doooer.model.entity.AppUpdateInfo;
import com.solrirel.doooer.model.entity.CommentEntity;
import com.solrirel.doooer.model.entity.CommentItem;
import com.solrirel.doooer.model.entity.EvidenceDetailEntity;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.model.entity.TaskEntity;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.model.bean.TaskReceiveInfo;
import com.solrirel.doooer.model.entity.TaskRule;
import com.solrirel.doooer.model.entity.UserInfo;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.common.type.VersionLevel;
import com.solrirel.doooer.ui.adapter.TaskSearchHistoryKeyWordsAdapter;
import com.solrirel.doooer.ui.widget.ContactTagColorSelectView;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.solrirel.doooer.ui.widget.NoticeBar;
import com.braronia.ify.util.DevUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.pickerview.OptionsPopupWindow;
import com.braronia.ify.view.pickerview.TimePopupWindow;
import com.braronia.ify.view.util.ViewHolderAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Every method is static and the class declares no fields. Each call therefore builds its own
 * window, views and listener object, and two open dialogs never share a view or a handler
 * instance.
 */
public class PopViewHelper {

    /**
     * Shortcut for the delete form of the album dialog, with a retry count of 5 and isDelete true.
     * In that form the password field is visible and the count does not appear in any text. The
     * count is still passed on to AlbumPasswordClickListener.
     */
    public static void showAlbumPasswordDialog(Context context, final AlbumPasswordListener listener) {
        showAlbumPasswordDialog(context, listener, 5, true);
    }

    /**
     * Show album password dialog
     *
     * @param retryCount shown in the commit text when re-entering
     * @param isDelete   true shows the delete title and the password input
     */
    public static void showAlbumPasswordDialog(Context context, final AlbumPasswordListener listener, int retryCount, boolean isDelete) {
        // The theme is passed to the constructor, and the content view is set before getWindow and
        // any findViewById call. A lookup made before setContentView would find nothing, because
        // the dialog has no view tree yet.
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_albumpassword);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        // Writing width and height into lp does not resize the window by itself; the change takes
        // effect only when window.setAttributes(lp) runs. WRAP_CONTENT in both directions lets the
        // layout decide the size, and Gravity.CENTER keeps the dialog in mid-screen. Most dialogs
        // below repeat this block, so a change to one does not affect the others.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        TextView tv_title = ViewFinder.findViewById(dialog, R.id.dialog_albumpassword_title);
        EditText edt_pwd = ViewFinder.findViewById(dialog, R.id.dialog_albumpassword_edit);
        TextView tv_cancle = ViewFinder.findViewById(dialog, R.id.dialog_albumpassword_cancle);
        TextView tv_commit = ViewFinder.findViewById(dialog, R.id.dialog_albumpassword_commit);
        // In delete mode the dialog shows the delete title, a plain commit label and the password
        // input. In re-enter mode the commit label comes from a format string filled with
        // retryCount; for example, 3 is substituted for the format's placeholder. In that mode the
        // input is GONE, so it takes no space in the layout.
        if (isDelete) {
            tv_title.setText(ResLoader.loadString(context, R.string.activity_album_dialog_title_delete));
            tv_commit.setText(ResLoader.loadString(context, R.string.activity_album_dialog_commit));
            edt_pwd.setVisibility(View.VISIBLE);
        } else {
            tv_title.setText(ResLoader.loadString(context, R.string.activity_album_dialog_title_reinput));
            tv_commit.setText(ResLoader.loadFormats(context, R.string.activity_album_dialog_commit_reinput, retryCount));
            edt_pwd.setVisibility(View.GONE);
        }
        // The click listener receives the dialog, the mode flag, the password field, the context,
        // the callback and the retry count. Those are all the values the two buttons act on. The
        // callback only offers onLock and onDelete.
        AlbumPasswordClickListener clickListener = new AlbumPasswordClickListener(dialog, isDelete, edt_pwd, context, listener, retryCount);
        // Cancel and commit are registered together through ViewClickWrapper, with clickListener
        // as their shared callback. Both buttons therefore reach the same object, which must tell
        // them apart itself.
        ViewClickWrapper.wrapView(View.OnClickListener.class, tv_cancle, tv_commit).setCallback(clickListener);
        dialog.show();
    }

    public static void showContactsLabelPopwindow(Context context, View anchor, List<ContactTag> datas, int currentIndex, final TagClickListener listener) {

        LinearLayout content = (LinearLayout) ViewFinder.inflate(context, R.layout.popup_contactslabel, null);
        ListView lst = (ListView) content.findViewById(R.id.popup_contactslabel_lst);
        // The adapter and TagItemClickListener are given the same datas reference. A tapped row is
        // matched against the same list the rows were built from, so the list should not change
        // while the pop-up is open.
        final ContactsLabelAdapter adapter = new ContactsLabelAdapter(context);
        adapter.setNewData(datas);
        lst.setAdapter(adapter);

        // The size is fixed at 160 by 200 dp and converted to pixels by the screen tools. At a
        // density of 2 the pop-up is 320 by 400 px, however many tags the list holds; a longer
        // list scrolls inside the ListView.
        final PopupWindow popupWindow = new PopupWindow(content, DevUtils.getScreenTools(context).dip2px(160), DevUtils.getScreenTools(context).dip2px(200));
        lst.setOnItemClickListener(new TagItemClickListener(listener, datas, popupWindow));

        // Making the window focusable and outside-touchable, together with giving it a background
        // drawable, lets the back key and a tap outside the pop-up close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        ColorDrawable dw = new ColorDrawable(android.R.color.transparent);
        popupWindow.setBackgroundDrawable(dw);

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // The x offset centres the pop-up under the anchor. With an anchor 400 px wide and a
            // pop-up 440 px wide, (400 - 440) / 2 = -20, which moves the pop-up 20 px to the left.
            // Integer division truncates toward zero, so an odd difference loses half a pixel.
            popupWindow.showAsDropDown(anchor, (anchor.getWidth() - popupWindow.getWidth()) / 2, 0);
        }
    }

    /**
     * The add-tag dialog takes no input from the caller. AddContactClickListener is given the
     * colour select view so it can read the chosen colour when the user commits. The name and
     * colour then reach the caller through ContactTagActionListener.onAction.
     */
    public static void showAddContactTagDialog(Context context, final ContactTagActionListener callback) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_addcontacttag);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        ContactTagColorSelectView colorSelectView = ViewFinder.findViewById(dialog, R.id.contact_tag_color_select_view);
        AddContactClickListener listener = new AddContactClickListener(dialog, callback, colorSelectView);
        // One listener object serves both the cancel and the commit view. It must tell them apart
        // by the clicked view.
        ViewFinder.findViewById(dialog, R.id.dialog_addcontact_cancle).setOnClickListener(listener);
        ViewFinder.findViewById(dialog, R.id.dialog_addcontact_commit).setOnClickListener(listener);
        dialog.show();
    }

    /**
     * Converts density-independent pixels to physical pixels and rounds by adding 0.5 before the
     * int cast truncates. At density 2.75, 10 dp gives 27.5 + 0.5 = 28. At density 1.5, 3 dp gives
     * 4.5 + 0.5 = 5. For negative values the cast truncates toward zero, so -3 dp at density 1
     * gives -2.5, which becomes -2 rather than -3.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (context.getResources().getDisplayMetrics().density * dpValue + 0.5F);
    }

    /**
     * Opens the edit dialog already holding the tag's current colour and name.
     * UpdateContactTagClickListener is given the original contactTag so that
     * ContactTagUpdateListener.onUpdate can report which tag the new name and colour belong to.
     */
    public static void showUpdateContactTagDialog(Context context, ContactTag contactTag, final ContactTagUpdateListener callback) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_updatecontacttag);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        ContactTagColorSelectView colorSelectView = ViewFinder.findViewById(dialog, R.id.dialog_updatecontacttag_color_select_view);
        EditText edt_name = ViewFinder.findViewById(dialog, R.id.dialog_updatecontacttag_edt_name);
        colorSelectView.setTagColor(contactTag.getBgColor());
        String tagName = contactTag.getTagName();
        edt_name.setText(tagName);
        // Places the cursor after the last character so typing appends to the existing name.
        // contactTag.getTagName() must not be null, because length() is called on it.
        edt_name.setSelection(tagName.length());
        UpdateContactTagClickListener listener = new UpdateContactTagClickListener(dialog, edt_name, callback, colorSelectView, contactTag);
        ViewFinder.findViewById(dialog, R.id.dialog_updatecontacttag_cancle).setOnClickListener(listener);
        ViewFinder.findViewById(dialog, R.id.dialog_updatecontacttag_commit).setOnClickListener(listener);
        dialog.show();
    }

    public static void showDeleteContactTagDialog(Context context, final DeleteContactTagListener callback) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_deletecontacttag);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        // The delete confirmation needs no data. The handler only holds the callback, which takes
        // no arguments, and the dialog.
        DeleteContactTagClickHandler clickHandler = new DeleteContactTagClickHandler(callback, dialog);
        ViewFinder.findViewById(dialog, R.id.dialog_deletecontacttag_cancle).setOnClickListener(clickHandler);
        ViewFinder.findViewById(dialog, R.id.dialog_deletecontacttag_commit).setOnClickListener(clickHandler);
        dialog.show();
    }

    /**
     * Do birthday select
     */
    public static void showDateSelectPopupWindow(Context context, UserInfo userInfo, View view, TimePopupWindow.OnTimeSelectListener listener) {
        // The current year comes from TimeManager.currentTime() rather than the device clock read
        // directly. The picker range is the 120 years ending with the current year Y, that is, Y -
        // 120 up to Y. setRange is called on the TimePopupWindow class before the instance is
        // built, not on pw.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeManager.currentTime());
        int currentYear = calendar.get(Calendar.YEAR);
        TimePopupWindow.setRange(currentYear - 120, currentYear);

        TimePopupWindow pw = new TimePopupWindow(context, TimePopupWindow.Type.YEAR_MONTH_DAY);
        Date date = null;
        // date stays null unless the user info, its extension and the stored birthday are all
        // present. A birthday is taken as epoch milliseconds by new Date(long). The value,
        // including null, is handed to pw.setTime unchanged.
        if (userInfo != null && userInfo.getUserExtend() != null) {
            Long birthday = userInfo.getUserExtend().getBirthday();
            if (birthday != null) {
                date = new Date(birthday);
            }
        }
        pw.setTime(date);
        pw.setOnTimeSelectListener(listener);
        pw.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Gender options, in the order of the gender select popup window
     */
    public static String[] getGenderOptions() {
        // A new array is returned on every call, so a caller may change its copy without affecting
        // later calls.
        return new String[]{"男", "女"};
    }

    /**
     * Do gender select
     */
    public static void showGenderSelectPopupWindow(Context context, UserInfo userInfo, View view, OptionsPopupWindow.OnOptionsSelectListener listener) {
        OptionsPopupWindow pw = new OptionsPopupWindow(context);
        ArrayList<String> options1Items = new ArrayList<>();
        // The two picker entries come from string resources in a fixed order, so index 0 is the
        // first entry and index 1 is the second.
        options1Items.add(ResLoader.loadString(context, R.string.activity_edituserinfo_male));
        options1Items.add(ResLoader.loadString(context, R.string.activity_edituserinfo_female));
        pw.setPicker(options1Items);

        // A sex value of 2 preselects index 1. Any other value, and missing user info or
        // extension, preselects index 0.
        if (userInfo != null && userInfo.getUserExtend() != null) {
            if (userInfo.getUserExtend().getSex() == 2) {
                pw.setSelectOptions(1);
            } else {
                pw.setSelectOptions(0);
            }
        } else {
            pw.setSelectOptions(0);
        }

        pw.setOnoptionsSelectListener(listener);
        pw.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Do address select
     */
    public static void showAddressSelectPopupWindow(Context context, ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items, View view, OptionsPopupWindow.OnOptionsSelectListener listener) {
        OptionsPopupWindow pw = new OptionsPopupWindow(context);
        // The three lists form a cascade: options2Items and options3Items are indexed by the
        // earlier selections. They are passed with the flag true, in the same way as the interest
        // picker below.
        pw.setPicker(options1Items, options2Items, options3Items, true);
        pw.setOnoptionsSelectListener(listener);
        pw.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Do interest select
     */
    public static void showInterestSelectPopupWindow(Context context, ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items, View view, OptionsPopupWindow.OnOptionsSelectListener listener) {
        OptionsPopupWindow pw = new OptionsPopupWindow(context);
        // Built the same way as the address picker; only the caller's lists differ.
        pw.setPicker(options1Items, options2Items, options3Items, true);
        pw.setOnoptionsSelectListener(listener);
        pw.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Show task creator name edit dialog
     */
    public static void showTaskCreaterNameEditDialog(Context context, TaskEntity task, CreaterNameEditListener listener) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_task_creater_name_edit);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        EditText editText = ViewFinder.findViewById(dialog, R.id.dialog_task_creater_name_edit);
        // The listener is given the task so that CreaterNameEditListener.onIgnore or onAgree can
        // return that same TaskEntity. It is also given the edit text and context for use when one
        // of the two buttons is pressed.
        TaskCreatorNameClickListener clickListener = new TaskCreatorNameClickListener(listener, task, dialog, editText, context);
        ViewFinder.findViewById(dialog, R.id.dialog_task_creater_name_ignore).setOnClickListener(clickListener);
        ViewFinder.findViewById(dialog, R.id.dialog_task_creater_name_agree).setOnClickListener(clickListener);
        dialog.show();
    }

    /**
     * Show task -> user GuiderDialog
     */
    public static final void showUserGuiderDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_user_duiger);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is computed as 80 percent of the screen width, truncated by the int cast. A
        // 1081 px screen gives 864.8, which becomes 864.
        lp.width = (int) (DevUtils.getScreenTools(context).getScreenWidth()*0.8f);
        TextView textView = ViewFinder.findViewById(dialog, R.id.dialog_user_guider_i_know);
        UserGuiderClickListener clickListener = new UserGuiderClickListener(dialog);
        textView.setOnClickListener(clickListener);
        dialog.show();
    }

    /**
     * Show cycle task model exception dialog
     */
    public static final void showTaskCreateCycleTaskModelExceptionDialog(Context context, View view, CycleTaskExceptionListener listener) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_task_create_cycle_task_exception);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView textView = ViewFinder.findViewById(dialog, R.id.dialog_task_create_cycle_task_model_exception_ok);
        // The view passed in is stored in the listener so that
        // onTaskCreateCycleTaskModelExceptionOkClick can return it to the caller as the anchor.
        CycleTaskExceptionClickListener clickListener = new CycleTaskExceptionClickListener(dialog, listener, view);
        textView.setOnClickListener(clickListener);
        dialog.show();
    }

    /**
     * Show contacts more popwindow
     */
    public static void showContactsMorePopupWindow(Context context, View anchor, final ContactsMoreListener listener, boolean isShowAddMenber) {
        View view = ViewFinder.inflate(context, R.layout.popup_contactsmore, null);
        View view_addnewfriend = ViewFinder.findViewById(view, R.id.popup_contactsmore_addnewfriend);
        View view_addmenber = ViewFinder.findViewById(view, R.id.popup_contactsmore_addmenber);
        View view_managetag = ViewFinder.findViewById(view, R.id.popup_contactsmore_managetag);
        View view_line = ViewFinder.findViewById(view, R.id.popup_contactsmore_line);

        //控制显示
        if (isShowAddMenber) {
            // The add-member entry and its divider are shown or hidden together, so that hiding
            // the entry leaves no stray line.
            view_addmenber.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        } else {
            view_addmenber.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }

        final PopupWindow popupWindow = new PopupWindow(view, DevUtils.getScreenTools(context).dip2px(140), ViewGroup.LayoutParams.WRAP_CONTENT);
        //必须设置才能响应back和外部区域
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // One listener serves all three entries and holds the pop-up, so a tap can be reported
        // through onMoreItemClick using the MORE_FIRST, MORE_SECOND or MORE_THIRD codes.
        ContactsMoreClickListener popupListener = new ContactsMoreClickListener(listener, popupWindow);
        view_addnewfriend.setOnClickListener(popupListener);
        view_addmenber.setOnClickListener(popupListener);
        view_managetag.setOnClickListener(popupListener);

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            int xoff = (anchor.getWidth() - popupWindow.getWidth()) / 2;
            popupWindow.showAsDropDown(anchor, xoff, 0);
        }
    }

    /**
     * Each known state leaves exactly one entry and hides both divider lines. State 0 keeps edit
     * info, 1 keeps send message and 2 keeps add friend. Any other value leaves all three entries
     * and both lines visible.
     */
    public static void showFriendInfoMorePopupWindow(Context context, View anchor, Integer state, final FriendInfoMoreListener listener) {
        View view = ViewFinder.inflate(context, R.layout.popup_friend_info_more, null);
        View view_edit_user_info = ViewFinder.findViewById(view, R.id.popup_friend_info_more_edit_user_info);
        View view_addnewfriend = ViewFinder.findViewById(view, R.id.popup_friend_info_more_addnewfriend);
        View view_send_msg = ViewFinder.findViewById(view, R.id.popup_friend_info_more_send_msg);
        View view_edit_line = ViewFinder.findViewById(view, R.id.popup_contactsmore_edit_line);
        View view_line = ViewFinder.findViewById(view, R.id.popup_contactsmore_line);

        if(state != null){
            switch (state){
                case 0:
                    view_addnewfriend.setVisibility(View.GONE);
                    view_send_msg.setVisibility(View.GONE);
                    view_edit_line.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                    break;
                case 1:
                    view_edit_user_info.setVisibility(View.GONE);
                    view_addnewfriend.setVisibility(View.GONE);
                    view_edit_line.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                    break;
                case 2:
                    view_edit_user_info.setVisibility(View.GONE);
                    view_send_msg.setVisibility(View.GONE);
                    view_edit_line.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            // The pop-up is created and shown only inside the null check. A null state returns
            // without showing anything.
            final PopupWindow popupWindow = new PopupWindow(view, DevUtils.getScreenTools(context).dip2px(140), ViewGroup.LayoutParams.WRAP_CONTENT);
            //必须设置才能响应back和外部区域
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));

            MoreItemClickListener popupListener = new MoreItemClickListener(listener, popupWindow);
            view_edit_user_info.setOnClickListener(popupListener);
            view_addnewfriend.setOnClickListener(popupListener);
            view_send_msg.setOnClickListener(popupListener);

            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                int xoff = (anchor.getWidth() - popupWindow.getWidth()) / 2;
                popupWindow.showAsDropDown(anchor, xoff, 0);
            }
        }
    }

    /**
     * Show system cache clean alert popwindow
     */
    public static void showCacheCleanDialog(Context context, View anchor, final CacheCleanListener listener) {
        // The window starts empty from the context constructor; its size and content view are set
        // before it is shown. A MATCH_PARENT width spans the screen.
        PopupWindow popupWindow = new PopupWindow(context);
        LinearLayout view = (LinearLayout) ViewFinder.inflate(context, R.layout.popup_cacheclean, null);
        TextView commitTxv = ViewFinder.findViewById(view, R.id.popup_cacheclean_commit_txv);
        TextView canCleTxv = ViewFinder.findViewById(view, R.id.popup_cacheclean_cancle_txv);
        //设置窗口的大小
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置窗口的内容区域
        popupWindow.setContentView(view);
        //必须设置才能响应back和外部区域
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.R.color.transparent));
        //设置事件监听
        CacheCleanClickListener clickListener = new CacheCleanClickListener(popupWindow, listener);
        // The commit and cancel views are registered together through ViewClickWrapper, and both
        // report to CacheCleanClickListener, which maps them to onClear and onCancle.
        ViewClickWrapper.wrapView(View.OnClickListener.class, commitTxv, canCleTxv).setCallback(clickListener);
        //控制进入和退出动画
        popupWindow.setAnimationStyle(R.style.app_exit_popwindow_anim_style);
        // With showAtLocation the anchor only supplies the window to attach to. Gravity.BOTTOM
        // with zero offsets places the pop-up on the bottom edge of the screen, whatever the
        // anchor's position.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Show exit account alert popwindow
     */
    public static void showExitCurrentAccountPopupWindow(Context context, View anchor, final AccountExitListener listener) {
        PopupWindow popupWindow = new PopupWindow(context);
        LinearLayout view = (LinearLayout) ViewFinder.inflate(context, R.layout.popup_exitcurrentaccount, null);
        TextView interrupt_msg_tv = ViewFinder.findViewById(view, R.id.popup_exit_account_interrupt_msg_tv);
        TextView exit_tv = ViewFinder.findViewById(view, R.id.popup_exit_account_tv);
        TextView cancel_tv = ViewFinder.findViewById(view, R.id.popup_exit_account_cancel_tv);
        //设置大小动态数据
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        //必须设置才能响应back和外部区域
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.R.color.transparent));
        //添加参数
        AccountExitClickListener clickListener = new AccountExitClickListener(listener, popupWindow);
        interrupt_msg_tv.setOnClickListener(clickListener);
        exit_tv.setOnClickListener(clickListener);
        cancel_tv.setOnClickListener(clickListener);
        //控制进入和退出动画
        popupWindow.setAnimationStyle(R.style.app_exit_popwindow_anim_style);
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Show update avatar alert popwindow
     */
    public static void showUpdateAvatarPopupWindow(Context context, View anchor, final AvatarOptionListener listener) {
        PopupWindow popupWindow = new PopupWindow(context);
        LinearLayout view = (LinearLayout) ViewFinder.inflate(context, R.layout.popup_updateavatar, null);
        //设置大小动态数据
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        //必须设置才能响应back和外部区域
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.R.color.transparent));
        //控制进入和退出动画
        popupWindow.setAnimationStyle(R.style.DefaultDialogAnimStyle);
        //添加参数
        AvatarOptionClickListener clickListener = new AvatarOptionClickListener(listener, popupWindow);
        // The camera, album and cancel rows share one listener that reports OPTION_CAMERA or
        // OPTION_ALBUM. The cancel row's id is popup_exit_account_cancel_tv, so that id must also
        // exist in popup_updateavatar.
        ViewFinder.findViewById(view, R.id.popup_update_avatar_from_camera_tv).setOnClickListener(clickListener);
        ViewFinder.findViewById(view, R.id.popup_update_avatar_from_album_tv).setOnClickListener(clickListener);
        ViewFinder.findViewById(view, R.id.popup_exit_account_cancel_tv).setOnClickListener(clickListener);
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Show select lost and found type popwindow.
     */
    public static void showSelectLostFoundTypePopwindow(Context context, View anchor, final LostFoundTypeListener listener) {
        //设置窗口的内容区域
        LinearLayout view = (LinearLayout) ViewFinder.inflate(context, R.layout.popup_lost_found_type, null);
        //设置窗口的大小
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The pop-up is full width and is created with its content view. The lost and found rows
        // both report through LostFoundTypeListener.onLostFoundTypeSelect with an int type.
        TextView lost_txv = ViewFinder.findViewById(view, R.id.popup_lost_found_type_lost);
        TextView found_txv = ViewFinder.findViewById(view, R.id.popup_lost_found_type_found);

        //必须设置才能响应back和外部区域
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        ColorDrawable dw = new ColorDrawable(android.R.color.transparent);
        popupWindow.setBackgroundDrawable(dw);

        //设置事件监听
        LostFoundTypeClickListener clickListener = new LostFoundTypeClickListener(listener, popupWindow);
        lost_txv.setOnClickListener(clickListener);
        found_txv.setOnClickListener(clickListener);

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            int xoff = (anchor.getWidth() - popupWindow.getWidth()) / 2;
            popupWindow.showAsDropDown(anchor, xoff, 0);
        }
    }

    /**
     * Show select task single cycle days popwindow.
     */
    public static void showTaskSingleCycleDaysPopupWindow(Context context, View view, ArrayList<String> options, int currentDays, OptionsPopupWindow.OnOptionsSelectListener listener) {
        // currentDays is passed directly as the preselected option index, counted from 0, so it
        // must be a position within options. It is not a number of days to look up.
        OptionsPopupWindow pw = new OptionsPopupWindow(context);
        pw.setPicker(options);
        pw.setSelectOptions(currentDays);
        pw.setOnoptionsSelectListener(listener);
        pw.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Show select task repeat cycle days popwindow.
     */
    public static void showRepeatCycleDaysPopupWindow(Context context, View view, ArrayList<String> options, int currentDays, OptionsPopupWindow.OnOptionsSelectListener listener) {
        // Built the same way as the single-cycle picker: currentDays is an index into options,
        // counted from 0.
        OptionsPopupWindow pw = new OptionsPopupWindow(context);
        pw.setPicker(options);
        pw.setSelectOptions(currentDays);
        pw.setOnoptionsSelectListener(listener);
        pw.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Show select task count in receive task limit per day.
     */
    public static void showScoreInTaskReceiveLimitPerDayPopupWindow(Context context, View view, ArrayList<String> options, int currentLimit, OptionsPopupWindow.OnOptionsSelectListener listener) {
        // currentLimit is also used as an index into options, counted from 0.
        OptionsPopupWindow pw = new OptionsPopupWindow(context);
        pw.setPicker(options);
        pw.setSelectOptions(currentLimit);
        pw.setOnoptionsSelectListener(listener);
        pw.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Show select task run cycle dialog.
     */
    public static void showCycleSelectDialog(Context context, final CycleSelectListener listener) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_task_cycle);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        TextView cycle_txv = ViewFinder.findViewById(dialog, R.id.dialog_task_this_cycle);
        TextView next_txv = ViewFinder.findViewById(dialog, R.id.dialog_task_next_cycle);

        // Both cycle rows share one handler, which maps them to onCurrentCycleSelected or
        // onNextCycleSelected.
        CycleSelectClickHandler clickHandler = new CycleSelectClickHandler(listener, dialog);
        cycle_txv.setOnClickListener(clickHandler);
        next_txv.setOnClickListener(clickHandler);
        dialog.show();
    }

    /**
     * Show mental and money support dialog
     * @param showMoneySupport 是否显示打赏按钮
     */
    public static void showMentalAndMonrySupportDialog(Context context, int applaudState, boolean showMoneySupport, final MentalSupportListener listener) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_hall_support);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        LinearLayout llt_moneySupport = ViewFinder.findViewById(dialog, R.id.dialog_hall_money_support_llt);
        TextView tv_mentalSpprot = ViewFinder.findViewById(dialog, R.id.dialog_hall_mental_support_prompt);
        // An applaudState of 0 shows a fixed prompt written in the code. Any other value shows the
        // dialog_hall_encourage string resource.
        if(applaudState == 0){
            tv_mentalSpprot.setText("您已赞过");
        }else {
            tv_mentalSpprot.setText(R.string.dialog_hall_encourage);
        }

        TextView tv_supportCommit = (TextView) ViewFinder.findViewById(dialog, R.id.dialog_hall_support_commit);
        // Without money support, the money row, the commit button and the divider are all set to
        // GONE, leaving only the mental-support image and cancel as active controls.
        if (!showMoneySupport) {
            llt_moneySupport.setVisibility(View.GONE);
            tv_supportCommit.setVisibility(View.GONE);
            ViewFinder.findViewById(dialog, R.id.dialog_hall_support_line).setVisibility(View.GONE);
        }

        // Commit and cancel use separate handler classes. The commit handler is attached to both
        // the commit text and the mental-support image, so tapping either one calls
        // MentalSupportListener.onSupportAct.
        MentalSupportCommitHandler commitClickHandler = new MentalSupportCommitHandler(dialog, context, listener);
        MentalSupportCancelHandler cancelClickHandler = new MentalSupportCancelHandler(dialog);

        ViewFinder.findViewById(dialog, R.id.dialog_hall_support_cancle).setOnClickListener(cancelClickHandler);
        ViewFinder.findViewById(dialog, R.id.dialog_hall_support_commit).setOnClickListener(commitClickHandler);
        ViewFinder.findViewById(dialog, R.id.dialog_hall_mental_support_img).setOnClickListener(commitClickHandler);
        dialog.show();
    }

    /**
     * 用户中心-4种支付密码检验功能
     */
    public static void showDoooerWalletPwdCheckDialog(Context context, int type, final WalletPwdCheckListener listener) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_doooer_wallet_pwd_check);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        TextView titleTv = ViewFinder.findViewById(dialog, R.id.dialog_doooer_wallet_pwd_check_title);
        TextView promptTv = ViewFinder.findViewById(dialog, R.id.dialog_doooer_wallet_pwd_check_prompt);
        EditText editText = ViewFinder.findViewById(dialog, R.id.dialog_doooer_wallet_pwd_check_edt);
        // LOGIN and ACCOUNT set up identical views: a text password capped at 20 characters. PAY
        // and LIMIT_PAY take a numeric password capped at 6 digits. Any other type leaves the
        // layout's own title, prompt and input settings. The flags are added, which equals OR-ing
        // them because their bits do not overlap; for example, TYPE_CLASS_TEXT 0x1 plus
        // TYPE_TEXT_VARIATION_PASSWORD 0x80 gives 0x81.
        switch (type) {
            case WalletPwdCheckListener.WALLET_PWD_LOGIN:
                titleTv.setText(R.string.dialog_doooerwalletpwd_account_pwd_check_hint);
                promptTv.setText(R.string.dialog_doooerwalletpwdchangepwd_pwd_check_login);
                editText.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                break;

            case WalletPwdCheckListener.WALLET_PWD_ACCOUNT:
                titleTv.setText(R.string.dialog_doooerwalletpwd_account_pwd_check_hint);
                promptTv.setText(R.string.dialog_doooerwalletpwdchangepwd_pwd_check_login);
                editText.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                break;

            case WalletPwdCheckListener.WALLET_PWD_PAY:
                titleTv.setText(R.string.dialog_doooerwalletpwd_pay_pwd_check_hint);
                promptTv.setText(R.string.dialog_doooerwalletpwdchangepwd_pwd_check_wallet);
                // TYPE_CLASS_NUMBER 0x2 plus TYPE_NUMBER_VARIATION_PASSWORD 0x10 gives 0x12, a
                // masked digits-only field.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                break;

            case WalletPwdCheckListener.WALLET_PWD_LIMIT_PAY:
                titleTv.setText(R.string.dialog_doooerwalletpwd_limmit_pay_pwd_check_hint);
                promptTv.setText(R.string.dialog_doooerwalletpwdchangepwd_pwd_check_wallet);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                break;

            default:
                break;
        }
        TextView cancel_tv = ViewFinder.findViewById(dialog, R.id.dialog_doooer_wallet_pwd_check_cancle);
        TextView commit_tv = ViewFinder.findViewById(dialog, R.id.ddialog_doooer_wallet_pwd_check_commit);

        // The handler is given the type so that onDoooerWalletPwdCheckOk can report which of the
        // four checks was answered. It also receives the edit text, so the entered password can be
        // read when the user commits.
        WalletPwdCheckClickHandler handler = new WalletPwdCheckClickHandler(editText, dialog, listener, type);
        cancel_tv.setOnClickListener(handler);
        commit_tv.setOnClickListener(handler);
        dialog.show();
    }

    public static void showBindPhonePwdCheckDialog(Context context, final BindPhonePwdCheckListener listener) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_bind_phone_pwd_check);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        EditText editText = ViewFinder.findViewById(dialog, R.id.dialog_bind_phone_pwd_check_edt);
        TextView cancel_tv = ViewFinder.findViewById(dialog, R.id.dialog_bind_phone_pwd_check_cancle);
        TextView commit_tv = ViewFinder.findViewById(dialog, R.id.dialog_bind_phone_pwd_check_commit);

        // A single listener serves cancel and commit. It reads the password from editText and
        // passes a string to onBindPhonePwdCheckOk.
        BindPhonePwdCheckClickListener listener1 = new BindPhonePwdCheckClickListener(dialog, editText, listener);
        cancel_tv.setOnClickListener(listener1);
        commit_tv.setOnClickListener(listener1);

        dialog.show();
    }

    /**
     * Show agree to execute task check dialog
     */
    public static void showAgreeExecuteTaskCheckDialog(Context context, BigDecimal amount, NoticeBar noticeBar, PushMessage pushMessage, final TaskAgreeListener callback) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_agree_execute_task_check);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        TextView tv_title = ViewFinder.findViewById(dialog, R.id.dialog_agree_to_be_executer_check_title);
        ImageView imv_cancel = ViewFinder.findViewById(dialog, R.id.dialog_agree_to_be_executer_check_cancel);
        TextView tv_commit = ViewFinder.findViewById(dialog, R.id.dialog_agree_to_be_executer_check_commit);
        // A null amount is replaced by zero, so the title shows 0 rather than failing on
        // toString().
        if (amount == null) {
            amount = new BigDecimal(0);
        }
        // The amount is wrapped in its own font colour, with a space on each side. For example,
        // 50.00 becomes a coloured currency sign followed by 50.00. BigDecimal.toString keeps the
        // scale, so 50.00 is not shortened to 50.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(" <font color=\"" + "#b96944" + "\">");
        stringBuffer.append("￥");
        stringBuffer.append(amount.toString());
        stringBuffer.append("</font>" + " ");
        String money = stringBuffer.toString();
        // The fixed prompt is split into two runs in one colour, with the coloured amount between
        // them. Html.fromHtml turns the markup into styled text for the TextView.
        tv_title.setText(Html.fromHtml("<font color=\"" + "#4d4e50" + "\">" + "本次任务属于失败惩罚类任务，参加任务需要提交任务保证金" + "</font>" + money + "<font color=\"" + "#4d4e50" + "\">" + "元。是否参与本次活动？" + "</font>"));
        // The listener receives the amount after the null check, so onAgree never gets null from
        // this path. The notice bar and push message are passed through unchanged.
        AgreeToBeExecuterClickListener clickListener = new AgreeToBeExecuterClickListener(dialog, callback, amount, noticeBar, pushMessage);
        imv_cancel.setOnClickListener(clickListener);
        tv_commit.setOnClickListener(clickListener);

        dialog.show();
    }

    /**
     * Show task -> insufficient balance dialog
     */
    public static final void showInsufficientBalanceDialog(Context context, BigDecimal amount, BigDecimal balance, NoticeBar noticeBar, PushMessage pushMessage, final InsufficientBalanceListener callback) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_insufficient_balance);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        window.setGravity(Gravity.CENTER);

        TextView tv_title = ViewFinder.findViewById(dialog, R.id.dialog_insufficient_balance_title);
        TextView tv_recharge = ViewFinder.findViewById(dialog, R.id.dialog_insufficient_balance_recharge);
        // The shortfall is amount minus balance. Both must be non-null. For amounts of 50.00 and
        // 12.5 the result is 37.50, because subtract keeps the larger scale. A balance above the
        // amount gives a negative figure, which is shown as it is.
        BigDecimal shortfall = amount.subtract(balance);
        tv_title.setText(ResLoader.loadFormats(context, R.string.dialog_insufficient_balance_title, shortfall.toString()));
        // The listener is given the shortfall, not the full amount, so onInsufficientBalance
        // receives the difference shown in the title.
        InsufficientBalanceClickListener clickListener = new InsufficientBalanceClickListener(dialog, callback, shortfall, noticeBar, pushMessage);
        tv_recharge.setOnClickListener(clickListener);

        dialog.show();
    }

    /**
     * Show pay password keyboard dialog
     */
    public static final void showDoooerPayPwdCheckDialog(Context context, BigDecimal money, NoticeBar noticeBar, PushMessage pushMessage, final PayPwdCheckListener listener) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_pwdinput_keyboard);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The keyboard dialog fills the whole window in both directions, so the blank-area
        // listener below covers the part of the screen the keyboard view does not use.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        KeyboardPwdInputView inputView = ViewFinder.findViewById(dialog, R.id.dialog_pwdinput_keyboard_view);
        inputView.setMoney(money);
        // Once the password is complete, PayPwdNoticeInputListener forwards the dialog, input
        // view, password and money, together with the notice bar and push message, to
        // PayPwdCheckListener.
        inputView.setOnPwdInputCompletionListener(new PayPwdNoticeInputListener(listener, dialog, inputView, money, noticeBar, pushMessage));
        inputView.setOnBlankFieldClickListener(new PwdDialogBlankClickListener(dialog));
        dialog.show();
    }

    /**
     * Show pay password keyboard dialog for personal support
     */
    public static final void showDoooerPayPwdCheckDialog(Context context, BigDecimal money, String remark, EvidenceDetailEntity evidenceDetail, final PersonalPayPwdCheckListener listener) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_pwdinput_keyboard);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        KeyboardPwdInputView inputView = ViewFinder.findViewById(dialog, R.id.dialog_pwdinput_keyboard_view);
        // This overload shows the amount with the personal-support label. Its listener is not
        // given the dialog, matching PersonalPayPwdCheckListener, whose callback has no Dialog
        // parameter.
        inputView.setMoney(money, R.string.dialog_doooer_wallet_pay_check_personal_support);
        inputView.setOnPwdInputCompletionListener(new PayPwdPlainInputListener(listener, inputView, money, remark, evidenceDetail));
        inputView.setOnBlankFieldClickListener(new PwdDialogBlankClickListener(dialog));
        dialog.show();
    }

    /**
     * Show pay password keyboard dialog for task support
     */
    public static final void showDoooerPayPwdCheckDialog(Context context, BigDecimal money, String title, TaskBaseInfo taskBaseInfo, final TaskPayPwdCheckListener listener) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_pwdinput_keyboard);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        KeyboardPwdInputView inputView = ViewFinder.findViewById(dialog, R.id.dialog_pwdinput_keyboard_view);
        // The amount is shown with the task-support label. The title and TaskBaseInfo are carried
        // through PayPwdVoucherInputListener to TaskPayPwdCheckListener.
        inputView.setMoney(money, R.string.dialog_doooer_wallet_pay_check_task_support);
        inputView.setOnPwdInputCompletionListener(new PayPwdVoucherInputListener(listener, dialog, inputView, money, title, taskBaseInfo));
        inputView.setOnBlankFieldClickListener(new PwdDialogBlankClickListener(dialog));
        dialog.show();
    }

    /**
     * Show pay password keyboard dialog
     */
    public static final void showDoooerPayPwdCheckDialog(Context context, BigDecimal money, final PayPwdKeyboardListener listener) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_pwdinput_keyboard);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        KeyboardPwdInputView inputView = ViewFinder.findViewById(dialog, R.id.dialog_pwdinput_keyboard_view);
        // This is the plain form of the keyboard dialog: only the dialog, input view, password and
        // money reach PayPwdKeyboardListener.
        inputView.setMoney(money);
        inputView.setOnPwdInputCompletionListener(new PayPwdBasicInputListener(listener, dialog, inputView, money));
        inputView.setOnBlankFieldClickListener(new PwdDialogBlankClickListener(dialog));
        dialog.show();
    }

    /**
     * Show reward task agree to be executer prompt dialog
     */
    public static final void showRewardTaskAgreeToBeExecuterPromptDialog(Context context, NoticeBar noticeBar, PushMessage pushMessage, final RewardTaskListener listener) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_reward_task_agree_to_be_executer_prompt);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        ImageView imv_cancel = ViewFinder.findViewById(dialog, R.id.dialog_rewrd_task_agree_to_be_executer_prompt_cancel);
        TextView tv_join = ViewFinder.findViewById(dialog, R.id.dialog_rewrd_task_agree_to_be_executer_prompt_join);
        // The cancel image and the join text share one listener, which calls
        // onRewardTaskAgreeToBeExecuter with the notice bar and push message it was given.
        RewardTaskAgreeClickListener clickListener = new RewardTaskAgreeClickListener(dialog, listener, noticeBar, pushMessage);
        imv_cancel.setOnClickListener(clickListener);
        tv_join.setOnClickListener(clickListener);
        dialog.show();
    }

    /**
     * app更新提示框
     */
    public static void showAppVersionUpdateDialog(Context context, AppUpdateInfo versionInfo, final AppUpdateListener callback) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_appupdate);
        //设置dialog在任何情况下都不能消除，必须点按钮处理
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        TextView tv_content = ViewFinder.findViewById(dialog, R.id.dialog_appupdate_content);
        TextView tv_cancle = ViewFinder.findViewById(dialog, R.id.dialog_appupdate_cancle);
        TextView tv_commit = ViewFinder.findViewById(dialog, R.id.dialog_appupdate_commit);

        ViewFinder.findViewById(dialog, R.id.dialog_appupdate_line);
        // Scrolling is turned on for the content text so that long update notes can scroll inside
        // the dialog instead of stretching it.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());

        VersionLevel versionLevel = null;
        if (versionInfo == null) {
            versionLevel = VersionLevel.No;
        } else {
            versionLevel = VersionLevel.valueOf(versionInfo.getVersionlevel());
        }

        // Cancel and commit are registered together through ViewClickWrapper. The listener holds
        // versionInfo, which may be null, and passes it to onCancel or onUpdate.
        AppUpdateDialogClickListener listener = new AppUpdateDialogClickListener(callback, versionInfo, dialog);
        ViewClickWrapper.wrapView(View.OnClickListener.class, tv_cancle, tv_commit).setCallback(listener);

        dialog.show();
    }

    /**
     * Show support dialog
     */
    public static void showSupportDialog(Context context, final SupportActListener callback) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_support);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // Commit and cancel use separate handler classes; only the commit handler holds the
        // callback and context.
        SupportCommitClickHandler commitClickHandler = new SupportCommitClickHandler(dialog, context, callback);
        SupportCancelClickHandler cancelClickHandler = new SupportCancelClickHandler(dialog);

        ViewFinder.findViewById(dialog, R.id.dialog_support_cancle).setOnClickListener(cancelClickHandler);
        ViewFinder.findViewById(dialog, R.id.dialog_support_commit).setOnClickListener(commitClickHandler);
        dialog.show();
    }

    /**
     * Show task -> join task option
     */
    public static final void showReceiveTaskDialog(Context context, TaskItem taskItem, final ReceiveTaskListener callback) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_receive_task);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        TextView tv_title = ViewFinder.findViewById(dialog, R.id.dialog_receive_task_title);
        TextView tv_onceAmount = ViewFinder.findViewById(dialog, R.id.dialog_receive_task_once_amount);
        TextView tv_numberTotal = ViewFinder.findViewById(dialog, R.id.dialog_receive_task_number_total);
        TextView tv_recevedNum = ViewFinder.findViewById(dialog, R.id.dialog_receive_task_received_num);

        TextView tv_limitPerDay = ViewFinder.findViewById(dialog, R.id.dialog_receive_task_limit_per_day);
        LinearLayout llt_limitPerDay = ViewFinder.findViewById(dialog, R.id.dialog_receive_task_limit_per_day_llt);
        Space space_limitPerDay = ViewFinder.findViewById(dialog, R.id.dialog_receive_task_limit_per_day_space);

        TextView tvlimitPerPerson = ViewFinder.findViewById(dialog, R.id.dialog_receice_task_limit_per_person);
        TextView tvlimitTime = ViewFinder.findViewById(dialog, R.id.dialog_receive_task_limit_time);
        TextView tvSupervisorType = ViewFinder.findViewById(dialog, R.id.dialog_receive_task_supervisor);
        LinearLayout llt_taskRules = ViewFinder.findViewById(dialog, R.id.dialog_receive_task_rules_container);

        TextView tvJoin = ViewFinder.findViewById(dialog, R.id.dialog_receive_task_join);
        TextView tvCancel = ViewFinder.findViewById(dialog, R.id.dialog_receive_task_cancel);
        TextView tv_todayReceived = ViewFinder.findViewById(dialog, R.id.dialog_receive_task_today_received);
        TextView tv_totalReceived = ViewFinder.findViewById(dialog, R.id.dialog_receive_task_total_received);

        View line_1 = ViewFinder.findViewById(dialog, R.id.dialog_receive_task_rule_line_one);
        ScrollView sv_rule = ViewFinder.findViewById(dialog, R.id.dialog_receive_task_rule_scrollview);
        View line_2 = ViewFinder.findViewById(dialog, R.id.dialog_receive_task_rule_line_two);

        // taskItem and both its base info and receive info must be non-null, because their getters
        // are called without checks.
        TaskBaseInfo taskBaseInfo = taskItem.getTaskBaseInfo();
        tv_title.setText(taskBaseInfo.getTitle());
        tv_onceAmount.setText(String.valueOf(taskBaseInfo.getOnceAmount()) + "元");
        TaskReceiveInfo receiveTaskInfo = taskItem.getTaskReceiveInfo();
        tv_numberTotal.setText(String.valueOf(receiveTaskInfo.getNumberTotal()));
        // The received count is the total minus the surplus still open. A total of 10 with 3 left
        // shows 7.
        tv_recevedNum.setText(String.valueOf(receiveTaskInfo.getNumberTotal() - receiveTaskInfo.getSurplusTotal()));

        int limitPerDay = receiveTaskInfo.getReceiveLimitPerDay();
        // A positive daily limit is shown. Zero or a negative value hides both the row and its
        // spacer, so no gap is left.
        if (limitPerDay > 0) {
            tv_limitPerDay.setText(String.valueOf(limitPerDay));
        } else {
            llt_limitPerDay.setVisibility(View.GONE);
            space_limitPerDay.setVisibility(View.GONE);
        }

        tvlimitPerPerson.setText(String.valueOf(receiveTaskInfo.getReceiveNumber()));
        tvlimitTime.setText(String.valueOf(receiveTaskInfo.getEveryExeTime()) + "小时");
        int everyJudgeNumber = receiveTaskInfo.getEveryTaskJudgeNumber();
        // This works out to everyJudgeNumber / 3 + 1 in integer division for non-negative values.
        // 3 gives ceil(1.0) = 1, plus 1 because 3 divides evenly, making 2. 4 and 5 give 2, 6
        // gives 3, 1 gives 1, and 0 gives 0 + 1 = 1.
        int supervisorCount = (int) Math.ceil((float) everyJudgeNumber / 3);
        if (everyJudgeNumber % 3 == 0) {
            supervisorCount += 1;
        }
        int supervisorType = receiveTaskInfo.getSupervisorType();
        String supervisorText = "";
        // Supervisor types other than 1 and 2 leave supervisorText empty, so the supervisor line
        // renders blank.
        if (supervisorType == 1) {    //1随机指派监督员
            supervisorText = ResLoader.loadFormats(context, R.string.dialog_receive_task_supervisor, everyJudgeNumber, supervisorCount);
        } else if (supervisorType == 2) { //2接包人指定监督员
            supervisorText = ResLoader.loadFormats(context, R.string.dialog_receive_task_supervisor_designated, everyJudgeNumber, supervisorCount);
        }
        tvSupervisorType.setText(Html.fromHtml(supervisorText));
        // The today and total counts are placed into format strings that contain markup, and are
        // then rendered as HTML.
        tv_todayReceived.setText(Html.fromHtml(ResLoader.loadFormats(context, R.string.dialog_receive_task_today_received, receiveTaskInfo.getAlrceiveToday())));
        tv_totalReceived.setText(Html.fromHtml(ResLoader.loadFormats(context, R.string.dialog_receive_task_total_received, receiveTaskInfo.getAlrceiveTotal())));

        List<TaskRule> taskRules = taskItem.getTaskBaseInfo().getTaskRules();
        // Each rule gets its own inflated row, titled with a fixed prefix followed by
        // getSeveralRule(). A null or empty list hides both divider lines and the scroll view.
        if (taskRules != null && taskRules.size() > 0) {
            for (TaskRule rule : taskRules) {
                LinearLayout layout = (LinearLayout) ViewFinder.inflate(context, R.layout.view_join_task_rule_item, null);
                TextView tv_title_1 = ViewFinder.findViewById(layout, R.id.view_join_task_title);
                TextView tv_rule = ViewFinder.findViewById(layout, R.id.view_join_task_rule);
                tv_title_1.setText("规则" + rule.getSeveralRule());
                tv_rule.setText(rule.getContent());
                llt_taskRules.addView(layout);
            }
        } else {
            line_1.setVisibility(View.GONE);
            sv_rule.setVisibility(View.GONE);
            line_2.setVisibility(View.GONE);
        }
        // MaxHeightLayoutListener is registered on the rule container's view-tree observer
        // together with the scroll view, so it runs after layout passes, once the rule rows have
        // been measured.
        llt_taskRules.getViewTreeObserver().addOnGlobalLayoutListener(new MaxHeightLayoutListener(llt_taskRules, context, sv_rule));

        // Join and cancel share one listener, which holds taskItem so that onReceiveTask can
        // return it.
        ReceiveTaskClickListener clickListener = new ReceiveTaskClickListener(dialog, callback, taskItem);
        tvJoin.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);

        dialog.show();
    }

    /**
     * Show task -> receive task result dialog
     */
    public static final void showReceiveTaskResultDialog(Context context, int resultState, String msg) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_receive_task_result);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        TextView tvTitle = ViewFinder.findViewById(dialog, R.id.dialog_receive_task_result_title);
        TextView tvOk = ViewFinder.findViewById(dialog, R.id.dialog_receive_task_result_ok);
        // The title shows msg exactly as given. The OK button's listener holds only the dialog.
        tvTitle.setText(msg);

        ReceiveTaskResultClickListener clickListener = new ReceiveTaskResultClickListener(dialog);
        tvOk.setOnClickListener(clickListener);

        dialog.show();
    }

    /**
     * Show task -> judge task alert dialog
     *
     * @param judgeType 1 任务执行成功 2 任务执行失败
     */
    public static void showJudgeTaskDialog(Context context, int judgeType, final JudgeTaskListener callback) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_judge_task_success);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置动画
        window.setWindowAnimations(R.style.DialogWindowAnim);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        //获取dialog中所需控件
        ImageView imv_success = ViewFinder.findViewById(dialog, R.id.dialog_judge_task_success_iv);
        ImageView imv_failure = ViewFinder.findViewById(dialog, R.id.dialog_judge_task_failure_iv);
        TextView tv_judge_type = ViewFinder.findViewById(dialog, R.id.dialog_judge_task_type_tv);
        ImageView imv_type = ViewFinder.findViewById(dialog, R.id.dialog_judge_task_type_logo_iv);
        EditText edt_content = ViewFinder.findViewById(dialog, R.id.dialog_judge_task_reason_edt);

        // Type 1 highlights the success icon, greys the failure icon and sets the success logo,
        // label and hint. Type 2 does the reverse. Any other value, 0 for example, shows both
        // icons neutral with the default logo, asking the user to choose.
        if (judgeType == 1) {
            imv_success.setImageResource(R.drawable.ic_judge_task_success_hl);
            imv_failure.setImageResource(R.drawable.ic_judge_task_failure_unclickable);
            imv_type.setImageResource(R.drawable.ic_judge_task_success_logo);
            tv_judge_type.setText("我要投票成功");
            edt_content.setHint("成功理由");
        } else if (judgeType == 2) {
            imv_success.setImageResource(R.drawable.ic_judge_task_success_unclickable);
            imv_failure.setImageResource(R.drawable.ic_judge_task_failure_hl);
            imv_type.setImageResource(R.drawable.ic_judge_task_failure_logo);
            tv_judge_type.setText("我要投票失败");
            edt_content.setHint("失败理由");
        } else {
            imv_success.setImageResource(R.drawable.ic_judge_task_success_nor);
            imv_failure.setImageResource(R.drawable.ic_judge_task_failure_nor);
            imv_type.setImageResource(R.drawable.ic_judge_task_default_logo);
            tv_judge_type.setText("请选择您的投票");
            edt_content.setHint("投票理由");
        }

        // The listener receives the starting judgeType and the same icons, logo and label this
        // method styled. Taps on the success or failure icon can then restyle them, and OK can
        // report the choice and the reason text through onJudge.
        JudgeTaskClickListener clickListener = new JudgeTaskClickListener(judgeType, dialog, context, callback, edt_content, imv_success, imv_failure, imv_type, tv_judge_type);
        imv_success.setOnClickListener(clickListener);
        imv_failure.setOnClickListener(clickListener);
        ViewFinder.findViewById(dialog, R.id.dialog_judge_task_cancel).setOnClickListener(clickListener);
        ViewFinder.findViewById(dialog, R.id.dialog_judge_task_ok).setOnClickListener(clickListener);

        dialog.show();
    }

    /**
     * Show withdraw pay password keyboard dialog
     */
    public static final void showWithdrawDoooerPayPwdCheckDialog(Context context, String withdrawTitle, BigDecimal money, String bankCardNo, String bankName, int withdrawType, final WithdrawPayPwdCheckListener listener) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_pwdinput_keyboard);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Unlike the other keyboard dialogs, this window sets no animation. It still fills the
        // screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        KeyboardPwdInputView inputView = ViewFinder.findViewById(dialog, R.id.dialog_pwdinput_keyboard_view);
        inputView.setMoney(money, R.string.dialog_doooer_wallet_withdraw_money);
        // The withdrawal details (title, money, card number, bank name and type) are carried
        // through PayPwdCompletionListener to WithdrawPayPwdCheckListener, along with the dialog
        // and input view.
        inputView.setOnPwdInputCompletionListener(new PayPwdCompletionListener(listener, dialog, inputView, withdrawTitle, money, bankCardNo, bankName, withdrawType));
        inputView.setOnBlankFieldClickListener(new PwdDialogBlankClickListener(dialog));
        dialog.show();
    }

    /**
     * Show task search history key words popwindow
     */
    public static PopupWindow showTaskSearchHistoryKeyWordsPopwindow(Context context, View anchor, List<String> keyWords, final TaskSearchHistoryListener listener) {
        //初始化主视图控件
        LinearLayout contentLayout = (LinearLayout) ViewFinder.inflate(context, R.layout.popup_task_search_history_key_words, null);
        // The same keyWords reference goes to the adapter, the item listener and the clear
        // listener. A row position and a clear action therefore act on one shared list.
        ListView keyWordsListView = (ListView) contentLayout.findViewById(R.id.popup_task_search_history_key_words_list);
        TextView clearTxv = (TextView) contentLayout.findViewById(R.id.popup_task_search_history_key_words_clear);

        //初始数据
        final TaskSearchHistoryKeyWordsAdapter adapter = new TaskSearchHistoryKeyWordsAdapter(context);
        adapter.setData(keyWords);
        keyWordsListView.setAdapter(adapter);

        //初始化弹出窗口，并设置动态数据
        final PopupWindow popupWindow = new PopupWindow(contentLayout, ViewGroup.LayoutParams.MATCH_PARENT, DevUtils.getScreenTools(context).dip2px(200));

        //设置事件监听
        TaskSearchHistoryItemClickListener itemClickListener = new TaskSearchHistoryItemClickListener(listener, keyWords, popupWindow);
        keyWordsListView.setOnItemClickListener(itemClickListener);

        // The clear listener holds the list and the adapter, so it can update the shown rows as
        // well as call onClear.
        ClearSearchHistoryClickListener clearHistoryClickListener = new ClearSearchHistoryClickListener(keyWords, adapter, listener, popupWindow);
        clearTxv.setOnClickListener(clearHistoryClickListener);

        //设置可以获得焦点
        popupWindow.setFocusable(false);
        //设置可以触摸弹出框以外的地方
        popupWindow.setOutsideTouchable(false);
        // The pop-up takes neither focus nor outside touches, so it does not close on its own from
        // a tap outside. It is returned so the caller can dismiss it.
        popupWindow.update();

        ColorDrawable dw = new ColorDrawable(android.R.color.transparent);
        popupWindow.setBackgroundDrawable(dw);

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Zero offsets align the pop-up's left edge with the anchor, just below it, and its
            // width is the full parent width.
            popupWindow.showAsDropDown(anchor, 0, 0);
        }

        return popupWindow;
    }

    /**
     * Show task detail more popwindow
     */
    public static void showTaskDetailMorePopwindow(Context context, boolean onlyTypeOneAppear, View anchor, final TaskMoreListener listener) {
        //设置窗口的内容区域
        LinearLayout content = (LinearLayout) ViewFinder.inflate(context, R.layout.popup_task_detail_more, null);
        //添加控件到弹出窗口中
        LinearLayout complain_llt = (LinearLayout) content.findViewById(R.id.popup_task_detail_more_complain);
        LinearLayout appeal_llt = (LinearLayout) content.findViewById(R.id.popup_task_detail_more_appeal);
        LinearLayout share_llt = (LinearLayout) content.findViewById(R.id.popup_task_detail_more_share);
        LinearLayout userGuider_llt = (LinearLayout) content.findViewById(R.id.popup_task_detail_more_user_guider);
        // The appeal row is hidden unless the flag is true. Its click listener is attached either
        // way.
        if (!onlyTypeOneAppear) {
            appeal_llt.setVisibility(View.GONE);
        }

        //设置窗口的大小
        final PopupWindow popupWindow = new PopupWindow(content, DevUtils.getScreenTools(context).dip2px(120), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The listener holds the pop-up and maps the complain, appeal and share rows to the
        // TaskMoreListener methods. The user-guider row is wired to the same object.
        TaskDetailMoreClickListener clickListener = new TaskDetailMoreClickListener(popupWindow, listener, context);
        complain_llt.setOnClickListener(clickListener);
        appeal_llt.setOnClickListener(clickListener);
        share_llt.setOnClickListener(clickListener);
        userGuider_llt.setOnClickListener(clickListener);
        //必须设置才能响应back和外部区域
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        ColorDrawable dw = new ColorDrawable(android.R.color.transparent);
        popupWindow.setBackgroundDrawable(dw);

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Without offsets the pop-up's left edge lines up with the anchor's left edge, just
            // below it.
            popupWindow.showAsDropDown(anchor);
        }
    }

    /**
     * Show task detail complain dialog
     */
    public static void showTaskDetailComplainDialog(Context context, final TaskComplainListener listener) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_task_detail_complain);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // This dialog and the appeal dialog set no window animation, unlike the dialogs above.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        CheckBox cbx_1 = ViewFinder.findViewById(dialog, R.id.dialog_task_detail_complain_cbx1);
        CheckBox cbx_2 = ViewFinder.findViewById(dialog, R.id.dialog_task_detail_complain_cbx2);
        CheckBox cbx_3 = ViewFinder.findViewById(dialog, R.id.dialog_task_detail_complain_cbx3);
        CheckBox cbx_4 = ViewFinder.findViewById(dialog, R.id.dialog_task_detail_complain_cbx4);
        CheckBox cbx_5 = ViewFinder.findViewById(dialog, R.id.dialog_task_detail_complain_cbx5);
        CheckBox cbx_6 = ViewFinder.findViewById(dialog, R.id.dialog_task_detail_complain_cbx6);

        EditText complain_content_edt = ViewFinder.findViewById(dialog, R.id.dialog_task_detail_complain_content);

        TextView complain_tv = ViewFinder.findViewById(dialog, R.id.dialog_task_detail_complain_tv);
        // Both listeners receive all six boxes. ComplainCheckChangeListener takes them in the
        // order 2 to 6, then 1, while ComplainClickListener takes 1 to 6. Keep to each
        // constructor's own order when changing either one.
        ComplainClickListener clickListener = new ComplainClickListener(dialog, listener, cbx_1, cbx_2, cbx_3, cbx_4, cbx_5, cbx_6, complain_content_edt);
        // A single check-change listener is attached to all six boxes, so a change to any box
        // passes through the same object.
        ComplainCheckChangeListener cbxListener = new ComplainCheckChangeListener(cbx_2, cbx_3, cbx_4, cbx_5, cbx_6, cbx_1);
        cbx_1.setOnCheckedChangeListener(cbxListener);
        cbx_2.setOnCheckedChangeListener(cbxListener);
        cbx_3.setOnCheckedChangeListener(cbxListener);
        cbx_4.setOnCheckedChangeListener(cbxListener);
        cbx_5.setOnCheckedChangeListener(cbxListener);
        cbx_6.setOnCheckedChangeListener(cbxListener);
        complain_tv.setOnClickListener(clickListener);
        dialog.show();
    }

    /**
     * Show task detail appeal dialog
     */
    public static void showTaskDetailAppealDialog(Context context, final TaskAppealListener listener) {
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_task_detail_appeal);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80 percent of the screen width, truncated by the cast; 1081 px gives 864.
        // Here it is applied through setAttributes.
        lp.width = (int) (DevUtils.getScreenTools(context).getScreenWidth() * 0.8F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        LinearLayout llt_1 = ViewFinder.findViewById(dialog, R.id.dialog_task_detail_appeal_llt1);
        LinearLayout llt_2 = ViewFinder.findViewById(dialog, R.id.dialog_task_detail_appeal_llt2);
        LinearLayout llt_3 = ViewFinder.findViewById(dialog, R.id.dialog_task_detail_appeal_llt3);
        LinearLayout llt_4 = ViewFinder.findViewById(dialog, R.id.dialog_task_detail_appeal_llt4);

        CheckBox cbx_1 = ViewFinder.findViewById(dialog, R.id.dialog_task_detail_appeal_cbx1);
        CheckBox cbx_2 = ViewFinder.findViewById(dialog, R.id.dialog_task_detail_appeal_cbx2);
        CheckBox cbx_3 = ViewFinder.findViewById(dialog, R.id.dialog_task_detail_appeal_cbx3);
        CheckBox cbx_4 = ViewFinder.findViewById(dialog, R.id.dialog_task_detail_appeal_cbx4);

        EditText edt_content = ViewFinder.findViewById(dialog, R.id.dialog_task_detail_appeal_edt);
        TextView tv_commit = ViewFinder.findViewById(dialog, R.id.dialog_task_detail_appeal_tv);
        // The clicks are taken on the row layouts, not the boxes. The listener receives the four
        // boxes and can toggle them, then build onAppealTask's reasons and description from the
        // edit text.
        AppealClickListener clickListener = new AppealClickListener(cbx_1, cbx_2, cbx_3, cbx_4, dialog, listener, context, edt_content);
        llt_1.setOnClickListener(clickListener);
        llt_2.setOnClickListener(clickListener);
        llt_3.setOnClickListener(clickListener);
        llt_4.setOnClickListener(clickListener);
        tv_commit.setOnClickListener(clickListener);

        dialog.show();
    }

    /**
     * Show share task popwindow
     */
    public static void showTaskDetailSharePopwindow(Context context, View anchor, final TaskShareListener listener) {
        // The share sheet is a Dialog docked at the bottom, full width with a wrapped height,
        // using the same slide style as the avatar pop-up.
        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.popup_task_detail_share);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.DefaultDialogAnimStyle);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        LinearLayout llt_qrCode = ViewFinder.findViewById(dialog, R.id.popup_task_detail_share_qrcode);
        LinearLayout llt_sina_weibo = ViewFinder.findViewById(dialog, R.id.popup_task_detail_share_sina_weibo);
        LinearLayout llt_wexin = ViewFinder.findViewById(dialog, R.id.popup_task_detail_share_weixin);
        TextView tv_cancel = ViewFinder.findViewById(dialog, R.id.popup_task_detail_share_cancel);

        // One listener handles the QR code, the two share rows and cancel, and reports through
        // onShareTask with an int share type.
        ShareTaskClickListener clickListener = new ShareTaskClickListener(dialog, listener);
        llt_qrCode.setOnClickListener(clickListener);
        llt_sina_weibo.setOnClickListener(clickListener);
        llt_wexin.setOnClickListener(clickListener);
        tv_cancel.setOnClickListener(clickListener);

        dialog.show();
    }

    /**
     * Show comment delete dialog
     */
    public static void showCommentDeleteDialog(Context context, int itemType, CommentEntity comment, final CommentDeleteListener listener) {

        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_comment_delete);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (DevUtils.getScreenTools(context).getScreenWidth() * 0.8F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        TextView tv_ok = ViewFinder.findViewById(dialog, R.id.dialog_comment_delete_ok);
        TextView tv_cancel = ViewFinder.findViewById(dialog, R.id.dialog_comment_delete_cancel);

        // The listener keeps itemType and comment so that onCommentDelete returns the same values
        // the caller passed in.
        CommentDeleteClickListener clickListener = new CommentDeleteClickListener(dialog, listener, itemType, comment);
        tv_ok.setOnClickListener(clickListener);
        tv_cancel.setOnClickListener(clickListener);
        dialog.show();
    }

    /**
     * Uses the same layout and sizing as the CommentEntity overload. It differs only in taking a
     * CommentItem and reporting through ItemDeleteListener.
     */
    public static void showCommentDeleteDialog(Context context, int itemType, CommentItem comment, final ItemDeleteListener listener) {

        Dialog dialog = new Dialog(context, R.style.DefaultDialogTheme);
        dialog.setContentView(R.layout.dialog_comment_delete);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (DevUtils.getScreenTools(context).getScreenWidth() * 0.8F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        TextView tv_ok = ViewFinder.findViewById(dialog, R.id.dialog_comment_delete_ok);
        TextView tv_cancel = ViewFinder.findViewById(dialog, R.id.dialog_comment_delete_cancel);

        ItemDeleteClickListener clickListener = new ItemDeleteClickListener(dialog, listener, itemType, comment);
        tv_ok.setOnClickListener(clickListener);
        tv_cancel.setOnClickListener(clickListener);
        dialog.show();
    }

    /**
     * The codes 0 to 2 are passed as moreItem to identify the tapped entry in the contacts pop-up,
     * together with the tapped view.
     */
    public interface ContactsMoreListener {
        public static final int MORE_FIRST = 0;
        public static final int MORE_SECOND = 1;
        public static final int MORE_THIRD = 2;

        public void onMoreItemClick(View view, int moreItem);
    }

    /**
     * The codes for the three entries in the friend-info pop-up. Their names match the rows that
     * the state switch keeps visible.
     */
    public interface FriendInfoMoreListener {
        public static final int MORE_EDIT_INFO = 0;
        public static final int MORE_ADD_FRIEND = 1;
        public static final int MORE_SEND_MSG = 2;

        public void onMoreItemClick(int moreItem);
    }

    public interface TagClickListener {
        public void onTagClick(ContactTag contactTag);
    }

    /**
     * The action codes accompany the name and colour string handed to onAction.
     */
    public interface ContactTagActionListener {
        public static final int ACTION_DELETE = 0;
        public static final int ACTION_UPDATE = 1;

        public void onAction(int action, String name, String color);
    }

    public interface ContactTagUpdateListener {
        public static final int UPDATE_OK = 0;
        public static final int UPDATE_CANCEL = 1;

        public void onUpdate(ContactTag contactTag, String name, String color);
    }

    public interface DeleteContactTagListener {
        public void onDeleteContactTag();
    }

    /**
     * OPTION_CAMERA and OPTION_ALBUM are the option values handed to onAvatarOptionClick.
     */
    public interface AvatarOptionListener {
        public static final int OPTION_CAMERA = 0;//相机
        public static final int OPTION_ALBUM = 1;//相册

        public void onAvatarOptionClick(int option);
    }

    public interface AccountExitListener {
        public static final int OPTION_EXIT = 0;//退出
        public static final int OPTION_CANCEL = 1;//取消

        public void onAccountExitOptionClick(int option);
    }

    public interface CacheCleanListener {
        public void onClear();

        public void onCancle();
    }

    public interface LostFoundTypeListener {
        public void onLostFoundTypeSelect(int type);
    }

    public interface TaskAppealListener {
        public void onAppealTask(String reasons, String descri);
    }

    public interface TaskComplainListener {
        public void onComplainTask(int complainType, String descri);
    }

    public interface TaskShareListener {
        public void onShareTask(int shareType);
    }

    public interface TaskMoreListener {
        public void onComplain();

        public void onAppeal();

        public void onShare();
    }

    public interface ReceiveTaskListener {
        public void onReceiveTask(TaskItem taskItem);
    }

    public interface JudgeTaskListener {
        public void onJudge(int judge, String reason);
    }

    public interface InsufficientBalanceListener {
        public void onInsufficientBalance(BigDecimal amount, NoticeBar noticeBar, PushMessage pushMessage);
    }

    public interface TaskAgreeListener {
        public void onAgree(BigDecimal amount, NoticeBar noticeBar, PushMessage pushMessage);
    }

    /**
     * The type values that select a setup in showDoooerWalletPwdCheckDialog. Types 1 and 2 take a
     * text password of up to 20 characters; types 3 and 4 take a numeric password of up to 6
     * digits. The same value comes back as option.
     */
    public interface WalletPwdCheckListener {
        public static final int WALLET_PWD_LOGIN = 1;
        public static final int WALLET_PWD_ACCOUNT = 2;
        public static final int WALLET_PWD_PAY = 3;
        public static final int WALLET_PWD_LIMIT_PAY = 4;//额度支付密码

        public void onDoooerWalletPwdCheckOk(Dialog dialog, int option, String msg);
    }

    /**
     * The dialog and input view are passed back so that the receiver can act on the open keyboard
     * dialog after checking the password.
     */
    public interface PayPwdCheckListener {
        public void onDoooerPayPwdCheck(Dialog dialog, KeyboardPwdInputView inputView, String password, BigDecimal money, NoticeBar noticeBar, PushMessage pushMessage);
    }

    public interface WithdrawPayPwdCheckListener {
        public void onDoooerPayPwdCheck(Dialog dialog, KeyboardPwdInputView inputView, String withdrawTitle, String password, BigDecimal money, String bankCardNo, String bankName, int withdrawType);
    }

    /**
     * This is the only password callback without a Dialog argument, matching the personal-support
     * overload, which gives its listener no dialog.
     */
    public interface PersonalPayPwdCheckListener {
        public void onDoooerPayPwdCheck(KeyboardPwdInputView inputView, String password, BigDecimal money, String remark, EvidenceDetailEntity evidenceDetail);
    }

    public interface TaskPayPwdCheckListener {
        public void onDoooerPayPwdCheck(Dialog dialog, KeyboardPwdInputView inputView, String password, BigDecimal money, String title, TaskBaseInfo taskBaseInfo);
    }

    public interface PayPwdKeyboardListener {
        public void onDoooerPayPwdCheck(Dialog dialog, KeyboardPwdInputView inputView, String password, BigDecimal money);
    }

    public interface BindPhonePwdCheckListener {
        public void onBindPhonePwdCheckOk(String msg);
    }

    public interface RewardTaskListener {
        public void onRewardTaskAgreeToBeExecuter(NoticeBar noticeBar, PushMessage pushMessage);
    }

    /**
     * The type codes for onSupportAct. SUPPORT_BOTH is a third value beyond the mental and money
     * choices.
     */
    public interface MentalSupportListener {
        public static final int SUPPORT_MENTAL = 0;
        public static final int SUPPORT_MONEY = 1;
        public static final int SUPPORT_BOTH = 2;

        public void onSupportAct(Dialog dialog, int type, BigDecimal money, String text);
    }

    public interface SupportActListener {
        public static final int SUPPORT_ACT_MENTAL = 0;
        public static final int SUPPORT_ACT_MONEY = 1;

        public void onSupportAct(Dialog dialog, int type, BigDecimal money, String text);
    }

    /**
     * Both methods receive the AppUpdateInfo given to showAppVersionUpdateDialog, which may be
     * null.
     */
    public interface AppUpdateListener {
        public void onCancel(AppUpdateInfo resultData);

        public void onUpdate(AppUpdateInfo resultData);
    }

    public interface AlbumPasswordListener {
        public void onLock();

        public void onDelete();
    }

    public interface CreaterNameEditListener {
        public void onIgnore(TaskEntity task);

        public void onAgree(TaskEntity task);
    }

    public interface CycleTaskExceptionListener {
        public void onTaskCreateCycleTaskModelExceptionOkClick(View anchor);
    }

    public interface CycleSelectListener {
        public void onCurrentCycleSelected();

        public void onNextCycleSelected();
    }

    /**
     * onTaskSearchHistorySelect passes a keyword from the shared list; onClear reports the clear
     * action.
     */
    public interface TaskSearchHistoryListener {
        public void onTaskSearchHistorySelect(String keyWords);

        public void onClear();
    }

    public interface ItemDeleteListener {
        void onItemDelete(int itemType, CommentItem comment);
    }

    public interface CommentDeleteListener {
        void onCommentDelete(int itemType, CommentEntity comment);
    }

    /**
     * Supplies rows for the tag list in showContactsLabelPopwindow. Each item is treated as a
     * ContactTag and shown by its name.
     */
    static class ContactsLabelAdapter extends ViewHolderAdapter {

        public ContactsLabelAdapter(Context context) {
            super(context);
        }

        @Override
        protected void onBindViewHolder(ViewHolder holder, Object item, int position) {
            // Both casts assume this adapter only ever holds ContactTag items and its own holders.
            // Any other item type raises ClassCastException during binding.
            bindItemView((ContactsLabelViewHolder) holder, (ContactTag) item, position);
        }

        @Override
        protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemView(parent, viewType);
        }

        protected void bindItemView(ContactsLabelViewHolder itemViewHolder, ContactTag item, int position) {
            // The holder's item view is cast straight to TextView, so the root of
            // adapter_popup_contactslabel must be a TextView.
            TextView tv_contactslabel_item = (TextView) itemViewHolder.itemView;
            tv_contactslabel_item.setText(item.getTagName());
        }

        protected ContactsLabelViewHolder createItemView(ViewGroup parent, int viewType) {
            // Each holder inflates a new row without a parent. The adapter's context is used, so
            // rows share the theme of the pop-up's context.
            View item = ViewFinder.inflate(getContext(), R.layout.adapter_popup_contactslabel, null);
            return new ContactsLabelViewHolder(item);
        }

        /**
         * An empty subclass of ViewHolder that exists only so that the casts in bindItemView have
         * a type specific to this adapter.
         */
        static class ContactsLabelViewHolder extends ViewHolderAdapter.ViewHolder {

            public ContactsLabelViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

}
