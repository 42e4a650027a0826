package com.fentaza.dm.websocket.bean;

/**
 * A price tick of one symbol, pushed while the symbol is subscribed.
 */
public class RealtimePrice {
    private long id;
    private double bid;
    private double ask;
    private double last;
    private double rise;
    private long time;

    public long getId() {
        return id;
    }

    public double getBid() {
        return bid;
    }

    public double getAsk() {
        return ask;
    }

    public double getLast() {
        return last;
    }

    public double getRise() {
        return rise;
    }

    public long getTime() {
        return time;
    }
}
