/*
 * Runs the deposit screen. The user picks one of five fixed amounts or types an amount, sees it
 * converted by a remote service, chooses a pay method and applies. Every amount change goes
 * through getCoverAmount, whether it comes from a tap on one of the six choices or a valid edit of
 * the free-amount field. getCoverAmount records the amount in depositAmount and asks the currency
 * service for the figure shown in tvRealAmount. initViews sets up the pay-method list, preselects
 * the first choice and starts loading methods; applyDeposit posts depositAmount with the adapter's
 * selected method and opens the returned page.
 */
package com.fentaza.dmdemo.ui.activity;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.fentaza.dm.common.DMConfig;
import com.fentaza.dm.http.DMHttpService;
import com.fentaza.dm.http.HttpUtils;
import com.fentaza.dm.http.bean.CurrencyConvertResp;
import com.fentaza.dm.http.bean.DepositApplyReq;
import com.fentaza.dm.http.bean.DepositApplyResp;
import com.fentaza.dm.http.bean.HttpHead;
import com.fentaza.dm.http.bean.PayMethodResp;
import com.fentaza.dm.http.callback.HttpCallBack;
import com.fentaza.dm.manager.DMLoginManager;
import com.fentaza.dm.utils.NumbUtils;
import com.fentaza.dm.utils.ToastUtils;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.adapter.PaymethodAdapter;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;
import com.fentaza.dmdemo.utils.LinkUtils;

import java.util.ArrayList;

/**
 * 入金主页
 */
public class DMDepositActivity extends DMBaseActivity {
    @BindView(R.id.tv_depost_amount_1)
    TextView tvChoice1;
    @BindView(R.id.tv_depost_amount_2)
    TextView tvChoice2;
    @BindView(R.id.tv_depost_amount_3)
    TextView tvChoice3;
    @BindView(R.id.tv_depost_amount_4)
    TextView tvChoice4;
    @BindView(R.id.tv_depost_amount_5)
    TextView tvChoice5;
    @BindView(R.id.tv_depost_amount_6)
    TextView tvChoice6;
    @BindView(R.id.et_other_amount)
    EditText etOtherAmount;
    @BindView(R.id.ll_other_amount)
    LinearLayout llOtherAmount;
    @BindView(R.id.tv_real_amount)
    TextView tvRealAmount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerview;
    PaymethodAdapter adapter;
    /**
     * Amounts for the first five choices, indexed 0 to 4; the sixth choice has no entry and stands
     * for the typed amount.
     */
    String[] quickAmonts = {"200", "500", "1000", "2000", "5000"};
    /**
     * The amount last chosen or typed, the one getCoverAmount converts; applyDeposit sends it.
     */
    String depositAmount;

