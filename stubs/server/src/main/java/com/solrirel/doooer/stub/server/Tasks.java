package com.solrirel.doooer.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import static com.solrirel.doooer.stub.server.StubServer.FAILED;
import static com.solrirel.doooer.stub.server.StubServer.Fail;
import static com.solrirel.doooer.stub.server.StubServer.Call;

/**
 * The backend's tasks (TaskApi paths and the answers to task invitations): creating, listing, searching,
 * receiving, following, evidence, comments, supports, judging, appeals and complaints.
 * A task created with "executerRoles" / "supervisorRoles" (arrays of people: userId or userEntity{userId,
 * nickname, phonenumber, self}) invites them by push; money a task holds (taskAmount) comes from a paid order
 * (orderNo) and is paid out when executions are judged.
 */
final class Tasks {

    /** TaskEntity fields kept as numbers whatever form they were sent in. */
    private static final String[] NUMBER_FIELDS = {"category", "type", "numberTotal", "receiveLimit",
            "receiveLimitEveryDay", "receiveLimitPerDay", "receiveNumber", "receiveRepeat", "everyExeTime",
            "everyTaskJudgeNumber", "supervisorType", "randomInviteCount", "startime", "endtime", "cycleable",
            "cycleCount", "cycleDay", "cycleStartTime"};

    private final StubServer server;
    private final Store store;
    private final Wallet wallet;

    Tasks(StubServer server) {
        this.server = server;
        this.store = server.store;
        this.wallet = new Wallet(server);
    }

    void register() {
        server.route("/api/task/create", this::create);
        server.route("/api/task/queryid", call -> store.taskItem(store.task(call.number("taskId")), call.user));
        server.route("/api/task/show", this::list);
        server.route("/api/task/queryuid", this::listByUser);
        server.route("/api/task/executer/show", this::executers);
        server.route("/api/task/executer/showstatistic", this::executersWithExtras);
        server.route("/api/task/receive/check", call -> checkReceivable(store.task(call.number("taskId")), call.user));
        server.route("/api/task/receive", this::receive);
        server.route("/api/follower/task/create", this::follow);
        server.route("/api/easemob/chatroom/query", this::chatRoom);
        server.route("/api/easemob/chatroom/detail", this::chatRoomMembers);
        server.route("/api/task/tousu", this::complain);
        server.route("/api/evidence/executers/detail", this::evidenceDetail);
        server.route("/api/evidence/show", this::evidences);
        server.route("/api/evidence/create", this::createEvidence);
        server.route("/api/comment/task/show", this::comments);
        server.route("/api/comment/task/create", this::createComment);
        server.route("/api/comment/task/delete", this::deleteComment);
        server.route("/api/support/create", this::support);
        server.route("/api/support/amount/create", this::amountSupport);
        server.route("/api/support/show", this::supports);
        server.route("/api/task/judgement", this::judge);
        server.route("/api/task/supervisors/showstatistic", this::supervisors);
        server.route("/api/task/appeal", this::appeal);
        server.route("/api/push/task/invite/update", this::answerInvitation);
    }

    // ---------------------------------------------------------------- creating and listing

    private Object create(Call call) {
        JSONObject spec = new JSONObject();
        spec.putAll(call.params);
        spec.putAll(call.object("data"));
        spec.putAll(call.object("task"));
        spec.remove("token");
        spec.remove("data");
        spec.remove("task");
        for (String name : NUMBER_FIELDS) {
            if (spec.containsKey(name)) {
                spec.put(name, spec.getLongValue(name));
            }
        }
        for (String name : new String[]{"taskAmount", "onceAmount"}) {
            if (spec.getBigDecimal(name) != null) {
                spec.put(name, spec.getBigDecimal(name).setScale(2, BigDecimal.ROUND_DOWN));
            }
        }
        if (spec.get("taskRules") instanceof String) {
            spec.put("taskRules", JSON.parseArray(spec.getString("taskRules")));
        }
        if (spec.getString("title") == null || spec.getString("title").trim().isEmpty()) {
            throw new Fail(FAILED, "请填写任务标题");
        }
        if (spec.getLongValue("startime") <= 0) {
            spec.put("startime", Store.now());
        }
        if (spec.getLongValue("endtime") > 0 && spec.getLongValue("endtime") <= spec.getLongValue("startime")) {
            throw new Fail(FAILED, "结束时间必须晚于开始时间");
        }
        if (!spec.containsKey("category")) {
            spec.put("category", 1L);
        }
        Store.Task task = new Store.Task();
        task.taskId = store.newId();
        task.userId = call.user.userId;
        task.createTime = Store.now();
        task.spec = spec;
        BigDecimal taskAmount = task.amount("taskAmount");
        if (taskAmount.signum() > 0) {
            wallet.takeOrder(call.user, spec.getString("orderNo"), taskAmount);
            task.escrow = taskAmount;
        }
        for (StubServer.Upload upload : call.uploads) {
            task.resource.add(store.media(server.keepFile(upload), 1));
        }
        Object resource = spec.remove("resource");
        if (resource instanceof JSONArray) {
            for (Object item : (JSONArray) resource) {
                String url = item instanceof JSONObject ? ((JSONObject) item).getString("url") : null;
                if (url != null && url.startsWith("http")) {
                    task.resource.add(store.media(url, 1));
                }
            }
        }
        store.tasks.put(task.taskId, task);
        for (JSONObject person : people(spec.get("executerRoles"))) {
            long userId = person.getLongValue("userId");
            if (person.getBooleanValue("self") || userId == call.user.userId) {
                addExecuter(task, call.user.userId, null, null);
            } else if (userId > 0) {
                store.push(userId, Store.TO_EXECUTE, Store.INVITE_EXECUTE, task.taskId, call.user.userId);
            } else {
                addExecuter(task, 0, person.getString("nickname"), person.getString("phonenumber"));
            }
        }
        for (JSONObject person : people(spec.get("supervisorRoles"))) {
            long userId = person.getLongValue("userId");
            if (person.getBooleanValue("self") || userId == call.user.userId) {
                task.supervisors.add(call.user.userId);
            } else if (userId > 0) {
                store.push(userId, Store.TO_SUPERVISE, Store.INVITE_SUPERVISE, task.taskId, call.user.userId);
            } else {
                person.put("type", 2);
                task.phoneSupervisors.add(person);
            }
        }
        int randomInvites = task.integer("randomInviteCount");
        for (Store.User user : store.users.values()) {
            if (randomInvites > 0 && user.userId != task.userId && !store.isExecuter(task, user.userId)
                    && !task.supervisors.contains(user.userId) && !invited(task, user.userId)) {
                store.push(user.userId, Store.TO_JUDGE, Store.INVITE_JUDGE, task.taskId, call.user.userId);
                randomInvites--;
            }
        }
        return store.taskItem(task, call.user);
    }

