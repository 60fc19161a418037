/*
 * Wraps the task-related HTTP endpoints: each public method turns its arguments into at most one
 * request for request2(), with the caller's ResultCallback serving as both parser and receiver of
 * the outcome. Reads build a query with buildUrl(path).append(...).value() and go out as cacheable
 * GET requests. Writes send a JSON body, or an entity from TaskEntityFactory, as POST with only
 * the NET option. Each call reads the token from getTokener2() when it runs and adds it to the
 * query or body. Shorter overloads forward to the fullest one with 0 for omitted ids; wherever
 * this class builds the query or JSON itself, those defaulted ids are sent only when greater than
 * zero.
 */
package com.solrirel.doooer.action.data.api2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.solrirel.doooer.action.data.TaskEntityFactory;
import com.solrirel.doooer.action.data.api.TaskApi;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.model.entity.Address;
import com.solrirel.doooer.model.entity.TaskEntity;
import com.braronia.ify.request.Nal;
import com.braronia.ify.request.Request;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * Holds no fields of its own; URL building, the token and the request builder all come from the
 * inherited members buildUrl, getTokener2 and request2, so every method works only from its
 * arguments and those calls.
 */
public class TaskService extends BaseApi implements TaskApi{

    /**
     * Fetches one task by id with only taskId and the token in the query. The request is always
     * cacheable, and the caller's flag reaches only setTuchCacheable. Options are added NET first,
     * whereas the list calls below add MEMORY and DISK before NET.
     */
    @Override
    public void getTaskDetailById(long taskId, boolean tuchCacheable, ResultCallback resultCallback) {

        String url = buildUrl("/api/task/queryid")
                .append("taskId", taskId)
                .append("token", getTokener2().getToken())
                .value();

        request2().setUrl(url)
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setCacheable(true)
                .setTuchCacheable(tuchCacheable)
                .setParser(resultCallback)
                .addOptions(Request.Options.NET)
                .addOptions(Request.Options.MEMORY)
                .addOptions(Request.Options.DISK)
                .request(resultCallback);
    }

    /**
     * Pages through tasks with userId in the query. index, count and totalCount are always sent,
     * and userId is sent even when it is 0; the overload below never sends userId.
     */
    @Override
    public void getTaskList(long userId, int index, int count, int totalCount, boolean tuchCacheable, int type, int orderBy,
                            String queryStr, int showEndAble, int fstType, ResultCallback resultCallback){

        Nal nal = buildUrl("/api/task/show")
                .append("userId", userId)
                .append("index", index)
                .append("count", count)
                .append("token", getTokener2().getToken())
                .append("totalCount", totalCount);
        // type and orderBy are sent only when positive, so passing 0 or a negative number drops
        // the filter rather than sending type=0.
        if(type > 0){
            nal.append("type", type);
        }
        if(orderBy > 0){
            nal.append("orderBy", orderBy);
        }
        // TextUtils.isEmpty is true for both null and "", so either value leaves queryStr out.
        if(!TextUtils.isEmpty(queryStr)){
            nal.append("queryStr", queryStr);
        }
        // showEndAble is sent only for 1 or 2, so 0 omits the key. fstType, by contrast, treats 0
        // as a real value: 0, 1 and 2 are sent, and anything else, such as -1, is dropped. A
        // caller wanting no fstType filter must therefore pass a value outside 0..2.
        if(showEndAble == 1 || showEndAble == 2){
            nal.append("showEndAble", showEndAble);
        }
        if(fstType == 0 || fstType == 1 || fstType == 2){
            nal.append("fstType", fstType);
        }

        String url = nal.value();

        request2().setUrl(url)
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setCacheable(true)
                .setTuchCacheable(tuchCacheable)
                .setParser(resultCallback)
                .addOptions(Request.Options.MEMORY)
                .addOptions(Request.Options.DISK)
                .addOptions(Request.Options.NET)
                .request(resultCallback);
    }

