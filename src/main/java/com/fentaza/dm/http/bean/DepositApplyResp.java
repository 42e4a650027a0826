package com.fentaza.dm.http.bean;

/**
 * The payment page address of an applied deposit.
 */
public class DepositApplyResp {
    private String url;

    public String getUrl() {
        return url;
    }
}
