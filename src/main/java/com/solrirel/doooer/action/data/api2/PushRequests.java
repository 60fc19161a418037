/*
 * Builds and sends the HTTP requests for push messages, implementing MessageApi on top of BaseApi,
 * and keeps no state of its own. Each method reads the session token from getTokener2() when it is
 * called. Reads put their parameters into a GET URL through the buildUrl(...).append(...).value()
 * chain. Updates turn a fastjson JSONObject into a UTF-8 JSON StringEntity and POST it. Every
 * request is set up on the builder from request2() and started with request(callback), and the
 * same callback is also set as its parser. Paged lists add the MEMORY, DISK and NET options, while
 * the unread lookup and the updates add NET only.
 */
package com.solrirel.doooer.action.data.api2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.solrirel.doooer.action.data.api.MessageApi;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.helper.push.model.PushType;
import com.braronia.ify.log.Log;
import com.braronia.ify.request.Request;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;

public class PushRequests extends BaseApi implements MessageApi {

    @Override
    public void getUnReadPushMessage(ResultCallback callback, PushType... targetTypes) {
        // comma-separated list of the requested push types
        StringBuilder types = new StringBuilder();
        // A null varargs array leaves types empty, so the targetTypes parameter is still sent,
        // with an empty value.
        if (targetTypes != null) {
            int i = 0;
            int len = targetTypes.length;
            while (i < len) {
                types.append(targetTypes[i].value());
                // The comma goes only between items, never after the last one: if the values are 1
                // and 3, the string is "1,3".
                if (i < len - 1)
                    types.append(",");
                i++;
            }
        }
        String url = super.buildUrl("/api/push/unhander")
                .append("targetTypes", types.toString())
                .append("token", getTokener2().getToken()).value();
        // Marked not cacheable and given only the NET option, so each call asks the server for the
        // current unread state.
        request2().setUrl(url)
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setCacheable(false).setParser(callback)
                .addOptions(Request.Options.NET)
                .request(callback);
    }

    @Override
    public void getPushMessageEntities(int pushType, int index, int count, int totalCount, boolean tuchCacheable, ResultCallback callback) {
        // index, count and totalCount are passed through unchanged, with no range check here, so
        // paging rules are up to the caller and the server.
        String url = super.buildUrl("/api/push/show")
                .append("pushType", pushType)
                .append("index", index)
                .append("count", count)
                .append("totalCount", totalCount)
                .append("token", getTokener2().getToken()).value();
        // Cacheable, with the MEMORY, DISK and NET options added in that order; tuchCacheable is
        // forwarded as given.
        request2().setUrl(url)
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setCacheable(true).setParser(callback)
                .setTuchCacheable(tuchCacheable)
                .addOptions(Request.Options.MEMORY)
                .addOptions(Request.Options.DISK)
                .addOptions(Request.Options.NET)
                .request(callback);
    }

    @Override
    public void updateTaskPushBodyEntity(long taskId, long pushId, int state, String orderNo, ResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        object.put("taskId", taskId);
        object.put("pushId", pushId);
        object.put("state", state);
        // orderNo is left out of the body entirely when it is null or empty, rather than being
        // sent as an empty value.
        if (!TextUtils.isEmpty(orderNo))
            object.put("orderNo", orderNo);
        try {
            // The charset form of this constructor declares UnsupportedEncodingException, and Java
            // guarantees UTF-8 support, so the catch is there only to satisfy the compiler.
            StringEntity entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");
            request2().setUrl(buildUrl("/api/push/task/invite/update").value())
                    .setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(entity)
                    .addOptions(Request.Options.NET).request(callback);
        } catch (UnsupportedEncodingException e) {
            // If the exception were thrown, no request would be sent and the callback would not be
            // invoked.
            e.printStackTrace();
        }
    }

    @Override
    public void updateCID(String channelId, ResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        object.put("channelId", channelId);

        Log.d("channelId: " + channelId);
        try {
            StringEntity entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");
            request2().setUrl(buildUrl("/api/push/channelId/update").value())
                    .setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(entity)
                    .addOptions(Request.Options.NET).request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateContactRequestPushBodyEntity(long pushId, int state, ResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        // Here pushId and state are sent as JSON strings, whereas updateTaskPushBodyEntity puts
        // the same kinds of values in as numbers.
        object.put("pushId", String.valueOf(pushId));
        object.put("state", String.valueOf(state));

        try {
            StringEntity entity = new StringEntity(object.toJSONString(), "utf-8");
            entity.setContentType("application/json");
            request2().setUrl(buildUrl("/api/push/user/contacts/update").value())
                    .setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(entity)
                    .addOptions(Request.Options.NET).request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSystemNotice(int index, int count, int totalCount, boolean tuchCacheable, ResultCallback callback) {
        // Same cacheable paged pattern as getPushMessageEntities, but with no push type parameter.
        String url = super.buildUrl("/api/push/notice/query")
                .append("index", index)
                .append("count", count)
                .append("totalCount", totalCount)
                .append("token", getTokener2().getToken()).value();
        request2().setUrl(url)
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setCacheable(true).setParser(callback)
                .setTuchCacheable(tuchCacheable)
                .addOptions(Request.Options.MEMORY)
                .addOptions(Request.Options.DISK)
                .addOptions(Request.Options.NET)
                .request(callback);
    }

    @Override
    public void getCommentSupportMessage(int index, int count, int totalCount, boolean tuchCacheable, ResultCallback callback) {
        // Same paged, cacheable request as getSystemNotice, sent to a different path.
        String url = super.buildUrl("/api/push/cmsu/query")
                .append("index", index)
                .append("count", count)
                .append("totalCount", totalCount)
                .append("token", getTokener2().getToken()).value();
        request2().setUrl(url)
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setCacheable(true).setParser(callback)
                .setTuchCacheable(tuchCacheable)
                .addOptions(Request.Options.MEMORY)
                .addOptions(Request.Options.DISK)
                .addOptions(Request.Options.NET)
                .request(callback);
    }
}
