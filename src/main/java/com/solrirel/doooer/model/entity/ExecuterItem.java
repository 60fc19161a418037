package com.solrirel.doooer.model.entity;

/**
 * An executer in the statistics of a task's executers ({@link ExecuterInfo#getExecuters()}).
 */
public class ExecuterItem extends Executer {

    private static final long serialVersionUID = 2749165018737361202L;
}
