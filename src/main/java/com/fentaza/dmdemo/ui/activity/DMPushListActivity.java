package com.fentaza.dmdemo.ui.activity;

/**
 * 快讯列表: the web page of DMWebPageActivity, loading "webUrl" under the title "mTitle".
 */
public class DMPushListActivity extends DMWebPageActivity {
}
