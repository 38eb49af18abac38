package com.symevia.environmentmonitor.entity;

/**
 * This is the data of a login reply; it is also kept as JSON in the "user_info" preference.
 * userId is a String here, unlike the int in RegisterModel.
 */
public class LoginModel {

    /**
     * There are no setters, so only Gson fills these, from a reply or from the stored JSON.
     * Renaming a field breaks both.
     */
    private String token;
    private String userId;
    private String userName;
    private String phonenumber;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhonenumber() {
        return phonenumber;
    }
}
