/*
 * Walks from the home tab to a study topic and checks its text, which practice rows it shows,
 * where each practice leads, and how the web page handles back. topic taps a home entry and
 * follows the screen that entry starts, so each call opens a fresh describe screen from main.
 */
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

    private MJDescribeActivity topic(int content) {
        tap(main.mjHomeFragment, content);
        return follow(main, MJDescribeActivity.class);
    }

    @Test
    public void topicsShowTheirTextAndPracticesOpenThePracticePage() {
        // 均线 has three practices: the fourth row is hidden.
        MJDescribeActivity three = topic(R.id.ll_content_2);
        assertEquals("均线知识学习", text(three, R.id.tv_describ_title));
        // GONE rather than INVISIBLE, so the hidden fourth row takes no space.
        assertEquals(View.GONE, view(three, R.id.rl_menu_4).getVisibility());

        MJDescribeActivity describe = topic(R.id.ll_content_1);
        assertEquals("K线知识学习", text(describe, R.id.tv_describ_title));
        assertEquals("了解K线", text(describe, R.id.tv_describ_subtitle));
        assertTrue(text(describe, R.id.tv_describ_content).length() > 40);
        assertEquals(View.VISIBLE, view(describe, R.id.rl_menu_4).getVisibility());
        // Each practice is one of the exam page's, and its topic's own test comes first. The
        // fourth: practicePageLoadsItsAddressUnderItsTitle.
        assertTrue(text(describe, R.id.tv_menu_1).startsWith("K线-盘面测试"));
        // Each tap must start the practice screen with the row's own text as mTitle and an exam
        // page address as webUrl.
        for (int menu : new int[]{R.id.tv_menu_1, R.id.tv_menu_2, R.id.tv_menu_3}) {
            tap(describe, menu);
            Intent intent = started(describe, MJPracticeActivity.class);
            assertEquals(text(describe, menu), intent.getStringExtra("mTitle"));
            assertTrue(intent.getStringExtra("webUrl").startsWith("https://exam.example/lsjExam.html?main="));
        }
    }

    @Test
    public void practicePageLoadsItsAddressUnderItsTitle() {
        MJDescribeActivity describe = topic(R.id.ll_content_1);
        // The fourth practice row is opened as a real screen here, not just checked through its
        // intent.
        tap(describe, R.id.tv_menu_4);
        MJPracticeActivity practice = follow(describe, MJPracticeActivity.class);
        assertEquals("MACD-盘面测试（新手）", practice.getTitle().toString());
        WebView web = (WebView) view(practice, R.id.web_view);
        // The practice screen loads exactly the address from its intent, parameters included.
        assertEquals("https://exam.example/lsjExam.html?main=3&co=1&webViewNoTop=yes&sid=50",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void webPageGoesBackInItsHistoryOnlyWhenAsked() {
        // With back_action 0 the first back finishes the page; with 1 it first goes back in the
        // page's own history.
        for (int backAction : new int[]{0, 1}) {
            Intent intent = new Intent(main, DMWebPageActivity.class).putExtra("webUrl", "https://a.example/")
                    .putExtra("back_action", backAction).putExtra("needTitle", false);
            DMWebPageActivity page = start(DMWebPageActivity.class, intent);
            // needTitle false hides the action bar.
            assertFalse(page.getActionBar().isShowing());
            WebView web = (WebView) view(page, R.id.web_view);
            // The user followed a link inside the page.
            shadowOf(web).pushEntryToHistory("https://a.example/");
            shadowOf(web).pushEntryToHistory("https://a.example/next");
            page.onBackPressed();
            // Even with two history entries, back_action 0 finishes at once and ignores the
            // history.
            assertEquals(backAction == 0, page.isFinishing());
            if (backAction == 1) {
                // One goBack moves from the second entry to the first; the next back finishes the
                // page.
                assertEquals(1, shadowOf(web).getGoBackInvocations());
                page.onBackPressed();
                assertTrue(page.isFinishing());
            }
        }
    }
}
