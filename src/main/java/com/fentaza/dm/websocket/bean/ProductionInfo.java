package com.fentaza.dm.websocket.bean;

import java.util.ArrayList;

/**
 * The market's categories, sent with the login answer.
 */
public class ProductionInfo {
    private ArrayList<ProductCategory> product_category;

    public ArrayList<ProductCategory> getProduct_category() {
        return product_category;
    }
}
