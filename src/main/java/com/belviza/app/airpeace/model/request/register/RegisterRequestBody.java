package com.belviza.app.airpeace.model.request.register;

import com.belviza.app.airpeace.model.request.LoginRequestBody;

/**
 * Registration request body combining client information, reused from the login request type, with
 * a member profile. Both fields are null until their setters are called.
 */
public class RegisterRequestBody {
    private LoginRequestBody clientInformation;
    private MemberProfile memberProfile;

    public void setClientInformation(LoginRequestBody clientInformation) {
        this.clientInformation = clientInformation;
    }

    public void setMemberProfile(MemberProfile memberProfile) {
        this.memberProfile = memberProfile;
    }

    public LoginRequestBody getClientInformation() {
        return clientInformation;
    }

    public MemberProfile getMemberProfile() {
        return memberProfile;
    }
}
