package com.fentaza.dm.websocket.bean;

/**
 * The login answer: account number, session token, account type ("real", "demo", "visitor"),
 * status ("A", "N", "D", "G"), currency, balance and the linked real account number.
 */
public class UserLoginInfo {
    private String account_no;
    private String token;
    private String account_type;
    private String account_status;
    private String currency;
    private double balance;
    private String real_account_no;

    public String getAccount_no() {
        return account_no;
    }

    public String getToken() {
        return token;
    }

    public String getAccount_type() {
        return account_type;
    }

    public String getAccount_status() {
        return account_status;
    }

    public String getCurrency() {
        return currency;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getReal_account_no() {
        return real_account_no;
    }
}
