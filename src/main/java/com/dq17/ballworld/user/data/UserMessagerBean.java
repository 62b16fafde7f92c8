/*
 * Holds one page of system messages, with the page index, the page size and the overall count
 * reported beside it. The paging fields are named current and size rather than pageNum and
 * pageSize, so any paging code shared with the other page holders has to map the names. Message
 * holds one row, and neither class does any work beyond storing values.
 */
package com.dq17.ballworld.user.data;

import java.util.List;

/**
 * Response bean that UserHttpApi parses the server's data into.
 * One page of system messages (getSystemMessageList: current, size).
 */
public class UserMessagerBean {

    private int current;
    private int size;
    private int total;
    /**
     * setRecords keeps the caller's list itself, not a copy, so later edits to that list show
     * through getRecords.
     */
    private List<Message> records;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Message> getRecords() {
        return records;
    }

    public void setRecords(List<Message> records) {
        this.records = records;
    }

    /**
     * One system message.
     */
    public static class Message {
        private String id;
        private String title;
        private String content;
        /**
         * A bare int with no named values in this class; it reads 0 when it is never set.
         */
        private int status;
        private String createdDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }
    }
}
