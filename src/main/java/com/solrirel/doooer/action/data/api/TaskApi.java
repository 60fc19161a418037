/*
 * Declares the task operations the client can request: comments and replies, evidence entries,
 * supports and amount supports, judging, appeals and complaints, follows, task lists and details,
 * and the executor, supporter and supervisor lists. Every method returns void and delivers its
 * result through the ResultCallback argument. Many operations are overloaded, and the variants
 * differ by an added dooerId or userId, evidenceId, cycleId, targetId or lastid, so the overload
 * chosen decides which of those values the request carries.
 */
package com.solrirel.doooer.action.data.api;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.model.entity.Address;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.model.entity.TaskEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * 对任务的操作调用
 */
public interface TaskApi extends ApiMarker {

    /**
     * This overload and the next differ only by evidenceId, so the second ties the comment to one
     * evidence entry; a shorter overload further down takes just taskId and a description.
     */
    void createTaskComment(long dooerId, long taskId, String commentContent, ResultCallback callback);

    void createTaskComment(long dooerId, long taskId, long evidenceId, String commentContent, ResultCallback callback);

    /**
     * Both overloads take an evidenceId and an isMore flag; this one also puts the requesting
     * dooerId first.
     */
    void getTaskEvidenceDescrip(long dooerId, long taskId, long evidenceId, boolean isMore, ResultCallback callback);

    void getTaskEvidenceDescrip(long taskId, long evidenceId, boolean isMore, ResultCallback callback);

    /**
     * getTaskComments and getTaskEvidences share one paging shape: pageIndex and pageSize, a type
     * filter and a boolean isMore, each with a variant that puts dooerId first.
     */
    void getTaskComments(long taskId, int pageIndex, int pageSize, int type, boolean isMore, ResultCallback callback);

    void getTaskComments(long dooerId, long taskId, int pageIndex, int pageSize, int type, boolean isMore, ResultCallback callback);

    void getTaskEvidences(long taskId, int pageIndex, int pageSize, int type, boolean isMore, ResultCallback callback);

    void getTaskEvidences(long dooerId, long taskId, int pageIndex, int pageSize, int type, boolean isMore, ResultCallback callback);

    void receiveTask(long dooerId, ResultCallback callback);

    /**
     * Unlike the comment and evidence lists, isMore here is an int and isOldest is a separate
     * boolean; the overload below inserts an explicit userId after pageSize.
     */
    void getTaskListByUserId(int pageIndex, int pageSize, int type, int subtypeId, int isMore, boolean isOldest, ResultCallback callback);

    void getTaskListByUserId(int pageIndex, int pageSize, long userId, int type, int subtypeId, int isMore, boolean isOldest, ResultCallback callback);

    void getTaskDetailById(long taskId, boolean isNewest, ResultCallback callback);

    /**
     * This overload takes exactly List<MediaEntity>; the next one adds evidenceId and accepts
     * List<? extends MediaEntity>, so it also takes a list typed by a MediaEntity subclass.
     */
    void createTaskEvidence(long dooerId, long id, Address address, String description,
                            List<MediaEntity> medias, ResultCallback callback);

    void createTaskEvidence(long dooerId, long id, long evidenceId, Address address, String description,
                            List<? extends MediaEntity> medias, ResultCallback callback);

    /**
     * Amounts are BigDecimal throughout; the next overload drops userId, and a third one further
     * down adds a token string, proId and doooerId.
     */
    void createTaskAmountSupport(String rewardOrderId, long userId, long taskInfoId, BigDecimal amount,
                                 String remark, ResultCallback callback);

    void createTaskAmountSupport(String rewardOrderId, long taskInfoId, BigDecimal amount,
                                 String remark, ResultCallback callback);

    void checkTaskReceive(long doooerId, ResultCallback callback);

    /**
     * This judgeTask has no judgeId and names its text content; the later overload adds judgeId
     * and calls the text remark.
     */
    void judgeTask(long dooerId, long taskId, int result, String content, ResultCallback callback);

    /**
     * 对任务评价进行申述
     *
     * @param taskId
     * @param dooerId
     * @param judgeId
     * @param res
     * @param content
     * @param img
     * @param callback
     */
    void appealTask(long taskId, long dooerId, long judgeId, long res, String content, String img, ResultCallback callback);

    /**
     * All list filters travel together with the paging values: timeFlag, orderType, keywords,
     * taskTypeId and taskSubTypeId. The next overload is the same without dooerId.
     */
    void getTaskList(long dooerId, int pageIndex, int pageSize, int type, boolean isMore, int timeFlag,
                     int orderType, String keywords, int taskTypeId, int taskSubTypeId, ResultCallback callback);

    void getTaskList(int pageIndex, int pageSize, int type, boolean isMore, int timeFlag,
                     int orderType, String keywords, int taskTypeId, int taskSubTypeId, ResultCallback callback);

