package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * The answer to a check of the login password (/api/user/login/pwd/vaildate): state 1 is right,
 * payToken then allows to set the pay password or bind a phone.
 */
public class LoginCheckData implements Serializable {

    private static final long serialVersionUID = -3278088518461873939L;
    private int state;
    private String payToken;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPayToken() {
        return payToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }
}
