package com.quavafen.callmodule;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.time.Duration;

import stubs.server.AppServer;

/** Test host of the call-module tests: the backend stand-in pointed at, time passing. */
public final class CallModuleHost {

    private CallModuleHost() {
    }

    /** Starts the backend stand-in on the shipped data and points the app at it. */
    public static AppServer server(File store) throws Exception {
        return AppServer.start(new File("stubs/data"), store).pointAppHere();
    }

    /** Lets the main looper run for the given time (network answers, count-downs). */
    public static void pass(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
