package com.fentaza.dmdemo.ui.activity;

import com.fentaza.dm.manager.DMManager;

/**
 * 品种详情页: a plain page titled with the name of the symbol given by "symbolId". LinkUtils
 * opens it only for a symbol DMManager knows.
 */
public class DMSymbolDetailActivity extends DMPlainActivity {

    @Override
    public void initViews() {
        super.initViews();
        long symbolId = getIntent().getLongExtra("symbolId", 0);
        setTitle(DMManager.getInstance().getGroupSymbolBySymbolId(symbolId).getName());
    }
}
