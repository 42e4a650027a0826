/*
 * Computes fourteen price levels from a high, a low and an optional chosen point, and writes each
 * level into its own TextView. onCommit checks and parses the three inputs into topValue, lowValue
 * and defineValue. It then calls getResult once per result view with types 0 to 13. getResult
 * reads those fields, so they must be set before it runs. Types 0 to 7 subtract fractions of the
 * high-low range from the high, and types 8 to 13 add multiples of that range to the chosen point.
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

public class MJFibonacciUpFragment extends DMBaseFragment {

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
        return R.layout.fragment_mj_up;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    double topValue;//最高点
    double lowValue;//最低点
    double defineValue;//自选点

    // Types below 8 measure down from the top value, the rest extend from the chosen value
    public void getResult(int type, TextView textView) {
        // A type outside 0 to 13 leaves k at 0, so the view shows the top value itself, or the
        // chosen point for types of 14 and above.
        double k = 0;
        switch (type) {
            case 0:
                k = 0;
                break;
            case 1:
                k = 0.236;
                break;
            case 2:
                k = 0.382;
                break;
            case 3:
                k = 0.5;
                break;
            case 4:
                k = 0.618;
                break;
            case 5:
                k = 0.764;
                break;
            case 6:
                k = 1;
                break;
            case 7:
                k = 1.382;
                break;
            case 8:
                k = 2.618;
                break;
            case 9:
                k = 2;
                break;
            case 10:
                k = 1.618;
                break;
            case 11:
                k = 1.382;
                break;
            case 12:
                k = 1;
                break;
            case 13:
                k = 0.618;
                break;
        }

        // Worked example: top 10 and low 5 give an offset of 5. Type 2 then shows 10 − 5 × 0.382 =
        // 8.09, and type 8 with no chosen point shows 0 + 5 × 2.618 = 13.09.
        double offset = topValue - lowValue;

        // Type 6 (k = 1) lands exactly on the low, and type 7 goes below it: with top 10 and low 5
        // it gives 10 − 6.91 = 3.09.
        if (type < 8) {
            textView.setText(NumbUtils.displayDouble((topValue - offset * k), 4));
        } else {
            textView.setText(NumbUtils.displayDouble((defineValue + offset * k), 4));
        }
    }

    @OnClick(R.id.btn_commit)
    void onCommit(View view) {
        // The empty checks run first, so blank fields get their own message. Text that is present
        // but not a number is caught by the catch below.
        if (TextUtils.isEmpty(etInput1.getText().toString())) {
            ToastUtils.showShort("请输入有效的最高点");
            return;
        }

        if (TextUtils.isEmpty(etInput2.getText().toString())) {
            ToastUtils.showShort("请填写有效的最低点");
            return;
        }

        try {
            // The fields are assigned as each parse succeeds. A later parse failure, or the
            // top-below-low check, therefore returns with new field values while the result views
            // still show the old results.
            topValue = Double.parseDouble(etInput1.getText().toString());
            lowValue = Double.parseDouble(etInput2.getText().toString());

            // Equal high and low values pass this check and give an offset of 0. Types 0 to 7 then
            // all show the top value, and types 8 to 13 all show the chosen point.
            if (topValue < lowValue) {
                ToastUtils.showShort("最高点不能小于最低点");
                return;
            }


            if (TextUtils.isEmpty(etInput3.getText().toString())) {
                // A blank chosen point counts as 0, so types 8 to 13 show plain multiples of the
                // range.
                defineValue = 0;
            } else {
                defineValue = Double.parseDouble(etInput3.getText().toString());
            }
        } catch (NumberFormatException e) {
            // Text that is no number, such as a lone "." or "-", leaves the results as they were.
            ToastUtils.showShort("请输入有效数字");
            return;
        }

        // tvResultN always receives type N − 1. Each call reads only the fields, so their order
        // does not affect the values.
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

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The clicked button's window token identifies the window whose soft keyboard is hidden
        // once the results are shown.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
