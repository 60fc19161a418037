package com.solrirel.doooer.ui.widget.taskcreate;

/**
 * 任务创建表单的组件种类
 */
public enum TaskCreateViewType {
    /** 标题、金额、描述、图片、规则 */
    TaskCreate_CommonBaseInfo,
    /** 周期任务的周期、日期与保证金扣除比例 */
    TaskCreate_CycleTaskOneDayModel,
    /** 非周期任务的开始与结束时间 */
    TaskCreate_CycleTaskAcyclicTimeModel,
    /** 选择执行者 */
    TaskCreate_CommonPickExecuter,
    /** 选择监督者 */
    TaskCreate_CommonPickSupervisor,
    /** 服务条款 */
    TaskCreate_CommonServiceTerm
}
