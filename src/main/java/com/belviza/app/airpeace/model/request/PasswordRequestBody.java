package com.belviza.app.airpeace.model.request;

/**
 * Password change for a loyalty member; the server checks the existing password first.
 */
public class PasswordRequestBody {
    private String username;
    private String existingPassword;
    private String newPassword;

    public PasswordRequestBody() {
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setExistingPassword(String existingPassword) {
        this.existingPassword = existingPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
