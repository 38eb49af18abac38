package com.symevia.environmentmonitor.entity;

import java.util.List;

/**
 * The FAQ list grouped by kind: text answers under word and video answers under video.
 */
public class QuestionModel {

    /**
     * If a key is missing from the reply, Gson leaves its list null, not empty.
     */
    private List<SubQuestion> word;
    private List<SubQuestion> video;

    public List<SubQuestion> getWord() {
        return word;
    }

    public List<SubQuestion> getVideo() {
        return video;
    }

    /**
     * One FAQ title; static so Gson can build it without an enclosing QuestionModel.
     */
    public static class SubQuestion {
        /**
         * This is the id that getEnvcatFaqDetailById takes as faq_id, there passed as a String.
         */
        private int id;
        private String question;

        public int getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }
    }
}