    void createTask(TaskEntity taskEntity, ResultCallback callback);

    /**
     * 获取任务支持列表
     *
     * @param taskId
     * @param page
     * @param pageSize
     * @param condition
     * @param replyType
     * @param callback
     */
    void getTaskSupportList(long taskId, int page, int pageSize, int condition, boolean replyType, ResultCallback callback);

    /**
     * 获取存在交流聊天的。
     *
     * @param taskId
     * @param callback
     */
    void getTaskRoomChatMembers(long dooerID, String taskId, ResultCallback callback);

    /**
     * 获取存在交流聊天的。
     *
     * @param taskId
     * @param callback
     */
    void getTaskRoomChatId(long taskId, ResultCallback callback);

    /**
     * 获取任务监理列表
     *
     * @param taskId
     * @param page
     * @param pageSize
     * @param condition
     * @param replyType
     * @param callback
     */
    void getTaskSupervisorList(long taskId, int page, int pageSize, int condition, boolean replyType, ResultCallback callback);

    /**
     * @param dooerId
     * @param taskId
     * @param judgeId
     * @param result
     * @param remark
     * @param callback
     */
    void judgeTask(long dooerId, long taskId, long judgeId, int result, String remark, ResultCallback callback);

    /**
     * @param dooerId
     * @param taskId
     * @param judgeId
     * @param result
     * @param remark
     * @param callback
     */
    void judgeTaskCycle(long dooerId, long taskId, long judgeId, int result, String remark, ResultCallback callback);

    /**
     * Adds a cycleId to the judgeTaskCycle parameters above, so that one cycle can be named in the
     * request.
     */
    void judgeTaskCycle(long dooerId, long taskId, long judgeId, long cycleId, int result, String remark, ResultCallback callback);

    /**
     * 删除某个评论
     *
     * @param commentId
     * @param callback
     */
    void deleteComment(long commentId, ResultCallback callback);

    void createTaskComment(long taskId, String description, ResultCallback callback);

    /**
     * 给评论点赞
     *
     * @param commentId
     * @param dooerId
     * @param type
     * @param createRemark
     * @param callback
     */
    void createTaskCommentReply(long commentId, long dooerId, long type, String createRemark, ResultCallback callback);

    /**
     * There are three createTaskSupport overloads: user and task; user, task and a targetId; or
     * the task id alone.
     */
    void createTaskSupport(long userId, long taskId, ResultCallback callback);

    void createTaskSupport(long userId, long taskId, long targetId, ResultCallback callback);

    void createTaskSupport(long taskId, ResultCallback callback);

    /**
     * The reply overloads grow from the single-user form above. This one adds a toId, and the next
     * splits the sender into fromId and adds an ifSupport value typed long.
     */
    void createTaskCommentReply(long commentId, long dooerId, long toId, long type, String createRemark, ResultCallback callback);

    void createTaskCommentReply(long commentId, long fromId, long toId, long ifSupport, long type, String createRemark, ResultCallback callback);

    /**
     * These getTaskSupportList overloads add a lastid marker to the paging values, and the second
     * also takes dooerId first.
     */
    void getTaskSupportList(long taskId, long lastid, int page, int pageSize, int condition, boolean replyType, ResultCallback callback);

    void getTaskSupportList(long dooerId, long taskId, long lastid, int page, int pageSize, int condition, boolean replyType, ResultCallback callback);

    /**
     * 获取某个任务的评论信息
     *
     * @param dooerId    自己的id
     * @param taskId
     * @param lastid     上次最新的id
     * @param pageIndex
     * @param pageSize
     * @param statusType
     * @param replyType
     * @param callback
     */
    void getTaskComments(long dooerId, long taskId, long lastid, int pageIndex, int pageSize, int statusType, boolean replyType, ResultCallback callback);

    /**
     * Mirrors the lastid overload of getTaskComments, but for evidences.
     */
    void getTaskEvidences(long dooerId, long taskId, long lastid, int pageIndex, int pageSize, int statusType, boolean replyType, ResultCallback callback);

    void complainTask(long uid, long taskId, long ivsr, int ress, long targetId, int type, String description, ResultCallback callback);

    void createTaskAmountSupport(String tasktoken, long proId, long taskId, long doooerId, BigDecimal reawrdAmount, String description, ResultCallback callback);

    void createTaskFollow(long taskItemId, int doooerId, ResultCallback callback);

    /**
     * 任务的执行者
     *
     * @param taskId
     * @param pageIndex
     * @param pageSize
     * @param statusType
     * @param replyType
     * @param callback
     */
    void getTaskExecuters(long taskId, int pageIndex, int pageSize, int statusType, boolean replyType, ResultCallback callback);

    /**
     * Takes the same parameters as getTaskExecuters plus a lastid marker.
     */
    void getTaskExecutersWithExtras(long taskId, long lastid, int pageIndex, int pageSize, int statusType, boolean replyType, ResultCallback callback);

}
