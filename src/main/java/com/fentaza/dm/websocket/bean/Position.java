package com.fentaza.dm.websocket.bean;

/**
 * An open position. direction 1 is buy, 2 is sell; profit is the floating profit at the last
 * price seen.
 */
public class Position {
    private long symbol_id;
    private int direction;
    private double volume;
    private double open_price;
    private double margin;
    private double profit;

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

    public double getMargin() {
        return margin;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }
}
