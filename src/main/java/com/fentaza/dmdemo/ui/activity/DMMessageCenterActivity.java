package com.fentaza.dmdemo.ui.activity;

/**
 * 消息中心页面: a plain page.
 */
public class DMMessageCenterActivity extends DMPlainActivity {
}
