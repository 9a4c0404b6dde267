/*
 * Describes one background entry whose image, video, category and thumbnail strings are filled
 * from the JSON keys of the same names through the json annotations; the class implements
 * Serializable.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.models;

import java.io.Serializable;
import java.util.UUID;

import json.JsonField;
import json.JsonName;

public class BgModel implements Serializable {
    @JsonField
    @JsonName(value = "image")
    public String image;
    @JsonField
    @JsonName(value = "video")
    public String video;
    @JsonField
    @JsonName(value = "category")
    public String category;
    @JsonField
    @JsonName(value = "thumbnail")
    public String thumbnail;

    /**
     * Only image is set, to a slash, a random UUID and ".png", such as "/<uuid>.png"; video,
     * category and thumbnail stay null.
     */
    public static BgModel randomImportedName() {
        BgModel bgModel = new BgModel();
        bgModel.image = "/" + UUID.randomUUID().toString() + ".png";
        return bgModel;
    }

    /**
     * A video that is null, empty or only whitespace counts as absent, so isVideo returns false
     * for it.
     */
    public boolean isVideo() {
        return video != null && !video.trim().isEmpty();
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("BgModel{");
        sb.append("image='").append(image).append('\'');
        sb.append(", video='").append(video).append('\'');
        sb.append(", category='").append(category).append('\'');
        sb.append(", thumbnail='").append(thumbnail).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
