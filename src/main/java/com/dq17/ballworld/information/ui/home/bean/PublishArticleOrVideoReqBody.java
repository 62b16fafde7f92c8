/*
 * Request body for publishing. It holds a tag list plus string fields for category, text, cover
 * images, media, source, sport type and title. All fields are private with getters only, so only
 * reflection, such as Gson, can fill them, and Gson writes them all when sending.
 */
package com.dq17.ballworld.information.ui.home.bean;

import java.util.ArrayList;

/**
 * What the user publishes: an article or a video with its tags.
 */
public class PublishArticleOrVideoReqBody {
    /**
     * Declared as ArrayList rather than List; null leaves labels out of the JSON under a default
     * Gson.
     */
    private ArrayList<IndexLableLetterBean> labels;
    private String categoryId;
    private String content;
    /**
     * coverPicture and coverPictureHd are separate fields; filling one does not fill the other.
     */
    private String coverPicture;
    private String coverPictureHd;
    private String imgUrl;
    private String keywords;
    /**
     * A String, so its values are compared and sent as text.
     */
    private String mediaType;
    /**
     * pageViews is a String here, while MicroVideo stores its pageViews as an int.
     */
    private String pageViews;
    private String playUrl;
    private String preview;
    private String releaseSource;
    private String sportType;
    private String title;

    public ArrayList<IndexLableLetterBean> getLabels() {
        return labels;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getContent() {
        return content;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getCoverPictureHd() {
        return coverPictureHd;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getPageViews() {
        return pageViews;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPreview() {
        return preview;
    }

    public String getReleaseSource() {
        return releaseSource;
    }

    public String getSportType() {
        return sportType;
    }

    public String getTitle() {
        return title;
    }
}
