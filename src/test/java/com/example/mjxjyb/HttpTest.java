/*
 * Checks that Http.post reports a refused connection with the 网络请求失败 toast and delivers no message
 * to the caller's handler.
 */
package com.example.mjxjyb;

import static com.example.mjxjyb.TestUtil.waitUntil;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.example.mjxjyb.net.Http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The network layer's error path, which every list screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class HttpTest {

    @Test
    public void failedRequestSendsNoReplyAndShowsAToast() {
        List<Message> replies = new ArrayList<>();
        // Bound to the main looper, so any reply would be recorded here.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                replies.add(msg);
            }
        };
        // nothing listens on port 1
        Http.post(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/api/newhome", new HashMap<>(), handler, BaseData.class, 1);
        // The toast arrives from the worker thread through the main looper, so the test polls for
        // it.
        waitUntil(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(replies.isEmpty());
    }
}
