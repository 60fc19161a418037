/*
 * Maps the numeric code of a ResponseResult to a handler and returns that handler's boolean to the
 * ResultProcessor caller. Each handler does one of four things: it returns true or false with no
 * side effect; it shows the result's message as a short toast and then returns; it clears the
 * session user and restarts the app at LoginActivity in a fresh task; or it sets a first-login
 * flag in shared preferences. Only codes 10000, 30007, 30014, 30020, 32001, 32002 and 32004 yield
 * true. Every other listed code, and any unlisted code, yields false.
 */
package com.solrirel.doooer.action.data.reponse.impl;

import android.content.Context;
import android.content.Intent;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultProcessor;
import com.solrirel.doooer.biz.SessionManager;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.ui.activity.LoginActivity;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.log.Log;
import com.braronia.ify.request.Request;

public class ResultDispatcher implements ResultProcessor<ResponseResult> {
    @Override
    public boolean process(Context ctx, Request<ResponseResult> request,
            ResponseResult dataMap, String waitingMessage) {
        // Every case passes all four arguments on unchanged, so the handler alone decides side
        // effects and result. For example, 30007 and 30009 both toast getMessage(), but 30007
        // returns true and 30009 returns false.
        switch (dataMap.getCode()) {
            case 10000 : return acceptSilently(ctx, request, dataMap, waitingMessage);
            case 10001 : return rejectSilently(ctx, request, dataMap, waitingMessage);
            case 30001 : return toastAndReject(ctx, request, dataMap, waitingMessage);
            case 30002 : return ignoreSilently(ctx, request, dataMap, waitingMessage);
            case 30003 : return logResponse(ctx, request, dataMap, waitingMessage);
            case 30004: return redirectToLogin(ctx, request, dataMap, waitingMessage);
            case 30005: return redirectToLoginOnRetry(ctx, request, dataMap, waitingMessage);
            case 30006: return skipSilently(ctx, request, dataMap, waitingMessage);
            case 30007: return toastAndAccept(ctx, request, dataMap, waitingMessage);
            case 30008: return skipQuietly(ctx, request, dataMap, waitingMessage);
            case 30009: return toastError30009(ctx, request, dataMap, waitingMessage);
            case 30010: return toastError30010(ctx, request, dataMap, waitingMessage);
            case 30011: return toastError30011(ctx, request, dataMap, waitingMessage);
            case 30012: return toastError30012(ctx, request, dataMap, waitingMessage);
            case 30013: return toastError30013(ctx, request, dataMap, waitingMessage);
            case 30014: return markFirstLogin(ctx, request, dataMap, waitingMessage);
            case 30015: return toastError30015(ctx, request, dataMap, waitingMessage);
            case 30016: return toastError30016(ctx, request, dataMap, waitingMessage);
            case 30017: return toastError30017(ctx, request, dataMap, waitingMessage);
            case 30018: return toastError30018(ctx, request, dataMap, waitingMessage);
            case 30019: return toastError30019(ctx, request, dataMap, waitingMessage);
            case 30020: return toastAndAccept30020(ctx, request, dataMap, waitingMessage);
            case 30021: return toastError30021(ctx, request, dataMap, waitingMessage);
            case 31000: return rejectQuietly31000(ctx, request, dataMap, waitingMessage);
            case 31001: return rejectQuietly31001(ctx, request, dataMap, waitingMessage);
            case 32001: return acceptQuietly32001(ctx, request, dataMap, waitingMessage);
            case 32002: return acceptQuietly32002(ctx, request, dataMap, waitingMessage);
            case 32003: return toastError32003(ctx, request, dataMap, waitingMessage);
            case 32004: return toastAndAccept32004(ctx, request, dataMap, waitingMessage);
            case 32007: return toastError32007(ctx, request, dataMap, waitingMessage);
            case 32008: return toastError32008(ctx, request, dataMap, waitingMessage);
            case 32010: return toastError32010(ctx, request, dataMap, waitingMessage);
            case 32011: return toastError32011(ctx, request, dataMap, waitingMessage);
            case 33000: return toastError33000(ctx, request, dataMap, waitingMessage);
            case 40000: return rejectQuietly40000(ctx, request, dataMap, waitingMessage);
            case 40001: return rejectQuietly40001(ctx, request, dataMap, waitingMessage);
            case 40002: return toastError40002(ctx, request, dataMap, waitingMessage);
            case 50000: return rejectQuietly50000(ctx, request, dataMap, waitingMessage);
            // Codes without a case, such as 20000 or 30022, return false with no toast, log or
            // navigation. The caller sees the same result as for silent rejects like 10001.
            default: return false;
        }
    }
    
