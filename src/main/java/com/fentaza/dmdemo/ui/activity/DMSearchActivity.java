/*
 * Shows a searchable list of DMManager's group symbols and adds a tapped one to the user's
 * selected symbols. On every text change, filter rebuilds two parallel lists from
 * DMManager.getInstance().groupSymbols: shownSymbols and the adapter's row names. A row tap finds
 * its symbol by position in shownSymbols and passes it to addSelfSymbol, which shows the server's
 * answer as a toast. initViews must create the adapter before its first filter call, because
 * filter writes into it.
 */
package com.fentaza.dmdemo.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.fentaza.dm.http.callback.HttpCallBack;
import com.fentaza.dm.manager.DMManager;
import com.fentaza.dm.utils.ToastUtils;
import com.fentaza.dm.websocket.bean.GroupSymbol;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;

import java.util.ArrayList;

/**
 * 品种搜索: lists DMManager's group symbols whose name contains the typed text. Tapping one adds
 * it to the self symbols; DMManager then posts "slef_symbol_changed".
 */
public class DMSearchActivity extends DMBaseActivity {
    /**
     * The symbols behind the list rows, in the same order.
     */
    final ArrayList<GroupSymbol> shownSymbols = new ArrayList<>();
    /**
     * Holds only the names shown; the GroupSymbol for each row sits at the same index in
     * shownSymbols.
     */
    ArrayAdapter<String> adapter;

    @Override
    public int getResourceID() {
        return R.layout.activity_dm_search;
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitle("品种搜索");
        ListView lvSymbols = findViewById(R.id.lv_symbols);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        lvSymbols.setAdapter(adapter);
        lvSymbols.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes shownSymbols directly, which works because filter fills
                // both lists in one pass, in the same order.
                addSelfSymbol(shownSymbols.get(position));
            }
        });
        EditText etSearch = findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including pastes and deletions, so the rows always
                // match the current text.
                filter(s.toString());
            }
        });
        // Fills the list before any typing: the empty key is contained in every name, so all
        // symbols show.
        filter("");
    }

    /**
     * Empty text lists every symbol; letter case is ignored.
     */
    void filter(String text) {
        // Trimming lets padded input still match, so " eur " becomes "eur" and matches "EURUSD".
        String key = text.trim().toLowerCase();
        // Both lists are cleared together so their indices stay aligned.
        shownSymbols.clear();
        adapter.clear();
        for (GroupSymbol symbol : DMManager.getInstance().groupSymbols) {
            if (symbol.getName().toLowerCase().contains(key)) {
                shownSymbols.add(symbol);
                adapter.add(symbol.getName());
            }
        }
    }

    void addSelfSymbol(final GroupSymbol symbol) {
        DMManager.getInstance().addSelfSymbol(symbol, new HttpCallBack<ArrayList<GroupSymbol>>() {
            @Override
            public void onSuccess(ArrayList<GroupSymbol> data) {
                // The symbol is captured as final so its name can go into the toast; the returned
                // list is not used here.
                ToastUtils.showShort(symbol.getName() + " 已添加到自选");
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }
}
