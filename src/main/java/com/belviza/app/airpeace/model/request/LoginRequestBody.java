/*
 * Member login credentials with a member flag fixed at true and no setter to change it. Login and
 * password come either from the two-argument constructor or from setters after the empty
 * constructor, which leaves both null.
 */
package com.belviza.app.airpeace.model.request;

public class LoginRequestBody {
    private boolean member = true;

    public LoginRequestBody() {
    }

    public LoginRequestBody(String memberLogin, String memberPassword) {
        this.memberLogin = memberLogin;
        this.memberPassword = memberPassword;
    }

    private String memberLogin;

    private String memberPassword;

    public void setMemberLogin(String memberLogin) {
        this.memberLogin = memberLogin;
    }

    public void setMemberPassword(String memberPassword) {
        this.memberPassword = memberPassword;
    }

    public String getMemberLogin() {
        return memberLogin;
    }

    public String getMemberPassword() {
        return memberPassword;
    }

}
