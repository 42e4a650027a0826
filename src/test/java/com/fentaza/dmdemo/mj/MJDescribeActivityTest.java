package com.fentaza.dmdemo.mj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.activity.DMWebPageActivity;

import org.junit.Test;

public class MJDescribeActivityTest extends MJTestSupport {
    static final String[] TOPICS = {"K线", "均线", "MACD", "BOLL", "KDJ", "RSI"};
    static final int[] CONTENTS = {R.id.ll_content_1, R.id.ll_content_2, R.id.ll_content_3,
            R.id.ll_content_4, R.id.ll_content_5, R.id.ll_content_6};

    @Test
    public void topicsShowTheirTextAndPracticesOpenThePracticePage() {
        for (int i = 0; i < 6; i++) {
            tap(main.mjHomeFragment, CONTENTS[i]);
            MJDescribeActivity describe = follow(main, MJDescribeActivity.class);
            assertEquals(TOPICS[i] + "知识学习", text(describe, R.id.tv_describ_title));
            assertEquals("了解" + TOPICS[i], text(describe, R.id.tv_describ_subtitle));
            assertTrue(text(describe, R.id.tv_describ_content).length() > 40);
            // Each practice is one of the exam page's, and its topic's own test comes first.
            assertTrue(text(describe, R.id.tv_menu_1).startsWith(TOPICS[i] + "-盘面测试"));
            boolean four = view(describe, R.id.rl_menu_4).getVisibility() == View.VISIBLE;
            int[] menus = four ? new int[]{R.id.tv_menu_1, R.id.tv_menu_2, R.id.tv_menu_3, R.id.tv_menu_4}
                    : new int[]{R.id.tv_menu_1, R.id.tv_menu_2, R.id.tv_menu_3};
            for (int menu : menus) {
                tap(describe, menu);
                Intent intent = started(describe, MJPracticeActivity.class);
                assertEquals(text(describe, menu), intent.getStringExtra("mTitle"));
                assertTrue(intent.getStringExtra("webUrl").startsWith("https://exam.example/lsjExam.html?main="));
            }
            // K线 has a fourth practice, 均线 has three.
            if (i < 2) {
                assertEquals(i == 0, four);
            }
        }
    }

    @Test
    public void practicePageLoadsItsAddressUnderItsTitle() {
        tap(main.mjHomeFragment, R.id.ll_content_1);
        MJDescribeActivity describe = follow(main, MJDescribeActivity.class);
        tap(describe, R.id.tv_menu_4);
        MJPracticeActivity practice = follow(describe, MJPracticeActivity.class);
        assertEquals("MACD-盘面测试（新手）", practice.getTitle().toString());
        WebView web = (WebView) view(practice, R.id.web_view);
        assertEquals("https://exam.example/lsjExam.html?main=3&co=1&webViewNoTop=yes&sid=50",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void webPageGoesBackInItsHistoryOnlyWhenAsked() {
        for (int backAction : new int[]{0, 1}) {
            Intent intent = new Intent(main, DMWebPageActivity.class).putExtra("webUrl", "https://a.example/")
                    .putExtra("back_action", backAction).putExtra("needTitle", false);
            DMWebPageActivity page = start(DMWebPageActivity.class, intent);
            assertFalse(page.getActionBar().isShowing());
            WebView web = (WebView) view(page, R.id.web_view);
            // The user followed a link inside the page.
            shadowOf(web).pushEntryToHistory("https://a.example/");
            shadowOf(web).pushEntryToHistory("https://a.example/next");
            page.onBackPressed();
            assertEquals(backAction == 0, page.isFinishing());
            if (backAction == 1) {
                assertEquals(1, shadowOf(web).getGoBackInvocations());
                page.onBackPressed();
                assertTrue(page.isFinishing());
            }
        }
    }
}
