/*
 * Gives each market group a fixed name string.
 */
package com.fentaza.dm.common;

/**
 * Market name description
 */

public class MarketName {
    //股票
    public final static String STOCK_US="Stock";
    /**
     * US, SZ, SH and HK all hold "Stock", so comparing these values cannot tell the four markets
     * apart.
     */
    public final static String STOCK_SZ="Stock";
    public final static String STOCK_SH="Stock";
    public final static String STOCK_HK="Stock";
    //虚拟
    public final static String BIT="Crypto";
    //现货
    public final static String FX="Forex";
    //期货
    public final static String FUT="Futures";
    /**
     * The futures subgroups use their own names, and none of them contains "Futures".
     */
    public final static String FUT_E="Energy";
    public final static String FUT_M="Metals";
    public final static String FUT_A="Agricultural";
    //指数
    public final static String IDX="Index";
    //精选
    public final static String CHOOSEN="Choosen";



}
