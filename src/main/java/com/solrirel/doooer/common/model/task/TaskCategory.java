package com.solrirel.doooer.common.model.task;

/**
 * Which task categories the category list offers: score in (reward) or score out (punish).
 */
public enum TaskCategory {
    ScroIn, ScroOut
}
