package com.fentaza.dm.http.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Answer of a request, called on the main thread. T is read from the subclass's type argument,
 * so it must be subclassed with a concrete type (anonymously, as callers do); the answer's "data"
 * is parsed into it.
 */
public abstract class HttpCallBack<T> {
    private final Type type;

    public HttpCallBack() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }

    public abstract void onSuccess(T data);

    /**
     * errorCode is the server's code, "401" for an invalid login, Constant.WS_DATA_EXCEPTION when
     * the server can't be reached and Constant.WS_JSON_EXCEPTION for an unreadable answer.
     */
    public abstract void onFailure(String errorCode, String errorMsg);
}
