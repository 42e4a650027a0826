/*
 * Calculates margin, holding interest and profit for one of four instruments on a single screen.
 * initViews loads the instrument list from a JSON asset, and initData adds click listeners to
 * rb6–rb9. onCommit validates and parses four inputs, then picks per-instrument constants and
 * tier-based commission and swap rates from the checked radio buttons. It then calls calBzj,
 * calProfit and calCommission, which fill tvResult1, tvResult3 and tvResult2. unit, rate_to_usd,
 * swap_rate and commission_rate are shared fields written in onCommit before the three
 * calculations read them, so that order must be kept.
 */
package com.fentaza.dmdemo.mj;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.fentaza.dm.http.JsonUtils;
import com.fentaza.dm.utils.NumbUtils;
import com.fentaza.dm.utils.ToastUtils;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.mj.bean.MJSymbolInfo;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;
import com.fentaza.dmdemo.ui.statusbar.StatusBarUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class MJProfitActivity extends DMBaseActivity {

    @BindView(R.id.rb_1)
    RadioButton rb1;//买入
    @BindView(R.id.rb_2)
    RadioButton rb2;//卖出
    @BindView(R.id.rb_3)
    RadioButton rb3;//标准
    @BindView(R.id.rb_4)
    RadioButton rb4;
    @BindView(R.id.rb_5)
    RadioButton rb5;
    @BindView(R.id.rb_6)
    RadioButton rb6;//黄金
    @BindView(R.id.rb_7)
    RadioButton rb7;//白银
    @BindView(R.id.rb_8)
    RadioButton rb8;//铜
    @BindView(R.id.rb_9)
    RadioButton rb9;//原油
    @BindView(R.id.et_input_1)
    EditText etInput1;//建仓价
    @BindView(R.id.et_input_2)
    EditText etInput2;//平仓价
    @BindView(R.id.et_input_3)
    EditText etInput3;//合约手数
    @BindView(R.id.et_input_4)
    EditText etInput4;//持仓天数
    @BindView(R.id.tv_result_1)
    TextView tvResult1;
    @BindView(R.id.tv_result_2)
    TextView tvResult2;
    @BindView(R.id.tv_result_3)
    TextView tvResult3;
    ArrayList<String> mStrings = new ArrayList<>();

    /**
     * Each volume list holds three lot boundaries that split the volume into four bands, and the
     * matching margin list gives the per-lot margin in each band. For example, gold at 60 lots
     * costs 5*500 + 45*1000 + 10*2500 = 72500.
     */
    double[] volumeList1 = new double[]{5, 50, 200};//现货金
    double[] marginList1 = new double[]{500, 1000, 2500, 4000};
    double[] volumeList2 = new double[]{5, 20, 40};//现货银
    double[] marginList2 = new double[]{800, 1600, 2400, 4000};
    double[] volumeList3 = new double[]{10, 40, 80};//现货铜
    double[] marginList3 = new double[]{400, 800, 1200, 2000};
    double[] volumeList4 = new double[]{10, 40, 80};//现货原油
    double[] marginList4 = new double[]{200, 400, 600, 1000};

    /**
     * These four fields start at zero and are overwritten on every commit; calProfit and
     * calCommission read them rather than taking them as parameters.
     */
    double unit = 0;//交易单位
    double rate_to_usd = 0;//汇率
    double swap_rate = 0;//过夜利息率
    double commission_rate = 0;//佣金手续费

    /**
     * Filled from the asset in initViews and indexed 0–3 in onCommit for rb6–rb9, so the asset
     * must list at least four entries in that order. If reading or parsing fails, the exception is
     * only printed and the list is never assigned.
     */
    ArrayList<MJSymbolInfo> mMJSymbolInfos;

    @Override
    public int getResourceID() {
        return R.layout.activity_mj_profit;
    }

    @Override
    public void initViews() {
        StatusBarUtil.updateStatusBar(this,getResources().getColor(R.color.status_bar),false);
        setTitle("盈亏计算器");

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = getAssets();
            // InputStreamReader without a charset uses the platform default, and lines are joined
            // without separators, which keeps the JSON valid because whitespace between tokens is
            // optional.
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("mj_symbol_list.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
            mMJSymbolInfos = JsonUtils.fromJson(stringBuilder.toString(), new TypeToken<ArrayList<MJSymbolInfo>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.initViews();
    }

    @Override
    public void initData() {

        // rb9 clears all three of rb6–rb8, while rb6, rb7 and rb8 each clear only rb9 before
        // checking themselves.
        rb9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb6.setChecked(false);
                rb7.setChecked(false);
                rb8.setChecked(false);
                rb9.setChecked(true);

            }
        });

        rb6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb9.setChecked(false);
                rb6.setChecked(true);

            }
        });

        rb7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb9.setChecked(false);
                rb7.setChecked(true);

            }
        });

        rb8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb9.setChecked(false);
                rb8.setChecked(true);

            }
        });
    }

    @OnClick(R.id.btn_commit)
    void onCommit() {
        String tx1 = etInput1.getText().toString();
        String tx2 = etInput2.getText().toString();
        String tx3 = etInput3.getText().toString();
        String tx4 = etInput4.getText().toString();

        // The checks run in field order, and the first empty input shows its toast and stops the
        // calculation.
        if (TextUtils.isEmpty(tx1)) {
            ToastUtils.showShort("请输入建仓价");
            return;
        }
        if (TextUtils.isEmpty(tx2)) {
            ToastUtils.showShort("请输入平仓价");
            return;
        }
        if (TextUtils.isEmpty(tx3)) {
            ToastUtils.showShort("请输入合约单位");
            return;
        }
        if (TextUtils.isEmpty(tx4)) {
            ToastUtils.showShort("请输入持仓天数");
            return;
        }

        double openPrice;
        double closePrice;
        double volume;
        double holdDates;
        // One try covers all four parses, so any malformed value aborts with a single generic
        // toast. Zero and negative numbers are accepted and flow into the formulas unchanged.
        try {
            openPrice = Double.parseDouble(tx1);
            closePrice = Double.parseDouble(tx2);
            volume = Double.parseDouble(tx3);
            holdDates = Double.parseDouble(tx4);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入有效数字");
            return;
        }

        // 0 means buy when rb1 is checked; any other state, including neither button checked, is
        // treated as sell (1).
        int direction = rb1.isChecked() ? 0 : 1;

        int type;
        double[] commission;
        double[] rate_buy;
        double[] rate_sell;
        MJSymbolInfo symbolInfo;

        // rb6–rb8 are tested in order and crude (rb9) is the fallback, so if none is checked the
        // fourth instrument is used. type selects the margin table in calBzj, and rate_to_usd
        // scales every money amount.
        if (rb6.isChecked()) {
            symbolInfo = mMJSymbolInfos.get(0);
            type = 1;
            unit = 100;
            rate_to_usd = 1;
            commission = new double[]{12, 16, 20};
            rate_buy = new double[]{-1.8, -1.75, -1.55};
            rate_sell = new double[]{-0.2, -0.15, -0.05};

        } else if (rb7.isChecked()) {
            symbolInfo = mMJSymbolInfos.get(1);
            type = 2;
            unit = 5000;
            rate_to_usd = 1;
            commission = new double[]{20, 30, 50};
            rate_buy = new double[]{-1.8, -1.75, -1.55};
            rate_sell = new double[]{-0.2, -0.15, -0.05};

        } else if (rb8.isChecked()) {
            symbolInfo = mMJSymbolInfos.get(2);
            type = 3;
            unit = 1000;
            rate_to_usd = 0.145413;
            commission = new double[]{8, 10, 12};
            rate_buy = new double[]{-5.6, -5.6, -5.1};
            rate_sell = new double[]{-2.4, -2.4, -1.9};

        } else {
            symbolInfo = mMJSymbolInfos.get(3);
            type = 4;
            unit = 30;
            rate_to_usd = 0.145413;
            commission = new double[]{8, 10, 12};
            rate_buy = new double[]{-5.6, -5.6, -5.1};
            rate_sell = new double[]{-2.4, -2.4, -1.9};

        }

        // The three-entry arrays are indexed by tier: rb3 selects index 0, rb4 index 1 and
        // anything else index 2. The swap rate is then taken from the buy or sell array according
        // to direction.
        if (rb3.isChecked()) {
            commission_rate = commission[0];

            if (direction == 0) {
                swap_rate = rate_buy[0];
            } else {
                swap_rate = rate_sell[0];
            }
        } else if (rb4.isChecked()) {
            commission_rate = commission[1];

            if (direction == 0) {
                swap_rate = rate_buy[1];
            } else {
                swap_rate = rate_sell[1];
            }
        } else {
            commission_rate = commission[2];

            if (direction == 0) {
                swap_rate = rate_buy[2];
            } else {
                swap_rate = rate_sell[2];
            }
        }

        // calBzj uses only volume and type, while the next two calls depend on the shared fields
        // assigned above in this method.
        calBzj(volume, type);

        calProfit(symbolInfo, direction, openPrice, closePrice, volume, holdDates);

        calCommission(direction, openPrice, volume, holdDates);
    }

    //calCommission跟据（买入或卖出）调用代码:
    private void calCommission(int direction, double open_position, double hand, double day) {
        // 持仓利息计算 = 成交价*单位合约量*手数*(Teme High Interest/100/360)*天数
        double interest_buy = rate_to_usd * open_position * unit * hand * (swap_rate / 100 / 360) * day;
        // Both formulas are identical because swap_rate was already chosen by direction in
        // onCommit. For gold, standard tier, buy, open 1800, 1 lot, 10 days:
        // 1*1800*100*1*(-1.8/100/360)*10 = -90.
        double interest_sell = rate_to_usd * open_position * unit * hand * (swap_rate / 100 / 360) * day;

        tvResult2.setText(NumbUtils.displayDouble(direction == 0 ? interest_buy : interest_sell, 2)); // 0:buy,1:sell
    }

    /**
     * Computes the price move times contract unit, lots and conversion factor, adds the same
     * holding interest that calCommission shows, and subtracts commission once per lot. For a gold
     * buy from 1800 to 1810 with 1 lot, 10 days and standard tier: 10*100*1*1 = 1000, then 1000 -
     * 90 - 12 = 898.
     */
    private void calProfit(MJSymbolInfo symbolInfo, int direction, double open_position, double close_position, double hand, double day) {
        // MARK:浮动盈利 = (卖价-买价)*单位合约量*手数*汇率
        double buy = (close_position - open_position) * unit * hand * rate_to_usd;
        // sell is the exact negative of buy, so only the chosen direction's sign differs in the
        // final profit.
        double sell = (open_position - close_position) * unit * hand * rate_to_usd;

        // The profit less the holding interest shown in tvResult2 (swap rates are negative) and
        // the commission.
        double interest = rate_to_usd * open_position * unit * hand * (swap_rate / 100 / 360) * day;
        double profit_buy = buy + interest - commission_rate * hand;
        double profit_sell = sell + interest - commission_rate * hand;

        tvResult3.setText(NumbUtils.displayDouble(direction == 0 ? profit_buy : profit_sell, 2)); // 0:buy,1:sell
    }

    // 按手数分档累计保证金
    private void calBzj(double totoalVolume, int currentSymbolType) {
        // If the type matches no case, the zero-filled defaults stay in place and any non-negative
        // volume yields a margin of 0. The case arrays are the shared fields themselves and are
        // only read here.
        double[] volueReal = new double[3];
        double[] rate = new double[4];
        double totalMargin;

        switch (currentSymbolType) {
            case 1:
                volueReal = volumeList1;
                rate = marginList1;
                break;
            case 2:
                volueReal = volumeList2;
                rate = marginList2;
                break;
            case 3:
                volueReal = volumeList3;
                rate = marginList3;
                break;
            case 4:
                volueReal = volumeList4;
                rate = marginList4;
                break;
            default:
                break;
        }

        // Band upper bounds are exclusive, so exactly 5 gold lots falls in the second branch:
        // 5*500 + 0*1000 = 2500. A negative volume lands in this first band and produces a
        // negative margin.
        if (totoalVolume < volueReal[0]) {
            totalMargin = rate[0] * totoalVolume;

        } else if (totoalVolume < volueReal[1]) {
            totalMargin = rate[0] * volueReal[0] + (totoalVolume - volueReal[0]) * rate[1];

        } else if (totoalVolume < volueReal[2]) {
            totalMargin = rate[0] * volueReal[0] + rate[1] * (volueReal[1] - volueReal[0]) + (totoalVolume - volueReal[1]) * rate[2];

        }else{
            // Every full band is charged at its own rate, and only the lots above the last
            // boundary use rate[3]. Gold at 250 lots gives 2500 + 45000 + 375000 + 50*4000 =
            // 622500.
            totalMargin = rate[0] * volueReal[0] + rate[1] * (volueReal[1] - volueReal[0]) + rate[2] * (volueReal[2] - volueReal[1]) + (totoalVolume - volueReal[2]) * rate[3];
        }

        tvResult1.setText(NumbUtils.displayDouble(totalMargin, 2));
    }
}
