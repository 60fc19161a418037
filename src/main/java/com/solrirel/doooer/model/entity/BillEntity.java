/*
 * Serializable holder for one wallet bill: creation time, content text, balance, frozen amount,
 * pay type and avatar, with plain accessors and no logic. createTime and payType are boxed and may
 * be null. balance and frozenAmount are strings, so arithmetic on them needs parsing first.
 */
package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * A bill of the wallet (/api/wallet/show).
 */
public class BillEntity implements Serializable {

    private static final long serialVersionUID = 2131141058500930051L;
    private Long createTime;
    private String content;
    /**
     * Kept as text, unlike the BigDecimal fields of AmountEntity.
     */
    private String balance;
    private String frozenAmount;
    private Integer payType;
    private String avatar;

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
