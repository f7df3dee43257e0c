/*
 * A mutable request that the game fills before pay; Gson sends every field under its own name as
 * the order body. Price is in whole fen: the test's 1999 reaches the channel as 19.99 yuan, and
 * proNum and memo pass through as the item count and the reserved text.
 */
package com.dh.platform.entities;

/**
 * What the game buys: the order is created on the SDK's server from this.
 */
public class DHPlatformPayInfo {
    private String proId;
    private String proName;
    /** In fen. */
    private int price;
    private int proNum;
    private String memo;

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getProNum() {
        return proNum;
    }

    public void setProNum(int proNum) {
        this.proNum = proNum;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
