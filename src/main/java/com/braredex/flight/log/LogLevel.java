package com.braredex.flight.log;

/**
 * Description: 用于配置日志的级别
 */
public enum LogLevel {
    // 打印所有的日志
    FULL,
    // 不打印日志
    NONE
}
