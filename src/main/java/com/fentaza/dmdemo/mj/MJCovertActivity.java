/*
 * Four-row unit conversion screen. Each convert action reads its row's input, multiplies it by
 * that row's fixed factor R1 to R4, and shows the product formatted by NumbUtils.displayDouble.
 * Rows are independent, so converting one leaves the other results unchanged. The clear button
 * empties every input and result. Every one of the five actions also hides the soft keyboard.
 */
package com.fentaza.dmdemo.mj;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentaza.dm.utils.NumbUtils;
import com.fentaza.dm.utils.ToastUtils;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;
import com.fentaza.dmdemo.ui.statusbar.StatusBarUtil;

public class MJCovertActivity extends DMBaseActivity {


    @BindView(R.id.et_input_1)
    EditText etInput1;
    @BindView(R.id.et_input_2)
    EditText etInput2;
    @BindView(R.id.et_input_3)
    EditText etInput3;
    @BindView(R.id.et_input_4)
    EditText etInput4;

    @BindView(R.id.tv_result_1)
    TextView tvResult1;
    @BindView(R.id.tv_result_2)
    TextView tvResult2;
    @BindView(R.id.tv_result_3)
    TextView tvResult3;
    @BindView(R.id.tv_result_4)
    TextView tvResult4;

    /**
     * Per-row multipliers, used by onCovert1 to onCovert4 in turn.
     */
    double R1 = 31.103495;
    double R2 = 0.321507;
    double R3 = 0.221;
    double R4 =  4.532;

    @Override
    public int getResourceID() {
        return R.layout.activity_mj_covert;
    }

    @Override
    public void initViews() {
        StatusBarUtil.updateStatusBar(this, getResources().getColor(R.color.status_bar), false);

        setTitle("单位换算计算器");

        super.initViews();
    }

    @Override
    public void initData() {
    }


    /**
     * For example, input "2" gives 2 × 31.103495 = 62.20699 before formatting. Empty or
     * non-numeric text makes parseDouble throw, and the catch then shows a "please enter a valid
     * number" toast and leaves the previous result on screen.
     */
    @OnClick(R.id.tv_covert_1)
    void onCovert1(View v) {
        try {
            // Double.parseDouble trims surrounding whitespace, so " 3 " is accepted.
            double newValue = Double.parseDouble(etInput1.getText().toString());
            String result = NumbUtils.displayDouble(newValue * R1);
            tvResult1.setText(result);
        } catch (Exception e) {
            ToastUtils.showShort("请输入有效数字");
        }
        // Runs outside the try, so the keyboard closes whether or not the input parsed.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 强制隐藏键盘
    }

    /**
     * Same steps for row 2: input "10" gives about 3.21507 before formatting.
     */
    @OnClick(R.id.tv_covert_2)
    void onCovert2(View v) {
        try {
            double newValue = Double.parseDouble(etInput2.getText().toString());
            String result = NumbUtils.displayDouble(newValue * R2);
            tvResult2.setText(result);
        } catch (Exception e) {
            ToastUtils.showShort("请输入有效数字");
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 强制隐藏键盘
    }

    /**
     * Row 3: input "10" gives about 2.21 before formatting.
     */
    @OnClick(R.id.tv_covert_3)
    void onCovert3(View v) {
        try {
            double newValue = Double.parseDouble(etInput3.getText().toString());
            String result = NumbUtils.displayDouble(newValue * R3);
            tvResult3.setText(result);
        } catch (Exception e) {
            ToastUtils.showShort("请输入有效数字");
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 强制隐藏键盘
    }


    /**
     * Row 4: input "10" gives about 45.32 before formatting.
     */
    @OnClick(R.id.tv_covert_4)
    void onCovert4(View v) {
        try {
            double newValue = Double.parseDouble(etInput4.getText().toString());
            String result = NumbUtils.displayDouble(newValue * R4);
            tvResult4.setText(result);
        } catch (Exception e) {
            ToastUtils.showShort("请输入有效数字");
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 强制隐藏键盘
    }


    /**
     * Inputs and results are all set to empty strings, so converting a row right after clearing
     * shows the invalid-number toast.
     */
    @OnClick(R.id.btn_clear)
    void onClear(View v) {

        etInput1.setText("");
        etInput2.setText("");
        etInput3.setText("");
        etInput4.setText("");

        tvResult1.setText("");
        tvResult2.setText("");
        tvResult3.setText("");
        tvResult4.setText("");

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 强制隐藏键盘
    }
}
