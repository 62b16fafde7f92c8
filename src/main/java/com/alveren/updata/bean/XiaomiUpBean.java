/*
 * Public fields for one report: conversion type, appId, customerId, signKey, encryptKey and
 * headers.
 */
package com.alveren.updata.bean;

import java.util.Map;

public class XiaomiUpBean {
    public String convType;
    public String appId;
    public String customerId;
    public String signKey;
    public String encryptKey;
    public Map<String, String> headMap;
}
