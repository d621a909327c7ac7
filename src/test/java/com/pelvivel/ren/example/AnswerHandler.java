/*
 * Test helper that records an HTTP answer as one string and lets the calling test wait for it.
 */
package com.pelvivel.ren.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.nio.charset.StandardCharsets;

/**
 * 记录服务端应答的回调
 */
public class AnswerHandler extends AsyncHttpResponseHandler {
    /**
     * Volatile so that the polling loop in await sees a value set by either callback. Null means
     * no answer has arrived yet.
     */
    private volatile String mAnswer;

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // For example, status 200 with the body "answer to GET" becomes "200 answer to GET".
        mAnswer = statusCode + " " + new String(responseBody, StandardCharsets.UTF_8);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        mAnswer = "failed " + statusCode + " " + error;
    }

    /**
     * Runs the main looper, where the client delivers its callbacks, until the answer is in.
     */
    public String await() throws InterruptedException {
        // Gives up after 20 seconds and then returns null, so a missing callback fails the
        // caller's assertion instead of hanging the test.
        long end = System.currentTimeMillis() + 20000;
        while (mAnswer == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return mAnswer;
    }
}
