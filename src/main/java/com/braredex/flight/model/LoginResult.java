/*
 * Wraps a login payload. The getter and setter reach the same public data field that callers may
 * also read or assign directly.
 */
package com.braredex.flight.model;

import com.braredex.flight.model.bean.Login;

/**
 * 登录成功后返回数据
 *
 */

public class LoginResult extends BaseData {

    public Login data;

    public Login getData() {
        return data;
    }

    public void setData(Login data) {
        this.data = data;
    }
}
