/*
 * Builds a vertical list of two tappable labels, one per display type, and drops it down under the
 * anchor from within the constructor, so creating the popup is what shows it. The passed current
 * type decides which label starts selected; a value other than 201 or 202 marks neither.
 */
package com.fentaza.dmdemo.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentaza.dmdemo.R;

/**
 * Drops down under its anchor as soon as it is built, offering the two rise/fall displays: 201
 * points, 202 price. The current one is marked; a tap reports the chosen type and closes it.
 */
public class RiseFallDisplayPopupWindow extends PopupWindow {

    public interface OnSelectListener {
        void onSelect(int showType);
    }

    public RiseFallDisplayPopupWindow(Context context, View anchor, int currentShowType, final OnSelectListener listener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // types and labels are paired by index: types[i] is the value reported for the row showing
        // labels[i].
        int[] types = {201, 202};
        int[] labels = {R.string.show_rise_fall_point, R.string.show_rise_fall_price};
        for (int i = 0; i < types.length; i++) {
            // Copied to a final local, so each row's listener reports its own type.
            final int type = types[i];
            TextView item = new TextView(context);
            item.setText(labels[i]);
            item.setPadding(30, 24, 30, 24);
            item.setTextColor(context.getResources().getColorStateList(R.color.text_dm_selected));
            item.setSelected(type == currentShowType);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes before reporting, so the listener runs with the popup already gone.
                    dismiss();
                    listener.onSelect(type);
                }
            });
            layout.addView(item);
        }
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key input and the back key closes it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The anchor must already be attached to a window when the popup is built.
        showAsDropDown(anchor);
    }
}
