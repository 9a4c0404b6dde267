/*
 * Performs blocking HTTPS GET requests that ask for JSON, and packs the status code, header map
 * and body text into a Response. get opens the connection and reads the status and headers. It
 * then hands the connection to getBufferedReader, which picks the normal or error stream by
 * status, so the body of a failed request is still read. Any exception is logged and reported as
 * status 0, and the connection is disconnected in the finally block on both paths.
 */
package com.obnevik.muslim.compassapp21.prayertimes.service;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class NetworkHelper {

    private static final String TAG = "NetworkHelper";

    public static Response get(String url) {
        int responseCode = 0;
        Map<String, List<String>> headers = null;
        StringBuilder response = new StringBuilder();
        HttpsURLConnection con = null;

        try {
            URL obj = new URL(url);
            // The cast accepts only HTTPS connections: a plain http URL makes it throw, and the
            // catch turns that into status 0.
            con = (HttpsURLConnection) obj.openConnection();

            // optional default is GET
            con.setRequestMethod("GET");

            //add request header
            con.setRequestProperty("Accept", "application/json");
            responseCode = con.getResponseCode();
            headers = con.getHeaderFields();
            // Try-with-resources closes the reader before the finally block disconnects. Lines are
            // joined without their line breaks, which is harmless for JSON.
            try (BufferedReader in = getBufferedReader(con)) {
                String inputLine;

                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
            }

        } catch (Exception e) {
            // Resetting to 0 marks the failure even when a real status was read before the body
            // failed, so isSuccess returns false.
            responseCode = 0;
            Log.e(TAG, "Get Request Error: " + e.getMessage());
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }

        // A Response is returned on every path. After a failure, headers may be null and the body
        // empty or partial.
        Response res = new Response();
        res.response = response.toString();
        res.headers = headers;
        res.responseCode = responseCode;
        return res;
    }

    /**
     * Uses the status code the caller has already fetched; no second request is sent.
     */
    private static BufferedReader getBufferedReader(HttpURLConnection con) throws IOException {
        // 4xx and 5xx responses carry their body in the error stream
        boolean isError = con.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST;

        InputStream is = isError ? con.getErrorStream() : con.getInputStream();
        return new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")));
    }

    public static class Response {
        public String response;
        public int responseCode;
        public Map<String, List<String>> headers;

        /**
         * Only 2xx codes count as success, so the 0 from a failed call never does.
         */
        public boolean isSuccess() {
            return responseCode >= 200 && responseCode < 300;
        }
    }

}
