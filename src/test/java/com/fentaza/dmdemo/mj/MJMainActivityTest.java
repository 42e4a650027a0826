/*
 * Drives the college program's main screen, which MJTestSupport starts before each test, through
 * its five-tab bar and the buttons on each tab page. Taps go through the shared helpers tap, view
 * and text. Each opened screen is checked with started or follow against the Intent the main
 * screen fired last. The tab test keeps its tab, label, icon and page arrays in the same order, so
 * one index picks a matching set. The back test installs a SecurityManager only around the second
 * key press and clears it in a finally block.
 */
package com.fentaza.dmdemo.mj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fentaza.dmdemo.R;

import org.junit.Test;

import java.security.Permission;

public class MJMainActivityTest extends MJTestSupport {

    @Test
    public void tabBarShowsAndMarksTheChosenPage() {
        int[] tabs = {R.id.ll_tabbar_home, R.id.ll_tabbar_zixue, R.id.ll_tabbar_kaochang,
                R.id.ll_tabbar_tools, R.id.ll_tabbar_mine};
        int[] labels = {R.id.tv_tabbar_home, R.id.tv_tabbar_zixue, R.id.tv_tabbar_kaochang,
                R.id.tv_tabbar_tools, R.id.tv_tabbar_mine};
        int[] icons = {R.id.iv_tabbar_home, R.id.iv_tabbar_zixue, R.id.iv_tabbar_kaochang,
                R.id.iv_tabbar_tools, R.id.iv_tabbar_mine};
        Fragment[] pages = {main.mjHomeFragment, main.mjZixueFragment, main.mjKaochangFragment,
                main.mjToolsFragment, main.mMJMineFragment};
        // Home first (the start), then every tab from the last back to home.
        for (int chosen : new int[]{-1, 4, 3, 2, 1, 0}) {
            if (chosen >= 0) {
                tap(main, tabs[chosen]);
            }
            // A chosen value of -1 stands for the start, where no tab has been tapped and home is
            // expected, so max maps it to index 0.
            int shown = Math.max(chosen, 0);
            for (int i = 0; i < 5; i++) {
                assertEquals("page " + i, i == shown, pages[i].isVisible());
                assertEquals(i == shown, view(main, icons[i]).isSelected());
                TextView label = (TextView) view(main, labels[i]);
                assertEquals(i == shown, label.isSelected());
                // Only the chosen tab's label may carry the first colour, and every other label
                // must carry the second, so a label that keeps its colour after losing selection
                // fails here.
                assertEquals(i == shown ? 0xFF1E88E5 : 0xFF757575, label.getCurrentTextColor());
            }
        }
        // Recreated, as on a rotation: the restored pages are the ones the tabs show.
        main = recreate(main);
        // main now points at the recreated activity, so its page fields must be the restored
        // fragments that the tab bar shows and hides. Otherwise the tools page named here would
        // stay hidden after the tap.
        tap(main, tabs[3]);
        assertTrue(main.mjToolsFragment.isVisible() && !main.mjHomeFragment.isVisible());
    }

    @Test
    public void homeOpensTopicsAndItsButtonsSwitchTabs() {
        int[] contents = {R.id.ll_content_1, R.id.ll_content_2, R.id.ll_content_3,
                R.id.ll_content_4, R.id.ll_content_5, R.id.ll_content_6};
        for (int i = 0; i < 6; i++) {
            tap(main.mjHomeFragment, contents[i]);
            // Each content row sends its zero-based position as the index extra. The -1 default
            // makes a missing extra fail instead of passing for row 0.
            assertEquals(i, started(main, MJDescribeActivity.class).getIntExtra("index", -1));
        }
        tap(main.mjHomeFragment, R.id.tv_home_left);
        assertTrue(main.mjZixueFragment.isVisible() && view(main, R.id.tv_tabbar_zixue).isSelected());
        // Home is tapped in between so that the right button is pressed from the home page, not
        // from the self-study page the left button opened.
        tap(main, R.id.ll_tabbar_home);
        tap(main.mjHomeFragment, R.id.tv_home_right);
        assertTrue(main.mjKaochangFragment.isVisible() && view(main, R.id.tv_tabbar_kaochang).isSelected());
    }

    @Test
    public void selfStudyButtonsOpenTopics() {
        tap(main, R.id.ll_tabbar_zixue);
        int[] buttons = {R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6};
        for (int i = 0; i < 6; i++) {
            tap(main.mjZixueFragment, buttons[i]);
            assertEquals(i, started(main, MJDescribeActivity.class).getIntExtra("index", -1));
        }
    }

    @Test
    public void examButtonsOpenThePracticePageOfTheirLabel() throws Exception {
        tap(main, R.id.ll_tabbar_kaochang);
        for (int i = 1; i <= 12; i++) {
            // The twelve button ids are read from R.id by name through reflection; getInt(null)
            // works because the ids are static fields.
            int id = R.id.class.getField("btn_" + i).getInt(null);
            tap(main.mjKaochangFragment, id);
            Intent intent = started(main, MJPracticeActivity.class);
            assertEquals(text(main.mjKaochangFragment, id), intent.getStringExtra("mTitle"));
            assertTrue(intent.getStringExtra("webUrl").startsWith("https://exam.example/lsjExam.html?main="));
            // Besides the prefix check that every button passes, button four gets an exact check
            // of both its title and its query.
            if (i == 4) {
                // The fourth button's address is not in button order.
                assertEquals("BOLL-盘面测试（新手）", intent.getStringExtra("mTitle"));
                assertTrue(intent.getStringExtra("webUrl").contains("main=5&co=1&webViewNoTop=yes&sid=124"));
            }
        }
    }

    @Test
    public void mineRowsOpenProtocolsAndLeaveMessage() {
        MJProtocolActivity privacy = open(R.id.ll_tabbar_mine, main.mMJMineFragment,
                R.id.tv_mine_private, MJProtocolActivity.class);
        assertEquals("隐私政策", privacy.getTitle().toString());
        assertTrue(text(privacy, R.id.tv_protocol).startsWith("本应用“文传学院”"));
        tap(main.mMJMineFragment, R.id.tv_mine_disclaimer);
        MJProtocolActivity disclaimer = follow(main, MJProtocolActivity.class);
        assertEquals("免责声明", disclaimer.getTitle().toString());
        assertTrue(text(disclaimer, R.id.tv_protocol).contains("网站相关声明版权"));
        tap(main.mMJMineFragment, R.id.tv_mine_leave_msg);
        started(main, MJContactUsActivity.class);
    }

    @Test
    public void backOnceShowsTheHintTwiceLeaves() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed, so onKeyUp returns true, and only shows the hint
        // toast; the second press must then come within two seconds.
        assertTrue(main.onKeyUp(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", toast());
        // This manager lets every permission check pass, so installing and later removing it is
        // allowed. It also turns an exit into a SecurityException that carries the status, so the
        // test JVM survives the exit.
        SecurityManager exitCatcher = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(exitCatcher);
        try {
            main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
            fail("a second back within two seconds must leave");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Cleared in finally so that later tests in the same JVM run without this manager; the
            // empty checkPermission is what allows this call.
            System.setSecurityManager(null);
        }
    }
}
