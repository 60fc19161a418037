package com.solrirel.doooer.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The balance of the user's wallet (/api/pay/user/amount/query): what can be spent, and what is frozen
 * (withdrawals waiting for the payment service).
 */
public class AmountEntity implements Serializable {

    private static final long serialVersionUID = 8559345957701570361L;
    private BigDecimal amount;
    private BigDecimal frozenAmount;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(BigDecimal frozenAmount) {
        this.frozenAmount = frozenAmount;
    }
}
