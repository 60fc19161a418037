/*
 * Answers the account, contact, tag and push routes from the StubServer's Store rather than from a
 * real backend.
 */
package com.solrirel.doooer.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static com.solrirel.doooer.stub.server.StubServer.FAILED;
import static com.solrirel.doooer.stub.server.StubServer.Fail;
import static com.solrirel.doooer.stub.server.StubServer.Call;

/**
 * The backend's users, SMS codes, app data, contacts, tags and push messages (UserApi, AppApi, ContactApi and
 * MessageApi paths, except the task invitations answered in Tasks).
 */
final class Accounts {

    private static final long SMS_INTERVAL = 60 * 1000L;
    private static final long SMS_LIFETIME = 10 * 60 * 1000L;
    /** SMS code type of binding a new phone (BindPhoneActivity). */
    private static final int BIND_PHONE = 5;

    private final StubServer server;
    private final Store store;
    private final SecureRandom random = new SecureRandom();

    Accounts(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/api/sms/send", this::sendSmsCode);
        server.route("/api/sms/code/validate", this::validateSmsCode);
        server.route("/api/register", this::registerUser);
        server.route("/api/login", this::login);
        server.route("/api/logout", this::logout);
        server.route("/api/user/baseinfo", this::baseInfo);
        server.route("/api/user/baseinfo/update", this::updateBaseInfo);
        server.route("/api/user/avatar/update", this::updateAvatar);
        server.route("/api/user/password/update", this::changePassword);
        server.route("/api/user/pwd/forget", this::forgetPassword);
        server.route("/api/app/mail/bind", this::bindEmail);
        server.route("/api/user/phone/update", this::bindPhone);
        server.route("/api/user/query/main", this::mainInfo);
        server.route("/api/user/config/update", this::updateConfig);
        server.route("/api/time", call -> String.valueOf(Store.now()));
        server.route("/api/app/version/update", this::checkVersion);
        server.route("/api/occupation/show", call -> occupations());
        server.route("/api/interest/show", call -> interests());
        server.route("/api/userfriend/show", call -> contacts(call.user));
        server.route("/api/user/contacts/show", this::showContacts);
        server.route("/api/user/contacts/create", this::requestFriend);
        server.route("/api/user/contacts/destroy", this::deleteContact);
        server.route("/api/user/query", this::queryUser);
        server.route("/api/usertag/show", call -> tags(call.user));
        server.route("/api/usertag/create", this::createTag);
        server.route("/api/usertag/update", this::updateTag);
        server.route("/api/usertag/destroy", this::deleteTag);
        server.route("/api/usertag/addmember", this::setTagMembers);
        server.route("/api/user/tag/create", this::setContactTags);
        server.route("/api/push/unhander", this::unhandledCounts);
        server.route("/api/push/show", this::showPushes);
        server.route("/api/push/channelId/update", this::updateChannelId);
        server.route("/api/push/user/contacts/update", this::answerFriendRequest);
        server.route("/api/push/notice/query", this::systemNotices);
        server.route("/api/push/cmsu/query", this::commentSupportMessages);
    }

    // ---------------------------------------------------------------- SMS, register, login

    private Object sendSmsCode(Call call) {
        String phone = call.required("phonenumber");
        int codeType = call.integer("codeType", 1);
        if ((codeType == 2 || codeType == 3 || codeType == BIND_PHONE) && call.user == null) {
            throw new Fail(StubServer.LOGGED_OUT, "登录已失效，请重新登录");
        }
        if (codeType == BIND_PHONE) {
            call.user.newPhone = phone;
        }
        Store.SmsCode last = store.smsCodes.get(phone + ":" + codeType);
        if (last != null && Store.now() - last.sentTime < SMS_INTERVAL) {
            throw new Fail(StubServer.SMS_TOO_SOON, "验证码已发送，请稍后再试");
        }
        Store.SmsCode code = new Store.SmsCode();
        code.code = String.format("%06d", random.nextInt(1000000));
        code.codeType = codeType;
        code.sentTime = Store.now();
        store.smsCodes.remove(phone + ":" + codeType);
        store.smsCodes.put(phone + ":" + codeType, code);
        // Prints the code to standard output instead of delivering an SMS to the phone.
        System.out.println("SMS to " + phone + " (codeType " + codeType + "): your Doooer code is " + code.code);
        return null;
    }

