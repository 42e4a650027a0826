/*
 * Sends the SDK's HTTP requests as asynchronous JSON POSTs on one shared OkHttp client and turns
 * each answer into an onSuccess or onFailure call on the main thread. post builds the request and
 * adds the token of DMManager's current login. On OkHttp's thread it then checks the answer in a
 * fixed order: HTTP 401, then a readable envelope, then the code, then the data. Each failing step
 * goes through fail, and success goes through runOnMainThread.
 */
package com.fentaza.dm.http;

import android.os.Handler;
import android.os.Looper;

import com.fentaza.dm.common.Constant;
import com.fentaza.dm.common.DMConfig;
import com.fentaza.dm.http.callback.HttpCallBack;
import com.fentaza.dm.manager.DMManager;
import com.fentaza.dm.websocket.bean.UserLoginInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JSON POST to DMConfig.HTTP_URL + a path, with the login token in the "token" header. Answers
 * are {"code","msg","data"}: code Constant.WS_SUCCESS_CODE gives onSuccess(data), any other code
 * onFailure(code, msg), HTTP 401 onFailure("401", msg).
 */
public class HttpUtils {
    /**
     * Shared with HttpUtils2, so both use one connection pool and dispatcher.
     */
    static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Error texts handed to onFailure: NET_ERROR when the server can't be reached or answers a
     * non-2xx status without an envelope, JSON_ERROR when a 2xx answer or its data can't be read.
     */
    static final String NET_ERROR = "网络连接失败";
    static final String JSON_ERROR = "数据解析失败";

    /**
     * Returns at once. The body goes through Gson, so a Map like DMHttpService's params becomes a
     * JSON object. callBack is used without a null check on every path.
     */
    public static <T> void post(String path, Object body, final HttpCallBack<T> callBack) {
        Request.Builder builder = new Request.Builder()
                .url(DMConfig.HTTP_URL + path)
                .post(RequestBody.create(JSON, JsonUtils.toJson(body)));
        // The token is read when the request is built; with no login, no header is sent.
        UserLoginInfo info = DMManager.getInstance().userLoginInfo;
        if (info != null) {
            builder.header("token", info.getToken());
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, Constant.WS_DATA_EXCEPTION, NET_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                JsonObject answer;
                try {
                    // Gson gives null for an empty body and throws for text that isn't a JSON
                    // object, and either way answer ends up null.
                    answer = JsonUtils.fromJson(text, JsonObject.class);
                } catch (JsonParseException e) {
                    answer = null;
                }
                // Checked before the envelope, so a 401 is reported as "401" even when the body
                // carries another code; the body's msg is used when present.
                if (response.code() == 401) {
                    fail(callBack, "401", answer != null && answer.has("msg") ? answer.get("msg").getAsString() : "401");
                    return;
                }
                // Example: HTTP 500 with an HTML page gives WS_DATA_EXCEPTION and NET_ERROR, while
                // HTTP 200 with plain text gives WS_JSON_EXCEPTION and JSON_ERROR.
                if (answer == null || !answer.has("code")) {
                    fail(callBack, response.isSuccessful() ? Constant.WS_JSON_EXCEPTION : Constant.WS_DATA_EXCEPTION,
                            response.isSuccessful() ? JSON_ERROR : NET_ERROR);
                    return;
                }
                // Read as text, so a numeric code is compared in its string form.
                String code = answer.get("code").getAsString();
                String msg = answer.has("msg") ? answer.get("msg").getAsString() : "";
                if (!Constant.WS_SUCCESS_CODE.equals(code)) {
                    fail(callBack, code, msg);
                    return;
                }
                final T data;
                try {
                    // Parsed into the type the callback captured; a missing data member reaches
                    // onSuccess as null.
                    data = JsonUtils.GSON.fromJson(answer.get("data"), callBack.getType());
                } catch (JsonParseException e) {
                    fail(callBack, Constant.WS_JSON_EXCEPTION, JSON_ERROR);
                    return;
                }
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(data);
                    }
                });
            }
        });
    }

    /**
     * Package-private so HttpUtils2 reports its failures the same way, also on the main thread.
     */
    static void fail(final HttpCallBack<?> callBack, final String code, final String msg) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(code, msg);
            }
        });
    }

    /**
     * Runs r on the main thread; the SDK hands every answer and event over through here.
     */
    public static void runOnMainThread(Runnable r) {
        // A new Handler on each call; runnables posted to the main looper run in the order they
        // were posted.
        new Handler(Looper.getMainLooper()).post(r);
    }
}
