/*
 * Gson fills these fields by JSON key, so dh_order must keep that exact name; price stays in fen
 * as the server sent it.
 */
package com.dh.platform.entities;

/**
 * The order that the SDK's server created, as it answers it.
 */
public class DHPlatformOrderResult {
    private String dh_order;
    private String proId;
    private String proName;
    /** In fen. */
    private int price;

    public String getDh_order() {
        return dh_order;
    }

    public String getProId() {
        return proId;
    }

    public String getProName() {
        return proName;
    }

    public int getPrice() {
        return price;
    }
}