    /** Uses up the code sent to the phone (of the given type, or of any type when codeType is 0). */
    private void checkSmsCode(String phone, int codeType, String entered) {
        for (String key : new ArrayList<>(store.smsCodes.keySet())) {
            Store.SmsCode code = store.smsCodes.get(key);
            if (key.startsWith(phone + ":") && (codeType == 0 || code.codeType == codeType) && code.code.equals(entered)
                    && Store.now() - code.sentTime < SMS_LIFETIME) {
                store.smsCodes.remove(key);
                return;
            }
        }
        throw new Fail(FAILED, "验证码错误");
    }

    private Object validateSmsCode(Call call) {
        int codeType = call.integer("codeType", 0);
        // a bind-phone code goes to the new phone, the others to the user's own
        String phone = codeType == BIND_PHONE ? call.user.newPhone : call.user.phonenumber;
        checkSmsCode(phone == null ? "" : phone, codeType, call.required("smsCode"));
        call.user.payTokenSmsChecked = call.user.payToken != null;
        return null;
    }

    private Object registerUser(Call call) {
        String phone = call.required("phonenumber");
        String password = call.required("password");
        if (store.userByPhoneOrAccount(phone) != null) {
            throw new Fail(FAILED, "该手机号已注册");
        }
        checkSmsCode(phone, 0, call.required("identitycode"));
        Store.User user = new Store.User();
        user.userId = store.newId();
        user.phonenumber = phone;
        user.account = phone;
        user.password = password;
        user.nickname = "Doooer" + phone.substring(Math.max(0, phone.length() - 4));
        user.easeId = "doooer" + user.userId;
        user.easePwd = UUID.randomUUID().toString().substring(0, 8);
        user.userExtend.put("sex", 0);
        for (String setting : new String[]{"pushable", "pushCmSpAble", "pushChatAble", "voiceMode", "picDown"}) {
            user.userConfig.put(setting, 1);
        }
        user.userConfig.put("chatBg", "");
        for (int type = Store.SYSTEM_TAG; type <= Store.PHONE_TAG; type++) {
            Store.Tag tag = new Store.Tag();
            tag.tagId = store.newId();
            tag.tagName = type == Store.SYSTEM_TAG ? "全部好友" : "手机通讯录";
            tag.bgColor = "#999c9c";
            tag.type = type;
            user.tags.add(tag);
        }
        store.users.put(user.userId, user);
        return store.userInfo(user, true);
    }

    private Object login(Call call) {
        Store.User user = store.userByPhoneOrAccount(call.required("account"));
        if (user == null || !user.password.equals(call.string("password"))) {
            throw new Fail(FAILED, "账号或密码错误");
        }
        if (user.token != null) {
            store.tokens.remove(user.token);
        }
        user.token = UUID.randomUUID().toString();
        store.tokens.put(user.token, user.userId);
        if (call.has("channelId")) {
            user.channelId = call.string("channelId");
        }
        user.lastLoginTime = Store.now();
        user.loginCount++;
        call.token = user.token;
        JSONObject info = store.userInfo(user, true);
        if (user.loginCount == 1) {
            throw new Fail(StubServer.FIRST_LOGIN, "欢迎来到Doooer", info);
        }
        return info;
    }

    private Object logout(Call call) {
        store.tokens.remove(call.user.token);
        call.user.token = null;
        return null;
    }

    // ---------------------------------------------------------------- user info

    private Object baseInfo(Call call) {
        long userId = call.number("userId");
        return userId > 0 && userId != call.user.userId ? store.userInfo(store.user(userId), false)
                : store.userInfo(call.user, true);
    }