    private boolean invited(Store.Task task, long userId) {
        for (Store.Push push : store.pushes.values()) {
            if (push.taskId == task.taskId && push.userId == userId && push.pushSubType > 0) {
                return true;
            }
        }
        return false;
    }

    /** People picked for a task, as {userId, nickname, phonenumber, self}; a known phone number finds its user. */
    private List<JSONObject> people(Object value) {
        List<JSONObject> people = new ArrayList<>();
        if (value instanceof String && !((String) value).trim().startsWith("[")) {
            for (long userId : StubServer.ids(value)) {
                JSONObject person = new JSONObject();
                person.put("userId", userId);
                people.add(person);
            }
            return people;
        }
        JSONArray items = value instanceof String ? JSON.parseArray((String) value) : (JSONArray) value;
        for (Object item : items == null ? new JSONArray() : items) {
            JSONObject person = new JSONObject();
            if (item instanceof JSONObject) {
                JSONObject picked = (JSONObject) item;
                JSONObject who = picked.containsKey("userEntity") ? picked.getJSONObject("userEntity") : picked;
                person.put("userId", who.getLongValue("userId"));
                person.put("nickname", who.containsKey("nickname") ? who.getString("nickname") : who.getString("name"));
                person.put("phonenumber", who.containsKey("phonenumber") ? who.getString("phonenumber") : who.getString("phone"));
                person.put("self", who.getBooleanValue("self") || who.getBooleanValue("isSelf"));
                Store.User known = person.getString("phonenumber") == null ? null
                        : store.userByPhoneOrAccount(person.getString("phonenumber"));
                if (person.getLongValue("userId") == 0 && known != null) {
                    person.put("userId", known.userId);
                }
            } else {
                person.put("userId", Long.valueOf(String.valueOf(item)));
            }
            people.add(person);
        }
        return people;
    }

    private Store.Executer addExecuter(Store.Task task, long userId, String nickname, String phonenumber) {
        Store.Executer executer = new Store.Executer();
        executer.executersId = store.newId();
        executer.taskId = task.taskId;
        executer.userId = userId;
        executer.nickname = nickname;
        executer.phonenumber = phonenumber;
        executer.receiveTime = Store.now();
        task.executers.add(executer);
        return executer;
    }

    private List<Store.Task> newestFirst() {
        List<Store.Task> tasks = new ArrayList<>(store.tasks.values());
        Collections.reverse(tasks);
        return tasks;
    }

    private JSONArray taskItems(Call call, List<Store.Task> tasks) {
        JSONArray items = new JSONArray();
        for (Store.Task task : call.page(tasks)) {
            items.add(store.taskItem(task, call.user));
        }
        return items;
    }

    /**
     * The hall and the search: userId (creator), type (a type, or a group when a multiple of 1000), orderBy
     * (the search's order list: 1 newest first, 2 amount, 3 comments, 4 supports, 5 followers, 6 executers, most
     * first), fstType (1 reward, 2 penalty), showEndAble (2 hides ended tasks), queryStr (words in the title or
     * description).
     */
    private Object list(Call call) {
        long userId = call.number("userId");
        int type = call.integer("type", 0);
        final String[] orderKeys = {null, null, "taskAmountTotal", "commentTotal", "supportTotal", "followerTotal", null};
        int orderBy = Math.max(0, Math.min(call.integer("orderBy", 0), orderKeys.length - 1));
        int category = call.integer("fstType", 0);
        boolean hideEnded = call.integer("showEndAble", 0) == 2;
        String query = call.has("queryStr") ? call.string("queryStr").toLowerCase() : null;
        List<Store.Task> found = new ArrayList<>();
        for (Store.Task task : newestFirst()) {
            int taskType = task.integer("type");
            String text = (task.spec.getString("title") + " " + Objects.toString(task.spec.getString("description"), ""))
                    .toLowerCase();
            if ((userId <= 0 || task.userId == userId)
                    && (type <= 0 || (type % 1000 == 0 ? taskType / 1000 == type / 1000 : taskType == type))
                    && (category <= 0 || task.integer("category") == category)
                    && (!hideEnded || store.state(task) != 4)
                    && (query == null || text.contains(query))) {
                found.add(task);
            }
        }
        if (orderBy > 1) {
            final String key = orderKeys[orderBy];
            found.sort((a, b) -> key == null ? b.executers.size() - a.executers.size()
                    : store.taskBaseInfo(b, null).getBigDecimal(key).compareTo(store.taskBaseInfo(a, null).getBigDecimal(key)));
        }
        return taskItems(call, found);
    }