    /**
     * Builds the same query as the userId overload but without userId, applying identical filter
     * rules. A change to one filter check needs mirroring in the other to keep the two lists
     * consistent.
     */
    @Override
    public void getTaskList(int index, int count, int totalCount, boolean tuchCacheable, int type, int orderBy,
                             String queryStr, int showEndAble, int fstType, ResultCallback resultCallback) {

        Nal nal = buildUrl("/api/task/show")
                .append("index", index)
                .append("count", count)
                .append("token", getTokener2().getToken())
                .append("totalCount", totalCount);
        if(type > 0){
            nal.append("type", type);
        }
        if(orderBy > 0){
            nal.append("orderBy", orderBy);
        }
        if(!TextUtils.isEmpty(queryStr)){
            nal.append("queryStr", queryStr);
        }
        if(showEndAble == 1 || showEndAble == 2){
            nal.append("showEndAble", showEndAble);
        }
        if(fstType == 0 || fstType == 1 || fstType == 2){
            nal.append("fstType", fstType);
        }

        String url = nal.value();

        request2().setUrl(url)
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setCacheable(true)
                .setTuchCacheable(tuchCacheable)
                .setParser(resultCallback)
                .addOptions(Request.Options.MEMORY)
                .addOptions(Request.Options.DISK)
                .addOptions(Request.Options.NET)
                .request(resultCallback);
    }

    /**
     * The body, token included, is built by TaskEntityFactory, and the URL carries no query. If
     * the factory returns null, no request is sent and resultCallback is never invoked, so the
     * caller gets no result in that case.
     */
    @Override
    public void createTask(TaskEntity taskEntity, ResultCallback resultCallback) {

        String url = buildUrl("/api/task/create")
                .value();

        HttpEntity entity = TaskEntityFactory.getTaskCreateHttpEntity(getTokener2().getToken(), taskEntity);
        if(entity != null) {
            request2().setUrl(url)
                    .setMethod(Request.Method.POST)
                    .setPriority(Request.Priority.NORMAL)
                    .setParser(resultCallback)
                    .setEntity(entity)
                    .addOptions(Request.Options.NET)
                    .request(resultCallback);
        }
    }

    /**
     * Lists tasks tied to a user. targetType always carries userType, subType carries withPos only
     * when userType is 1 or 2, and userId is sent only when positive. Example: userType 3, withPos
     * 5 and userId 0 give targetType=3 with neither subType nor userId.
     */
    @Override
    public void getTaskListByUserId(int userType, int withPos,
                                    long userId, int index, int count, int totalCount,
                                    boolean tuchCacheable, ResultCallback resultCallback) {

        Nal nal = buildUrl("/api/task/queryuid");

        if( userType == 1 || userType == 2 ){
            nal.append("subType", withPos);
        }

        if ( userId > 0 ){
            nal.append("userId", userId);
        }

        // targetType, paging and the token are appended after the optional keys, so they are
        // present whatever branch was taken above.
        String url = nal.append("targetType", userType)
                .append("index", index)
                .append("count", count)
                .append("totalCount", totalCount)
                .append("token", getTokener2().getToken())
                .value();


        request2().setUrl(url)
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setCacheable(true)
                .setTuchCacheable(tuchCacheable)
                .setParser(resultCallback)
                .addOptions(Request.Options.MEMORY)
                .addOptions(Request.Options.DISK)
                .addOptions(Request.Options.NET)
                .request(resultCallback);

    }

    /**
     * Produces the same query as the overload above with the userId key left out entirely.
     */
    @Override
    public void getTaskListByUserId(int userType, int withPos, int index,
                                    int count, int totalCount,
                                    boolean tuchCacheable, ResultCallback resultCallback) {

        Nal nal = buildUrl("/api/task/queryuid");
        if( userType == 1 || userType == 2 ){
            nal.append("subType", withPos);
        }

        String url = nal.append("targetType", userType)
                .append("index", index)
                .append("count", count)
                .append("totalCount", totalCount)
                .append("token", getTokener2().getToken())
                .value();

        request2().setUrl(url)
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setCacheable(true)
                .setTuchCacheable(tuchCacheable)
                .setParser(resultCallback)
                .addOptions(Request.Options.MEMORY)
                .addOptions(Request.Options.DISK)
                .addOptions(Request.Options.NET)
                .request(resultCallback);
    }


    /**
     * Pages the executors of a task. setCacheable(true) and the caller's setTuchCacheable flag are
     * set, but only the NET option is added; the MEMORY and DISK options used by the task lists
     * are not.
     */
    @Override
    public void getTaskExecuters(long taskId, int index, int count, int totalCount,
                                 boolean tuchCacheable, ResultCallback resultCallback) {

        String url = buildUrl("/api/task/executer/show")
                .append("taskId", taskId)
                .append("index", index)
                .append("count", count)
                .append("totalCount", totalCount)
                .append("token", getTokener2().getToken())
                .value();

        request2().setUrl(url)
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setCacheable(true)
                .setTuchCacheable(tuchCacheable)
                .setParser(resultCallback)
                .addOptions(Request.Options.NET)
                .request(resultCallback);
    }

