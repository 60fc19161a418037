/*
 * Implements the contact and tag calls against endpoints under /api/user, /api/usertag and
 * /api/userfriend. Reads use GET with the session token and parameters in the query string. Writes
 * build a JSON body holding the token and fields, wrap it in a UTF-8 StringEntity and POST it over
 * the network only. Each request built here passes the same ResultCallback as both parser and
 * listener.
 */
package com.solrirel.doooer.action.data.api2;

import android.content.ContentValues;

import com.alibaba.fastjson.JSONObject;
import com.solrirel.doooer.action.data.api.ContactApi;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.braronia.ify.request.Nal;
import com.braronia.ify.request.Request;
import com.braronia.ify.util.TextUtils;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;

/**
 * 好友相关Api
 */
public class ContactApiImpl extends BaseApi implements ContactApi {

    /**
     * $.get(/api/userfriend/show?token=)
     *
     * @param callback
     */
    @Override
    public void getGroupContacts(ResultCallback callback) {
        // Group contacts and the tag list in the next method are the only cacheable reads here,
        // using setCacheable with MEMORY, DISK and NET options. The contacts/show reads and
        // queryUser further down use NET alone.
        Nal url = buildUrl("/api/userfriend/show").append("token", getTokener2().getToken());
        request2()
                .setUrl(url.value()).setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setCacheable(true).setParser(callback)
                .addOptions(Request.Options.MEMORY).addOptions(Request.Options.DISK)
                .addOptions(Request.Options.NET)
                .request(callback);
    }

    @Override
    public void getContactTags(ResultCallback callback) {
        Nal url = buildUrl("/api/usertag/show").append("token", getTokener2().getToken());
        request2()
                .setUrl(url.value()).setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setCacheable(true).setParser(callback)
                .addOptions(Request.Options.MEMORY).addOptions(Request.Options.DISK)
                .addOptions(Request.Options.NET)
                .request(callback);
    }

