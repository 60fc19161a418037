/*
 * Pairs a rule's text with its Integer severalRule, both null until set; unboxing a missing
 * severalRule to int throws NullPointerException.
 */
package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * A numbered rule of a task.
 */
public class TaskRule implements Serializable {

    private static final long serialVersionUID = 7842512814291455246L;
    private Integer severalRule;
    private String content;

    public Integer getSeveralRule() {
        return severalRule;
    }

    public void setSeveralRule(Integer severalRule) {
        this.severalRule = severalRule;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