    @Override
    public int getResourceID() {
        return R.layout.activity_dm_deposit;
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitle(getString(R.string.deposit));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PaymethodAdapter(this);
        recyclerview.setAdapter(adapter);
        // Preselects the first choice before any tap, so depositAmount is "200" and a conversion
        // is already requested when the screen first appears.
        onAmountChoice1(tvChoice1);
        getPayMethod();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @OnClick(R.id.tv_depost_amount_1)
    void onAmountChoice1(View view) {
        // The selection change runs before getCoverAmount. Emptying the field there fires the text
        // callbacks with empty text, which convert nothing, so the quick amount set next is what
        // stays in depositAmount.
        clearFocusWithoutView(view);
        getCoverAmount(quickAmonts[0]);
    }

    @OnClick(R.id.tv_depost_amount_2)
    void onAmountChoice2(View view) {
        clearFocusWithoutView(view);
        getCoverAmount(quickAmonts[1]);
    }

    @OnClick(R.id.tv_depost_amount_3)
    void onAmountChoice3(View view) {
        clearFocusWithoutView(view);
        getCoverAmount(quickAmonts[2]);
    }

    @OnClick(R.id.tv_depost_amount_4)
    void onAmountChoice4(View view) {
        clearFocusWithoutView(view);
        getCoverAmount(quickAmonts[3]);
    }

    @OnClick(R.id.tv_depost_amount_5)
    void onAmountChoice5(View view) {
        clearFocusWithoutView(view);
        getCoverAmount(quickAmonts[4]);
    }

    @OnClick(R.id.tv_depost_amount_6)
    void onAmountChoice6(View view) {
        clearFocusWithoutView(view);
        llOtherAmount.setVisibility(View.VISIBLE);
        // Until something is typed the amount is "0"; each accepted edit of the field then
        // replaces it through afterTextChanged.
        getCoverAmount("0");
    }

    /**
     * Keeps exactly one of the six choices selected: all are cleared, then only the tapped view is
     * set. Only the sixth shows the free-amount row; any other choice hides the row and empties
     * the field, so it is blank when shown again.
     */
    void clearFocusWithoutView(View view) {
        tvChoice1.setSelected(false);
        tvChoice2.setSelected(false);
        tvChoice3.setSelected(false);
        tvChoice4.setSelected(false);
        tvChoice5.setSelected(false);
        tvChoice6.setSelected(false);
        view.setSelected(true);
        if (view.getId() == R.id.tv_depost_amount_6) {
            llOtherAmount.setVisibility(View.VISIBLE);
        } else {
            llOtherAmount.setVisibility(View.GONE);
            etOtherAmount.setText("");
        }
    }

    @OnClick(R.id.tv_deposit_record)
    void onDepositRecord(View view) {
        LinkUtils.linkToDepositRecordActivity(this);
    }

    @OnClick(R.id.btn_deposit)
    void applyDeposit(View view) {
        // Reads whatever the adapter holds as selected. The list is filled asynchronously by
        // getPayMethod; until then the tap does nothing.
        PayMethodResp selectMethod = adapter.getSelectIndex();
        if (selectMethod == null) {
            return;
        }
        // Each value that has both a camelCase and a snake_case setter is set through both with
        // the same value.
        DepositApplyReq req = new DepositApplyReq();
        HttpHead head = new HttpHead();
        head.setAppKey(DMConfig.HTTP_APPKEY);
        head.setLanguage("zh-CN");
        DepositApplyReq.Data data = req.new Data();
        // depositAmount is sent as recorded, without waiting for its conversion to succeed; after
        // choice six with nothing typed it is "0".
        data.setAmount(depositAmount);
        data.setPayMethod(selectMethod.getPay_method());
        data.setPay_method(selectMethod.getPay_method());
        data.setPlatform("ix");
        data.setCurrency("USD");
        data.setFirst_name("测试");
        data.setFirstName("测试");
        data.setId_no("000000000000000000");
        data.setRemark("");
        data.setMobileNumberPrefix("86");
        data.setMobile_number_prefix("86");
        data.setCallbackUrl("https://h5.deposit.example/app/mine");
        // Mobile number and open id come from the account held by the login manager, looked up
        // again for each setter.
        data.setMobile_number(DMLoginManager.getInstance().accountProperties.getToKenCompanyInfoVo().getMobilePhone());
        data.setMobileNumber(DMLoginManager.getInstance().accountProperties.getToKenCompanyInfoVo().getMobilePhone());
        data.setDeviceType("2");
        data.setDevice_type("2");
        data.setOpenId(DMLoginManager.getInstance().accountProperties.getToKenCompanyInfoVo().getOpenId());
        data.setOpen_id(DMLoginManager.getInstance().accountProperties.getToKenCompanyInfoVo().getOpenId());
        req.setHead(head);
        req.setData(data);
        // On success the page at the returned URL opens under the deposit title; on failure only
        // the error message is shown and the screen stays as it is.
        HttpUtils.post("/account/front/deposit/apply", req, new HttpCallBack<DepositApplyResp>() {
            @Override
            public void onSuccess(DepositApplyResp data) {
                LinkUtils.linkToWebPageActivity(DMDepositActivity.this, data.getUrl(), getString(R.string.deposit));
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }


    /**
     * Text of the field just before the current edit; afterTextChanged puts it back when the edit
     * is refused.
     */
    private String otherAmountStr;
    /**
     * Cursor position to restore after a refused edit, taken from the end of the selection before
     * the edit.
     */
    int selection;

    @OnTextChanged(value = R.id.et_other_amount, callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        otherAmountStr = s.toString();
        selection = etOtherAmount.getSelectionEnd();
        // This also runs inside the restoring setText, where the current text is the refused one.
        // Typing 4 at the end of "1.23" gives "1.234" with the cursor at 5. The nested call reads
        // 5, sees three decimals and steps back to 4, where the cursor was before the keystroke.
        String[] split = otherAmountStr.split("\\.");
        if (split.length > 1 && split[1].length() > 2) {
            selection--;
        }
    }

    @OnTextChanged(value = R.id.et_other_amount, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        String aftWord = s.toString();
        // An empty field, such as after clearFocusWithoutView empties it, leaves depositAmount and
        // the shown converted figure unchanged.
        if (!TextUtils.isEmpty(aftWord)) {
            String[] split = aftWord.split("\\.");
            // Only the part between the first and second dot is measured, so "12." and "12.5" pass
            // while "12.345" is refused; the number of integer digits is not limited.
            if (split.length > 1 && split[1].length() > 2) {
                // setText runs both callbacks again for the restored text, and that run converts
                // it (otherAmountStr then holds the refused text).
                etOtherAmount.setText(otherAmountStr);
                // Clamped because setSelection past the end of the restored text would be out of
                // range.
                if (selection > etOtherAmount.getText().length()) {
                    selection = etOtherAmount.getText().length();
                }
                etOtherAmount.setSelection(selection);
            } else {
                getCoverAmount(aftWord);
            }
        }
    }

    private void getCoverAmount(String srcAmout) {
        // Recorded before the request, so depositAmount follows the latest choice even when the
        // conversion fails or has not returned yet.
        depositAmount = srcAmout;
        DMHttpService.currencyConvert(srcAmout, new HttpCallBack<CurrencyConvertResp>() {
            @Override
            public void onSuccess(CurrencyConvertResp data) {
                // final_amount is shown with two decimals inside the expected_amount text; the
                // colour span covers the first place that number occurs, from index to index plus
                // its length.
                String numb = NumbUtils.displayDouble(data.getFinal_amount(), 2);
                String amountText = String.format(getString(R.string.expected_amount), numb);
                SpannableString spannableString = new SpannableString(amountText);
                int index = amountText.indexOf(numb);
                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.font_blue));
                spannableString.setSpan(span, index, index + numb.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvRealAmount.setText(spannableString);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 获取渠道信息
     */
    private void getPayMethod() {
        DMHttpService.getPayMethod(new HttpCallBack<ArrayList<PayMethodResp>>() {
            @Override
            public void onSuccess(ArrayList<PayMethodResp> data) {
                // The adapter now holds the methods that applyDeposit picks from; a failed request
                // leaves the list as it was.
                adapter.update(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {

            }
        });
    }
}
