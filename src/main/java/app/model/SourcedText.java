/*
 * Holds a text and its source, which Gson fills from the JSON keys content and source.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class SourcedText {

    @SerializedName("content")
    public String content;

    @SerializedName("source")
    public String source;

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }
}
