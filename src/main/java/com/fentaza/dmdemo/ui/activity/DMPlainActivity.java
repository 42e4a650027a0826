package com.fentaza.dmdemo.ui.activity;

import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;

/**
 * A plain page: the shared empty layout under the title its manifest label gives.
 */
public class DMPlainActivity extends DMBaseActivity {

    @Override
    public int getResourceID() {
        return R.layout.activity_dm_plain;
    }
}
