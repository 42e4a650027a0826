/*
 * One closed deal as Gson fills it from an answer of DMHttpService.getAccountDeals. The fields
 * keep the server's snake_case keys, since Gson matches by field name, and the getters expose them
 * in camelCase.
 */
package com.fentaza.dm.http.bean;

/**
 * A closed deal. The close time is epoch milliseconds; direction 1 is buy, 2 is sell.
 */
public class Deal {
    private long symbol_id;
    private int direction;
    private double volume;
    private double open_price;
    private double close_price;
    private double profit;
    private long close_time;

    public long getSymbolId() {
        return symbol_id;
    }

    public int getDirection() {
        return direction;
    }

    public double getVolume() {
        return volume;
    }

    public double getOpenPrice() {
        return open_price;
    }

    public double getClosePrice() {
        return close_price;
    }

    public double getProfit() {
        return profit;
    }

    public long getCloseTime() {
        return close_time;
    }
}
