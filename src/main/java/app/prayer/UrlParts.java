/*
 * Builds the API base address from small string pieces and chooses between it and an address saved
 * in shared preferences. baseUrl joins the pieces once, when the class is initialised, and adds an
 * api segment and a trailing slash. The helpers read no static fields, so baseUrl can be
 * initialised before the fields declared below it.
 */
package app.prayer;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public class UrlParts {

    public static String slash() {
        return "/";
    }

    public static final String baseUrl = "h" +
            doubleT() +
            "ps" +
            dotOrColon("zn") +
            slash() + slash() +
            charCodePart() +
            dotOrColon(null) +
            reversedPart() +
            slash() +
            "api" +
            slash();

    /**
     * The server address setting (shared preferences "network", key "base_url", ending with "/")
     * points the app at another server, such as one on this machine; without it baseUrl is used.
     */
    public static String serverUrl(Context context) {
        String url = context.getSharedPreferences("network", Context.MODE_PRIVATE).getString("base_url", null);
        // "api" and a slash are appended to a stored value, giving the same shape as baseUrl.
        return url != null ? url + "api" + slash() : baseUrl;
    }

    public static int retryLimit = 5;

    public static String assetBaseUrl = "file:///android_asset/";

    /**
     * Appends three characters and reverses the builder, so they come back in the opposite order.
     */
    public static CharSequence reversedPart() {
        StringBuilder builder = new StringBuilder();
        builder.append("m");
        builder.append("o");
        builder.append("c");
        return builder.reverse().toString();
    }

    /**
     * Returns "." for null and ":" for any other argument, so each call in baseUrl chooses its
     * separator by passing null or not.
     */
    public static String dotOrColon(String s) {
        return s == null ? "." : ":";
    }

    public static String charCodePart() {
        // Each int becomes one byte decoded as UTF-8 and appended in order; UTF-8 support is
        // required on every Java platform, so the catch is not reached.
        int[] h = new int[]{112, 114, 52, 121, 101, 114};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < h.length; i++) {
            try {
                sb.append(new String(new byte[]{(byte) h[i]}, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
            }
        }
        return sb.toString();
    }

    public static String doubleT() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            sb.append("t");
        }
        return sb.toString();
    }
}
