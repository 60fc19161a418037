package com.solrirel.doooer.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In-memory state of the Doooer backend stand-in (see StubServer) and the JSON views the app's models read:
 * UserInfo, TaskItem (taskBaseInfo, taskReceiveInfo, taskCycleInfo, taskExecutorInfo, taskSupervisorsInfo),
 * Executer, CycleInfo, EvidenceEntity, CommentEntity, SupportEntity and PushMessage.
 */
final class Store {

    static final long DAY = 24L * 60 * 60 * 1000;

    /** Push types (PushType.value()). */
    static final int TO_EXECUTE = 1;
    static final int TO_JUDGE = 2;
    static final int TO_SUPERVISE = 3;
    static final int COMMENT_SUPPORT = 4;
    static final int CONTACT_REQUEST = 5;
    static final int SYSTEM_NOTICE = 6;

    /** Tag types (ContactTag.RoleType.value()) of the two tags every user has. */
    static final int SYSTEM_TAG = 1;
    static final int PHONE_TAG = 2;

    /** What a user does with a push (PushAction.value(); friend requests use 1 and 2 as well). */
    static final int AGREE = 1;
    static final int REFUSE = 2;
    static final int READ = 3;

    /** Push sub types: invitations and what a judge is asked to look at. */
    static final int INVITE_EXECUTE = 101;
    static final int EVIDENCE_TO_JUDGE = 102;
    static final int APPEAL_TO_JUDGE = 104;
    static final int INVITE_JUDGE = 105;
    static final int INVITE_SUPERVISE = 201;

    /** Roles in a task (taskRole). */
    static final int SUPPORTER = 10;
    static final int EXECUTER = 11;
    static final int SUPERVISOR = 12;

    static final class User {
        long userId;
        String phonenumber;
        String account;
        String password;
        String nickname;
        String email;
        String avatar = "";
        String easeId;
        String easePwd;
        String channelId;
        String token;
        long lastLoginTime;
        int loginCount;
        JSONObject userExtend = new JSONObject();
        JSONObject address = new JSONObject();
        JSONObject userConfig = new JSONObject();
        final Set<Long> friends = new LinkedHashSet<>();
        final List<Tag> tags = new ArrayList<>();
        BigDecimal balance = BigDecimal.ZERO.setScale(2);
        BigDecimal frozenAmount = BigDecimal.ZERO.setScale(2);
        BigDecimal noPasswordLimit;
        String payPassword;
        int payPasswordFailures;
        /** Issued by a login or pay password check; allows setting the pay password or the phone. */
        String payToken;
        boolean payTokenSmsChecked;
        /** The phone a bind-phone SMS code was last sent to. */
        String newPhone;
        final List<JSONObject> bills = new ArrayList<>();
    }

    static final class Tag {
        long tagId;
        /** ContactTag.RoleType: 0 the user's own, SYSTEM_TAG holds all the user's friends, PHONE_TAG the phone's contacts. */
        int type;
        String tagName;
        String bgColor;
        final Set<Long> members = new LinkedHashSet<>();
    }

    static final class SmsCode {
        String code;
        int codeType;
        long sentTime;
        boolean checked;
    }

    static final class Task {
        long taskId;
        long userId;
        long createTime;
        /** The task as the app sent it (TaskEntity fields). */
        JSONObject spec;
        final List<JSONObject> resource = new ArrayList<>();
        final List<Executer> executers = new ArrayList<>();
        final List<Long> supervisors = new ArrayList<>();
        /** Supervisors picked from the phone book who have no account: {nickname, phonenumber}. */
        final List<JSONObject> phoneSupervisors = new ArrayList<>();
        final Set<Long> followers = new LinkedHashSet<>();
        final List<Evidence> evidences = new ArrayList<>();
        final List<Comment> comments = new ArrayList<>();
        final List<Support> supports = new ArrayList<>();
        /** Judgements of an execution, by "executersId:cycleId" (cycleId 0 outside cycles). */
        final Map<String, Verdict> verdicts = new HashMap<>();
        final List<JSONObject> complaints = new ArrayList<>();
        BigDecimal escrow = BigDecimal.ZERO;
        String chatRoomId;