    /**
     * A user's tasks by targetType: 1 executing, 2 supervising, 3 created, 4 followed; for 1 and 2, subType
     * 1 running, 2 (today's list) and 3 (the future list) not started, 4 ended, anything else all.
     */
    private Object listByUser(Call call) {
        long userId = call.number("userId") > 0 ? call.number("userId") : call.user.userId;
        int targetType = call.integer("targetType", 1);
        int subType = call.integer("subType", 0);
        List<Store.Task> found = new ArrayList<>();
        for (Store.Task task : newestFirst()) {
            boolean inRole = targetType == 1 ? store.isExecuter(task, userId)
                    : targetType == 2 ? task.supervisors.contains(userId)
                    : targetType == 3 ? task.userId == userId : task.followers.contains(userId);
            int state = store.state(task);
            boolean inState = subType == 1 ? state == 2 : subType == 2 || subType == 3 ? state == 1 : subType != 4 || state >= 3;
            if (inRole && (targetType > 2 || inState)) {
                found.add(task);
            }
        }
        return taskItems(call, found);
    }

    private Object executers(Call call) {
        JSONArray executers = new JSONArray();
        for (Store.Executer executer : call.page(store.task(call.number("taskId")).executers)) {
            Store.User user = store.users.get(executer.userId);
            executers.add(user != null ? store.userInfo(user, false) : store.executerView(executer));
        }
        return executers;
    }

    /** ExecuterInfo: the executers with their counts, how many wait for the caller's judgement, and the cycles. */
    private Object executersWithExtras(Call call) {
        Store.Task task = store.task(call.number("taskId"));
        long cycleId = cycleOf(task, call.number("cycleId"));
        boolean judge = store.judges(task).contains(call.user.userId);
        int waitJudgeCount = 0;
        for (Store.Executer executer : task.executers) {
            Store.Verdict verdict = task.verdicts.get(executer.executersId + ":" + cycleId);
            if (judge && (verdict == null || (verdict.result == 0 && !verdict.votes.containsKey(call.user.userId)))) {
                waitJudgeCount++;
            }
        }
        JSONArray executers = new JSONArray();
        for (Store.Executer executer : call.page(task.executers)) {
            JSONObject view = store.executerView(executer);
            view.put("evidenceTotal", count(task.evidences, executer.executersId, cycleId));
            view.put("commentTotal", countComments(task, executer.executersId, cycleId));
            view.put("supportTotal", countSupports(task, executer.executersId, cycleId));
            executers.add(view);
        }
        JSONObject info = new JSONObject();
        info.put("executers", executers);
        info.put("waitJudgeCount", waitJudgeCount);
        info.put("cids", store.cycles(task, null));
        return info;
    }

    /** The cycle a call names, the current one of a cyclic task when it names none, 0 outside cycles. */
    private long cycleOf(Store.Task task, long cycleId) {
        if (!task.cyclic()) {
            return 0;
        }
        int several = Store.severalCycle(task, cycleId);
        if (cycleId > 0 && (several < 1 || several > task.integer("cycleCount"))) {
            throw new Fail(FAILED, "周期不存在");
        }
        return cycleId > 0 ? cycleId : Store.cycleId(task, store.currentCycle(task));
    }

    private static int count(List<Store.Evidence> evidences, long executersId, long cycleId) {
        int count = 0;
        for (Store.Evidence evidence : evidences) {
            count += evidence.executersId == executersId && (cycleId == 0 || evidence.cycleId == cycleId) ? 1 : 0;
        }
        return count;
    }

    private static int countComments(Store.Task task, long executersId, long cycleId) {
        int count = 0;
        for (Store.Comment comment : task.comments) {
            count += comment.executersId == executersId && (cycleId == 0 || comment.cycleId == cycleId) ? 1 : 0;
        }
        return count;
    }

    private static int countSupports(Store.Task task, long executersId, long cycleId) {
        int count = 0;
        for (Store.Support support : task.supports) {
            count += support.executersId == executersId && (cycleId == 0 || support.cycleId == cycleId) ? 1 : 0;
        }
        return count;
    }

    // ---------------------------------------------------------------- taking part

    private Object checkReceivable(Store.Task task, Store.User user) {
        if (store.state(task) > 2) {
            throw new Fail(FAILED, "任务已结束");
        }
        if (task.integer("receiveLimit") != 0) {
            throw new Fail(FAILED, "该任务仅限受邀者参与");
        }
        if (task.userId == user.userId) {
            throw new Fail(FAILED, "不能领取自己发布的任务");
        }
        int mine = 0;
        for (Store.Executer executer : task.executers) {
            mine += executer.userId == user.userId ? 1 : 0;
        }
        if (mine >= Math.max(1, task.integer("receiveNumber"))) {
            throw new Fail(FAILED, "你已领取过该任务");
        }
        if (task.integer("numberTotal") > 0 && task.executers.size() >= task.integer("numberTotal")) {
            throw new Fail(FAILED, "任务名额已满");
        }
        int daily = Math.max(task.integer("receiveLimitPerDay"), task.integer("receiveLimitEveryDay"));
        if (daily > 0 && store.receivedToday(task) >= daily) {
            throw new Fail(FAILED, "今日名额已满");
        }
        return store.taskItem(task, user);
    }

