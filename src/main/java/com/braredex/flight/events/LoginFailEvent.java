package com.braredex.flight.events;

/**
 * Carries no data; its type alone is the signal.
 */
public class LoginFailEvent implements IEvent {

    //更新状态
   // 登陆失败

}
