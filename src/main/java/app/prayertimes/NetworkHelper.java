/*
 * Performs a blocking HTTP GET and packs the status, headers and full body text into a small
 * result object. httpGet opens the connection, sends JSON accept and package headers, and reads
 * the status and headers. It then gets the success or error stream from getReader and reads it to
 * the end. Any exception sets the status to 0, so isSuccessful reports failure, while the body
 * keeps whatever was read before the failure.
 */
package app.prayertimes;

import android.content.Context;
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

public class NetworkHelper {
    /**
     * Plain holder; headers is null when the request failed before the response headers were read.
     */
    public static class Response2 {
        public String body;
        public Map<String, List<String>> headers;
        public int statusCode;

        /**
         * Only 2xx counts, so a 304 or a 404 is a failure even though its body is kept.
         */
        public boolean isSuccessful() {
            return (statusCode >= 200) && (statusCode < 300);
        }
    }

    public static Response2 httpGet(Context context, String url) {
        int statusCode = 0;
        Map<String, List<String>> headers = null;

        StringBuilder responseBody = new StringBuilder();
        try {
            URL url2 = new URL(url);
            // http and https URLs work (a server on this machine answers plain http). Any other
            // scheme fails this cast and ends in the catch.
            HttpURLConnection con = (HttpURLConnection) url2.openConnection();

            // add request header
            con.setRequestMethod("GET");
            con.setRequestProperty("Accept", "application/json");
            // Sends the app's package name with every request.
            con.setRequestProperty("X-PACKAGE-NAME",  context.getPackageName());

            // Reading the status sends the request; if this throws, the status stays 0.
            statusCode = con.getResponseCode();
            headers = con.getHeaderFields();

            BufferedReader in = getReader(con);
            try {
                String input;

                // readLine drops line breaks, so a multi-line body arrives joined into one line.
                while ((input = in.readLine()) != null) {
                    responseBody.append(input);
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // A read that fails after the status line must not pass for a success.
            statusCode = 0;
            Log.e("NetworkHelper", "Get Request Error: " + e.getLocalizedMessage(), e);
            Log.e("NetworkHelper", "Get Request Error: " + e);
            Log.e("NetworkHelper", "Get Request Error: " + e.getMessage());
        }

        Response2 res = new Response2();
        res.body = responseBody.toString();
        res.headers = headers;
        res.statusCode = statusCode;

        return res;
    }

    public static BufferedReader getReader(HttpURLConnection con) throws IOException {
        InputStream stream;

        // Below 400 reads the normal stream, which includes 3xx bodies. 4xx and 5xx read the error
        // stream, so the server's error body is still returned.
        if (con.getResponseCode() < 400) { //success
            stream = con.getInputStream();
        } else {
            //failure
            stream = con.getErrorStream();
        }

        // Decodes as UTF-8 whatever charset the response declares.
        return new BufferedReader(new InputStreamReader(stream, Charset.forName("UTF-8")));
    }
}
