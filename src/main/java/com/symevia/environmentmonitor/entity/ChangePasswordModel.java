/*
 * Public-field holder for a phone number, an int user id and a user name.
 */
package com.symevia.environmentmonitor.entity;

public class ChangePasswordModel {

    public String phoneNumber;
    public int userId;
    public String userName;
}
