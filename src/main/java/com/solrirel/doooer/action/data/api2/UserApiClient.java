/*
 * Turns user-account operations (registration, login and logout, SMS codes, profile reads and
 * updates, avatar upload, password and binding changes, settings sync and password reset) into
 * HTTP calls against server endpoints. Writes build a fastjson object, serialise it into a UTF-8
 * StringEntity typed as JSON and POST it. Reads put their parameters in the query string and issue
 * cacheable GETs. Every call goes through request2() with NORMAL priority and the NET option, and
 * the methods return nothing, so results reach the caller only through the ResultCallback. All
 * calls except registration, login and password reset carry the token from getTokener2(), and the
 * settings sync reads its values from the Session singleton.
 */
package com.solrirel.doooer.action.data.api2;

import com.alibaba.fastjson.JSONObject;
import com.solrirel.doooer.action.data.api.UserApi;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.user.UserSetting;
import com.solrirel.doooer.common.ContactHelper;
import com.solrirel.doooer.model.entity.Address;
import com.solrirel.doooer.model.entity.UserExtend;
import com.solrirel.doooer.model.entity.UserInfo;
import com.braronia.ify.http.SimpleMultipartEntity;
import com.braronia.ify.request.Request;
import com.braronia.ify.util.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;

/**
 * Implements UserApi on top of BaseApi, whose buildUrl, request2, getTokener2 and getContext each
 * method uses to build its URL and request, read the current token and collect device info.
 */
public class UserApiClient extends BaseApi implements UserApi {

