/*
 * Computes fourteen levels from a high value, a low value and an optional third value the user
 * enters. Each result goes into its own text view, formatted with 4 decimals by NumbUtils.
 * onCommit checks and parses the inputs into topValue, lowValue and defineValue, then calls
 * getResult for positions 0 to 13 in turn. getResult reads those fields, so they must be set
 * before it runs. Positions 0 to 7 add a scaled high-minus-low range to the low. Positions 8 to 13
 * subtract a scaled range from the third value.
 */
package com.fentaza.dmdemo.mj;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentaza.dm.utils.NumbUtils;
import com.fentaza.dm.utils.ToastUtils;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.base.DMBaseFragment;

public class MJFibonacciDownFragment extends DMBaseFragment {
    /**
     * Set only in onCommit. If parsing or the high/low check fails partway, these may hold new
     * values while the result views still show the previous run.
     */
    double topValue,lowValue,defineValue;
    @BindView(R.id.et_input_1)
    EditText etInput1;
    @BindView(R.id.et_input_2)
    EditText etInput2;
    @BindView(R.id.et_input_3)
    EditText etInput3;
    @BindView(R.id.tv_result_1)
    TextView tvResult1;
    @BindView(R.id.tv_result_2)
    TextView tvResult2;
    @BindView(R.id.tv_result_3)
    TextView tvResult3;
    @BindView(R.id.tv_result_4)
    TextView tvResult4;
    @BindView(R.id.tv_result_5)
    TextView tvResult5;
    @BindView(R.id.tv_result_6)
    TextView tvResult6;
    @BindView(R.id.tv_result_7)
    TextView tvResult7;
    @BindView(R.id.tv_result_8)
    TextView tvResult8;
    @BindView(R.id.tv_result_9)
    TextView tvResult9;
    @BindView(R.id.tv_result_10)
    TextView tvResult10;
    @BindView(R.id.tv_result_11)
    TextView tvResult11;
    @BindView(R.id.tv_result_12)
    TextView tvResult12;
    @BindView(R.id.tv_result_13)
    TextView tvResult13;
    @BindView(R.id.tv_result_14)
    TextView tvResult14;
    @Override
    public int getResourceID() {
        return R.layout.fragment_mj_down;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {

    }
    /**
     * Picks a rate by position and scales offset = topValue - lowValue by it. Example: top 20, low
     * 10, position 3 gives 10 + 10*0.618 = 16.18. Position 8 with the third value 0 gives 0 - 6.18
     * = -6.18. A position outside 0 to 13 keeps rate 0, so the result is just lowValue or
     * defineValue.
     */
    public void getResult(int position,TextView textView){
        double rate = 0;
        switch (position){
            case 0:
                rate = 1.382;
                break;
            case 1:
                rate = 1;
                break;
            case 2:
                rate = 0.764;
                break;
            case 3:
                rate = 0.618;
                break;
            case 4:
                rate = 0.5;
                break;
            case 5:
                rate = 0.382;
                break;
            case 6:
                rate = 0.236;
                break;
            case 7:
                rate = 0;
                break;
            case 8:
                rate = 0.618;
                break;
            case 9:
                rate = 1;
                break;
            case 10:
                rate = 1.382;
                break;
            case 11:
                rate = 1.618;
                break;
            case 12:
                rate = 2.000;
                break;
            case 13:
                rate = 2.618;
                break;
        }
        // onCommit rejects a high below the low, so offset is never negative. Equal inputs give 0,
        // and every level then equals lowValue or defineValue.
        double offset  = topValue - lowValue;
        // Positions 0 to 7 go up from the low. Positions 8 to 13 go down from defineValue.
        if(position < 8){
            textView.setText(NumbUtils.displayDouble(lowValue + (offset * rate),4));
        }else{
            textView.setText(NumbUtils.displayDouble(defineValue - (offset * rate),4));
        }
    }
    @OnClick(R.id.btn_commit)
    void onCommit(View view){
        // Only truly empty text is caught here. Whitespace-only input passes this check and fails
        // in parseDouble below.
        if(TextUtils.isEmpty(etInput1.getText().toString())){
            ToastUtils.showShort("请输入有效的最高点");
            return;
        }
        if(TextUtils.isEmpty(etInput2.getText().toString())){
            ToastUtils.showShort("请填写有效的最低点");
            return;
        }
        try {
            // topValue is updated before lowValue is parsed, so a bad low input still leaves the
            // new high stored.
            topValue = Double.parseDouble(etInput1.getText().toString());
            lowValue = Double.parseDouble(etInput2.getText().toString());
            if(topValue < lowValue){
                ToastUtils.showShort("最高点不能小于最低点");
                return;
            }
            // An empty third input counts as 0, so positions 8 to 13 then show negative values
            // whenever the high is above the low.
            if(TextUtils.isEmpty(etInput3.getText().toString())){
                defineValue = 0;
            }else {
                defineValue = Double.parseDouble(etInput3.getText().toString());
            }
        } catch (NumberFormatException e) {
            // Text that is no number, such as a lone "." or "-", leaves the results as they were.
            ToastUtils.showShort("请输入有效数字");
            return;
        }

        // Each position's level is written into its matching view. These calls run only after all
        // three fields are set.
        getResult(0, tvResult1);
        getResult(1, tvResult2);
        getResult(2, tvResult3);
        getResult(3, tvResult4);
        getResult(4, tvResult5);
        getResult(5, tvResult6);
        getResult(6, tvResult7);
        getResult(7, tvResult8);
        getResult(8, tvResult9);
        getResult(9, tvResult10);
        getResult(10, tvResult11);
        getResult(11, tvResult12);
        getResult(12, tvResult13);
        getResult(13, tvResult14);

        //点击按钮关闭软键盘
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Reached only after a successful calculation. An early return above shows a toast and
        // leaves the keyboard open.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
