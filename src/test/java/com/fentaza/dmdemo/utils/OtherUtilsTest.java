/*
 * Unit tests for OtherUtils and UmengUtils under Robolectric. They cover email and digit checks,
 * zip extraction that keeps entries inside the target folder, size formatting in 1024 steps, font
 * size for quote names by length, the two-second fast-click window, and the Umeng event key logged
 * under the tag DM.
 */
package com.fentaza.dmdemo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The rules of OtherUtils and UmengUtils.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherUtilsTest {
    /**
     * Each test gets a fresh folder, which is deleted after it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void emailAndDigitRules() {
        assertTrue(OtherUtils.isEmail("li.ming-2@mail.example.com"));
        assertFalse(OtherUtils.isEmail("li@ming"));
        assertFalse(OtherUtils.isEmail("li ming@mail.com"));
        assertTrue(OtherUtils.isDigit("0123"));
        // Only plain digits pass: a sign, an empty string and null all fail.
        assertFalse(OtherUtils.isDigit("-1"));
        assertFalse(OtherUtils.isDigit(""));
        assertFalse(OtherUtils.isDigit(null));
    }

    @Test
    public void unZipFolderSkipsEntriesOutsideTheTarget() throws Exception {
        File zip = tmp.newFile("a.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[]{"docs/", "docs/a.txt", "../evil.txt", "../out2/b.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                // Directory entries are written with no data.
                if (!name.endsWith("/")) {
                    out.write("hello".getBytes("UTF-8"));
                }
                out.closeEntry();
            }
        }
        File outDir = tmp.newFolder("out");
        OtherUtils.unZipFolder(zip.getPath(), outDir.getPath());
        assertEquals("hello", new String(Files.readAllBytes(new File(outDir, "docs/a.txt").toPath()), "UTF-8"));
        assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
        assertFalse(new File(tmp.getRoot(), "out2").exists());
    }

    @Test
    public void formatFileSizeStepsBy1024() {
        // Each unit divides by 1024 and keeps two decimals: 1536 / 1024 = 1.5 gives 1.50K, while
        // 1023 stays in bytes. 2L keeps 2 × 1073741824, which is 2^31, from overflowing int.
        assertEquals("1023.00B", OtherUtils.formatFileSize(1023));
        assertEquals("1.50K", OtherUtils.formatFileSize(1536));
        assertEquals("1.00M", OtherUtils.formatFileSize(1048576));
        assertEquals("2.00G", OtherUtils.formatFileSize(2L * 1073741824));
    }

    @Test
    public void quoteNameShrinksWithItsLength() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        // Pairs of name length and expected size in dp: 15 characters give 17, 16 give 16, and so
        // on down to 23 giving 12; only these lengths are checked.
        int[][] lengthToDp = {{15, 17}, {16, 16}, {19, 15}, {21, 14}, {22, 13}, {23, 12}};
        for (int[] pair : lengthToDp) {
            // new char[n] is n NUL characters, each replaced to make n copies of 金.
            String name = new String(new char[pair[0]]).replace('\0', '金');
            OtherUtils.setQuoteNameBySize(tv, name);
            assertEquals(name, tv.getText().toString());
            // getTextSize reports pixels, so the expected dp is converted with the test display's
            // metrics.
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pair[1], tv.getResources().getDisplayMetrics());
            assertEquals("length " + pair[0], px, tv.getTextSize(), 0.01f);
        }
    }

    @Test
    public void fastClickWindowIsTwoSecondsFromTheLastTap() throws InterruptedException {
        // Waiting out a full window first keeps an earlier call in the same run from making the
        // first tap below look fast.
        Thread.sleep(2000);
        assertFalse(OtherUtils.isFastClick());
        assertTrue(OtherUtils.isFastClick());
        // 2.2 s after the accepted tap, but a rejected tap 1.1 s ago restarted the window.
        Thread.sleep(1100);
        assertTrue(OtherUtils.isFastClick());
        // Another 1.1 s after the rejected tap just above: still inside the window it restarted.
        Thread.sleep(1100);
        assertTrue(OtherUtils.isFastClick());
    }

    @Test
    public void umengEventKeyJoinsStatusModuleAndMethodWithoutSpaces() {
        // Clearing the log makes indexes 0 and 1 this test's two events.
        ShadowLog.clear();
        UmengUtils.event(RuntimeEnvironment.getApplication(), "Trade", "Buy Now");
        // An empty module drops its part and its underscore, giving G_OpenApp.
        UmengUtils.event(RuntimeEnvironment.getApplication(), "", "Open App");
        // Nobody is logged in, which counts as a visitor: the status part is "G".
        assertEquals("G_Trade_BuyNow", ShadowLog.getLogsForTag("DM").get(0).msg);
        assertEquals("G_OpenApp", ShadowLog.getLogsForTag("DM").get(1).msg);
    }
}
