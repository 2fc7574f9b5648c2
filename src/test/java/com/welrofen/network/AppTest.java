package com.welrofen.network;

import org.junit.After;
import org.junit.Before;

import rx.plugins.RxJavaPlugins;
import server.StubServer;

/**
 * Each test starts the app anew in the same process, so the process-wide Rx error handler that
 * the Application registers is taken back after each test; the server stand-in starts from its seed.
 */
public abstract class AppTest {

    @Before
    public void startServer() {
        StubServer.start();
        StubServer.reset();
    }

    @After
    public void resetRxPlugins() {
        RxJavaPlugins.getInstance().reset();
    }
}
