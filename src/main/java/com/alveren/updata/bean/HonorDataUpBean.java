/*
 * Public fields for one report: certificateName, action type and request headers.
 */
package com.alveren.updata.bean;

import java.util.Map;

public class HonorDataUpBean {
    public String certificateName;
    public String actType;
    public Map<String, String> headMap;
}
