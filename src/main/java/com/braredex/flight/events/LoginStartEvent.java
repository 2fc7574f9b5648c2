package com.braredex.flight.events;

/**
 * Carries no data; its type alone is the signal.
 */
public class LoginStartEvent implements IEvent {
    //更新状态
    // 开始登陆 请显示加载框
}