    private Object updateBaseInfo(Call call) {
        Store.User user = call.user;
        JSONObject data = call.object("data");
        String account = data.getString("account");
        if (account != null && !account.equals(user.account)) {
            Store.User owner = store.userByPhoneOrAccount(account);
            if (owner != null && owner != user) {
                throw new Fail(FAILED, "该账号已被使用");
            }
            user.account = account;
        }
        if (data.containsKey("nickname")) {
            user.nickname = data.getString("nickname");
        }
        if (data.containsKey("email")) {
            user.email = data.getString("email");
        }
        if (data.containsKey("address")) {
            user.address.putAll(data.getJSONObject("address"));
        }
        if (data.containsKey("userExtend")) {
            user.userExtend.putAll(data.getJSONObject("userExtend"));
        }
        return store.userInfo(user, true);
    }

    private Object updateAvatar(Call call) {
        if (call.uploads.isEmpty()) {
            throw new Fail(FAILED, "缺少头像");
        }
        call.user.avatar = server.keepFile(call.uploads.get(0));
        return store.userInfo(call.user, true);
    }

    private Object changePassword(Call call) {
        if (!call.user.password.equals(call.string("oldPwd"))) {
            throw new Fail(FAILED, "原密码错误");
        }
        call.user.password = call.required("newPwd");
        return null;
    }

    private Object forgetPassword(Call call) {
        String phone = call.required("phone");
        Store.User user = store.userByPhoneOrAccount(phone);
        if (user == null || !phone.equals(user.phonenumber)) {
            throw new Fail(FAILED, "该手机号未注册");
        }
        checkSmsCode(phone, 0, call.required("code"));
        user.password = call.required("password");
        return null;
    }

    private Object bindEmail(Call call) {
        call.user.email = call.required("mail");
        return null;
    }

    private Object bindPhone(Call call) {
        String phone = call.required("phone");
        if (call.user.payToken == null || !call.user.payToken.equals(call.string("payToken"))) {
            throw new Fail(FAILED, "请先验证登录密码");
        }
        if (!call.user.payTokenSmsChecked || !phone.equals(call.user.newPhone)) {
            throw new Fail(FAILED, "请先验证新手机号");
        }
        Store.User owner = store.userByPhoneOrAccount(phone);
        if (owner != null && owner != call.user) {
            throw new Fail(FAILED, "该手机号已被使用");
        }
        call.user.phonenumber = phone;
        call.user.payToken = null;
        call.user.payTokenSmsChecked = false;
        call.user.newPhone = null;
        return null;
    }

    /** PersonalInfo: the user's tasks by role, and those still running. */
    private Object mainInfo(Call call) {
        long userId = call.number("userId") > 0 ? store.user(call.number("userId")).userId : call.user.userId;
        int executed = 0, executing = 0, supervised = 0, supervising = 0, created = 0, followed = 0;
        for (Store.Task task : store.tasks.values()) {
            boolean running = store.state(task) <= 2;
            if (store.isExecuter(task, userId)) {
                executed++;
                executing += running ? 1 : 0;
            }
            if (task.supervisors.contains(userId)) {
                supervised++;
                supervising += running ? 1 : 0;
            }
            created += task.userId == userId ? 1 : 0;
            followed += task.followers.contains(userId) ? 1 : 0;
        }
        JSONObject info = new JSONObject();
        info.put("executorTaskCount", executed);
        info.put("executorRuningCount", executing);
        info.put("supervisorsTaskCount", supervised);
        info.put("supervisorRuningCount", supervising);
        info.put("createTaskCount", created);
        info.put("followerTaskCount", followed);
        return info;
    }