    /**
     * Works like getTaskExecuters but on the statistics path. It can be narrowed to a cycle:
     * cycleId is appended after the token, and only when positive.
     */
    @Override
    public void getTaskExecutersWithExtras(long taskId, long cycleId, int index, int count, int totalCount,
                                           boolean tuchCacheable, ResultCallback resultCallback) {

        Nal nal = buildUrl("/api/task/executer/showstatistic");
        nal.append("taskId", taskId)
                .append("index", index)
                .append("count", count)
                .append("totalCount", totalCount)
                .append("token", getTokener2().getToken());
        if(cycleId > 0){
            nal.append("cycleId", cycleId);
        }
        String url = nal.value();


        request2().setUrl(url)
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setCacheable(true)
                .setTuchCacheable(tuchCacheable)
                .setParser(resultCallback)
                .addOptions(Request.Options.NET)
                .request(resultCallback);
    }

    /**
     * Forwards with cycleId 0, which the full overload leaves out of the query.
     */
    @Override
    public void getTaskEvidenceDescrip(long taskId, long executersId, boolean tuchCacheable, ResultCallback resultCallback) {
        getTaskEvidenceDescrip(taskId, executersId, 0, tuchCacheable, resultCallback);
    }

    /**
     * Fetches one executor's evidence detail. taskId and executersId are always sent, even at 0,
     * and cycleId only when positive.
     */
    @Override
    public void getTaskEvidenceDescrip(long taskId, long executersId, long cycleId, boolean tuchCacheable, ResultCallback resultCallback) {
        Nal nal = buildUrl("/api/evidence/executers/detail");
        nal.append("taskId", taskId);
        nal.append("executersId", executersId);
        if(cycleId > 0){
            nal.append("cycleId", cycleId);
        }
        nal.append("token", getTokener2().getToken());
        String url = nal.value();

        // Here the caller's flag is passed to setCacheable, which other reads fix at true, and
        // setTuchCacheable is not called. MEMORY, DISK and NET options are added regardless of the
        // flag.
        request2().setUrl(url)
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setCacheable(tuchCacheable)
                .setParser(resultCallback)
                .addOptions(Request.Options.MEMORY)
                .addOptions(Request.Options.DISK)
                .addOptions(Request.Options.NET)
                .request(resultCallback);
    }

    /**
     * Forwards with executersId 0, so the full overload sends neither an executor nor a cycle.
     */
    @Override
    public void getTaskEvidences(long taskId, int index, int count, int totalCount, boolean tuchCacheable, ResultCallback resultCallback) {
        getTaskEvidences(taskId, 0, index, count, totalCount, tuchCacheable, resultCallback);
    }

    /**
     * Forwards with cycleId 0, so only taskId and, when positive, executersId narrow the list.
     */
    @Override
    public void getTaskEvidences(long taskId, long executersId, int index, int count, int totalCount, boolean tuchCacheable, ResultCallback resultCallback) {
        getTaskEvidences(taskId, executersId, 0, index, count, totalCount, tuchCacheable, resultCallback);
    }

    /**
     * Pages evidence entries for a task, optionally narrowed to an executor and a cycle, with the
     * usual paging keys and token.
     */
    @Override
    public void getTaskEvidences(long taskId, long executersId, long cycleId, int index, int count, int totalCount,
                                 boolean tuchCacheable, ResultCallback resultCallback) {

        Nal nal = buildUrl("/api/evidence/show");
        nal.append("taskId", taskId);
        // cycleId is nested under executersId, so it is sent only when an executor is also given.
        // Example: executersId 0 with cycleId 9 sends neither, while executersId 4 with cycleId 9
        // sends both. getTaskComments checks the two independently.
        if(executersId > 0){
            nal.append("executersId", executersId);
            if(cycleId > 0){
                nal.append("cycleId", cycleId);
            }
        }
        nal.append("index", index);
        nal.append("count", count);
        nal.append("totalCount", totalCount);
        nal.append("token", getTokener2().getToken());
        String url = nal.value();

        request2().setUrl(url)
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setCacheable(true)
                .setParser(resultCallback)
                .setTuchCacheable(tuchCacheable)
                .addOptions(Request.Options.MEMORY)
                .addOptions(Request.Options.DISK)
                .addOptions(Request.Options.NET)
                .request(resultCallback);
    }

