/*
 * Read-only server reply with a status code, a message and the data as a raw string; it has no
 * setters.
 */
package com.example.mjxjyb;

public class BaseData {
    private int ret;
    private String msg;
    private String data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