    private Object updateConfig(Call call) {
        for (String setting : new String[]{"pushable", "pushCmSpAble", "pushChatAble", "voiceMode", "picDown"}) {
            if (call.has(setting)) {
                call.user.userConfig.put(setting, call.integer(setting, 1));
            }
        }
        if (call.params.containsKey("chatBg")) {
            call.user.userConfig.put("chatBg", call.string("chatBg"));
        }
        return store.userInfo(call.user, true).get("userConfig");
    }

    // ---------------------------------------------------------------- app data

    /** Versions below the oldest supported one must update to the latest release (StubServer.publishRelease). */
    private static final int OLDEST_SUPPORTED_VERSION = 1;

    private Object checkVersion(Call call) {
        int version = call.integer("version", 0);
        JSONObject info = new JSONObject();
        info.put("version", store.latestVersion);
        info.put("osType", call.integer("osType", 0));
        info.put("versionlevel", version >= store.latestVersion ? 0 : version < OLDEST_SUPPORTED_VERSION ? 2 : 1);
        info.put("downloadUrl", store.downloadUrl);
        return info;
    }

    private Object occupations() {
        String[][] occupations = {{"IT", "互联网/软件"}, {"金融", "银行/证券/保险"}, {"教育", "教师/培训"},
                {"医疗", "医生/护士"}, {"学生", "在校学生"}, {"其他", "其他职业"}};
        JSONArray list = new JSONArray();
        for (int i = 0; i < occupations.length; i++) {
            JSONObject occupation = new JSONObject();
            occupation.put("occupationId", i + 1);
            occupation.put("industry", occupations[i][0]);
            occupation.put("desc", occupations[i][1]);
            list.add(occupation);
        }
        return list;
    }

    /** The interest tree (typeName, secondinterests, thirdinterests); each node also has interestId, pid, interest. */
    private Object interests() {
        String[][] tree = {{"运动", "跑步:马拉松,夜跑", "球类:足球,篮球"}, {"学习", "语言:英语,日语", "阅读:小说,历史"},
                {"生活", "美食:烘焙,烹饪", "旅行:自驾,徒步"}};
        JSONArray roots = new JSONArray();
        int id = 0;
        for (String[] branch : tree) {
            JSONObject root = interest(++id, 0, branch[0]);
            JSONArray seconds = new JSONArray();
            for (int i = 1; i < branch.length; i++) {
                String[] parts = branch[i].split(":");
                JSONObject second = interest(++id, root.getIntValue("interestId"), parts[0]);
                JSONArray thirds = new JSONArray();
                for (String name : parts[1].split(",")) {
                    thirds.add(interest(++id, second.getIntValue("interestId"), name));
                }
                second.put("thirdinterests", thirds);
                seconds.add(second);
            }
            root.put("secondinterests", seconds);
            roots.add(root);
        }
        return roots;
    }

    private static JSONObject interest(int id, int parentId, String name) {
        JSONObject interest = new JSONObject();
        interest.put("interestId", id);
        interest.put("pid", parentId);
        interest.put("interest", name);
        interest.put("typeName", name);
        return interest;
    }

    // ---------------------------------------------------------------- contacts and tags

    private JSONObject contactView(Store.User owner, Store.User friend) {
        JSONObject contact = store.userInfo(friend, false);
        contact.put("phonenumber", friend.phonenumber);
        JSONArray tags = new JSONArray();
        for (Store.Tag tag : owner.tags) {
            if (tag.type == Store.SYSTEM_TAG || tag.members.contains(friend.userId)) {
                tags.add(tagView(owner, tag));
            }
        }
        contact.put("tags", tags);
        return contact;
    }

    private static JSONObject tagView(Store.User owner, Store.Tag tag) {
        JSONObject view = new JSONObject();
        view.put("tagId", tag.tagId);
        view.put("tagName", tag.tagName);
        view.put("bgColor", tag.bgColor);
        view.put("type", tag.type);
        view.put("users", new ArrayList<>(tag.type == Store.SYSTEM_TAG ? owner.friends : tag.members));
        return view;
    }

