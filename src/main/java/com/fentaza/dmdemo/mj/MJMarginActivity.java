/*
 * Computes a tiered margin for a trading volume that the user enters. onSelect opens a list dialog
 * of four products and records the pick as currentSymbolType 1 to 4. onCommit checks that a
 * product and a numeric volume are present, then picks that product's volume breakpoints and rate
 * table. It sums the margin tier by tier and writes the result into three labels. onSelect must
 * run before onCommit can produce a result.
 */
package com.fentaza.dmdemo.mj;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentaza.dm.utils.NumbUtils;
import com.fentaza.dm.utils.ToastUtils;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;
import com.fentaza.dmdemo.ui.statusbar.StatusBarUtil;
import com.fentaza.dmdemo.ui.view.ListDialog;

import java.util.ArrayList;

public class MJMarginActivity extends DMBaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.et_volume)
    EditText etVolume;

    @BindView(R.id.tv_result_1)
    TextView tvResult1;

    @BindView(R.id.tv_result_2)
    TextView tvResult2;

    @BindView(R.id.tv_result_3)
    TextView tvResult3;

    /**
     * Stays 0 until a product is chosen, and onCommit treats 0 as no selection.
     */
    int currentSymbolType = 0; //1-伦敦金 2-伦敦银 3-人民币黄金 4-人民币白银
    ArrayList<String> mStrings = new ArrayList<>();

    /**
     * Each volume list holds three ascending breakpoints and each margin list four per-lot rates,
     * one per band: below the first breakpoint, between each pair of breakpoints, and at or above
     * the last.
     */
    double[] volumeList1={5,50,200}; //手数分档
    double[] volumeList2={5,20,40};
    double[] volumeList3={10,40,80};
    double[] volumeList4={10,40,80};

    double[] marginList1={500,1000,2500,4000}; //保证金系数
    double[] marginList2={800,1600,2400,4000};
    double[] marginList3={400,800,1200,2000};
    double[] marginList4={200,400,600,1000};
    @Override
    public int getResourceID() {
        return R.layout.activity_mj_margin;
    }

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtil.updateStatusBar(this, getResources().getColor(R.color.status_bar), false);
        setTitle("保证金计算器");
        // The order of this list fixes the mapping to types 1 to 4 used in onCommit.
        mStrings.add("伦敦金");
        mStrings.add("伦敦银");
        mStrings.add("人民币黄金");
        mStrings.add("人民币白银");
    }

    @Override
    public void initData() {
        super.initData();
    }

    @OnClick(R.id.btn_commit)
    void onCommit() {
        if(currentSymbolType==0) {
            ToastUtils.showShort("请选择交易产品");
            return;
        }

        // Empty input is rejected before parsing; non-numeric text is caught by the parse below.
        if(TextUtils.isEmpty(etVolume.getText().toString())) {
            ToastUtils.showShort("请输入交易手数");
            return;
        }

        double totoalVolume;
        try {
            totoalVolume=Double.parseDouble(etVolume.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入有效数字");
            return;
        }
        double[] volueReal = new double[3];
        double[] margin_rate = new double[4];

        switch (currentSymbolType) {
            case 1:
                volueReal = volumeList1;
                margin_rate = marginList1;
                break;
            case 2:
                volueReal = volumeList2;
                margin_rate = marginList2;
                break;
            case 3:
                volueReal = volumeList3;
                margin_rate = marginList3;
                break;
            case 4:
                volueReal = volumeList4;
                margin_rate = marginList4;
                break;
        }

        double totalMargin=0;
        // Worked example, product 1 and volume 60: 60 is not below 5 or 50 but is below 200, so
        // the margin is 5*500 + (50-5)*1000 + (60-50)*2500 = 2500 + 45000 + 25000 = 72500.
        if(totoalVolume<volueReal[0]) {
            totalMargin=totoalVolume*margin_rate[0];
        }else if(totoalVolume<volueReal[1]) {
            totalMargin=volueReal[0]*margin_rate[0] + (totoalVolume-volueReal[0])*margin_rate[1];
        }else if(totoalVolume<volueReal[2]) {
            totalMargin=volueReal[0]*margin_rate[0] + (volueReal[1]-volueReal[0])*margin_rate[1] + (totoalVolume-volueReal[1])*margin_rate[2];
        }else {
            totalMargin=volueReal[0]*margin_rate[0] + (volueReal[1]-volueReal[0])*margin_rate[1] + (volueReal[2]-volueReal[1])*margin_rate[2] + (totoalVolume-volueReal[2])*margin_rate[3];
        }

        // The second label shows 20% of the total; for 72500 that is 14500.00.
        tvResult1.setText(NumbUtils.displayDouble(totalMargin, 2));
        tvResult2.setText(NumbUtils.displayDouble(totalMargin*0.2, 2));
        tvResult3.setText(NumbUtils.displayDouble(totalMargin, 2));
    }

    @OnClick(R.id.rl_select)
    void onSelect() {
        new ListDialog(this, mStrings, new ListDialog.OnListSelectListener() {
            @Override
            public void onSelect(int position) {
                // Dialog positions start at 0 while currentSymbolType starts at 1, so position 0
                // maps to type 1 and to the first list entry.
                currentSymbolType = position+1;
                tvName.setText(mStrings.get(position));
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
