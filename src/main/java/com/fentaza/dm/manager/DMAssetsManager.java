package com.fentaza.dm.manager;

import com.fentaza.dm.websocket.bean.Position;
import com.fentaza.dm.websocket.bean.UserLoginInfo;

/**
 * The account's assets: balance, and free = balance + floating profit - margin of the open
 * positions, as of the last updateAssets().
 */
public class DMAssetsManager {
    private static DMAssetsManager mInstance;
    public double balance;
    public double free;

    public static synchronized DMAssetsManager getInstance() {
        if (mInstance == null) {
            mInstance = new DMAssetsManager();
        }
        return mInstance;
    }

    public void updateAssets() {
        UserLoginInfo info = DMManager.getInstance().userLoginInfo;
        balance = info == null ? 0 : info.getBalance();
        double profit = 0;
        double margin = 0;
        for (Position position : DMManager.getInstance().positions) {
            profit += position.getProfit();
            margin += position.getMargin();
        }
        free = balance + profit - margin;
    }
}
