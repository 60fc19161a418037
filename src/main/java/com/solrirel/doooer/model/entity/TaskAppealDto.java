package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * The executer's appeal against the judgement of his evidence ({@link EvidenceDetailEntity#getTaskAppealDto()}),
 * null while he has not appealed.
 */
public class TaskAppealDto implements Serializable {

    private static final long serialVersionUID = -8207013935524127414L;
}
