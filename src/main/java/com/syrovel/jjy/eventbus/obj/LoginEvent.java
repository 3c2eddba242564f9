/*
 * Carries only the action; for request responses the body is read from ResponseHolder.body, as
 * with ActionEvent.
 */
package com.syrovel.jjy.eventbus.obj;

/**
 * Login state or login-flow response: action is "user_login", "user_login_out", or the request
 * it answers ("user_getcode", "judge_code", "user_register", ...).
 */
public class LoginEvent extends RequestEvent {

    public String action;
}