        int integer(String name) {
            return spec.getIntValue(name);
        }

        long time(String name) {
            return spec.getLongValue(name);
        }

        BigDecimal amount(String name) {
            BigDecimal value = spec.getBigDecimal(name);
            return value == null ? BigDecimal.ZERO : value;
        }

        boolean cyclic() {
            return integer("cycleable") == 0 && integer("cycleCount") > 0;
        }
    }

    static final class Executer {
        long executersId;
        long taskId;
        /** 0 for someone picked from the phone book without an account. */
        long userId;
        String nickname;
        String phonenumber;
        long receiveTime;
        /** 1 executing, 2 succeeded, 3 failed. */
        int state = 1;
    }

    static final class Verdict {
        long resultId;
        /** Votes by judge user id: {isSuccess (1|2), judgeContent, createTime}. */
        final Map<Long, JSONObject> votes = new LinkedHashMap<>();
        /** 0 open, 1 success, 2 failure. */
        int result;
        JSONObject appeal;
    }

    static final class Evidence {
        long evidenceId;
        long taskId;
        long executersId;
        long cycleId;
        long userId;
        long createTime;
        String content;
        JSONObject address;
        final List<JSONObject> resource = new ArrayList<>();
    }

    static final class Comment {
        long id;
        long taskId;
        long userId;
        long executersId;
        long cycleId;
        long targetId;
        long commentParentId;
        String content;
        long createTime;
    }

    static final class Support {
        long supportId;
        long taskId;
        long userId;
        long executersId;
        long cycleId;
        /** 1 mental, 2 money. */
        int type;
        BigDecimal supportAmount;
        String content;
        long createTime;
    }

    static final class Push {
        long pushId;
        long userId;
        int pushType;
        int pushSubType;
        /** 0 unhandled, then the PushAction taken (1 agreed, 2 refused, 3 read). */
        int pushState;
        /** For judges: 100 waiting for the judge's vote, 200 voted. */
        Integer judgeState;
        long taskId;
        long executersId;
        long fromUserId;
        long commentId;
        long supportId;
        String content;
        long createTime;
    }

    static final class Order {
        String orderNo;
        long userId;
        /** "recharge", "pay" (wallet payment checked with the pay password) or "withdraw". */
        String kind;
        int orderType;
        int payType;
        BigDecimal amount;
        /** 0 unpaid, 1 paid. */
        int state;
        boolean used;
        long createTime;
    }

    private long lastId = 1000;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    /** By "phone:codeType". */
    final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    final Map<Long, Task> tasks = new LinkedHashMap<>();
    final Map<Long, Push> pushes = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    /** The newest release of the app (its versionCode) and where its package is served, once one is published. */
    int latestVersion = 1;
    String downloadUrl;

