package com.fentaza.dmdemo.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * A list of choices in a dialog. The constructor shows it; its callers never call show().
 */
public class ListDialog {

    public interface OnListSelectListener {
        /**
         * @param position the 0-based position of the tapped item in the given list
         */
        void onSelect(int position);

        void onCancel();
    }

    public ListDialog(Context context, ArrayList<String> items, final OnListSelectListener listener) {
        new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSelect(which);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
