/*
 * Two-level mutable bean: one task type id with its list of Mission entries, each a plain record
 * of name, points, progress counts and status. All fields have getters and setters and no checks.
 */
package com.yb.ballworld.mission;

import java.util.List;

/**
 * Gson bean; the code reads none of its fields.
 * The missions of one task type (the taskTypeId the call sends).
 */
public class MissionListBean {

    private int taskTypeId;
    /**
     * Null until set, not an empty list.
     */
    private List<Mission> list;

    public int getTaskTypeId() {
        return taskTypeId;
    }

    public void setTaskTypeId(int taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public List<Mission> getList() {
        return list;
    }

    public void setList(List<Mission> list) {
        this.list = list;
    }

    /**
     * One mission.
     */
    public static class Mission {

        /**
         * A string id, while the enclosing taskTypeId is an int.
         */
        private String id;
        private String taskName;
        private int integral; // points it gives
        /**
         * finishNum and totalNum are separate ints; nothing here keeps finishNum at or below
         * totalNum, so 6 of 5 can be stored.
         */
        private int finishNum;
        private int totalNum;
        /**
         * An int code with no constants defined here; it is 0 when never set.
         */
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getFinishNum() {
            return finishNum;
        }

        public void setFinishNum(int finishNum) {
            this.finishNum = finishNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
