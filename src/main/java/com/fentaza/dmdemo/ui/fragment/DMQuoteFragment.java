package com.fentaza.dmdemo.ui.fragment;

import com.fentaza.dm.manager.DMManager;
import com.fentaza.dm.websocket.bean.GroupSymbol;
import com.fentaza.dm.websocket.bean.ProductCategory;

import java.util.ArrayList;

/**
 * The quote list of one market category. Its symbols are the category's own code ids when its tag
 * display is "3", else its tags' code ids in tag order; ids DMManager does not know are left out.
 */
public class DMQuoteFragment extends DMChooseFragment {

    @Override
    public void initViews() {
        ProductCategory category = (ProductCategory) getArguments().getSerializable("category");
        ArrayList<Long> ids = new ArrayList<>();
        if ("3".equalsIgnoreCase(category.getTagDiplay())) {
            ids.addAll(category.getCode_ids());
        } else {
            for (ProductCategory.Tags tag : category.getTagsList()) {
                ids.addAll(tag.getCode_ids());
            }
        }
        ArrayList<GroupSymbol> symbols = new ArrayList<>();
        for (Long id : ids) {
            GroupSymbol symbol = DMManager.getInstance().getGroupSymbolBySymbolId(id);
            if (symbol != null) {
                symbols.add(symbol);
            }
        }
        getArguments().putSerializable("product_list", symbols);
        super.initViews();
    }

    /**
     * A category page keeps its category's symbols, also when the self symbols change.
     */
    @Override
    public void updateSymbols(ArrayList<GroupSymbol> symbolList, boolean subPrice) {
        super.updateSymbols(mGroupSymbols, subPrice);
    }
}
