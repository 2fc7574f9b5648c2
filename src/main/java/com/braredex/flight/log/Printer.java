package com.braredex.flight.log;

/**
 * Description: 打印相关接口
 */

public interface Printer {

    /**
     * 初始化打印机
     *
     * @param tag 用于过滤的Tag
     * @return Settings 用于配置打印日志的方式等
     */
    Settings init(String tag);

    /**
     * 获取Settings实例
     *
     * @return Settings
     */
    Settings getSettings();

    /**
     * 追加日志TAG
     *
     * @param tag
     * @return Printer
     */
    Printer t(String tag, int methodCount);

    /**
     * Log DEBUG level information
     *
     * @param message To be logged
     * @param args    Arguments referenced by format specifiers in <code>message</code>
     */
    void d(String message, Object... args);

    /**
     * Log ERROR level information
     *
     * @param message To be logged
     * @param args    Arguments referenced by format specifiers in <code>message</code>
     */
    void e(String message, Object... args);

    /**
     * Log ERROR level information
     *
     * @param throwable Throwable to be logged
     * @param message   To be logged
     * @param args      Arguments referenced by format specifiers in <code>message</code>
     */
    void e(Throwable throwable, String message, Object... args);

    /**
     * Log WARNING level information
     *
     * @param message To be logged
     * @param args    Arguments referenced by format specifiers in <code>message</code>
     */
    void w(String message, Object... args);

    /**
     * Log INFO level information
     *
     * @param message To be logged
     * @param args    Arguments referenced by format specifiers in <code>message</code>
     */
    void i(String message, Object... args);

    /**
     * Log VERBOSE level information
     *
     * @param message To be logged
     */
    void v(String message);

    /**
     * Log VERBOSE level information
     *
     * @param message To be logged
     * @param args    Arguments referenced by format specifiers in <code>message</code>
     */
    void v(String message, Object... args);

    /**
     * Log WHAT-A-TERRIBLE-FAILURE level information
     *
     * @param message To be logged
     * @param args    Arguments referenced by format specifiers in <code>message</code>
     */
    void wtf(String message, Object... args);

    /**
     * Formats the json content and print it
     *
     * @param json the json content
     */
    void json(String json);

    /**
     * Formats the xml content and print it
     *
     * @param xml the xml content
     */
    void xml(String xml);

}