    private Object receive(Call call) {
        Store.Task task = store.task(call.number("taskId"));
        checkReceivable(task, call.user);
        addExecuter(task, call.user.userId, null, null);
        store.notice(task.userId, task.taskId, call.user.nickname + " 领取了你的任务「" + task.spec.getString("title") + "」");
        return store.taskItem(task, call.user);
    }

    /** type 0 follows, 1 stops following. */
    private Object follow(Call call) {
        Store.Task task = store.task(call.number("taskId"));
        int type = call.integer("type", 0);
        if (type == 0) {
            task.followers.add(call.user.userId);
        } else if (type == 1) {
            task.followers.remove(call.user.userId);
        } else {
            throw new Fail(FAILED, "参数错误");
        }
        JSONObject result = new JSONObject();
        result.put("followerState", type);
        result.put("followerTotal", task.followers.size());
        return result;
    }

    /** The task's chat room id, made on first use (raw data). */
    private Object chatRoom(Call call) {
        Store.Task task = store.task(call.number("taskId"));
        if (task.chatRoomId == null) {
            task.chatRoomId = "room" + task.taskId;
        }
        return task.chatRoomId;
    }

    /** ChatMembers: the creator, executers, supervisors and followers. */
    private Object chatRoomMembers(Call call) {
        Store.Task task = store.task(call.number("taskId"));
        if (task.chatRoomId == null || !task.chatRoomId.equals(call.string("roomId"))) {
            throw new Fail(FAILED, "聊天室不存在");
        }
        List<Long> ids = new ArrayList<>();
        ids.add(task.userId);
        for (Store.Executer executer : task.executers) {
            ids.add(executer.userId);
        }
        ids.addAll(task.supervisors);
        ids.addAll(task.followers);
        JSONArray members = new JSONArray();
        List<Long> listed = new ArrayList<>();
        for (long userId : ids) {
            if (userId > 0 && !listed.contains(userId)) {
                listed.add(userId);
                members.add(store.userInfo(store.user(userId), false));
            }
        }
        JSONObject chatMembers = new JSONObject();
        chatMembers.put("members", members);
        chatMembers.put("affiliations_count", members.size());
        return chatMembers;
    }

    private Object complain(Call call) {
        Store.Task task = store.task(call.number("taskId") > 0 ? call.number("taskId") : call.number("targetId"));
        long executersId = call.number("executersId");
        JSONObject complaint = new JSONObject();
        complaint.put("complainId", store.newId());
        complaint.put("userId", call.user.userId);
        complaint.put("taskId", task.taskId);
        complaint.put("executersId", executersId);
        complaint.put("cycleId", call.number("cycleId"));
        complaint.put("type", call.integer("type", 0));
        complaint.put("targetId", call.number("targetId"));
        complaint.put("complainType", call.integer("complainType", 0));
        complaint.put("content", call.string("conent"));
        complaint.put("createTime", Store.now());
        task.complaints.add(complaint);
        long accused = executersId > 0 ? store.executer(task, executersId).userId : task.userId;
        store.notice(accused, task.taskId, "你在任务「" + task.spec.getString("title") + "」中收到一条投诉");
        return complaint;
    }

    // ---------------------------------------------------------------- evidence

