/*
 * Holds one conversion report, with one inner DataItem per conversion in dataList. Gson reads
 * fields directly, not getters, so every non-transient field is written to the body.
 */
package com.alveren.updata.bean;

import java.util.List;
import java.util.Map;

/**
 * The vivo conversion report, sent whole as the JSON body. headMap is transient: it goes out as
 * request headers (loadHeadPara), not in the body.
 */
public class VivoUpBean {
    /**
     * pkgName and srcType have setters but no getters; Gson still writes them because it reads the
     * fields themselves.
     */
    private String pkgName;
    private String srcType;
    private String srcId;
    private String advertiserId;
    private String clientId;
    /**
     * When null, dataList is left out of the JSON, since a default Gson drops null fields.
     */
    private List<DataItem> dataList;
    private transient Map<String, String> headMap;

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSrcType(String srcType) {
        this.srcType = srcType;
    }

    public String getSrcId() {
        return srcId;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }

    public String getAdvertiserId() {
        return advertiserId;
    }

    public void setAdvertiserId(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public List<DataItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataItem> dataList) {
        this.dataList = dataList;
    }

    public Map<String, String> getHeadMap() {
        return headMap;
    }

    public void setHeadMap(Map<String, String> headMap) {
        this.headMap = headMap;
    }

    /**
     * Static nested class holding one conversion, so it needs no enclosing VivoUpBean instance; it
     * has setters only, since it is only built to be sent.
     */
    public static class DataItem {
        private String cvType;
        private String cvTime;
        private String userIdType;
        private String userId;

        public void setCvType(String cvType) {
            this.cvType = cvType;
        }

        public void setCvTime(String cvTime) {
            this.cvTime = cvTime;
        }

        public void setUserIdType(String userIdType) {
            this.userIdType = userIdType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
