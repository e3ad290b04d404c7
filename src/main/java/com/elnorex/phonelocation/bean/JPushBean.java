/*
 * Read-only id and user name that Gson fills in from friend-request list replies.
 */
package com.elnorex.phonelocation.bean;

public class JPushBean {
    private int id;
    private String userName;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }
}