    /**
     * Forwards with executersId 0, so the full overload sends neither an executor nor a cycle.
     */
    @Override
    public void getTaskComments(long taskId, int index, int count, int totalCount, boolean tuchCacheable, ResultCallback resultCallback) {
        getTaskComments(taskId, 0, index, count, totalCount, tuchCacheable, resultCallback);
    }

    /**
     * Forwards with cycleId 0, leaving the cycle key out.
     */
    @Override
    public void getTaskComments(long taskId, long executersId, int index, int count, int totalCount, boolean tuchCacheable, ResultCallback resultCallback) {
        getTaskComments(taskId, executersId, 0, index, count, totalCount, tuchCacheable, resultCallback);
    }

    /**
     * Pages comments on a task. executersId and cycleId are each sent on their own when positive,
     * so a cycle can be given without an executor, unlike in getTaskEvidences.
     */
    @Override
    public void getTaskComments(long taskId, long executersId, long cycleId, int index, int count, int totalCount,
                                boolean tuchCacheable, ResultCallback resultCallback) {

        Nal nal = buildUrl("/api/comment/task/show");
        nal.append("taskId", taskId);
        if(executersId > 0){
            nal.append("executersId", executersId);
        }
        if(cycleId > 0){
            nal.append("cycleId", cycleId);
        }
        nal.append("index", index);
        nal.append("count", count);
        nal.append("totalCount", totalCount);
        nal.append("token", getTokener2().getToken());
        String url = nal.value();

        request2().setUrl(url)
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setCacheable(true)
                .setParser(resultCallback)
                .setTuchCacheable(tuchCacheable)
                .addOptions(Request.Options.MEMORY)
                .addOptions(Request.Options.DISK)
                .addOptions(Request.Options.NET)
                .request(resultCallback);
    }

    /**
     * Takes a List<MediaEntity> and forwards with cycleId 0 to the wildcard overload, which also
     * accepts lists of MediaEntity subtypes.
     */
    @Override
    public void createTaskEvidence(long taskId, long executersId,
                                   Address address, String content,
                                   List<MediaEntity> attachments , ResultCallback resultCallback) {
        createTaskEvidence(taskId, executersId, 0, address, content, attachments, resultCallback);
    }

    /**
     * Posts new evidence. The whole body, covering token, ids, address, text and attachments,
     * comes from TaskEntityFactory, so how a zero cycleId, a null address or an empty list is
     * encoded is decided there, not here.
     */
    @Override
    public void createTaskEvidence(long taskId, long executersId, long cycleId,
                                   Address address, String content,
                                   List<? extends MediaEntity> attachments, ResultCallback resultCallback) {

        String url = buildUrl("/api/evidence/create")
                .value();

        HttpEntity entity = TaskEntityFactory.getTaskEvidenceCreateHttpEntity(getTokener2().getToken(),
                taskId, executersId, cycleId, address, content, attachments);

        // With a null entity nothing is sent and resultCallback receives no call.
        if(entity != null) {
            request2().setUrl(url)
                    .setMethod(Request.Method.POST)
                    .setPriority(Request.Priority.NORMAL)
                    .setParser(resultCallback)
                    .setEntity(entity)
                    .addOptions(Request.Options.NET)
                    .request(resultCallback);
        }
    }

