/*
 * Shows one college topic's title, subtitle, description and up to four practice links, and opens
 * a practice screen when a link is tapped. The topic is picked by the "index" intent extra from
 * DMCmsManager's collegeDescribe source list. initViews fills the bound views and stores the
 * chosen entry in mSourceBean, which every click handler reads. Views must therefore be bound and
 * initViews run before any click. The fourth menu row appears only when the topic has more than
 * three practices.
 */
package com.fentaza.dmdemo.mj;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.manager.DMCmsManager;
import com.fentaza.dmdemo.mj.bean.CollegeContent;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;
import com.fentaza.dmdemo.ui.statusbar.StatusBarUtil;
import com.fentaza.dmdemo.utils.LinkUtils;

public class MJDescribeActivity extends DMBaseActivity {

    @BindView(R.id.tv_describ_title)
    TextView tvDescribTitle;
    @BindView(R.id.tv_describ_subtitle)
    TextView tvDescribSubtitle;
    @BindView(R.id.tv_describ_content)
    TextView tvDescribContent;
    @BindView(R.id.rl_menu_4)
    RelativeLayout rlMenu4;
    @BindView(R.id.tv_menu_1)
    TextView tvMenu1;
    @BindView(R.id.tv_menu_2)
    TextView tvMenu2;
    @BindView(R.id.tv_menu_3)
    TextView tvMenu3;
    @BindView(R.id.tv_menu_4)
    TextView tvMenu4;
    /**
     * Null until initViews runs. After that, every menu handler reads its practice link and title
     * from here.
     */
    CollegeContent.SourceBean mSourceBean;
    @Override
    public int getResourceID() {
        return R.layout.activity_mj_describe;
    }

    @Override
    public void initViews() {
        StatusBarUtil.updateStatusBar(this, getResources().getColor(R.color.status_bar), false);
        // A missing extra gives 0, so the first topic is shown. An index outside the source list
        // makes get throw.
        int index = getIntent().getIntExtra("index",0);
        mSourceBean = DMCmsManager.getInstance().collegeDescribe.getSource().get(index);
        // With a title of "X", the title view reads "X知识学习" and the subtitle reads "了解X".
        tvDescribTitle.setText(mSourceBean.getTitle()+"知识学习");
        tvDescribSubtitle.setText("了解"+mSourceBean.getTitle());
        tvDescribContent.setText(mSourceBean.getDescribe());
        // Entries 0 to 2 are read unconditionally, so the topic must have at least three practices
        // or get throws here.
        tvMenu1.setText(mSourceBean.getPractices().get(0).getPTitle());
        tvMenu2.setText(mSourceBean.getPractices().get(1).getPTitle());
        tvMenu3.setText(mSourceBean.getPractices().get(2).getPTitle());
        // With 4 practices the row is shown with entry 3's title. With 3 practices it is hidden.
        // Entries past the fourth never appear.
        if(mSourceBean.getPractices().size() > 3) {
            rlMenu4.setVisibility(View.VISIBLE);
            tvMenu4.setText(mSourceBean.getPractices().get(3).getPTitle());
        }else{
            rlMenu4.setVisibility(View.GONE);
        }
        super.initViews();
    }

    @Override
    public void initData() {

    }
    @OnClick(R.id.tv_menu_1)
    public void onMenu1(View view){
        // Passes the link and title of practice 0 to LinkUtils, which opens the practice screen
        // for them.
        LinkUtils.linkToPracticeActivity(this,mSourceBean.getPractices().get(0).getPLink(),mSourceBean.getPractices().get(0).getPTitle());
    }
    @OnClick(R.id.tv_menu_2)
    public void onMenu2(View view){
        LinkUtils.linkToPracticeActivity(this,mSourceBean.getPractices().get(1).getPLink(),mSourceBean.getPractices().get(1).getPTitle());
    }
    @OnClick(R.id.tv_menu_3)
    public void onMenu3(View view){
        LinkUtils.linkToPracticeActivity(this,mSourceBean.getPractices().get(2).getPLink(),mSourceBean.getPractices().get(2).getPTitle());
    }
    @OnClick(R.id.tv_menu_4)
    public void onMenu4(View view){
        // Reachable only through the fourth row, which initViews shows only when a fourth practice
        // exists.
        LinkUtils.linkToPracticeActivity(this,mSourceBean.getPractices().get(3).getPLink(),mSourceBean.getPractices().get(3).getPTitle());
    }
}
