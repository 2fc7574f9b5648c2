package com.welrofen.network;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;

import rx.plugins.RxJavaPlugins;
import server.StubServer;

/**
 * Each test starts the app anew in the same process, so the process-wide Rx error handler that
 * the Application registers and the event buses are taken back after each test; the server
 * stand-in starts from its seed.
 */
public abstract class AppTest {

    @Before
    public void startServer() {
        StubServer.start();
        // Every test starts from the seed, whatever the last test stored.
        StubServer.reset();
    }

    /**
     * The screens a test built stay registered on the process-wide event buses; fresh buses keep
     * them from answering the next test's events.
     */
    @After
    public void resetRxPluginsAndEventBuses() throws Exception {
        // RxJava refuses a second error handler registration, so the next app start needs the
        // plugins cleared.
        RxJavaPlugins.getInstance().reset();
        // The app uses both EventBus libraries, so both are reset.
        for (Class<?> bus : new Class<?>[]{org.greenrobot.eventbus.EventBus.class, de.greenrobot.event.EventBus.class}) {
            Field defaultInstance = bus.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            // With the default instance null, the next getDefault() builds a new, empty bus.
            defaultInstance.set(null, null);
        }
    }
}
