/*
 * One config entry: a name and string value tagged with an int group key and an int type; the
 * value stays text, so callers convert it themselves.
 */
package com.yb.ballworld.baselib.data;

/**
 * One entry of the server's CMS config list.
 */
public class ConfigData {

    private String id;
    /**
     * Groups entries; 0 when the server leaves it out.
     */
    private int groupKey;
    private int type;
    private String name;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(int groupKey) {
        this.groupKey = groupKey;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
