package com.fentaza.dm.http.bean;

/**
 * A pay channel: its code and its display name.
 */
public class PayMethodResp {
    private String pay_method;
    private String name;

    public String getPay_method() {
        return pay_method;
    }

    public String getName() {
        return name;
    }
}
