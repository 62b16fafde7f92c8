/*
 * Public fields for one report: conversion type, baiduKey and request headers.
 */
package com.alveren.updata.bean;

import java.util.Map;

public class BaiduUpBean {
    public String convType;
    public String baiduKey;
    public Map<String, String> headMap;
}