    /**
     * Reached for 10000; returns true without touching the context or the result.
     */
    private boolean acceptSilently(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        return true;
    }
    /**
     * Reached for 10001; returns false with nothing shown, the same outcome as an unlisted code.
     */
    private boolean rejectSilently(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        return false;
    }
    /**
     * Reached for 30001; the toast text is taken straight from the result's message, so ctx must
     * be usable for showing a toast.
     */
    private boolean toastAndReject(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return false;
    }
    private boolean ignoreSilently(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        return false;
    }
    /**
     * Reached for 30003; logs at info level under the tag "--->". The logged text is the caller's
     * waitingMessage, not anything from dataMap. Then it returns false.
     */
    private boolean logResponse(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        Log.i("--->", "3003 == " + waitingMessage);
        return false;
    }
    /**
     * Reached for 30004. The session's user is cleared before LoginActivity is started. CLEAR_TASK
     * combined with NEW_TASK removes the existing task's activities, so LoginActivity becomes the
     * root and Back cannot return to earlier screens. NEW_TASK also allows the jump when ctx is
     * not an Activity. The two "ahead" animations apply to the forward transition and the two
     * "back" animations to the return.
     */
    private boolean redirectToLogin(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        SessionManager.getSession().unBundleUser();
        ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
                .setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in)
                .setBackOutAnimation(R.anim.activity_push_out_right)
                .addIntentFlag(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addIntentFlag(Intent.FLAG_ACTIVITY_NEW_TASK)
                .jump(ctx, LoginActivity.class);
        // Returns false even after navigating away, so the caller treats the response as not
        // accepted.
        return false;
    }

    /**
     * Reached for 30005; the body matches redirectToLogin step for step, so a change to the logout
     * or navigation sequence in one must be copied to the other.
     */
    private boolean redirectToLoginOnRetry(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        SessionManager.getSession().unBundleUser();
        ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
                .setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in)
                .setBackOutAnimation(R.anim.activity_push_out_right)
                .addIntentFlag(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addIntentFlag(Intent.FLAG_ACTIVITY_NEW_TASK)
                .jump(ctx, LoginActivity.class);
        return false;
    }

    /**
     * Reached for 30006; returns false with no feedback to the user.
     */
    private boolean skipSilently(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        return false;
    }
    /**
     * Reached for 30007; the message is toasted and the response is still reported as accepted.
     */
    private boolean toastAndAccept(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return true;
    }
    /**
     * Reached for 30008; returns false with no feedback to the user.
     */
    private boolean skipQuietly(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        return false;
    }
    
    /**
     * Codes 30009 to 30013, 30015 to 30019, 30021, 32003, 32007, 32008, 32010, 32011, 33000 and
     * 40002 each have their own method with this same body: a short toast of getMessage(), then
     * false.
     */
    private boolean toastError30009(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return false;
    }
    private boolean toastError30010(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return false;
    }
    private boolean toastError30011(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return false;
    }
    private boolean toastError30012(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return false;
    }
    private boolean toastError30013(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return false;
    }
    private boolean toastError32003(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return false;
    }
    /**
     * Reached for 32004; toasts like the error handlers but returns true.
     */
    private boolean toastAndAccept32004(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return true;
    }
    private boolean toastError32010(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return false;
    }
    private boolean toastError32011(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return false;
    }

    /**
     * Reached for 30014. It writes is_first_login = true into the private preferences file
     * "Login". commit() writes synchronously on the calling thread, unlike apply(), so the flag is
     * stored before this method returns. The result is true with nothing shown.
     */
    private boolean markFirstLogin(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ctx.getSharedPreferences("Login", Context.MODE_PRIVATE)
                .edit().putBoolean("is_first_login", true).commit();

        return true;
    }

    private boolean toastError30015(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return false;
    }
    private boolean toastError30016(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return false;
    }
    private boolean toastError30017(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return false;
    }
    private boolean toastError30018(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return false;
    }
    private boolean toastError30019(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return false;
    }
    /**
     * Reached for 30020; toasts the message and reports acceptance.
     */
    private boolean toastAndAccept30020(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return true;
    }
    private boolean toastError30021(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return false;
    }
    /**
     * Reached for 31000; false with no feedback. 31001 below behaves identically.
     */
    private boolean rejectQuietly31000(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        return false;
    }
    private boolean rejectQuietly31001(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        return false;
    }
    /**
     * Reached for 32001; true with no side effect. 32002 below behaves identically.
     */
    private boolean acceptQuietly32001(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        return true;
    }
    private boolean acceptQuietly32002(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        return true;
    }
    private boolean toastError32007(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return false;
    }
    private boolean toastError32008(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return false;
    }
    private boolean toastError33000(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return false;
    }
    /**
     * Reached for 40000; false with no feedback. 40001 and 50000 below behave identically.
     */
    private boolean rejectQuietly40000(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        return false;
    }
    private boolean rejectQuietly40001(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        return false;
    }
    private boolean toastError40002(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        ToastDuration.SHORT.toast(ctx, dataMap.getMessage());
        return false;
    }
    private boolean rejectQuietly50000(Context ctx, Request<ResponseResult> request, ResponseResult dataMap, String waitingMessage) {
        return false;
    }
}