    @Override
    public void createContactTag(String tagName, String bgColor, ResultCallback callback) {

        // The JSON keys tagName and bgColor take the arguments as given. The body is encoded as
        // UTF-8, so tag names outside ASCII keep their characters.
        JSONObject json = new JSONObject();
        json.put("token", getTokener2().getToken());
        json.put("tagName", tagName);
        json.put("bgColor", bgColor);
        StringEntity entity;
        try {
            // Every POST in this class follows this pattern: if UTF-8 encoding throws
            // UnsupportedEncodingException, the exception is only printed, and neither the request
            // nor the callback happens.
            entity = new StringEntity(json.toJSONString(), "utf-8");
            entity.setContentType("application/json");
            request2().setUrl(buildUrl("/api/usertag/create").value())
                    .setMethod(Request.Method.POST)
                    .setPriority(Request.Priority.NORMAL)
                    .setParser(callback)
                    .setEntity(entity)
                    .addOptions(Request.Options.NET)
                    .request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteContactTag(long tagId, ResultCallback callback) {
        JSONObject json = new JSONObject();
        json.put("token", getTokener2().getToken());
        // Here tagId goes into the body as a number, as it also does in addMemberToTag.
        json.put("tagId", tagId);
        StringEntity entity;
        try {
            entity = new StringEntity(json.toJSONString(), "utf-8");
            entity.setContentType("application/json");
            request2().setUrl(buildUrl("/api/usertag/destroy").value())
                    .setMethod(Request.Method.POST)
                    .setPriority(Request.Priority.NORMAL)
                    .setParser(callback)
                    .setEntity(entity)
                    .addOptions(Request.Options.NET)
                    .request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateContactTag(long tagId, String tagName, String bgColor, ResultCallback callback) {

        JSONObject json = new JSONObject();
        json.put("token", getTokener2().getToken());
        // Here tagId is sent as a string, unlike in deleteContactTag, so the JSON type of tagId
        // differs between these endpoints.
        json.put("tagId", String.valueOf(tagId));
        json.put("tagName", tagName);
        json.put("bgColor", bgColor);
        StringEntity entity;
        try {
            entity = new StringEntity(json.toJSONString(), "utf-8");
            entity.setContentType("application/json");
            request2().setUrl(buildUrl("/api/usertag/update").value())
                    .setMethod(Request.Method.POST)
                    .setPriority(Request.Priority.NORMAL)
                    .setParser(callback)
                    .setEntity(entity)
                    .addOptions(Request.Options.NET)
                    .request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queryUser(String queryParams, ResultCallback callback) {
        // The whole search text is appended as a single queryParams value after the token.
        Nal url = buildUrl("/api/user/query").append("token", getTokener2().getToken())
                .append("queryParams", queryParams);
        request2().setUrl(url.value()).setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setParser(callback)
                .addOptions(Request.Options.NET)
                .request(callback);
    }

    @Override
    public void requestAddFriend(long friendId, String askMessage, ResultCallback callback) {

        JSONObject json = new JSONObject();
        json.put("token", getTokener2().getToken());
        // The friendId is sent as a string, just as in deleteContactFromTag.
        json.put("friendId", String.valueOf(friendId));
        // The askMessage key is left out of the body whenever TextUtils.isEmpty reports it empty,
        // so the server receives only the token and friendId.
        if (!TextUtils.isEmpty(askMessage))
            json.put("askMessage", askMessage);
        StringEntity entity;
        try {
            entity = new StringEntity(json.toJSONString(), "utf-8");
            entity.setContentType("application/json");
            request2().setUrl(buildUrl("/api/user/contacts/create").value())
                    .setMethod(Request.Method.POST)
                    .setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(entity)
                    .addOptions(Request.Options.NET)
                    .request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getContactListByTag(long tagId, ResultCallback callback) {

    }


    /**
     * 获取好友和标签列表
     *
     * @param callback
     */
    @Override
    public void getContactListAndTagList(ResultCallback callback) {
        // Uses the same endpoint as getContactList; type 1 here versus type 2 there is the only
        // difference in the request.
        Nal url = buildUrl("/api/user/contacts/show").append("token", getTokener2().getToken())
                .append("type", 1);
        request2().setUrl(url.value())
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setParser(callback).addOptions(Request.Options.NET)
                .request(callback);
    }

    /**
     * 获取好友列表
     *
     * @param callback
     */
    @Override
    public void getContactList(ResultCallback callback) {

        ContentValues values = new ContentValues();
        values.put("token", getTokener2().getToken());
        values.put("type", 2);

        Nal url = buildUrl("/api/user/contacts/show").append("token", getTokener2().getToken())
                .append("type", 2);

        request2().setUrl(url.value())
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setParser(callback)
                .addOptions(Request.Options.NET)
                .request(callback);
    }

    @Override
    public void deleteContact(long friendId, ResultCallback callback) {
        // Delegates with tagId 0, which the tagId > 0 test below treats as absent. The body then
        // carries only the token and friendId, sent to the same destroy endpoint.
        deleteContactFromTag(friendId, 0, callback);
    }

    @Override
    public void deleteContactFromTag(long friendId, long tagId, ResultCallback callback) {

        JSONObject json = new JSONObject();
        json.put("token", getTokener2().getToken());
        json.put("friendId", String.valueOf(friendId));
        // Only a positive tagId is added. For example, tagId 5 sends token, friendId and tagId 5,
        // while 0 or a negative value leaves tagId out.
        if (tagId > 0)
            json.put("tagId", tagId);
        StringEntity entity;
        try {
            entity = new StringEntity(json.toJSONString(), "utf-8");
            entity.setContentType("application/json");
            request2().setUrl(buildUrl("/api/user/contacts/destroy").value())
                    .setMethod(Request.Method.POST)
                    .setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(entity)
                    .addOptions(Request.Options.NET)
                    .request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addMemberToTag(long tagId, String users, ResultCallback callback) {

        JSONObject json = new JSONObject();
        json.put("token", getTokener2().getToken());
        // The users argument is stored as one string under the key users, with no splitting or
        // checks here.
        json.put("tagId", tagId);
        json.put("users", users);
        StringEntity entity;
        try {
            entity = new StringEntity(json.toJSONString(), "utf-8");
            entity.setContentType("application/json");
            request2().setUrl(buildUrl("/api/usertag/addmember").value())
                    .setMethod(Request.Method.POST)
                    .setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(entity)
                    .addOptions(Request.Options.NET)
                    .request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addTagToContact(String tagIds, long friendId, ResultCallback callback) {

        JSONObject json = new JSONObject();
        json.put("token", getTokener2().getToken());
        // The friend id goes under the key fid, and tagIds is a single string passed through as
        // given. The endpoint is /api/user/tag/create, which is separate from the
        // /api/usertag/create used by createContactTag.
        json.put("tagIds", tagIds);
        json.put("fid", friendId);
        StringEntity entity;
        try {
            entity = new StringEntity(json.toJSONString(), "utf-8");
            entity.setContentType("application/json");
            request2().setUrl(buildUrl("/api/user/tag/create").value())
                    .setMethod(Request.Method.POST)
                    .setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(entity)
                    .addOptions(Request.Options.NET)
                    .request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

}
