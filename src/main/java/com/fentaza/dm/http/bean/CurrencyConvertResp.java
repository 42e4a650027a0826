package com.fentaza.dm.http.bean;

/**
 * The deposit amount converted into the paying currency.
 */
public class CurrencyConvertResp {
    private double final_amount;

    public double getFinal_amount() {
        return final_amount;
    }
}
