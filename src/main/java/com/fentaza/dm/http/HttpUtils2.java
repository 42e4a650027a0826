/*
 * Fetches an absolute address with a GET on HttpUtils' shared client, sends no token header, and
 * hands the raw body to the callback on the main thread. Errors go through HttpUtils.fail, so they
 * arrive the same way as those of HttpUtils.post.
 */
package com.fentaza.dm.http;

import com.fentaza.dm.common.Constant;
import com.fentaza.dm.http.callback.HttpCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A plain GET of an absolute address; the body comes back as it is.
 */
public class HttpUtils2 {

    /**
     * The callback's captured type is never used here; the body is passed on unparsed.
     */
    public static void get(String url, final HttpCallBack<String> callBack) {
        Request request = new Request.Builder().url(url).build();
        HttpUtils.CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HttpUtils.fail(callBack, Constant.WS_DATA_EXCEPTION, HttpUtils.NET_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();
                if (!response.isSuccessful()) {
                    // A non-2xx status is reported with the status as the error code, e.g. "404",
                    // and NET_ERROR; the body read above is dropped.
                    HttpUtils.fail(callBack, String.valueOf(response.code()), HttpUtils.NET_ERROR);
                    return;
                }
                HttpUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(body);
                    }
                });
            }
        });
    }
}
