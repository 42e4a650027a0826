package com.fentaza.dmdemo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentaza.dm.common.Constant;
import com.fentaza.dm.common.DMConfig;
import com.fentaza.dm.utils.NumbUtils;
import com.fentaza.dm.websocket.bean.GroupSymbol;
import com.fentaza.dm.websocket.bean.QuoteItem;
import com.fentaza.dm.websocket.bean.RealtimePrice;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.utils.OtherUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Quote rows: name, price (of the latest quote or real-time tick) and the change against the
 * day's open, in points (rfShowType 201) or in price (any other type). The rows keep the given
 * order (sortType 101) or are sorted by rise percent, highest first (102) or lowest first (103).
 */
public class ChooseAdapter extends RecyclerView.Adapter<ChooseAdapter.Holder> {
    public int sortType = 101;
    public int rfShowType = 202;
    private static final int RED = 0xFFE53935;
    private static final int GREEN = 0xFF43A047;

    private final Context context;
    private ArrayList<GroupSymbol> symbols;
    private final ArrayList<GroupSymbol> rows = new ArrayList<>();
    /**
     * The latest quote of each symbol: a real-time tick replaces the last price.
     */
    private final HashMap<Long, QuoteItem> quotes = new HashMap<>();

    public ChooseAdapter(Context context, ArrayList<GroupSymbol> symbols) {
        this.context = context;
        updateSymbols(symbols);
    }

    public void updateSymbols(ArrayList<GroupSymbol> symbols) {
        this.symbols = symbols;
        updateSort();
    }

    /**
     * Rebuilds the rows from the given list in the order sortType asks for.
     */
    public void updateSort() {
        rows.clear();
        if (symbols != null) {
            rows.addAll(symbols);
        }
        if (sortType == 102 || sortType == 103) {
            Collections.sort(rows, new Comparator<GroupSymbol>() {
                @Override
                public int compare(GroupSymbol s1, GroupSymbol s2) {
                    int byRise = Double.compare(getRise(s2.getId()), getRise(s1.getId()));
                    return sortType == 102 ? byRise : -byRise;
                }
            });
        }
        notifyDataSetChanged();
    }

    /**
     * Takes the list of QuoteItem of a "LastPrice" event, then sorts again.
     */
    public void updateQuotePrice(ArrayList list) {
        for (Object item : list) {
            QuoteItem quote = (QuoteItem) item;
            quotes.put(quote.getId(), quote);
        }
        updateSort();
    }

    /**
     * Redraws the one row of the tick's symbol; the order is kept until the next sort.
     */
    public void updateRealtimePrice(RealtimePrice price) {
        quotes.put(price.getId(), price);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getId() == price.getId()) {
                notifyItemChanged(i);
            }
        }
    }

    private double getRise(long id) {
        return quotes.containsKey(id) ? quotes.get(id).getRise() : 0;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GroupSymbol symbol = rows.get(position);
        OtherUtils.setQuoteNameBySize(holder.tvName, symbol.getName());
        QuoteItem quote = quotes.get(symbol.getId());
        if (quote == null) {
            holder.tvPrice.setText("--");
            holder.tvRiseFall.setText("--");
            holder.tvRiseFall.setTextColor(Color.GRAY);
            return;
        }
        holder.tvPrice.setText(NumbUtils.displayDouble(quote.getLast(), symbol.getDigits()));
        double change = quote.getLast() - quote.getOpen();
        String text = rfShowType == 201
                ? NumbUtils.displayDouble(change * Math.pow(10, symbol.getDigits()), 0)
                : NumbUtils.displayDouble(change, symbol.getDigits());
        holder.tvRiseFall.setText(change > 0 ? "+" + text : text);
        // COLOR_STATUS 2 shows a rise in red, any other value in green.
        int up = DMConfig.COLOR_STATUS == Constant.COLOR_RED_UP ? RED : GREEN;
        int down = up == RED ? GREEN : RED;
        holder.tvRiseFall.setTextColor(change > 0 ? up : change < 0 ? down : Color.GRAY);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPrice;
        TextView tvRiseFall;

        Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
            tvRiseFall = view.findViewById(R.id.tv_rise_fall);
        }
    }
}
