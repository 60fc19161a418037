/*
 * Implements the app-level calls by building each URL with buildUrl, creating a request with
 * request2, and passing the same ResultCallback both as the parser and as the listener given to
 * request. The occupation and interest lists are cacheable GET requests with MEMORY, DISK and NET
 * options, while the time, SMS and version calls use the network only. Calls that need the
 * signed-in user fetch its token from the session through getTokener2.
 */
package com.solrirel.doooer.action.data.api2;

import com.alibaba.fastjson.JSONObject;
import com.solrirel.doooer.action.data.api.AppApi;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.braronia.ify.request.Nal;
import com.braronia.ify.request.Request;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;

/**
 * app相关Api
 */
public class AppApiImpl extends BaseApi implements AppApi {

    @Override
    public void getOccupationList(ResultCallback callback) {
        // The token goes in the query string because this is a GET; the interest list below
        // repeats the same setup with another path.
        Nal url = buildUrl("/api/occupation/show")
                .append("token", getTokener2().getToken());
        request2()
                .setUrl(url.value()).setMethod(Request.Method.GET).setPriority(Request.Priority.NORMAL)
                .setCacheable(true).setTuchCacheable(true).setParser(callback)
                .addOptions(Request.Options.MEMORY).addOptions(Request.Options.DISK)
                .addOptions(Request.Options.NET).request(callback);
    }

    @Override
    public void getInterestsList(ResultCallback callback) {
        Nal url = buildUrl("/api/interest/show")
                .append("token", getTokener2().getToken());
        request2()
                .setUrl(url.value()).setMethod(Request.Method.GET).setPriority(Request.Priority.NORMAL)
                .setCacheable(true).setTuchCacheable(true).setParser(callback)
                .addOptions(Request.Options.MEMORY).addOptions(Request.Options.DISK)
                .addOptions(Request.Options.NET).request(callback);
    }

    @Override
    public void updateServiceTime(long serviceTime, ResultCallback callback) {
        // The client's time goes out as clientTime with no token, so this call never reads the
        // session.
        Nal url = buildUrl("/api/time").append("clientTime", serviceTime);
        request2().setUrl(url.value()).setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL).setParser(callback)
                .addOptions(Request.Options.NET).request(callback);
    }

    @Override
    public void getSmsCode(String phoneNumber, int codeType, ResultCallback callback) {

        JSONObject json = new JSONObject();
        json.put("phonenumber", phoneNumber);
        json.put("codeType", codeType);

        // 这两种验证码类型需要携带token
        switch (codeType) {
            case 2:
                json.put("token", getTokener2().getToken());
                break;
            case 3:
                json.put("token", getTokener2().getToken());
                break;
        }

        try {

            // If building the entity throws UnsupportedEncodingException, the exception is only
            // printed, so no request is sent and the callback is never called.
            StringEntity entity = new StringEntity(json.toJSONString());
            entity.setContentType("application/json");

            request2().setUrl(buildUrl("/api/sms/send").value())
                    .setMethod(Request.Method.POST)
                    .setEntity(entity).setPriority(Request.Priority.NORMAL)
                    .setParser(callback).addOptions(Request.Options.NET).request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkAppVersion(int version, int osType, ResultCallback callback) {

        // The version and osType values are sent as query parameters on a network-only GET, with
        // no token.
        Nal nal = buildUrl("/api/app/version/update").append("version", version)
                .append("osType", osType);

        request2().setUrl(nal.value())
                .setMethod(Request.Method.GET)
                .setPriority(Request.Priority.NORMAL)
                .setParser(callback)
                .addOptions(Request.Options.NET)
                .request(callback);
    }

    @Override
    public void downloadApp(String version, ResultCallback callback) {

    }

}
