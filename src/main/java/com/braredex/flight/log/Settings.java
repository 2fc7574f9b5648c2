package com.braredex.flight.log;

/**
 * How a printer writes its log: the level that decides whether anything is printed.
 */
public class Settings {

    /**
     * Printing is on until the level is set to NONE.
     */
    private LogLevel logLevel = LogLevel.FULL;

    /**
     * Returns this so that setters can be chained.
     */
    public Settings logLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }
}
