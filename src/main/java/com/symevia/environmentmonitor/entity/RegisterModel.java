/*
 * Public-field holder for a token, an int user id and a user name.
 */
package com.symevia.environmentmonitor.entity;

public class RegisterModel {

    public String token;
    public int userId;
    public String userName;
}
