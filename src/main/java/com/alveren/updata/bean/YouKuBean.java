/*
 * Public fields for one report: its action type and request headers.
 */
package com.alveren.updata.bean;

import java.util.Map;

public class YouKuBean {
    public String actType;
    public Map<String, String> headMap;
}
