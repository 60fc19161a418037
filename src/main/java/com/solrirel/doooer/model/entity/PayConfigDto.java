/*
 * Keeps a user's pay state, config state and a BigDecimal limit as a serializable bean.
 */
package com.solrirel.doooer.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The wallet settings of a user ({@link UserInfo#getPayConfigDto()}); max_amount is the most paid without password.
 */
public class PayConfigDto implements Serializable {

    private static final long serialVersionUID = 4039936362437521187L;
    private int payState;
    private int configState;
    /**
     * BigDecimal keeps the limit exact; compare it with compareTo, since equals also compares
     * scale, so 10.0 and 10.00 are not equal.
     */
    private BigDecimal max_amount;

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public int getConfigState() {
        return configState;
    }

    public void setConfigState(int configState) {
        this.configState = configState;
    }

    public BigDecimal getMax_amount() {
        return max_amount;
    }

    public void setMax_amount(BigDecimal max_amount) {
        this.max_amount = max_amount;
    }
}
