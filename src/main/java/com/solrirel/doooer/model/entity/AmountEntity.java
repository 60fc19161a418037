package com.solrirel.doooer.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The balance of the user's wallet (/api/pay/user/amount/query).
 */
public class AmountEntity implements Serializable {

    private static final long serialVersionUID = 8559345957701570361L;
    private BigDecimal amount;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
