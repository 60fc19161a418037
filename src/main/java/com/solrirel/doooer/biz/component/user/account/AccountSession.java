/*
 * Contract for signing an account in with its password, and back out.
 */
package com.solrirel.doooer.biz.component.user.account;

public interface AccountSession {

    public void login(String account , String password);

    public void logout();

}