    private JSONArray contacts(Store.User user) {
        JSONArray contacts = new JSONArray();
        for (long friendId : user.friends) {
            contacts.add(contactView(user, store.user(friendId)));
        }
        return contacts;
    }

    private JSONArray tags(Store.User user) {
        JSONArray tags = new JSONArray();
        for (Store.Tag tag : user.tags) {
            tags.add(tagView(user, tag));
        }
        return tags;
    }

    /** type 1: {contacts, tags}; type 2: the contacts. */
    private Object showContacts(Call call) {
        if (call.integer("type", 2) == 1) {
            JSONObject both = new JSONObject();
            both.put("contacts", contacts(call.user));
            both.put("tags", tags(call.user));
            return both;
        }
        return contacts(call.user);
    }

    private Object queryUser(Call call) {
        String query = call.required("queryParams");
        JSONArray found = new JSONArray();
        for (Store.User user : store.users.values()) {
            if (user != call.user && (query.equals(user.phonenumber) || query.equals(user.account)
                    || (user.nickname != null && user.nickname.contains(query)))) {
                found.add(store.userInfo(user, false));
            }
        }
        return call.page(found);
    }

    private Object requestFriend(Call call) {
        Store.User friend = store.user(call.number("friendId"));
        if (friend == call.user || call.user.friends.contains(friend.userId)) {
            throw new Fail(FAILED, "已经是好友");
        }
        Store.Push push = store.push(friend.userId, Store.CONTACT_REQUEST, 0, 0, call.user.userId);
        push.content = call.string("askMessage");
        return null;
    }

    private Object answerFriendRequest(Call call) {
        Store.Push push = store.pushes.get(call.number("pushId"));
        if (push == null || push.userId != call.user.userId || push.pushType != Store.CONTACT_REQUEST) {
            throw new Fail(FAILED, "好友请求不存在");
        }
        if (push.pushState != 0) {
            throw new Fail(FAILED, "好友请求已处理");
        }
        int state = call.integer("state", 0);
        if (state != Store.AGREE && state != Store.REFUSE) {
            throw new Fail(FAILED, "参数错误");
        }
        push.pushState = state;
        if (state == Store.AGREE) {
            call.user.friends.add(push.fromUserId);
            store.user(push.fromUserId).friends.add(call.user.userId);
        }
        return null;
    }

    private Object deleteContact(Call call) {
        long friendId = call.number("friendId");
        long tagId = call.number("tagId");
        if (!call.user.friends.contains(friendId)) {
            throw new Fail(FAILED, "联系人不存在");
        }
        if (tagId > 0) {
            tag(call.user, tagId).members.remove(friendId);
            return null;
        }
        call.user.friends.remove(friendId);
        store.user(friendId).friends.remove(call.user.userId);
        for (Store.Tag tag : call.user.tags) {
            tag.members.remove(friendId);
        }
        for (Store.Tag tag : store.user(friendId).tags) {
            tag.members.remove(call.user.userId);
        }
        return null;
    }

    private static Store.Tag tag(Store.User user, long tagId) {
        for (Store.Tag tag : user.tags) {
            if (tag.tagId == tagId) {
                return tag;
            }
        }
        throw new Fail(FAILED, "标签不存在");
    }

    private Object createTag(Call call) {
        String tagName = call.required("tagName");
        for (Store.Tag tag : call.user.tags) {
            if (tag.tagName.equals(tagName)) {
                throw new Fail(FAILED, "标签已存在");
            }
        }
        Store.Tag tag = new Store.Tag();
        tag.tagId = store.newId();
        tag.tagName = tagName;
        tag.bgColor = call.string("bgColor");
        call.user.tags.add(tag);
        return tagView(call.user, tag);
    }

    private Object updateTag(Call call) {
        Store.Tag tag = tag(call.user, call.number("tagId"));
        tag.tagName = call.required("tagName");
        if (call.has("bgColor")) {
            tag.bgColor = call.string("bgColor");
        }
        return tagView(call.user, tag);
    }

