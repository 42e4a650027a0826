package com.fentaza.dmdemo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fentaza.dm.http.bean.CmsConfigItemBean;
import com.fentaza.dmdemo.manager.DMCmsManager;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;
import com.fentaza.dmdemo.utils.UmengUtils;

/**
 * An ad slot showing a CMS banner. It stays hidden until addAds finds one.
 */
public class AdView extends ImageView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
        setVisibility(GONE);
    }

    /**
     * Shows the first CMS home banner that is switched on, inside its publish window and meant for
     * the current account status; a tap runs its action and logs position and location under the
     * view's tag as the analytics module.
     */
    public void addAds(final String position, final String location) {
        final DMCmsManager cms = DMCmsManager.getInstance();
        for (final CmsConfigItemBean item : cms.cmsConfigBean.getHome().getBanner()) {
            if (Boolean.parseBoolean(item.getIsShow()) && cms.isTimeOK(item.getPublishDate(), item.getEndDate())
                    && cms.containsLoginType(item.getConfig())) {
                setVisibility(VISIBLE);
                Glide.with(getContext()).load(item.getPic()).into(this);
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UmengUtils.event(getContext(), (String) getTag(), position + "_" + location);
                        cms.handleAction((DMBaseActivity) getContext(), cms.getAction(item));
                    }
                });
                return;
            }
        }
    }
}
