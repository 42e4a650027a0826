/*
 * Binds the mine page's CMS menu items to rows. updateDatas replaces the item list and
 * setApprovalStatus replaces the status, and each call redraws every row. onBindViewHolder turns
 * approvalStatus into an index into the two parallel status tables, so a row's badge text and
 * background always come from the same position. Each row's click hands its item and the hosting
 * activity to DMCmsManager.
 */
package com.fentaza.dmdemo.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fentaza.dm.http.bean.CmsMineItemBean;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.manager.DMCmsManager;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The mine page's bottom menu. A tap routes the item through DMCmsManager.handleMineAction; the
 * account certification row ("certified") carries the approval status badge.
 */
public class DMMineAdapter extends RecyclerView.Adapter<DMMineAdapter.Holder> {
    /**
     * Indexed by the numeric approval status. This table must keep the same length and order as
     * STATUS_BACKGROUNDS, where "0" (not submitted) and "3" (failed) both use the red background.
     */
    private static final int[] STATUS_TEXTS = {R.string.status_no, R.string.status_ok,
            R.string.status_checking, R.string.status_fail};
    private static final int[] STATUS_BACKGROUNDS = {R.drawable.bg_corners_red_right_2dp,
            R.drawable.bg_corners_green_right_2dp, R.drawable.bg_corners_yellow_right_2dp,
            R.drawable.bg_corners_red_right_2dp};

    private final DMBaseActivity activity;
    /**
     * Starts empty, so getItemCount is 0 before the first updateDatas.
     */
    private List<CmsMineItemBean> datas = new ArrayList<>();
    /**
     * "0" to "3": not submitted, approved, in review, failed.
     */
    private String approvalStatus = "0";

    /**
     * The activity is the context for inflating rows and for Glide, and it is the target passed to
     * handleMineAction.
     */
    public DMMineAdapter(DMBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The list is held as given, not copied. getItemCount calls size on it, so it must not be
     * null.
     */
    public void updateDatas(List<CmsMineItemBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows, although only the certified row shows the status.
     */
    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_dm_mine, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final CmsMineItemBean item = datas.get(position);
        holder.tvName.setText(item.getText());
        Glide.with(activity).load(item.getPic()).into(holder.ivIcon);
        // The identifier is matched by substring, so any item whose identifier contains
        // "certified" gets the badge.
        if (item.getIndentifier().contains("certified")) {
            // The status must be a number from "0" to "3". For example, "2" picks index 2: the
            // in-review text on the yellow background.
            int status = Integer.parseInt(approvalStatus);
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText(STATUS_TEXTS[status]);
            holder.tvStatus.setBackgroundResource(STATUS_BACKGROUNDS[status]);
        } else {
            // Rows are recycled, so the badge is hidden explicitly; otherwise a reused certified
            // row would keep it.
            holder.tvStatus.setVisibility(View.GONE);
        }
        // A listener is set on each bind, so a recycled row routes its click to the item it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DMCmsManager.getInstance().handleMineAction(activity, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvStatus;

        Holder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_name);
            tvStatus = view.findViewById(R.id.tv_status);
        }
    }
}
