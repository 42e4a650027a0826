package com.fentaza.dm.http.bean;

/**
 * Identity of the logged-in account: real and demo numbers, mobile and open id.
 */
public class ToKenCompanyInfoVo {
    private String accountNo;
    private String accountDemoNo;
    private String mobilePhone;
    private String openId;

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountDemoNo() {
        return accountDemoNo;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getOpenId() {
        return openId;
    }
}
