package com.fentaza.dmdemo.ui.activity;

/**
 * 品种属性页面: a plain page.
 */
public class DMSymbolPropertyActivity extends DMPlainActivity {
}