    long newId() {
        return ++lastId;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    User user(long userId) {
        User user = users.get(userId);
        if (user == null) {
            throw new StubServer.Fail(StubServer.FAILED, "用户不存在");
        }
        return user;
    }

    User userByPhoneOrAccount(String name) {
        for (User user : users.values()) {
            if (name.equals(user.phonenumber) || name.equals(user.account)) {
                return user;
            }
        }
        return null;
    }

    Task task(long taskId) {
        Task task = tasks.get(taskId);
        if (task == null) {
            throw new StubServer.Fail(StubServer.FAILED, "任务不存在");
        }
        return task;
    }

    Executer executer(Task task, long executersId) {
        for (Executer executer : task.executers) {
            if (executer.executersId == executersId) {
                return executer;
            }
        }
        throw new StubServer.Fail(StubServer.FAILED, "执行者不存在");
    }

    Push push(long userId, int pushType, int pushSubType, long taskId, long fromUserId) {
        Push push = new Push();
        push.pushId = newId();
        push.userId = userId;
        push.pushType = pushType;
        push.pushSubType = pushSubType;
        push.taskId = taskId;
        push.fromUserId = fromUserId;
        push.createTime = now();
        pushes.put(push.pushId, push);
        return push;
    }

    void notice(long userId, long taskId, String content) {
        if (userId > 0) {
            push(userId, SYSTEM_NOTICE, 0, taskId, 0).content = content;
        }
    }

    // ---------------------------------------------------------------- task rules

    /** 1 not started, 2 running, 3 ended and waiting for judgements, 4 over. */
    int state(Task task) {
        long now = now();
        if (now < task.time("startime")) {
            return 1;
        }
        long end = task.time("endtime");
        if (end <= 0 || now < end) {
            return 2;
        }
        for (Executer executer : task.executers) {
            if (executer.state == 1) {
                return 3;
            }
        }
        return 4;
    }

    boolean isExecuter(Task task, long userId) {
        for (Executer executer : task.executers) {
            if (executer.userId == userId) {
                return true;
            }
        }
        return false;
    }

    /** Who judges executions: the supervisors, or the creator when there are none. */
    List<Long> judges(Task task) {
        if (task.supervisors.isEmpty()) {
            List<Long> creator = new ArrayList<>();
            creator.add(task.userId);
            return creator;
        }
        return task.supervisors;
    }

    int role(Task task, long userId) {
        return isExecuter(task, userId) ? EXECUTER : task.supervisors.contains(userId) ? SUPERVISOR : SUPPORTER;
    }

    long cycleStart(Task task, int severalCycle) {
        long first = task.time("cycleStartTime") > 0 ? task.time("cycleStartTime") : task.time("startime");
        return first + (severalCycle - 1) * Math.max(1, task.integer("cycleDay")) * DAY;
    }

    /** The cycle running now (1..cycleCount), clamped to the first and last. */
    int currentCycle(Task task) {
        int several = 1;
        while (several < task.integer("cycleCount") && now() >= cycleStart(task, several + 1)) {
            several++;
        }
        return several;
    }

    static long cycleId(Task task, int severalCycle) {
        return task.taskId * 1000 + severalCycle;
    }

    static int severalCycle(Task task, long cycleId) {
        return cycleId > 0 ? (int) (cycleId - task.taskId * 1000) : 0;
    }

    /** What one execution (or one cycle of it) is worth: the once amount, shared by cycles by percent or evenly. */
    BigDecimal stake(Task task) {
        BigDecimal once = task.amount("onceAmount");
        if (!task.cyclic()) {
            return once;
        }
        String percent = task.spec.getString("cycleAmountPercent");
        if (percent != null && percent.length() > 0 && new BigDecimal(percent).signum() > 0) {
            return once.multiply(new BigDecimal(percent)).setScale(2, BigDecimal.ROUND_DOWN);
        }
        return once.divide(BigDecimal.valueOf(task.integer("cycleCount")), 2, BigDecimal.ROUND_DOWN);
    }

    Verdict verdict(Task task, long executersId, long cycleId) {
        String key = executersId + ":" + cycleId;
        Verdict verdict = task.verdicts.get(key);
        if (verdict == null) {
            verdict = new Verdict();
            task.verdicts.put(key, verdict);
        }
        return verdict;
    }

    // ---------------------------------------------------------------- views

    JSONObject userInfo(User user, boolean self) {
        JSONObject info = new JSONObject();
        info.put("userId", user.userId);
        info.put("account", user.account);
        info.put("loginName", user.account);
        info.put("nickname", user.nickname);
        info.put("avatar", user.avatar);
        info.put("email", user.email);
        info.put("easeId", user.easeId);
        info.put("isAuth", 0);
        info.put("isPublic", 1);
        info.put("lastLoginTime", user.lastLoginTime);
        info.put("userExtend", user.userExtend.clone());
        info.put("address", user.address.clone());
        if (self) {
            info.put("phonenumber", user.phonenumber);
            info.put("easePwd", user.easePwd);
            info.put("userConfig", user.userConfig.clone());
            JSONObject payConfig = new JSONObject();
            payConfig.put("configState", user.payPassword != null ? 1 : 2);
            payConfig.put("payState", user.noPasswordLimit != null ? 1 : 2);
            payConfig.put("max_amount", user.noPasswordLimit);
            info.put("payConfigDto", payConfig);
        }
        return info;
    }

    JSONObject executerView(Executer executer) {
        JSONObject view = new JSONObject();
        view.put("executersId", executer.executersId);
        view.put("taskId", executer.taskId);
        view.put("userId", executer.userId);
        view.put("type", executer.userId > 0 ? 1 : 2);
        view.put("state", executer.state);
        view.put("receiveTime", executer.receiveTime);
        User user = users.get(executer.userId);
        view.put("nickname", user != null ? user.nickname : executer.nickname);
        view.put("avatar", user != null ? user.avatar : "");
        return view;
    }

    JSONObject personView(long userId) {
        User user = user(userId);
        JSONObject view = new JSONObject();
        view.put("userId", user.userId);
        view.put("nickname", user.nickname);
        view.put("avatar", user.avatar);
        view.put("type", 1);
        return view;
    }

    JSONObject taskItem(Task task, User viewer) {
        JSONObject item = new JSONObject();
        item.put("taskBaseInfo", taskBaseInfo(task, viewer));
        item.put("taskReceiveInfo", taskReceiveInfo(task));
        if (task.cyclic()) {
            int several = currentCycle(task);
            JSONObject cycle = new JSONObject();
            cycle.put("cycleInterval", task.spec.getString("cycleInterval"));
            cycle.put("cycleAmountPercent", task.spec.getString("cycleAmountPercent"));
            cycle.put("cycleCount", task.integer("cycleCount"));
            cycle.put("cycleDay", task.integer("cycleDay"));
            cycle.put("severalCycle", several);
            cycle.put("startTime", cycleStart(task, several));
            cycle.put("endTime", cycleStart(task, several + 1));
            item.put("taskCycleInfo", cycle);
        }
        JSONArray executers = new JSONArray();
        for (Executer executer : task.executers) {
            executers.add(executerView(executer));
        }
        JSONObject executorInfo = new JSONObject();
        executorInfo.put("executers", executers);
        item.put("taskExecutorInfo", executorInfo);
        JSONArray supervisors = new JSONArray();
        for (long supervisor : task.supervisors) {
            supervisors.add(personView(supervisor));
        }
        for (JSONObject phoneSupervisor : task.phoneSupervisors) {
            supervisors.add(phoneSupervisor);
        }
        JSONObject supervisorsInfo = new JSONObject();
        supervisorsInfo.put("supervisors", supervisors);
        item.put("taskSupervisorsInfo", supervisorsInfo);
        return item;
    }

    JSONObject taskBaseInfo(Task task, User viewer) {
        JSONObject info = new JSONObject();
        for (String name : new String[]{"title", "description", "type", "category", "startime", "endtime", "cycleable",
                "receiveLimit", "taskRules"}) {
            info.put(name, task.spec.get(name));
        }
        info.put("taskId", task.taskId);
        info.put("createTime", task.createTime);
        info.put("state", state(task));
        info.put("onceAmount", task.amount("onceAmount"));
        info.put("taskAmount", task.amount("taskAmount"));
        info.put("userInfo", userInfo(user(task.userId), false));
        info.put("taskResource", task.resource);
        info.put("evidenceResource", task.evidences.isEmpty() ? new ArrayList<JSONObject>()
                : task.evidences.get(task.evidences.size() - 1).resource);
        info.put("executersNumber", task.executers.size());
        info.put("supervisorsNumber", task.supervisors.size() + task.phoneSupervisors.size());
        int supportTotal = 0;
        int moneySupports = 0;
        BigDecimal supportAmount = BigDecimal.ZERO.setScale(2);
        int simpleSupportState = 1;
        int amountSupportState = 1;
        for (Support support : task.supports) {
            if (support.executersId == 0) {
                supportTotal++;
                if (support.type == 2) {
                    moneySupports++;
                    supportAmount = supportAmount.add(support.supportAmount);
                }
                if (viewer != null && support.userId == viewer.userId) {
                    if (support.type == 1) {
                        simpleSupportState = 0;
                    } else {
                        amountSupportState = 0;
                    }
                }
            }
        }
        int commentTotal = 0;
        for (Comment comment : task.comments) {
            if (comment.executersId == 0) {
                commentTotal++;
            }
        }
        info.put("supportTotal", supportTotal);
        info.put("supportAmount", supportAmount.toPlainString());
        info.put("supportAmountTotal", String.valueOf(moneySupports));
        info.put("taskAmountTotal", task.amount("taskAmount").add(supportAmount));
        info.put("simpleSupportState", simpleSupportState);
        info.put("amountSupportState", amountSupportState);
        info.put("commentTotal", commentTotal);
        info.put("witnessTotal", task.evidences.size());
        info.put("followerTotal", task.followers.size());
        info.put("followerState", viewer != null && task.followers.contains(viewer.userId) ? 0 : 1);
        info.put("complainTotal", task.complaints.size());
        return info;
    }

    JSONObject taskReceiveInfo(Task task) {
        JSONObject info = new JSONObject();
        for (String name : new String[]{"numberTotal", "receiveLimitPerDay", "receiveLimitEveryDay", "receiveNumber",
                "receiveRepeat", "everyExeTime", "everyTaskJudgeNumber", "supervisorType"}) {
            info.put(name, task.integer(name));
        }
        int today = receivedToday(task);
        info.put("receiveTotal", task.executers.size());
        info.put("alrceiveTotal", task.executers.size());
        info.put("alrceiveToday", today);
        info.put("alrceiveTotalToday", today);
        info.put("surplusTotal", Math.max(0, task.integer("numberTotal") - task.executers.size()));
        return info;
    }

    int receivedToday(Task task) {
        long dayStart = now() - now() % DAY;
        int today = 0;
        for (Executer executer : task.executers) {
            if (executer.receiveTime >= dayStart) {
                today++;
            }
        }
        return today;
    }

    /** The cycles of a task; with an executer, each cycle's state is that executer's (14 success, 15 failure). */
    JSONArray cycles(Task task, Executer executer) {
        JSONArray cycles = new JSONArray();
        if (!task.cyclic()) {
            return cycles;
        }
        BigDecimal stake = stake(task);
        BigDecimal earned = BigDecimal.ZERO.setScale(2);
        for (int several = 1; several <= task.integer("cycleCount"); several++) {
            JSONObject cycle = new JSONObject();
            long cycleId = cycleId(task, several);
            long start = cycleStart(task, several);
            long end = cycleStart(task, several + 1);
            cycle.put("cycleId", cycleId);
            cycle.put("severalCycle", several);
            cycle.put("startTime", start);
            cycle.put("endTime", end);
            cycle.put("amount", stake.toPlainString());
            cycle.put("totalAmount", task.amount("onceAmount").toPlainString());
            int state = now() < start ? 9 : now() < end ? 10 : 12;
            if (executer != null) {
                Verdict verdict = task.verdicts.get(executer.executersId + ":" + cycleId);
                if (verdict != null && verdict.result != 0) {
                    state = verdict.result == 1 ? 14 : 15;
                    if (verdict.result == 1) {
                        earned = earned.add(stake);
                    }
                }
            }
            cycle.put("state", state);
            cycles.add(cycle);
        }
        for (Object cycle : cycles) {
            ((JSONObject) cycle).put("cycleAmount", earned.toPlainString());
        }
        return cycles;
    }

    JSONObject media(String url, int targetType) {
        JSONObject media = new JSONObject();
        media.put("url", url);
        media.put("thumbnailsUrl", url);
        media.put("time", now());
        media.put("targetType", targetType);
        media.put("passedHashCheck", true);
        return media;
    }

    JSONObject evidenceView(Task task, Evidence evidence) {
        JSONObject view = new JSONObject();
        view.put("evidenceId", evidence.evidenceId);
        view.put("taskId", evidence.taskId);
        view.put("executersId", evidence.executersId);
        view.put("cycleId", evidence.cycleId);
        view.put("severalCycle", evidence.cycleId > 0 ? severalCycle(task, evidence.cycleId) : null);
        view.put("createTime", evidence.createTime);
        view.put("taskWitnessContent", evidence.content);
        view.put("resource", evidence.resource);
        view.put("addInfo", evidence.address);
        view.put("witness", userInfo(user(evidence.userId), false));
        view.put("taskRole", role(task, evidence.userId));
        view.put("executer", executerView(executer(task, evidence.executersId)));
        return view;
    }

    JSONObject commentView(Task task, Comment comment) {
        User user = user(comment.userId);
        JSONObject view = new JSONObject();
        view.put("id", comment.id);
        view.put("taskId", comment.taskId);
        view.put("taskTitle", task.spec.getString("title"));
        view.put("userId", comment.userId);
        view.put("nickName", user.nickname);
        view.put("avatar", user.avatar);
        view.put("content", comment.content);
        view.put("createTime", comment.createTime);
        view.put("executersId", comment.executersId);
        view.put("cycleId", comment.cycleId);
        if (comment.executersId > 0) {
            view.put("executer", executerView(executer(task, comment.executersId)));
        }
        if (comment.cycleId > 0) {
            view.put("severalCycle", severalCycle(task, comment.cycleId));
        }
        if (comment.targetId > 0) {
            view.put("targetId", comment.targetId);
            view.put("commentParentId", comment.commentParentId);
            view.put("replyNickName", user(comment.targetId).nickname);
        }
        return view;
    }

    JSONObject supportView(Task task, Support support) {
        JSONObject view = new JSONObject();
        view.put("supportId", support.supportId);
        view.put("taskId", support.taskId);
        view.put("taskTitle", task.spec.getString("title"));
        view.put("type", support.type);
        view.put("supportAmount", support.supportAmount);
        view.put("content", support.content);
        view.put("createTime", support.createTime);
        view.put("userInfo", userInfo(user(support.userId), false));
        view.put("taskRole", role(task, support.userId));
        view.put("executersId", support.executersId);
        view.put("cycleId", support.cycleId);
        view.put("state", 0);
        if (support.executersId > 0) {
            view.put("executer", executerView(executer(task, support.executersId)));
        }
        if (support.cycleId > 0) {
            view.put("severalCycle", severalCycle(task, support.cycleId));
        }
        return view;
    }

    /** A push message; data is a string holding the task (TaskItem) it is about, or the friend request. */
    JSONObject pushView(Push push, User viewer) {
        JSONObject view = new JSONObject();
        view.put("pushId", push.pushId);
        view.put("id", push.pushId);
        view.put("pushType", push.pushType);
        view.put("pushSubType", push.pushSubType);
        view.put("pushState", push.pushState);
        view.put("judgeState", push.judgeState);
        view.put("taskId", push.taskId);
        view.put("content", push.content);
        view.put("createTime", push.createTime);
        if (push.pushType == CONTACT_REQUEST) {
            User from = user(push.fromUserId);
            JSONObject request = new JSONObject();
            request.put("userId", from.userId);
            request.put("nickName", from.nickname);
            request.put("avatar", from.avatar);
            request.put("askMessage", push.content);
            request.put("createTime", push.createTime);
            view.put("data", request.toJSONString());
        } else if (push.taskId > 0) {
            view.put("data", JSON.toJSONString(taskItem(task(push.taskId), viewer),
                    com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect));
        }
        return view;
    }
}
