package com.fentaza.dmdemo.mj;

import com.fentaza.dmdemo.ui.activity.DMWebPageActivity;

/**
 * The practice (exam) page: the web page of DMWebPageActivity, opened through
 * LinkUtils.linkToPracticeActivity with "webUrl" and "mTitle".
 */
public class MJPracticeActivity extends DMWebPageActivity {
}
