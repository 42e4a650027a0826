/*
 * Shows closed deals. updateDeals replaces the adapter's own rows with a copy of the given list.
 * onBindViewHolder formats each SymbolDeal from two parts: its Deal (profit, direction, volume,
 * prices, close time) and its symbol item (name and price digits).
 */
package com.fentaza.dmdemo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentaza.dm.http.bean.Deal;
import com.fentaza.dm.utils.NumbUtils;
import com.fentaza.dm.websocket.bean.SymbolDeal;
import com.fentaza.dmdemo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Closed deal rows: the symbol's name, the profit, and a line with direction, volume, open and
 * close prices and the close time.
 */
public class DealAdapter extends RecyclerView.Adapter<DealAdapter.Holder> {
    private final Context context;
    /**
     * The adapter's own list: updateDeals clears and refills it, so later changes to the caller's
     * list do not alter the rows until the next update.
     */
    private final ArrayList<SymbolDeal> deals = new ArrayList<>();

    public DealAdapter(Context context) {
        this.context = context;
    }

    public void updateDeals(ArrayList<SymbolDeal> symbolDeals) {
        deals.clear();
        deals.addAll(symbolDeals);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_deal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SymbolDeal symbolDeal = deals.get(position);
        Deal deal = symbolDeal.getDeal();
        // The symbol's digits set the decimals of both the open and the close price in the info
        // line.
        int digits = symbolDeal.getSymbolItem().getDigits();
        holder.tvSymbolName.setText(symbolDeal.getSymbolItem().getName());
        // Profit always gets two decimals. In the info line, any direction other than 1 reads as
        // sell, and the close time, taken as epoch milliseconds, is formatted in the device's
        // default time zone.
        holder.tvProfit.setText(NumbUtils.displayDouble(deal.getProfit(), 2));
        // Direction 1 is buy, 2 is sell.
        holder.tvDealInfo.setText((deal.getDirection() == 1 ? "买入 " : "卖出 ")
                + NumbUtils.displayDouble(deal.getVolume()) + "手  "
                + NumbUtils.displayDouble(deal.getOpenPrice(), digits) + " → "
                + NumbUtils.displayDouble(deal.getClosePrice(), digits) + "  "
                + new SimpleDateFormat("MM-dd HH:mm").format(new Date(deal.getCloseTime())));
    }

    @Override
    public int getItemCount() {
        return deals.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvSymbolName;
        TextView tvProfit;
        TextView tvDealInfo;

        /**
         * The three views are looked up once per holder, so each bind only sets their text.
         */
        Holder(View view) {
            super(view);
            tvSymbolName = view.findViewById(R.id.tv_symbol_name);
            tvProfit = view.findViewById(R.id.tv_profit);
            tvDealInfo = view.findViewById(R.id.tv_deal_info);
        }
    }
}
