package com.fentaza.dmdemo.ui.activity;

/**
 * 更多行情页面: a plain page.
 */
public class DMQuoteMoreActivity extends DMPlainActivity {
}