    private Object deleteTag(Call call) {
        call.user.tags.remove(tag(call.user, call.number("tagId")));
        return null;
    }

    /** The tag's members become the given contacts. */
    private Object setTagMembers(Call call) {
        Store.Tag tag = tag(call.user, call.number("tagId"));
        List<Long> members = StubServer.ids(call.params.get("users"));
        for (long member : members) {
            if (!call.user.friends.contains(member)) {
                throw new Fail(FAILED, "联系人不存在");
            }
        }
        tag.members.clear();
        tag.members.addAll(members);
        return tagView(call.user, tag);
    }

    /** The contact's tags become the given ones. */
    private Object setContactTags(Call call) {
        long friendId = call.number("fid");
        if (!call.user.friends.contains(friendId)) {
            throw new Fail(FAILED, "联系人不存在");
        }
        Set<Long> tagIds = new HashSet<>(StubServer.ids(call.params.get("tagIds")));
        for (long tagId : tagIds) {
            tag(call.user, tagId);
        }
        for (Store.Tag tag : call.user.tags) {
            if (tagIds.contains(tag.tagId)) {
                tag.members.add(friendId);
            } else {
                tag.members.remove(friendId);
            }
        }
        return contactView(call.user, store.user(friendId));
    }

    // ---------------------------------------------------------------- push messages

    private List<Store.Push> pushes(Store.User user, int pushType) {
        List<Store.Push> found = new ArrayList<>();
        for (Store.Push push : store.pushes.values()) {
            if (push.userId == user.userId && push.pushType == pushType) {
                found.add(push);
            }
        }
        Collections.reverse(found);
        return found;
    }

    /** PushMessage {pushType, unHanderCount} for each type asked for. */
    private Object unhandledCounts(Call call) {
        JSONArray counts = new JSONArray();
        for (long pushType : StubServer.ids(call.string("targetTypes"))) {
            int unhandled = 0;
            for (Store.Push push : pushes(call.user, (int) pushType)) {
                unhandled += push.pushState == 0 ? 1 : 0;
            }
            JSONObject count = new JSONObject();
            count.put("pushType", pushType);
            count.put("unHanderCount", unhandled);
            counts.add(count);
        }
        return counts;
    }

    private Object showPushes(Call call) {
        JSONArray views = new JSONArray();
        for (Store.Push push : call.page(pushes(call.user, call.integer("pushType", 0)))) {
            views.add(store.pushView(push, call.user));
        }
        return views;
    }

    private Object updateChannelId(Call call) {
        call.user.channelId = call.required("channelId");
        return null;
    }

    /** System notices: {id, pushId, content, createTime, pushState, data: the JSON of the task they are about}. */
    private Object systemNotices(Call call) {
        JSONArray views = new JSONArray();
        for (Store.Push push : call.page(pushes(call.user, Store.SYSTEM_NOTICE))) {
            views.add(store.pushView(push, call.user));
        }
        return views;
    }

    /** CommentItem {type: 1 comment | 2 support, commentInfo, supportInfo}; listing them reads them. */
    private Object commentSupportMessages(Call call) {
        JSONArray items = new JSONArray();
        for (Store.Push push : call.page(pushes(call.user, Store.COMMENT_SUPPORT))) {
            Store.Task task = store.task(push.taskId);
            JSONObject item = new JSONObject();
            item.put("pushId", push.pushId);
            item.put("createTime", push.createTime);
            item.put("type", push.commentId > 0 ? 1 : 2);
            for (Store.Comment comment : task.comments) {
                if (comment.id == push.commentId) {
                    item.put("commentInfo", store.commentView(task, comment));
                }
            }
            for (Store.Support support : task.supports) {
                if (support.supportId == push.supportId) {
                    item.put("supportInfo", store.supportView(task, support));
                }
            }
            push.pushState = push.pushState == 0 ? Store.READ : push.pushState;
            items.add(item);
        }
        return items;
    }
}