    @Override
    public void regist(String phone, String passwrd, String identityCode, final ResultCallback callback) {
        // Registration carries no token; along with the phone, password and code it sends a
        // device-info object built from the current context.
        JSONObject object = new JSONObject();
        object.put("phonenumber", phone);
        object.put("password", passwrd);
        object.put("identitycode", identityCode);
        object.put("devinfo", ContactHelper.getDevInfoPojo(getContext()));

        String url = buildUrl("/api/register").value();
        StringEntity stringEntity = null;
        try {
            // The StringEntity constructor declares UnsupportedEncodingException; if it were
            // thrown, the catch only prints the trace, no request is issued and the callback is
            // never invoked.
            stringEntity = new StringEntity(object.toJSONString(), "utf-8");
            stringEntity.setContentType("application/json");

            // The same callback is passed both as the parser and as the receiver, so one object
            // both turns the response into a result and receives it.
            request2().setUrl(url).setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(stringEntity).addOptions(Request.Options.NET).request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void login(String account, String password, final ResultCallback callback) {
        // Delegates with a null channelId, which the emptiness check in the four-argument overload
        // skips, so the body then has no channelId key.
        login(account, password, null, callback);
    }

    @Override
    public void login(String account, String password, String channelId, final ResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("account", account);
        object.put("password", password);
        // Both null and an empty string leave channelId out of the body rather than sending an
        // empty value.
        if (!TextUtils.isEmpty(channelId)) {
            object.put("channelId", channelId);
        }
        // osType is a constant sent on every login, independent of the arguments.
        object.put("osType", 3);
        object.put("devinfo", ContactHelper.getDevInfoPojo(getContext()));

        String url = buildUrl("/api/login").value();
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(object.toJSONString(), "utf-8");
            stringEntity.setContentType("application/json");
            request2().setUrl(url).setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(stringEntity).addOptions(Request.Options.NET).request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void logout(final ResultCallback callback) {
        JSONObject object = new JSONObject();
        // Unlike the GET calls, logout puts the token in the JSON body rather than in the query
        // string.
        object.put("token", getTokener2().getToken());

        String url = buildUrl("/api/logout").value();
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(object.toJSONString(), "utf-8");
            stringEntity.setContentType("application/json");
            request2().setUrl(url).setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(stringEntity).addOptions(Request.Options.NET).request(callback);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIdyCode(String phone, int type, final ResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        object.put("phonenumber", phone);
        // Appending an empty string sends codeType as a JSON string, so type 2 goes out as "2",
        // not 2.
        object.put("codeType", type + "");

        String url = buildUrl("/api/sms/send").value();
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(object.toJSONString(), "utf-8");
            stringEntity.setContentType("application/json");

            request2().setUrl(url).setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(stringEntity).addOptions(Request.Options.NET).request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getUserBaseInfo(final ResultCallback callback) {

        // The token travels as a query parameter, and setCacheable(true) lets the request layer
        // answer this GET from a cached response.
        String url = buildUrl("/api/user/baseinfo").append("token", getTokener2().getToken()).value();

        request2().setUrl(url).setMethod(Request.Method.GET).setPriority(Request.Priority.NORMAL).setCacheable(true)
                .setParser(callback).addOptions(Request.Options.NET).request(callback);
    }

    @Override
    public void getUserBaseInfoById(final long userId, final ResultCallback callback) {
        // Same endpoint as getUserBaseInfo; the only difference is the extra userId query
        // parameter.
        String url = buildUrl("/api/user/baseinfo").append("token", getTokener2().getToken()).append("userId", userId)
                .value();

        request2().setUrl(url).setMethod(Request.Method.GET).setPriority(Request.Priority.NORMAL).setCacheable(true)
                .setParser(callback).addOptions(Request.Options.NET).request(callback);
    }

    @Override
    public void updateUserBaseInfo(UserInfo oldUserInfo, final ResultCallback callback) {
        // Only non-empty fields are sent; address and userExtend are nested objects inside "data"
        JSONObject requestJson = new JSONObject();
        // The token sits at the top level of the request, beside "data", not inside the profile
        // object.
        requestJson.put("token", getTokener2().getToken());

        JSONObject object = new JSONObject();
        JSONObject address = null;
        JSONObject userExtend = null;
        // Any exception while gathering fields, including a null oldUserInfo, is caught and
        // printed; the fields put so far are kept and the request is still sent.
        try {
            if (!TextUtils.isEmpty(oldUserInfo.getAccount())) {
                object.put("account", oldUserInfo.getAccount());
            }
            if (!TextUtils.isEmpty(oldUserInfo.getNickname())) {
                object.put("nickname", oldUserInfo.getNickname());
            }
            if (!TextUtils.isEmpty(oldUserInfo.getEmail())) {
                object.put("email", oldUserInfo.getEmail());
            }
            Address addressObj = oldUserInfo.getAddress();
            if (addressObj != null) {
                String province = addressObj.getProvince();
                String city = addressObj.getCity();
                String aera = addressObj.getAera();
                // The nested address is created only when at least one part is non-empty; an
                // Address whose three parts are all empty adds no "address" key, and province "X"
                // with city and aera null yields {"province":"X"}.
                if (!TextUtils.isEmpty(province) || !TextUtils.isEmpty(city) || !TextUtils.isEmpty(aera)) {
                    address = new JSONObject();
                    if (!TextUtils.isEmpty(province)) {
                        address.put("province", province);
                    }
                    if (!TextUtils.isEmpty(city)) {
                        address.put("city", city);
                    }
                    if (!TextUtils.isEmpty(aera)) {
                        address.put("aera", aera);
                    }
                }
            }
            if (address != null) {
                object.put("address", address);
            }

            UserExtend userExtendObj = oldUserInfo.getUserExtend();
            if (userExtendObj != null) {
                Integer sex = userExtendObj.getSex();
                Long birthday = userExtendObj.getBirthday();
                String motto = userExtendObj.getMotto();
                String occupationIds = userExtendObj.getOccupationIds();
                String interests = userExtendObj.getInterests();
                String skilledTag = userExtendObj.getSkilledTag();
                // sex and birthday are tested for null rather than emptiness, so a sex of 0 or a
                // birthday of 0 is still sent, while text fields are dropped when empty.
                if (sex != null || birthday != null || !TextUtils.isEmpty(motto) || !TextUtils.isEmpty(occupationIds)
                        || !TextUtils.isEmpty(interests) || !TextUtils.isEmpty(skilledTag)) {
                    userExtend = new JSONObject();
                    if (sex != null) {
                        userExtend.put("sex", sex);
                    }
                    if (birthday != null) {
                        userExtend.put("birthday", birthday);
                    }
                    if (!TextUtils.isEmpty(motto)) {
                        userExtend.put("motto", motto);
                    }
                    if (!TextUtils.isEmpty(occupationIds)) {
                        userExtend.put("occupationIds", occupationIds);
                    }
                    if (!TextUtils.isEmpty(interests)) {
                        userExtend.put("interests", interests);
                    }
                    if (!TextUtils.isEmpty(skilledTag)) {
                        userExtend.put("skilledTag", skilledTag);
                    }
                }
            }
            if (userExtend != null) {
                object.put("userExtend", userExtend);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // "data" holds the profile as a JSON string, not a nested object: the server receives text
        // such as "{\"nickname\":\"a\"}" that it must parse again; with no usable fields it is
        // "{}".
        requestJson.put("data", object.toString() + "");

        StringEntity stringEntity = null;
        try {
            // The outer object, with the token and the string-valued data, is what goes into the
            // request body.
            stringEntity = new StringEntity(requestJson.toJSONString(), "utf-8");
            stringEntity.setContentType("application/json");

            String url = buildUrl("/api/user/baseinfo/update").value();
            request2().setUrl(url).setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(stringEntity).addOptions(Request.Options.NET).request(callback);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateAvatar(File avatarFile, final ResultCallback callback) {
        // The avatar goes out as multipart form data instead of JSON: a plain "token" text part
        // and a "data" part holding the file.
        SimpleMultipartEntity multipartEntity = new SimpleMultipartEntity();
        multipartEntity.addPart("token", getTokener2().getToken(), false);
        multipartEntity.addPart("data", avatarFile, true);

        String url = buildUrl("/api/user/avatar/update").value();
        request2().setUrl(url).setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL).setParser(callback)
                .setEntity(multipartEntity).addOptions(Request.Options.NET).request(callback);
    }

    @Override
    public void checkSMSCode(String code, int type, final ResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        object.put("smsCode", code);
        // Like getIdyCode, codeType is sent as a string; the code to check travels under
        // "smsCode".
        object.put("codeType", type + "");

        String url = buildUrl("/api/sms/code/validate").value();
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(object.toJSONString(), "utf-8");
            stringEntity.setContentType("application/json");
            request2().setUrl(url).setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(stringEntity).addOptions(Request.Options.NET).request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void changePwd(String oldPwd, String newPwd, final ResultCallback callback) {
        JSONObject object = new JSONObject();
        // The old and new passwords are sent together with the token, so this needs a current
        // session token.
        object.put("token", getTokener2().getToken());
        object.put("oldPwd", oldPwd);
        object.put("newPwd", newPwd);

        String url = buildUrl("/api/user/password/update").value();
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(object.toJSONString(), "utf-8");
            stringEntity.setContentType("application/json");
            request2().setUrl(url).setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(stringEntity).addOptions(Request.Options.NET).request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void bindEmail(String email, final ResultCallback callback) {
        // Binding an email is a GET with the token and the address in the query string, and it is
        // marked cacheable like the read calls.
        String url = buildUrl("/api/app/mail/bind").append("token", getTokener2().getToken()).append("mail", email)
                .value();

        request2().setUrl(url).setMethod(Request.Method.GET).setPriority(Request.Priority.NORMAL).setCacheable(true)
                .setParser(callback).addOptions(Request.Options.NET).request(callback);
    }

    @Override
    public void bindPhone(String phone, String password, final ResultCallback callback) {
        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        object.put("phone", phone);
        // The password argument is sent under the key "payToken", not "password".
        object.put("payToken", password);

        String url = buildUrl("/api/user/phone/update").value();
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(object.toJSONString(), "utf-8");
            stringEntity.setContentType("application/json");
            request2().setUrl(url).setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(stringEntity).addOptions(Request.Options.NET).request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getUserMainInfo(long userId, final ResultCallback callback) {
        String url;
        // A userId of zero or less omits the userId parameter, leaving only the token; both
        // branches otherwise send the same cacheable GET.
        if (userId > 0) {
            url = buildUrl("/api/user/query/main").append("token", getTokener2().getToken()).append("userId", userId)
                    .value();

            request2().setUrl(url).setMethod(Request.Method.GET).setPriority(Request.Priority.NORMAL).setCacheable(true)
                    .setParser(callback).addOptions(Request.Options.NET).request(callback);

        } else {
            url = buildUrl("/api/user/query/main").append("token", getTokener2().getToken()).value();
            request2().setUrl(url).setMethod(Request.Method.GET).setPriority(Request.Priority.NORMAL).setCacheable(true)
                    .setParser(callback).addOptions(Request.Options.NET).request(callback);
        }
    }

    @Override
    public void updateUserSettings(final ResultCallback callback) {
        // Requires a session user with a UserSetting; a null user or setting throws here, before
        // any request is built.
        Session session = Session.getSession();
        UserSetting userSetting = session.getUser().getUserSetting();

        JSONObject object = new JSONObject();
        object.put("token", getTokener2().getToken());
        // The three push flags map true to 1 and false to 2, so task-push notifications switched
        // on send pushable 1.
        object.put("pushable", userSetting.isNoticeTaskPushMessage() == true ? 1 : 2);
        object.put("pushCmSpAble", userSetting.isNoticeComSptMessage() == true ? 1 : 2);
        object.put("pushChatAble", userSetting.isNoticeChatMessage() == true ? 1 : 2);
        // chatBg is sent as stored; fastjson's default serialisation drops a null value, so the
        // key is then absent.
        object.put("chatBg", userSetting.getChatBg());
        // These two flags use the opposite mapping, true to 2 and false to 1: speaker on gives
        // voiceMode 2, and denying images without Wi-Fi gives picDown 2.
        object.put("voiceMode", userSetting.isChatSpeakeron() == true ? 2 : 1);
        object.put("picDown", userSetting.isDenyImageWithNoWifi() == true ? 2 : 1);

        String url = buildUrl("/api/user/config/update").value();
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(object.toJSONString(), "utf-8");
            stringEntity.setContentType("application/json");
            request2().setUrl(url).setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(stringEntity).addOptions(Request.Options.NET).request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void forgetLoginPwd(String phoneNum, String password, String code, final ResultCallback callback) {
        JSONObject object = new JSONObject();
        // Resetting the password sends no token; the phone number and SMS code go with the new
        // password in the body.
        object.put("phone", phoneNum);
        object.put("password", password);
        object.put("code", code);

        // Like the other POSTs, a failing entity encoding is only printed, so the callback then
        // gets no answer.
        String url = buildUrl("/api/user/pwd/forget").value();
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(object.toJSONString(), "utf-8");
            stringEntity.setContentType("application/json");
            request2().setUrl(url).setMethod(Request.Method.POST).setPriority(Request.Priority.NORMAL)
                    .setParser(callback).setEntity(stringEntity).addOptions(Request.Options.NET).request(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}
