/*
 * Holds a list of colour entries, each of which is the nested TxtColor with its id, colour, name
 * and level.
 */
package com.yb.ballworld.baselib.data.match;

import java.util.List;

/**
 * The chat text colours.
 */
public class ChatTxtColor {

    private List<TxtColor> list;

    public List<TxtColor> getList() {
        return list;
    }

    public void setList(List<TxtColor> list) {
        this.list = list;
    }

    /**
     * One colour: its hex value, its name and the nobility level that unlocks it.
     */
    public static class TxtColor {
        private String id;
        /**
         * color is kept as text with no format check, so parsing it into a colour value can fail
         * on bad input.
         */
        private String color;
        private String name;
        /**
         * nobilityLevel is a plain int and nothing here compares it with a user's level; that
         * check is left to the caller.
         */
        private int nobilityLevel;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNobilityLevel() {
            return nobilityLevel;
        }

        public void setNobilityLevel(int nobilityLevel) {
            this.nobilityLevel = nobilityLevel;
        }
    }
}
