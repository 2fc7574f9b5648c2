package com.braredex.flight.events;

/**
 * Carries no data; its type alone is the signal.
 */
public class LoginSuccessEvent implements IEvent {

    //更新状态
    //登陆成功 1.更新状态 2.显示成功 3.消失登陆页面


}