    /**
     * EvidenceDetailEntity of one execution (and cycle): counts, judgements (successTicket, faulureTicket,
     * noBallot), the caller's judgeState (1 may vote, 2 voted, 4 judged; none when not a judge), appeal, cycles.
     */
    private Object evidenceDetail(Call call) {
        Store.Task task = store.task(call.number("taskId"));
        Store.Executer executer = store.executer(task, call.number("executersId"));
        long cycleId = cycleOf(task, call.number("cycleId"));
        Store.Verdict verdict = task.verdicts.get(executer.executersId + ":" + cycleId);
        long viewer = call.user.userId;
        JSONObject detail = store.executerView(executer);
        detail.put("title", task.spec.getString("title"));
        detail.put("taskCategory", task.integer("category"));
        detail.put("taskState", store.state(task));
        detail.put("startime", task.time("startime"));
        detail.put("endtime", task.time("endtime"));
        detail.put("onceAmount", store.stake(task).toPlainString());
        detail.put("amountFlag", 1);
        detail.put("evidenceTotal", count(task.evidences, executer.executersId, cycleId));
        detail.put("commentTotal", countComments(task, executer.executersId, cycleId));
        detail.put("supportTotal", countSupports(task, executer.executersId, cycleId));
        BigDecimal supportAmount = BigDecimal.ZERO.setScale(2);
        int moneySupports = 0;
        int simpleSupportState = 1;
        for (Store.Support support : task.supports) {
            if (support.executersId == executer.executersId && (cycleId == 0 || support.cycleId == cycleId)) {
                if (support.type == 2) {
                    supportAmount = supportAmount.add(support.supportAmount);
                    moneySupports++;
                } else if (support.userId == viewer) {
                    simpleSupportState = 0;
                }
            }
        }
        detail.put("supportAmount", supportAmount.toPlainString());
        detail.put("supportAmountTotal", moneySupports);
        detail.put("simpleSupportState", simpleSupportState);
        List<Long> judges = store.judges(task);
        JSONArray successTicket = new JSONArray();
        JSONArray faulureTicket = new JSONArray();
        JSONArray noBallot = new JSONArray();
        for (long judge : judges) {
            JSONObject vote = verdict == null ? null : verdict.votes.get(judge);
            JSONObject ticket = store.personView(judge);
            ticket.put("type", vote == null ? 0 : vote.getIntValue("isSuccess"));
            if (vote == null) {
                noBallot.add(ticket);
            } else {
                ticket.put("content", vote.getString("judgeContent"));
                ticket.put("createTime", vote.getLongValue("createTime"));
                (vote.getIntValue("isSuccess") == 1 ? successTicket : faulureTicket).add(ticket);
            }
        }
        detail.put("supervisorsTotal", judges.size());
        detail.put("supervisorsSuccessTotal", successTicket.size());
        detail.put("supervisorsFailedTotal", faulureTicket.size());
        detail.put("successTicket", successTicket);
        detail.put("faulureTicket", faulureTicket);
        detail.put("noBallot", noBallot);
        boolean decided = verdict != null && verdict.result != 0;
        if (judges.contains(viewer)) {
            detail.put("judgeState", decided ? 4 : verdict != null && verdict.votes.containsKey(viewer) ? 2 : 1);
        }
        detail.put("taskSupResultId", decided ? verdict.resultId : null);
        detail.put("taskAppealDto", verdict == null ? null : verdict.appeal);
        detail.put("appealAble", decided && verdict.result == 2 && verdict.appeal == null && executer.userId == viewer ? 2 : 1);
        detail.put("addEvidence", !decided && store.state(task) <= 3
                && (executer.userId == viewer || task.supervisors.contains(viewer)));
        JSONArray cycles = store.cycles(task, executer);
        detail.put("cids", cycles);
        detail.put("cycleInfo", cycleId > 0 ? cycles.get(Store.severalCycle(task, cycleId) - 1) : null);
        JSONArray executers = new JSONArray();
        for (Store.Executer each : task.executers) {
            executers.add(store.executerView(each));
        }
        detail.put("eids", executers);
        return detail;
    }

    /** Evidence of a task, or of one execution (and cycle), newest first. */
    private Object evidences(Call call) {
        Store.Task task = store.task(call.number("taskId"));
        long executersId = call.number("executersId");
        long cycleId = call.number("cycleId");
        List<Store.Evidence> found = new ArrayList<>();
        for (Store.Evidence evidence : task.evidences) {
            if ((executersId <= 0 || evidence.executersId == executersId) && (cycleId <= 0 || evidence.cycleId == cycleId)) {
                found.add(0, evidence);
            }
        }
        JSONArray views = new JSONArray();
        for (Store.Evidence evidence : call.page(found)) {
            views.add(store.evidenceView(task, evidence));
        }
        return views;
    }

    /**
     * Evidence from an executer or a supervisor: taskId, executersId, cycleId, content (or taskWitnessContent),
     * address (or addInfo) and the pictures as file parts. The judges are asked to look at it.
     */
    private Object createEvidence(Call call) {
        Store.Task task = store.task(call.number("taskId"));
        Store.Executer executer = store.executer(task, call.number("executersId"));
        long me = call.user.userId;
        if (executer.userId != me && !task.supervisors.contains(me)) {
            throw new Fail(FAILED, "只有执行者和监督者可以提交证言");
        }
        int state = store.state(task);
        if (state == 1 || state == 4) {
            throw new Fail(FAILED, state == 1 ? "任务尚未开始" : "任务已结束");
        }
        long cycleId = cycleOf(task, call.number("cycleId"));
        Store.Verdict verdict = task.verdicts.get(executer.executersId + ":" + cycleId);
        if (verdict != null && verdict.result != 0) {
            throw new Fail(FAILED, "已评判，不能再提交证言");
        }
        Store.Evidence evidence = new Store.Evidence();
        evidence.content = call.has("content") ? call.string("content") : call.string("taskWitnessContent");
        evidence.address = call.params.containsKey("address") ? call.object("address") : call.object("addInfo");
        for (StubServer.Upload upload : call.uploads) {
            evidence.resource.add(Photos.media(store, upload, server.keepFile(upload), 2));
        }
        if ((evidence.content == null || evidence.content.isEmpty()) && evidence.resource.isEmpty()) {
            throw new Fail(FAILED, "请填写证言内容");
        }
        evidence.evidenceId = store.newId();
        evidence.taskId = task.taskId;
        evidence.executersId = executer.executersId;
        evidence.cycleId = cycleId;
        evidence.userId = me;
        evidence.createTime = Store.now();
        task.evidences.add(evidence);
        for (long judge : store.judges(task)) {
            if (judge != me && !waitingForJudge(task, judge, executer.executersId)) {
                Store.Push push = store.push(judge, Store.TO_JUDGE, Store.EVIDENCE_TO_JUDGE, task.taskId, me);
                push.executersId = executer.executersId;
                push.judgeState = 100;
            }
        }
        return store.evidenceView(task, evidence);
    }

