/*
 * Builds the task category lists from fixed data in code, with no storage or network. Each public
 * method makes a new outer list of groups, and one private method builds each group fresh through
 * the category factory. Callers may therefore change what they get without affecting later calls.
 * Codes follow one pattern: a group's header is X000, its entries run from X001 upward, and its
 * last entry is X100.
 */
package com.solrirel.doooer.model.provider;

import android.content.Context;

import com.solrirel.doooer.model.entity.TaskCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地的任务分类表。每组的第一项是分类组本身（类型码为整千），其后是组内的分类。
 * <p>
 * 奖励性任务（宝箱，ScroIn）：公益服务、进步监督、企业推广、挑战赏金；<br>
 * 惩罚性任务（悬赏，ScroOut）：戒除恶习、进步监督、健康计划。
 */
public class TaskCategoryProvider {

    /**
     * The private constructor keeps the class from being instantiated; use the static methods.
     */
    private TaskCategoryProvider() {
    }

    /** 奖励性任务的分类 */
    public static List<List<TaskCategory>> getTaskCategoryEntitiesIn(Context context) {
        // The order of the add calls fixes the order of the groups in the returned list.
        List<List<TaskCategory>> groups = new ArrayList<>();
        groups.add(publicWelfare());
        groups.add(progressSupervise());
        groups.add(businessPromotion());
        groups.add(rewardChallenge());
        return groups;
    }

    /** 惩罚性任务的分类 */
    public static List<List<TaskCategory>> getTaskCategoryEntitiesOut(Context context) {
        List<List<TaskCategory>> groups = new ArrayList<>();
        groups.add(quitAddiction());
        // progressSupervise also appears in the In list, but each call builds new objects, so the
        // two results share no instances.
        groups.add(progressSupervise());
        groups.add(healthPlan());
        return groups;
    }

    /** 公益任务的分类 */
    public static List<List<TaskCategory>> getTaskCategoryPublicWelfare(Context context) {
        List<List<TaskCategory>> groups = new ArrayList<>();
        groups.add(publicWelfare());
        return groups;
    }

    /** 推广任务的分类 */
    public static List<List<TaskCategory>> getTaskCategoryPromotion(Context context) {
        List<List<TaskCategory>> groups = new ArrayList<>();
        groups.add(businessPromotion());
        return groups;
    }

    private static List<TaskCategory> publicWelfare() {
        List<TaskCategory> group = new ArrayList<>();
        group.add(category(1000, "公益服务"));
        group.add(category(1100, "其他"));
        return group;
    }

    /**
     * Worked codes: header 2000, entries 2001 to 2005, last entry 2100. For each of them, code /
     * 1000 is 2, which maps an entry back to its header.
     */
    private static List<TaskCategory> quitAddiction() {
        List<TaskCategory> group = new ArrayList<>();
        group.add(category(2000, "戒除恶习"));
        group.add(category(2001, "戒酒"));
        group.add(category(2002, "戒烟"));
        group.add(category(2003, "戒赌"));
        group.add(category(2004, "戒网瘾"));
        group.add(category(2005, "戒游戏"));
        group.add(category(2100, "其他"));
        return group;
    }

    private static List<TaskCategory> progressSupervise() {
        List<TaskCategory> group = new ArrayList<>();
        group.add(category(3000, "进步监督"));
        group.add(category(3001, "装修"));
        group.add(category(3002, "学习"));
        group.add(category(3003, "阅读"));
        group.add(category(3004, "工作"));
        group.add(category(3100, "其他"));
        return group;
    }

    private static List<TaskCategory> businessPromotion() {
        List<TaskCategory> group = new ArrayList<>();
        group.add(category(4000, "企业推广"));
        group.add(category(4001, "朋友圈推广"));
        group.add(category(4100, "其他"));
        return group;
    }

    private static List<TaskCategory> healthPlan() {
        List<TaskCategory> group = new ArrayList<>();
        group.add(category(5000, "健康计划"));
        group.add(category(5001, "健身"));
        group.add(category(5002, "减肥"));
        group.add(category(5003, "拒绝垃圾食品"));
        group.add(category(5004, "按时吃早餐"));
        group.add(category(5005, "跑步"));
        group.add(category(5006, "早起"));
        group.add(category(5007, "按时吃药"));
        group.add(category(5008, "刷牙"));
        // The last entry here is 5100, after 5001 to 5008. A ninth numbered entry would take 5009,
        // which is still below 5100.
        group.add(category(5100, "其他"));
        return group;
    }

    private static List<TaskCategory> rewardChallenge() {
        List<TaskCategory> group = new ArrayList<>();
        group.add(category(6000, "挑战赏金"));
        group.add(category(6100, "其他"));
        return group;
    }

    /**
     * Sets type and name on a new TaskCategory and returns it; nothing checks that codes are
     * unique across groups.
     */
    private static TaskCategory category(int type, String name) {
        TaskCategory category = new TaskCategory();
        category.setType(type);
        category.setName(name);
        return category;
    }
}
