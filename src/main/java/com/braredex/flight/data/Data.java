package com.braredex.flight.data;

/**
 * Wraps a response as an int status code, a message, a string and a typed payload in data.
 */
public class Data<T> {

    public boolean is401() {
        return code == 401;// 是否401
    }

    public int code;
    public String message;
    public String string;
    public T data;

    public boolean isSuccess() {
        return code == 200;// 是否操作成功
    }
}
