package com.fentaza.dm.websocket.bean;

import java.io.Serializable;

/**
 * The last quote of a symbol: bid, ask, last, the day's open and the rise in percent against it.
 */
public class QuoteItem implements Serializable {
    private long id;
    private double bid;
    private double ask;
    private double last;
    private double open;
    private double rise;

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

    public double getOpen() {
        return open;
    }

    public double getRise() {
        return rise;
    }
}
