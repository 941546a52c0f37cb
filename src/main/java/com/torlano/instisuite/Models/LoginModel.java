package com.torlano.instisuite.Models;

/**
 * The credentials typed on the login screen.
 */
public class LoginModel {

    private String username;
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
