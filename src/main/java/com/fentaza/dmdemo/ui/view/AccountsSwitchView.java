package com.fentaza.dmdemo.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentaza.dm.manager.DMLoginManager;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.utils.LinkUtils;
import com.fentaza.dmdemo.utils.UmengUtils;

/**
 * Two labels, real and demo account, the logged-in type marked (neither for a visitor). A tap on an
 * unmarked one opens the login screen to switch accounts.
 */
public class AccountsSwitchView extends LinearLayout {
    private final TextView tvReal;
    private final TextView tvDemo;
    private String umengTag;

    public AccountsSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvReal = addLabel("真实账户");
        tvDemo = addLabel("模拟账户");
    }

    private TextView addLabel(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setPadding(0, 0, 40, 0);
        label.setTextColor(getResources().getColorStateList(R.color.text_dm_selected));
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!view.isSelected()) {
                    UmengUtils.event(getContext(), umengTag, "SwitchAccount");
                    LinkUtils.linkToLoginActivity((Activity) getContext());
                }
            }
        });
        addView(label);
        return label;
    }

    /**
     * Marks the label of the current account type.
     */
    public void setViewType() {
        String type = DMLoginManager.getInstance().accountType;
        tvReal.setSelected("real".equalsIgnoreCase(type));
        tvDemo.setSelected("demo".equalsIgnoreCase(type));
    }

    public void setUmengTag(String umengTag) {
        this.umengTag = umengTag;
    }
}
