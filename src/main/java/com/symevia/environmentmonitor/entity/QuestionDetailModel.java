package com.symevia.environmentmonitor.entity;

/**
 * One FAQ entry: type "video" comes with a videoURL, any other type with an HTML solution.
 */
public class QuestionDetailModel {

    private String question;
    private String type;
    /**
     * Only the field that matches type is expected. Gson leaves the other one null.
     */
    private String videoURL;
    private String solution;

    public String getQuestion() {
        return question;
    }

    public String getType() {
        return type;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public String getSolution() {
        return solution;
    }
}
