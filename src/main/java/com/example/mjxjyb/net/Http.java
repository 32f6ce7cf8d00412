/*
 * Sends form posts to the server and hashes strings. post builds a URL-encoded body from the map
 * and sends it on a new thread. It parses the JSON reply with Gson into the given class and passes
 * it to the caller's Handler. Any exception on the way, from connecting to parsing, becomes a
 * toast on the main thread instead of a message.
 */
package com.example.mjxjyb.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;

public class Http {
    private static final String SIGN_SECRET = "YOUR_SIGN_SECRET";

    /**
     * Posts the form on a background thread and hands the reply, parsed into clazz, to the handler
     * as message what. A failed request sends nothing and shows a toast.
     */
    public static void post(final Context context, final String url, final Map<String, Object> params,
                            final Handler handler, final Class clazz, final int what) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder body = new StringBuilder();
                    // Values go through String.valueOf, so a null value is sent as the text null;
                    // pairs follow the map's own order, and URLEncoder turns a space into +.
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        if (body.length() > 0) {
                            body.append('&');
                        }
                        body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                    }
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = conn.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    // getInputStream throws for an error status such as 404, so such replies take
                    // the toast path too.
                    Reader reader = new InputStreamReader(conn.getInputStream(), "UTF-8");
                    // An empty body yields null, which is still sent on as the message object.
                    Object bean = new Gson().fromJson(reader, clazz);
                    reader.close();
                    handler.sendMessage(handler.obtainMessage(what, bean));
                } catch (Exception e) {
                    // The toast is posted to the main looper because this worker thread has no
                    // looper of its own.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    public static String md5_encrypt(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // Masking with 0xff gives 0 to 255, so each byte becomes two lowercase hex digits,
                // -1 giving ff; the result is always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Wraps the checked exceptions from the digest lookup and the encoding.
            throw new RuntimeException(e);
        }
    }

    public static String getServce(String method) {
        return "service" + method + SIGN_SECRET;
    }
}
