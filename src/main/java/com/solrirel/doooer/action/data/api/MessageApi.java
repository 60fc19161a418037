package com.solrirel.doooer.action.data.api;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.helper.push.model.PushType;

/**
 * Push message, notice and client id requests. getUnReadPushMessage takes its PushType filters as
 * varargs, so it can also be called with none.
 */
public interface MessageApi extends ApiMarker {

    /**
     * @param isNonRead
     * @param page
     * @param pagesize
     * @param position
     * @param isMore
     * @param callback
     */
    void getPushMessageEntities(int isNonRead, int page, int pagesize, int position, boolean isMore, ResultCallback callback);

    /**
     * 根据类型获取所有未读消息
     * @param callback
     * @param types {@link PushType}
     */
    void getUnReadPushMessage(ResultCallback callback, PushType...types);

    /**
     * @param push_id
     * @param isAgree
     * @param callback
     */
    void updateContactRequestPushBodyEntity(long push_id, int isAgree, ResultCallback callback);

    /**
     * @param pageIndex
     * @param pageSize
     * @param refresh
     * @param isMore
     * @param callback
     */
    void getCommentSupportMessage(int pageIndex, int pageSize, int refresh, boolean isMore, ResultCallback callback);

    /**
     * 系统通知 获取任务消息 接口
     * @param page
     * @param pagesize
     * @param position
     * @param replyType
     * @param callback
     */
    void getSystemNotice(int page, int pagesize, int position, boolean replyType, ResultCallback callback);

    /**
     * 更新获取cid接口
     * @param cid
     * @param callback
     */
    void updateCID(String cid, ResultCallback callback);

    void updateTaskPushBodyEntity(long pid, long taskid, int doooer_id, String token, ResultCallback callback);

}
