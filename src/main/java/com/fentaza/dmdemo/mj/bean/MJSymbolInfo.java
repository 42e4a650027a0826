package com.fentaza.dmdemo.mj.bean;

/**
 * One symbol of assets/mj_symbol_list.json. Both prices are numeric text.
 */
public class MJSymbolInfo {
    private String price;
    private String start;

    public String getPrice() {
        return price;
    }

    public String getStart() {
        return start;
    }
}
