package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * The answer to a payment with the wallet password (/api/pay/user/task/va): state 1 is paid,
 * count the wrong passwords so far.
 */
public class PayResult implements Serializable {

    private static final long serialVersionUID = 2935627668247257972L;
    private int state;
    private String orderNo;
    private int count;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
