/*
 * Shows pay methods as a list of text rows and remembers which one is chosen. update swaps in a
 * new list and resets the choice to its first entry. A tap on a row moves the choice and redraws
 * every row so only the chosen one is marked, and getSelectIndex reads the choice back.
 */
package com.fentaza.dmdemo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentaza.dm.http.bean.PayMethodResp;
import com.fentaza.dmdemo.R;

import java.util.ArrayList;

/**
 * Pay channels, one of which is chosen at a time; the first is chosen when the list arrives.
 */
public class PaymethodAdapter extends RecyclerView.Adapter<PaymethodAdapter.Holder> {
    private final Context context;
    private ArrayList<PayMethodResp> datas = new ArrayList<>();
    /**
     * Index into datas of the chosen method; it is reset to 0 on each update, so it points at the
     * first entry whenever the list is non-empty.
     */
    private int selected;

    public PaymethodAdapter(Context context) {
        this.context = context;
    }

    public void update(ArrayList<PayMethodResp> datas) {
        // The given list itself is kept, not copied.
        this.datas = datas;
        selected = 0;
        notifyDataSetChanged();
    }

    /**
     * The chosen pay method, or null while the list is empty.
     */
    public PayMethodResp getSelectIndex() {
        return datas.isEmpty() ? null : datas.get(selected);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_paymethod, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        holder.tvName.setText(datas.get(position).getName());
        holder.tvName.setSelected(position == selected);
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected = holder.getAdapterPosition();
                // Redraws every row, so the old choice loses its mark and the new one gains it.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        Holder(View view) {
            super(view);
            // The item layout's root view must itself be a TextView, since it is cast directly.
            tvName = (TextView) view;
        }
    }
}
