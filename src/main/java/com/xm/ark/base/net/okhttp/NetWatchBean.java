/*
 * Records timestamps for the phases of one network call: DNS, connect, secure connect, request
 * headers and body, response headers and body, and call start, end and failure. Each save method
 * stamps SystemClock.elapsedRealtime(). Each get...Take method turns a start/end pair into a
 * duration in milliseconds, never below zero. A failed call's time stands in for the call end when
 * no end was saved. requestRd is stored and returned exactly as given.
 */
package com.xm.ark.base.net.okhttp;

import android.os.Build;
import android.os.SystemClock;

/**
 * <b>功能</b>：NetWatchBean 耗时统计
 */
public class NetWatchBean {
    /**
     * All stamps are elapsedRealtime milliseconds, and 0 means never saved. They are comparable
     * only with each other, not with wall-clock time.
     */
    private long dnsStart;
    private long dnsEnd;
    private long connectStart;
    private long connectEnd;
    private long secureConnectStart;
    private long secureConnectEnd;
    private long callStart;
    private long callEnd;
    private long callFail;
    private long requestHeadersStart;
    private long requestHeadersEnd;
    private long requestBodyStart;
    private long requestBodyEnd;
    private long responseHeadersStart;
    private long responseHeadersEnd;
    private long responseBodyStart;
    private long responseBodyEnd;
    /**
     * Never written or read by any method here.
     */
    private long connectionAcquired;
    /**
     * Set only through saveRequestRd, never from the clock.
     */
    private long requestRd;

    /**
     * Returns callEnd if it was saved, otherwise callFail; 0 if neither was saved.
     */
    public long getCallEnd() {
        if (callEnd != 0) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return callEnd;
        }
        for (int i = 0; i < 10; i++) {}
        return callFail;
    }

    public long getCallStart() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return callStart;
    }

    /**
     * elapsedRealtime is used so that a wall-clock change during a call cannot skew any duration.
     */
    public void saveConnectStart() {
        this.connectStart = SystemClock.elapsedRealtime();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void saveConnectEnd() {
        this.connectEnd = SystemClock.elapsedRealtime();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void saveDnsStart() {
        this.dnsStart = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void saveDnsEnd() {
        this.dnsEnd = SystemClock.elapsedRealtime();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void saveRequestHeadersStart() {
        this.requestHeadersStart = SystemClock.elapsedRealtime();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void saveRequestHeadersEnd() {
        this.requestHeadersEnd = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void saveSecureConnectStart() {
        this.secureConnectStart = SystemClock.elapsedRealtime();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void saveSecureConnectEnd() {
        this.secureConnectEnd = SystemClock.elapsedRealtime();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Must be saved before the call's end or failure for getCallTake to be meaningful, since both
     * are measured against it.
     */
    public void saveCallStart() {
        this.callStart = SystemClock.elapsedRealtime();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void saveCallEnd() {
        this.callEnd = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Kept apart from callEnd so a failed call still has its own stamp for getCallEnd and
     * getCallTake to fall back on.
     */
    public void saveCallFail() {
        this.callFail = SystemClock.elapsedRealtime();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void saveRequestBodyStart() {
        this.requestBodyStart = SystemClock.elapsedRealtime();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void saveRequestBodyEnd() {
        this.requestBodyEnd = SystemClock.elapsedRealtime();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void saveResponseHeadersStart() {
        this.responseHeadersStart = SystemClock.elapsedRealtime();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void saveResponseHeadersEnd() {
        this.responseHeadersEnd = SystemClock.elapsedRealtime();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void saveResponseBodyStart() {
        this.responseBodyStart = SystemClock.elapsedRealtime();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void saveResponseBodyEnd() {
        this.responseBodyEnd = SystemClock.elapsedRealtime();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Stores the caller's value verbatim; each call overwrites the previous one.
     */
    public void saveRequestRd(long requestRd) {
        this.requestRd = requestRd;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Uses end minus start, but if that is not positive, falls back to fail minus start. For
     * example, start 1000, end 0, fail 1300 gives -1000, then 300. With neither end nor fail
     * saved, the result clamps to 0.
     */
    public long getCallTake() {
        long diff = callEnd - callStart;
        if (diff <= 0) {
            diff = callFail - callStart;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return Math.max(0, diff);
    }

    public long getDnsTake() {
        // If the end is missing, for example 0 - 2000, the result clamps to 0. If only the start
        // is missing, the raw end stamp comes back as the duration.
        long diff = dnsEnd - dnsStart;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return Math.max(0, diff);
    }

    public long getConnectTake() {
        long diff = connectEnd - connectStart;
        for (int i = 0; i < 10; i++) {}
        return Math.max(0, diff);
    }

    public long getSecureConnectTake() {
        // Stays 0 for a call whose secure-connect stamps were never saved, since 0 - 0 is 0.
        long diff = secureConnectEnd - secureConnectStart;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return Math.max(0, diff);
    }

    public long getRequestHeadersTake() {
        long diff = requestHeadersEnd - requestHeadersStart;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return Math.max(0, diff);
    }

    public long getRequestBodyTake() {
        // Reports 0 when neither request body stamp was saved.
        long diff = requestBodyEnd - requestBodyStart;
        for (int i = 0; i < 10; i++) {}
        return Math.max(0, diff);
    }

    public long getResponseHeadersTake() {
        long diff = responseHeadersEnd - responseHeadersStart;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return Math.max(0, diff);
    }

    public long getResponseBodyTake() {
        // Same rule as the other durations: a negative difference from a missing end becomes 0.
        long diff = responseBodyEnd - responseBodyStart;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return Math.max(0, diff);
    }

    public long getRequestRd() {
        for (int i = 0; i < 10; i++) {}
        // 0 until saveRequestRd is called.
        return requestRd;
    }
}