    private boolean waitingForJudge(Store.Task task, long judge, long executersId) {
        for (Store.Push push : store.pushes.values()) {
            if (push.userId == judge && push.taskId == task.taskId && push.executersId == executersId
                    && push.judgeState != null && push.judgeState == 100) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- comments and supports

    /** Comments on the task (executersId 0) or on one execution (and cycle), newest first. */
    private Object comments(Call call) {
        Store.Task task = store.task(call.number("taskId"));
        long executersId = Math.max(0, call.number("executersId"));
        long cycleId = call.number("cycleId");
        List<Store.Comment> found = new ArrayList<>();
        for (Store.Comment comment : task.comments) {
            if (comment.executersId == executersId && (cycleId <= 0 || comment.cycleId == cycleId)) {
                found.add(0, comment);
            }
        }
        JSONArray views = new JSONArray();
        for (Store.Comment comment : call.page(found)) {
            views.add(store.commentView(task, comment));
        }
        return views;
    }

    /** A comment, or a reply to targetId's comment commentParentId; the one it is addressed to gets a message. */
    private Object createComment(Call call) {
        Store.Task task = store.task(call.number("taskId"));
        Store.Comment comment = new Store.Comment();
        comment.content = call.required("content");
        comment.executersId = Math.max(0, call.number("executersId"));
        comment.cycleId = Math.max(0, call.number("cycleId"));
        comment.targetId = call.number("targetId");
        comment.commentParentId = call.number("commentParentId");
        long to = comment.executersId > 0 ? store.executer(task, comment.executersId).userId : task.userId;
        if (comment.targetId > 0) {
            to = store.user(comment.targetId).userId;
        }
        if (comment.commentParentId > 0 && commentById(task, comment.commentParentId) == null) {
            throw new Fail(FAILED, "评论不存在");
        }
        comment.id = store.newId();
        comment.taskId = task.taskId;
        comment.userId = call.user.userId;
        comment.createTime = Store.now();
        task.comments.add(comment);
        if (to > 0 && to != call.user.userId) {
            store.push(to, Store.COMMENT_SUPPORT, 0, task.taskId, call.user.userId).commentId = comment.id;
        }
        return store.commentView(task, comment);
    }

    private static Store.Comment commentById(Store.Task task, long commentId) {
        for (Store.Comment comment : task.comments) {
            if (comment.id == commentId) {
                return comment;
            }
        }
        return null;
    }

    /** The author or the task's creator deletes a comment. */
    private Object deleteComment(Call call) {
        long commentId = call.number("commentId");
        for (Store.Task task : store.tasks.values()) {
            Store.Comment comment = commentById(task, commentId);
            if (comment != null) {
                if (comment.userId != call.user.userId && task.userId != call.user.userId) {
                    throw new Fail(FAILED, "只能删除自己的评论");
                }
                task.comments.remove(comment);
                removePushes(commentId);
                return null;
            }
        }
        throw new Fail(FAILED, "评论不存在");
    }

    /** Drops the messages about a comment or a support that is gone. */
    private void removePushes(long commentOrSupportId) {
        Iterator<Store.Push> pushes = store.pushes.values().iterator();
        while (pushes.hasNext()) {
            Store.Push push = pushes.next();
            if (push.commentId == commentOrSupportId || push.supportId == commentOrSupportId) {
                pushes.remove();
            }
        }
    }

    /** Whom a support of the task (the creator) or of an execution (the executer) reaches. */
    private long supported(Store.Task task, long executersId) {
        return executersId > 0 ? store.executer(task, executersId).userId : task.userId;
    }

    /** Mental support, a toggle: state 0 supported, 1 withdrawn. */
    private Object support(Call call) {
        Store.Task task = store.task(call.number("taskId"));
        long executersId = Math.max(0, call.number("executersId"));
        long cycleId = Math.max(0, call.number("cycleId"));
        long to = supported(task, executersId);
        for (Store.Support support : task.supports) {
            if (support.type == 1 && support.userId == call.user.userId && support.executersId == executersId
                    && support.cycleId == cycleId) {
                task.supports.remove(support);
                removePushes(support.supportId);
                JSONObject view = store.supportView(task, support);
                view.put("state", 1);
                return view;
            }
        }
        Store.Support support = newSupport(task, call.user, executersId, cycleId, 1);
        if (to > 0 && to != call.user.userId) {
            store.push(to, Store.COMMENT_SUPPORT, 0, task.taskId, call.user.userId).supportId = support.supportId;
        }
        return store.supportView(task, support);
    }

    private Store.Support newSupport(Store.Task task, Store.User user, long executersId, long cycleId, int type) {
        Store.Support support = new Store.Support();
        support.supportId = store.newId();
        support.taskId = task.taskId;
        support.userId = user.userId;
        support.executersId = executersId;
        support.cycleId = cycleId;
        support.type = type;
        support.createTime = Store.now();
        task.supports.add(support);
        return support;
    }

    /** Money support paid by a wallet order (orderNo): the amount reaches the creator or the executer. */
    private Object amountSupport(Call call) {
        Store.Task task = store.task(call.number("taskId"));
        long executersId = Math.max(0, call.number("executersId"));
        long cycleId = Math.max(0, call.number("cycleId"));
        long to = supported(task, executersId);
        BigDecimal amount = call.money("amount");
        Store.Order order = wallet.takeOrder(call.user, call.string("orderNo"), amount);
        Store.Support support = newSupport(task, call.user, executersId, cycleId, 2);
        support.supportAmount = amount;
        support.content = call.string("content");
        if (to > 0) {
            wallet.bill(store.user(to), amount, "收到支持：" + task.spec.getString("title"), call.user.avatar, null, order.orderNo);
            if (to != call.user.userId) {
                store.push(to, Store.COMMENT_SUPPORT, 0, task.taskId, call.user.userId).supportId = support.supportId;
            }
        }
        return store.supportView(task, support);
    }

    /** Supports of the task or of one execution (and cycle), newest first. */
    private Object supports(Call call) {
        Store.Task task = store.task(call.number("taskId"));
        long executersId = Math.max(0, call.number("executersId"));
        long cycleId = call.number("cycleId");
        List<Store.Support> found = new ArrayList<>();
        for (Store.Support support : task.supports) {
            if (support.executersId == executersId && (cycleId <= 0 || support.cycleId == cycleId)) {
                found.add(0, support);
            }
        }
        JSONArray views = new JSONArray();
        for (Store.Support support : call.page(found)) {
            views.add(store.supportView(task, support));
        }
        return views;
    }

    // ---------------------------------------------------------------- judging

    /**
     * A judge's vote on an execution (and cycle): isSuccess 1 success, 2 failure. Two thirds of the judges
     * voting success decide success; once that can no longer happen, failure.
     */
    private Object judge(Call call) {
        Store.Task task = store.task(call.number("taskId"));
        Store.Executer executer = store.executer(task, call.number("executersId"));
        long cycleId = cycleOf(task, call.number("cycleId"));
        int isSuccess = call.integer("isSuccess", 0);
        long me = call.user.userId;
        List<Long> judges = store.judges(task);
        if (isSuccess != 1 && isSuccess != 2) {
            throw new Fail(FAILED, "参数错误");
        }
        if (!judges.contains(me)) {
            throw new Fail(FAILED, "你不是该任务的监督者");
        }
        if (store.state(task) == 1) {
            throw new Fail(FAILED, "任务尚未开始");
        }
        Store.Verdict verdict = store.verdict(task, executer.executersId, cycleId);
        if (verdict.result != 0) {
            throw new Fail(FAILED, "评判已结束");
        }
        if (verdict.votes.containsKey(me)) {
            throw new Fail(FAILED, "你已评判过");
        }
        JSONObject vote = new JSONObject();
        vote.put("userId", me);
        vote.put("isSuccess", isSuccess);
        vote.put("judgeContent", call.string("judgeContent"));
        vote.put("createTime", Store.now());
        verdict.votes.put(me, vote);
        for (Store.Push push : store.pushes.values()) {
            if (push.userId == me && push.taskId == task.taskId && push.executersId == executer.executersId
                    && push.judgeState != null) {
                push.judgeState = 200;
            }
        }
        int successes = 0;
        for (JSONObject each : verdict.votes.values()) {
            successes += each.getIntValue("isSuccess") == 1 ? 1 : 0;
        }
        int undecided = judges.size() - verdict.votes.size();
        if (successes * 3 >= judges.size() * 2) {
            decide(task, executer, cycleId, verdict, true);
        } else if ((successes + undecided) * 3 < judges.size() * 2) {
            decide(task, executer, cycleId, verdict, false);
        }
        return vote;
    }

    /**
     * Settles a judged execution from the task's escrow: a reward task pays the executer on success; a penalty
     * task returns the executer's stake on success and shares it among the judges who voted failure otherwise.
     */
    private void decide(Store.Task task, Store.Executer executer, long cycleId, Store.Verdict verdict, boolean success) {
        verdict.result = success ? 1 : 2;
        verdict.resultId = store.newId();
        BigDecimal stake = store.stake(task);
        Store.User executerUser = store.users.get(executer.userId);
        if (task.integer("category") == 2) {
            if (success) {
                wallet.release(task, executerUser, stake, "押金退还");
            } else {
                List<Long> failedBy = new ArrayList<>();
                for (JSONObject vote : verdict.votes.values()) {
                    if (vote.getIntValue("isSuccess") == 2) {
                        failedBy.add(vote.getLongValue("userId"));
                    }
                }
                BigDecimal share = stake.divide(BigDecimal.valueOf(failedBy.size()), 2, BigDecimal.ROUND_DOWN);
                for (long judge : failedBy) {
                    wallet.release(task, store.user(judge), share, "惩罚金");
                }
            }
        } else if (success) {
            wallet.release(task, executerUser, stake, "任务奖励");
        }
        if (!task.cyclic()) {
            executer.state = success ? 2 : 3;
        } else {
            boolean allDecided = true;
            boolean allSucceeded = true;
            for (int several = 1; several <= task.integer("cycleCount"); several++) {
                Store.Verdict each = task.verdicts.get(executer.executersId + ":" + Store.cycleId(task, several));
                allDecided &= each != null && each.result != 0;
                allSucceeded &= each != null && each.result == 1;
            }
            if (allDecided) {
                executer.state = allSucceeded ? 2 : 3;
            }
        }
        store.notice(executer.userId, task.taskId, "你在任务「" + task.spec.getString("title") + "」中的执行被评判为"
                + (success ? "成功" : "失败"));
    }

    /** TaskSupervisorInfo2 for each judge of the task. */
    private Object supervisors(Call call) {
        Store.Task task = store.task(call.number("taskId"));
        JSONArray views = new JSONArray();
        for (long judge : call.page(store.judges(task))) {
            int evidenceTotal = 0;
            for (Store.Evidence evidence : task.evidences) {
                evidenceTotal += evidence.userId == judge ? 1 : 0;
            }
            int supervisedTasks = 0;
            for (Store.Task each : store.tasks.values()) {
                supervisedTasks += store.judges(each).contains(judge) ? 1 : 0;
            }
            int judged = 0;
            JSONArray statistic = new JSONArray();
            for (Store.Executer executer : task.executers) {
                int votes = 0;
                for (String key : task.verdicts.keySet()) {
                    if (key.startsWith(executer.executersId + ":") && task.verdicts.get(key).votes.containsKey(judge)) {
                        votes++;
                    }
                }
                judged += votes;
                JSONObject perExecuter = new JSONObject();
                perExecuter.put("avatar", store.executerView(executer).getString("avatar"));
                perExecuter.put("count", votes);
                statistic.add(perExecuter);
            }
            JSONObject view = new JSONObject();
            view.put("supervisorsInfo", store.personView(judge));
            view.put("evidenceTotal", evidenceTotal);
            view.put("executorTaskTotal", task.executers.size());
            view.put("supervisorsTaskTotal", supervisedTasks);
            view.put("supervisorsExecutorTotal", judged);
            view.put("spExeStatistic", statistic);
            views.add(view);
        }
        return views;
    }

    /** The executer appeals a failed judgement (taskSupResultId): the judges are asked to look again. */
    private Object appeal(Call call) {
        Store.Task task = store.task(call.number("taskId"));
        Store.Executer executer = store.executer(task, call.number("executersId"));
        if (executer.userId != call.user.userId) {
            throw new Fail(FAILED, "只有执行者可以申诉");
        }
        Store.Verdict verdict = null;
        for (String key : task.verdicts.keySet()) {
            Store.Verdict each = task.verdicts.get(key);
            if (key.startsWith(executer.executersId + ":") && each.result != 0 && each.resultId == call.number("taskSupResultId")) {
                verdict = each;
            }
        }
        if (verdict == null || verdict.result != 2) {
            throw new Fail(FAILED, "只能对失败的评判申诉");
        }
        if (verdict.appeal != null) {
            throw new Fail(FAILED, "已经申诉过");
        }
        JSONObject appeal = new JSONObject();
        appeal.put("appealId", store.newId());
        appeal.put("taskSupResultId", verdict.resultId);
        appeal.put("appealType", call.string("appealType"));
        appeal.put("appealReason", call.string("appealReason"));
        appeal.put("state", 1);
        appeal.put("createTime", Store.now());
        verdict.appeal = appeal;
        for (long judge : store.judges(task)) {
            Store.Push push = store.push(judge, Store.TO_JUDGE, Store.APPEAL_TO_JUDGE, task.taskId, call.user.userId);
            push.executersId = executer.executersId;
            push.judgeState = 100;
        }
        store.notice(task.userId, task.taskId, call.user.nickname + " 对任务「" + task.spec.getString("title") + "」的评判提出了申诉");
        return appeal;
    }

    // ---------------------------------------------------------------- invitations

    /**
     * Answers a push (state: 1 agree, 2 refuse, 3 read). Agreeing to execute a penalty task takes the stake from
     * a paid order (orderNo); agreeing to supervise or judge makes the user a judge of the task.
     */
    private Object answerInvitation(Call call) {
        Store.Push push = store.pushes.get(call.number("pushId"));
        if (push == null || push.userId != call.user.userId) {
            throw new Fail(FAILED, "消息不存在");
        }
        int state = call.integer("state", 0);
        if (state == Store.READ) {
            push.pushState = push.pushState == 0 ? Store.READ : push.pushState;
            return store.pushView(push, call.user);
        }
        if (state != Store.AGREE && state != Store.REFUSE) {
            throw new Fail(FAILED, "参数错误");
        }
        boolean invitation = push.pushSubType == Store.INVITE_EXECUTE || push.pushSubType == Store.INVITE_SUPERVISE
                || push.pushSubType == Store.INVITE_JUDGE;
        if (!invitation || push.pushState == Store.AGREE || push.pushState == Store.REFUSE) {
            throw new Fail(FAILED, invitation ? "该邀请已处理" : "该消息不是邀请");
        }
        Store.Task task = store.task(push.taskId);
        String title = "「" + task.spec.getString("title") + "」";
        if (state == Store.REFUSE) {
            push.pushState = Store.REFUSE;
            store.notice(task.userId, task.taskId, call.user.nickname + " 拒绝了任务" + title + "的邀请");
            return store.pushView(push, call.user);
        }
        if (store.state(task) > 2) {
            throw new Fail(FAILED, "任务已结束");
        }
        if (push.pushSubType == Store.INVITE_EXECUTE) {
            BigDecimal stake = task.amount("onceAmount");
            if (task.integer("category") == 2 && stake.signum() > 0) {
                Store.Order order = wallet.takeOrder(call.user, call.string("orderNo"), null);
                if (order.amount.compareTo(stake) < 0) {
                    order.used = false;
                    throw new Fail(FAILED, "押金不足");
                }
                task.escrow = task.escrow.add(order.amount);
            }
            addExecuter(task, call.user.userId, null, null);
        } else if (!task.supervisors.contains(call.user.userId)) {
            task.supervisors.add(call.user.userId);
        }
        push.pushState = Store.AGREE;
        store.notice(task.userId, task.taskId, call.user.nickname + " 接受了任务" + title + "的邀请");
        return store.pushView(push, call.user);
    }
}
