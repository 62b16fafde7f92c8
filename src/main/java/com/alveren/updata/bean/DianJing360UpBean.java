/*
 * Public fields for one report: its conversion type and request headers.
 */
package com.alveren.updata.bean;

import java.util.Map;

public class DianJing360UpBean {
    public String convType;
    public Map<String, String> headMap;
}