    /**
     * Posts a follow for a task with token, taskId and a type field taken from status.
     */
    @Override
    public void createTaskFollow(long taskId, int status, ResultCallback resultCallback){
        String url = buildUrl("/api/follower/task/create").value();

        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        object.put("taskId", taskId);
        // status goes out as a string through String.valueOf, so 1 becomes "1", while taskId stays
        // a JSON number.
        object.put("type", String.valueOf(status));

        // Every JSON post in this class follows this pattern. The body is encoded as UTF-8 and
        // labelled application/json, and the request is sent inside the try. If the encoding
        // throws, the stack trace is printed, nothing is sent and resultCallback is never called.
        StringEntity entity = null;
        try {
            entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");

            request2().setUrl(url)
                    .setMethod(Request.Method.POST)
                    .setPriority(Request.Priority.NORMAL)
                    .setParser(resultCallback)
                    .setEntity(entity)
                    .addOptions(Request.Options.NET)
                    .request(resultCallback);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards with executersId 0, so the full overload sends neither an executor nor a cycle key.
     */
    @Override
    public void createTaskComment(long taskId, String content, ResultCallback resultCallback) {
        createTaskComment(taskId, 0, content, resultCallback);
    }

    /**
     * Forwards with cycleId 0, so the cycle key is left out.
     */
    @Override
    public void createTaskComment(long taskId, long executersId, String content, ResultCallback resultCallback) {
        createTaskComment(taskId, executersId, 0, content, resultCallback);
    }

    /**
     * Posts a comment. taskId, executersId and cycleId are written as strings, so taskId 42
     * becomes "42". The two optional ids are added only when positive, and content is put as
     * given.
     */
    @Override
    public void createTaskComment(long taskId, long executersId, long cycleId, String content, ResultCallback resultCallback) {
        String url = buildUrl("/api/comment/task/create").value();

        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        object.put("taskId", String.valueOf(taskId));
        object.put("content", content);
        if(executersId > 0){
            object.put("executersId", String.valueOf(executersId));
        }
        if(cycleId > 0){
            object.put("cycleId", String.valueOf(cycleId));
        }

        StringEntity entity = null;
        try {
            entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");

            request2().setUrl(url)
                    .setMethod(Request.Method.POST)
                    .setPriority(Request.Priority.NORMAL)
                    .setParser(resultCallback)
                    .setEntity(entity)
                    .addOptions(Request.Options.NET)
                    .request(resultCallback);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards with executersId 0. Replies use the same create path as plain comments.
     */
    @Override
    public void createTaskCommentReply(long taskId, long targetId, long commentParentId, String content, ResultCallback resultCallback) {
        createTaskCommentReply(taskId, 0, targetId, commentParentId, content, resultCallback);
    }

    /**
     * Forwards with cycleId 0.
     */
    @Override
    public void createTaskCommentReply(long taskId, long executersId, long targetId, long commentParentId, String content, ResultCallback resultCallback) {
        createTaskCommentReply(taskId, executersId, 0, targetId, commentParentId, content, resultCallback);
    }

    /**
     * Builds the createTaskComment body plus targetId and commentParentId, each only when
     * positive. Those two go out as JSON numbers while taskId, executersId and cycleId go out as
     * strings. With both reply ids at 0, the body matches a plain comment for the same task,
     * executor and cycle.
     */
    @Override
    public void createTaskCommentReply(long taskId, long executersId, long cycleId, long targetId, long commentParentId,
                                       String content, ResultCallback resultCallback) {
        String url = buildUrl("/api/comment/task/create").value();

        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        object.put("taskId", String.valueOf(taskId));
        object.put("content", content);
        if(targetId > 0){
            object.put("targetId", targetId);
        }
        if(commentParentId > 0){
            object.put("commentParentId", commentParentId);
        }
        if(executersId > 0){
            object.put("executersId", String.valueOf(executersId));
        }
        if(cycleId > 0){
            object.put("cycleId", String.valueOf(cycleId));
        }

        StringEntity entity = null;
        try {
            entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");

            request2().setUrl(url)
                    .setMethod(Request.Method.POST)
                    .setPriority(Request.Priority.NORMAL)
                    .setParser(resultCallback)
                    .setEntity(entity)
                    .addOptions(Request.Options.NET)
                    .request(resultCallback);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards with executersId 0, so neither executor nor cycle is sent.
     */
    @Override
    public void createTaskSupport(long taskId, ResultCallback resultCallback) {
        createTaskSupport(taskId, 0, resultCallback);
    }

    /**
     * Forwards with cycleId 0.
     */
    @Override
    public void createTaskSupport(long taskId, long executersId, ResultCallback resultCallback) {
        createTaskSupport(taskId, executersId, 0, resultCallback);
    }

    /**
     * Posts a support without an amount, optionally scoped to an executor and a cycle. Unlike the
     * comment calls, all ids here are JSON numbers.
     */
    @Override
    public void createTaskSupport(long taskId, long executersId, long cycleId, ResultCallback resultCallback) {
        String url = buildUrl("/api/support/create").value();

        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        object.put("taskId", taskId);
        if(executersId > 0){
            object.put("executersId", executersId);
        }
        if(cycleId > 0){
            object.put("cycleId", cycleId);
        }

        StringEntity entity = null;
        try {
            entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");

            request2().setUrl(url)
                    .setMethod(Request.Method.POST)
                    .setPriority(Request.Priority.NORMAL)
                    .setParser(resultCallback)
                    .setEntity(entity)
                    .addOptions(Request.Options.NET)
                    .request(resultCallback);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards with executersId 0, so neither executor nor cycle is sent.
     */
    @Override
    public void createTaskAmountSupport(String orderNo, long taskId, BigDecimal amount, String content, ResultCallback resultCallback) {
        createTaskAmountSupport(orderNo, taskId, 0, amount, content, resultCallback);
    }

    /**
     * Forwards with cycleId 0.
     */
    @Override
    public void createTaskAmountSupport(String orderNo, long taskId, long executersId, BigDecimal amount, String content, ResultCallback resultCallback) {
        createTaskAmountSupport(orderNo, taskId, executersId, 0, amount, content, resultCallback);
    }

    /**
     * Posts a support carrying an amount and an orderNo, with optional executor and cycle ids sent
     * as numbers when positive.
     */
    @Override
    public void createTaskAmountSupport(String orderNo, long taskId, long executersId, long cycleId, BigDecimal amount,
                                        String content, ResultCallback resultCallback) {
        String url = buildUrl("/api/support/amount/create").value();

        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        object.put("orderNo", orderNo);
        object.put("taskId", taskId);
        // amount is serialised with BigDecimal.toString, which keeps its scale, so 5.00 becomes
        // "5.00"; new BigDecimal("1E+3") gives "1E+3". A null amount throws NullPointerException
        // here, before any entity is created or request sent.
        object.put("amount", amount.toString());
        object.put("content", content);
        if(executersId > 0){
            object.put("executersId", executersId);
        }
        if(cycleId > 0){
            object.put("cycleId", cycleId);
        }

        StringEntity entity = null;
        try {
            entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");

            request2().setUrl(url)
                    .setMethod(Request.Method.POST)
                    .setPriority(Request.Priority.NORMAL)
                    .setParser(resultCallback)
                    .setEntity(entity)
                    .addOptions(Request.Options.NET)
                    .request(resultCallback);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards with executersId 0, so only taskId and paging reach the query.
     */
    @Override
    public void getTaskSupportList(long taskId, int index, int count, int totalCount,
                                    boolean tuchCacheable, ResultCallback resultCallback) {
        getTaskSupportList(taskId, 0, index, count, totalCount, tuchCacheable, resultCallback);
    }

    /**
     * Forwards with cycleId 0.
     */
    @Override
    public void getTaskSupportList(long taskId, long executersId, int index, int count, int totalCount,
                                   boolean tuchCacheable, ResultCallback resultCallback) {
        getTaskSupportList(taskId, executersId, 0, index, count, totalCount, tuchCacheable, resultCallback);
    }

    /**
     * Pages supports for a task. executersId and cycleId are appended after the token, each only
     * when positive and independently of the other.
     */
    @Override
    public void getTaskSupportList(long taskId, long executersId, long cycleId, int index, int count, int totalCount,
                                   boolean tuchCacheable, ResultCallback resultCallback) {
        Nal nal = buildUrl("/api/support/show");
        nal.append("taskId", taskId);
        nal.append("index", index);
        nal.append("count", count);
        nal.append("totalCount", totalCount);
        nal.append("token", getTokener2().getToken());
        if(executersId > 0){
            nal.append("executersId", executersId);
        }
        if(cycleId > 0){
            nal.append("cycleId", cycleId);
        }
        String url = nal.value();

        request2().setUrl(url)
                    .setMethod(Request.Method.GET)
                    .setPriority(Request.Priority.NORMAL)
                    .setCacheable(true)
                    .setTuchCacheable(tuchCacheable)
                    .setParser(resultCallback)
                    .addOptions(Request.Options.NET)
                    .addOptions(Request.Options.MEMORY)
                    .addOptions(Request.Options.DISK)
                    .request(resultCallback);
    }

    /**
     * Forwards with taskWitnessDetailId 0. That overload in turn calls judgeTaskCycle with cycleId
     * 0, so neither optional key is sent.
     */
    @Override
    public void judgeTask(long taskId, long executersId, int isSuccess, String judgeContent,
                          ResultCallback resultCallback) {
        judgeTask(taskId, executersId, 0, isSuccess, judgeContent, resultCallback);
    }

    /**
     * Forwards to judgeTaskCycle with cycleId 0. Example: judgeTask(7, 3, 1, "ok") reaches
     * judgeTaskCycle(7, 3, 0, 0, 1, "ok"), giving a body with token, taskId, executersId,
     * isSuccess and judgeContent only.
     */
    @Override
    public void judgeTask(long taskId, long executersId, long taskWitnessDetailId, int isSuccess,
                          String judgeContent, ResultCallback resultCallback) {
        judgeTaskCycle(taskId, executersId, 0, taskWitnessDetailId, isSuccess, judgeContent, resultCallback);
    }

    /**
     * Forwards with taskWitnessDetailId 0, so that key is left out.
     */
    @Override
    public void judgeTaskCycle(long taskId, long executersId, long cycleId, int isSuccess, String judgeContent,
                               ResultCallback resultCallback) {
        judgeTaskCycle(taskId, executersId, cycleId, 0, isSuccess, judgeContent, resultCallback);
    }

    /**
     * Posts a judgement on an executor. taskId, executersId and isSuccess are always present, even
     * at 0. cycleId and taskWitnessDetailId are sent only when positive, and judgeContent only
     * when neither null nor empty.
     */
    @Override
    public void judgeTaskCycle(long taskId, long executersId, long cycleId,
                               long taskWitnessDetailId, int isSuccess, String judgeContent,
                               ResultCallback resultCallback) {
        String url = buildUrl("/api/task/judgement").value();

        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        object.put("taskId", taskId);
        object.put("executersId", executersId); 
        if(cycleId > 0){
            object.put("cycleId", cycleId);
        }
        if(taskWitnessDetailId > 0){
            object.put("taskWitnessDetailId", taskWitnessDetailId); 
        }
        // isSuccess is put as the int given, with no range check in this method.
        object.put("isSuccess", isSuccess); 
        if(!TextUtils.isEmpty(judgeContent)){
            object.put("judgeContent", judgeContent);
        }
        StringEntity entity = null;
        try {
            entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");

            request2().setUrl(url)
                    .setMethod(Request.Method.POST)
                    .setPriority(Request.Priority.NORMAL)
                    .setParser(resultCallback)
                    .setEntity(entity)
                    .addOptions(Request.Options.NET)
                    .request(resultCallback);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages the supervisors of a task with statistics. The request is cacheable with NET, MEMORY
     * and DISK options and takes no optional filters.
     */
    @Override
    public void getTaskSupervisorList(long taskId, int index, int count, int totalCount,
                                      boolean tuchCacheable, ResultCallback resultCallback) {

        Nal nal = buildUrl("/api/task/supervisors/showstatistic");
        nal.append("taskId", taskId);
        nal.append("index", index);
        nal.append("count", count);
        nal.append("totalCount", totalCount);
        nal.append("token", getTokener2().getToken());
        String url = nal.value();

        request2().setUrl(url)
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setCacheable(true)
                .setTuchCacheable(tuchCacheable)
                .setParser(resultCallback)
                .addOptions(Request.Options.NET)
                .addOptions(Request.Options.MEMORY)
                .addOptions(Request.Options.DISK)
                .request(resultCallback);
    }

    /**
     * Posts token and taskId to the receive path. checkTaskReceive sends an identical body to a
     * different path.
     */
    @Override
    public void receiveTask(long taskId, ResultCallback resultCallback) {
        String url = buildUrl("/api/task/receive").value();

        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        object.put("taskId", taskId);

        StringEntity entity = null;
        try {
             entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");

            request2().setUrl(url)
                    .setMethod(Request.Method.POST)
                    .setPriority(Request.Priority.NORMAL)
                    .setParser(resultCallback)
                    .setEntity(entity)
                    .addOptions(Request.Options.NET)
                    .request(resultCallback);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the chat room for a task. setTuchCacheable is fixed to false and only NET is added,
     * so the caller has no caching choice here.
     */
    @Override
    public void getTaskRoomChatId(long taskId, ResultCallback resultCallback) {
        Nal nal = buildUrl("/api/easemob/chatroom/query");
        nal.append("taskId", taskId);
        nal.append("token", getTokener2().getToken());
        String url = nal.value();

        request2().setUrl(url)
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setCacheable(true)
                .setTuchCacheable(false)
                .setParser(resultCallback)
                .addOptions(Request.Options.NET)
                .request(resultCallback);
    }

    /**
     * Sends the same body as receiveTask, but to the check path.
     */
    @Override
    public void checkTaskReceive(long taskId, ResultCallback resultCallback) {
        String url = buildUrl("/api/task/receive/check").value();

        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        object.put("taskId", taskId);

        StringEntity entity = null;
        try {
            entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");

            request2().setUrl(url)
                        .setMethod(Request.Method.POST)
                        .setPriority(Request.Priority.NORMAL)
                        .setParser(resultCallback)
                        .setEntity(entity)
                        .addOptions(Request.Options.NET)
                        .request(resultCallback);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries the chat room detail, appending roomId as given alongside taskId and the token. The
     * caching flags are fixed exactly as in getTaskRoomChatId.
     */
    @Override
    public void getTaskRoomChatMembers(long taskId, String roomId, ResultCallback resultCallback) {
        Nal nal = buildUrl("/api/easemob/chatroom/detail");
        nal.append("taskId", taskId);
        nal.append("roomId", roomId);
        nal.append("token", getTokener2().getToken());
        String url = nal.value();

        request2().setUrl(url)
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setCacheable(true)
                .setTuchCacheable(false)
                .setParser(resultCallback)
                .addOptions(Request.Options.NET)
                .request(resultCallback);
    }


    /**
     * Posts token and commentId; the path carries no id, so the comment is identified only by the
     * body.
     */
    @Override
    public void deleteComment(long commentId, ResultCallback resultCallback) {
        String url = buildUrl("/api/comment/task/delete").value();

        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        object.put("commentId", commentId);

        StringEntity entity = null;
        try {
            entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");

            request2().setUrl(url)
                        .setMethod(Request.Method.POST)
                        .setPriority(Request.Priority.NORMAL)
                        .setParser(resultCallback)
                        .setEntity(entity)
                        .addOptions(Request.Options.NET)
                        .request(resultCallback);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an appeal. taskId, executersId and taskSupResultId are always sent as numbers, even at
     * 0, and cycleId only when positive. appealType is put as given, while appealReason is dropped
     * when null or empty.
     */
    @Override
    public void appealTask(long taskId, long executersId, long taskSupResultId,
                           long cycleId, String appealType, String appealReason,
                           ResultCallback resultCallback) {
        String url = buildUrl("/api/task/appeal").value();

        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        object.put("taskId", taskId);
        object.put("executersId", executersId);
        object.put("taskSupResultId", taskSupResultId); 
        if(cycleId > 0){
            object.put("cycleId", cycleId);
        }
        object.put("appealType", appealType); 
        if(!TextUtils.isEmpty(appealReason)){
            object.put("appealReason", appealReason);
        }

        StringEntity entity = null;
        try {
            entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");

            request2().setUrl(url)
                    .setMethod(Request.Method.POST)
                    .setPriority(Request.Priority.NORMAL)
                    .setParser(resultCallback)
                    .setEntity(entity)
                    .addOptions(Request.Options.NET)
                    .request(resultCallback);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a complaint. taskId is a number and is sent only when positive, and executersId and
     * cycleId become strings when positive. type, targetId and complainType are always sent as
     * strings, so targetId 0 goes out as "0".
     */
    @Override
    public void complainTask(long taskId, long executersId, long cycleId,
                             int type, long targetId, int complainType, String content, ResultCallback resultCallback) {
        String url = buildUrl("/api/task/tousu").value();

        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        if(taskId > 0){
            object.put("taskId", taskId); 
        }
        if(executersId > 0){
            object.put("executersId", String.valueOf(executersId)); 
        }
        if(cycleId > 0){
            object.put("cycleId", String.valueOf(cycleId)); 
        }
        object.put("type", String.valueOf(type)); 
        object.put("targetId", String.valueOf(targetId));
        object.put("complainType", String.valueOf(complainType)); 
        // The text goes under the key spelled conent, exactly as written, and only when non-empty.
        // Renaming the key changes what the request body carries.
        if(!TextUtils.isEmpty(content)){
            object.put("conent", content); 
        }

        StringEntity entity = null;
        try {
            entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");

            request2().setUrl(url)
                    .setMethod(Request.Method.POST)
                    .setPriority(Request.Priority.NORMAL)
                    .setParser(resultCallback)
                    .setEntity(entity)
                    .addOptions(Request.Options.NET)
                    .request(resultCallback);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
