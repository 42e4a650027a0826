/*
 * Keeps the closed deals last passed to setDeals in a lazily created singleton, so screens can
 * read them after a fetch.
 */
package com.fentaza.dm.manager;

import com.fentaza.dm.http.bean.Deal;

import java.util.ArrayList;

/**
 * Holds the last fetched closed deals.
 */
public class DMDealManager {
    private static DMDealManager mInstance;
    /**
     * Null until setDeals is first called; getDeals returns this same list object.
     */
    private ArrayList<Deal> deals;

    public static synchronized DMDealManager getInstance() {
        if (mInstance == null) {
            mInstance = new DMDealManager();
        }
        return mInstance;
    }

    public ArrayList<Deal> getDeals() {
        return deals;
    }

    public void setDeals(ArrayList<Deal> deals) {
        this.deals = deals;
    }
}
