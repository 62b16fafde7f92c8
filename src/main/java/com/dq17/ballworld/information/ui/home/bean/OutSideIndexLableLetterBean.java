/*
 * Gson model of tags grouped by letter: a list of LetterGroup, each holding a letter and its
 * IndexLableLetterBean tags.
 */
package com.dq17.ballworld.information.ui.home.bean;

import java.util.List;

/**
 * Gson bean; the code reads none of its fields.
 * The tags grouped by initial letter.
 */
public class OutSideIndexLableLetterBean {

    /**
     * Null when the response has no list key.
     */
    private List<LetterGroup> list;

    public List<LetterGroup> getList() {
        return list;
    }

    public void setList(List<LetterGroup> list) {
        this.list = list;
    }

    /**
     * The tags of one letter.
     */
    public static class LetterGroup {

        private String letter;
        /**
         * Uses the same IndexLableLetterBean model as a publication's labels, so a tag chosen here
         * can be attached as is.
         */
        private List<IndexLableLetterBean> lables;

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<IndexLableLetterBean> getLables() {
            return lables;
        }

        public void setLables(List<IndexLableLetterBean> lables) {
            this.lables = lables;
        }
    }
}
