package com.fentaza.dm.websocket.bean;

import com.fentaza.dm.http.bean.Deal;

/**
 * Row model of a closed deal together with its symbol.
 */
public class SymbolDeal {
    private Deal deal;
    private GroupSymbol symbolItem;

    public Deal getDeal() {
        return deal;
    }

    public void setDeal(Deal deal) {
        this.deal = deal;
    }

    public GroupSymbol getSymbolItem() {
        return symbolItem;
    }

    public void setSymbolItem(GroupSymbol symbolItem) {
        this.symbolItem = symbolItem;
    }
}
