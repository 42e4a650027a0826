package com.fentaza.dmdemo.ui.activity;

/**
 * 忘记密码页面: a plain page.
 */
public class DMForgetPasswordActivity extends DMPlainActivity {
}
