package com.fentaza.dmdemo.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.fentaza.dm.common.Constant;
import com.fentaza.dm.common.DMConfig;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;

/**
 * 涨跌颜色: the two colour schemes, the current one selected. Picking one sets
 * DMConfig.COLOR_STATUS and returns result 508, on which the callers refresh their colours.
 */
public class DMChangeColorActivity extends DMBaseActivity {

    @Override
    public int getResourceID() {
        return R.layout.activity_dm_change_color;
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitle("涨跌颜色");
        TextView tvGreenRise = findViewById(R.id.tv_green_rise);
        TextView tvRedRise = findViewById(R.id.tv_red_rise);
        // As in DMSettingsActivity, only 2 means red-rise; any other value is green-rise.
        tvRedRise.setSelected(DMConfig.COLOR_STATUS == Constant.COLOR_RED_UP);
        tvGreenRise.setSelected(!tvRedRise.isSelected());
        tvGreenRise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(Constant.COLOR_GREEN_UP);
            }
        });
        tvRedRise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(Constant.COLOR_RED_UP);
            }
        });
    }

    void pick(int colorStatus) {
        DMConfig.COLOR_STATUS = colorStatus;
        setResult(508);
        finish();
    }
}
