package com.fentaza.dm.websocket.bean;

import java.io.Serializable;

/**
 * A tradable symbol: id, display name, price digits and contract size.
 */
public class GroupSymbol implements Serializable {
    private long id;
    private String name;
    private int digits;
    private double contract_size;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDigits() {
        return digits;
    }

    public double getContractSize() {
        return contract_size;
    }
}
