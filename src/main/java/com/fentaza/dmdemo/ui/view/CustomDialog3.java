/*
 * Confirm dialog built through a fluent Builder. Each setter stores one value and returns the
 * builder, and show turns the stored values into a new dialog, wires both buttons and shows it.
 * Each call to show makes a separate dialog.
 */
package com.fentaza.dmdemo.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A confirm dialog with a title, a message and two buttons, put together by its Builder. Either
 * button closes it after running its listener.
 */
public class CustomDialog3 extends AlertDialog {

    public interface OnPositiveListener {
        void onPositve();
    }

    public interface OnNegativeListener {
        void onNegative();
    }

    /**
     * Protected, so dialogs are made through Builder.show.
     */
    protected CustomDialog3(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Cancelable by default; setCancelable(false) stops the back key and outside taps from
         * closing it.
         */
        private boolean cancelable = true;
        private String title;
        private String content;
        private String positiveText;
        private OnPositiveListener positiveListener;
        private String negativeText;
        private OnNegativeListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitles(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveButton(String text, OnPositiveListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /**
         * A cancel button that only closes the dialog.
         */
        public Builder setNegativeButton(String text) {
            // Passes a null listener, which the negative button's click handler checks for, so
            // this button only closes the dialog.
            return setNegativeButton(text, null);
        }

        public Builder setNegativeButton(String text, OnNegativeListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomDialog3 show() {
            CustomDialog3 dialog = new CustomDialog3(context);
            // Values are read here, at show time, so setters called after show do not change a
            // dialog that is already showing.
            dialog.setCancelable(cancelable);
            dialog.setTitle(title);
            dialog.setMessage(content);
            dialog.setButton(BUTTON_POSITIVE, positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    positiveListener.onPositve();
                }
            });
            dialog.setButton(BUTTON_NEGATIVE, negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (negativeListener != null) {
                        negativeListener.onNegative();
                    }
                }
            });
            // Shows the dialog at once and returns it, so callers can dismiss it themselves.
            dialog.show();
            return dialog;
        }
    }
}
