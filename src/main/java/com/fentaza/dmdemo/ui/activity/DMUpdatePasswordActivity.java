package com.fentaza.dmdemo.ui.activity;

/**
 * 修改密码页面: a plain page.
 */
public class DMUpdatePasswordActivity extends DMPlainActivity {
}
