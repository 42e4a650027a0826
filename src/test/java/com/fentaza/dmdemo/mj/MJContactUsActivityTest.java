/*
 * Checks the contact form. Each empty field blocks sending with its own toast, a failed request
 * leaves the screen open, and only a successful one closes it. For the test, the shared
 * OkHttpClient gets its interceptors replaced, so requests are answered in process and their
 * addresses recorded in asked.
 */
package com.fentaza.dmdemo.mj;

import static com.fentaza.dm.BrokerFixture.httpClient;
import static com.fentaza.dm.BrokerFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentaza.dmdemo.R;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MJContactUsActivityTest extends MJTestSupport {
    /**
     * The list is synchronized because the interceptor adds to it on whichever thread makes the
     * request, while the test thread reads it.
     */
    private final List<String> asked = Collections.synchronizedList(new ArrayList<>());

    @Test
    public void messageNeedsBothFieldsThenClosesOnSuccessOnly() throws Exception {
        MJContactUsActivity contact = open(R.id.ll_tabbar_mine, main.mMJMineFragment,
                R.id.tv_mine_leave_msg, MJContactUsActivity.class);
        assertEquals("留言", contact.getTitle().toString());
        tap(contact, R.id.btn_commit);
        assertEquals("请输入留言内容", toast());
        type(contact, R.id.et_msg, "想了解黄金交易");
        tap(contact, R.id.btn_commit);
        assertEquals("请输入您的联系方式", toast());
        type(contact, R.id.et_contact_info, "13800000000");

        // The shared client answers in-process: no request leaves this test.
        Field field = OkHttpClient.class.getDeclaredField("interceptors");
        field.setAccessible(true);
        Object kept = field.get(httpClient());
        try {
            // The interceptor returns a response without calling chain.proceed, so this 500 is the
            // only answer the request gets.
            field.set(httpClient(), Collections.singletonList(answer(500, "")));
            tap(contact, R.id.btn_commit);
            waitFor(() -> "网络连接失败".equals(toast()));
            assertFalse(contact.isFinishing());

            field.set(httpClient(), Collections.singletonList(answer(200, "var returnCitySN = {};")));
            tap(contact, R.id.btn_commit);
            waitFor(contact::isFinishing);
            assertEquals("感谢您的留言", toast());
        } finally {
            field.set(httpClient(), kept);
        }
        // Two recorded requests show that the two blocked taps sent nothing; only the taps
        // answered with 500 and 200 made requests.
        assertEquals(2, asked.size());
        assertTrue(asked.get(1).startsWith("https://pv.sohu.com/cityjson"));
    }

    /**
     * Builds an interceptor that records the request address and returns a response with this code
     * and body.
     */
    private Interceptor answer(int code, String body) {
        return chain -> {
            asked.add(chain.request().url().toString());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(code).message("stand-in")
                    .body(ResponseBody.create(MediaType.parse("text/plain"), body)).build();
        };
    }
}
