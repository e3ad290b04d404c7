/*
 * Fetches a URL's response body as one string. postHttp writes a UTF-8 body only when json is
 * non-null, and getHttp passes null so the same path does a GET. Both connect and read are limited
 * to ten seconds each.
 */
package com.elnorex.ad.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class HttpUtil {
    public static String getHttp(String url) throws IOException {
        return postHttp(url, null);
    }

    /** Sends json as a POST, or a GET when it is null, and returns the answer's body. */
    public static String postHttp(String url, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        if (json != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes("UTF-8"));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body. An empty body makes next() throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
