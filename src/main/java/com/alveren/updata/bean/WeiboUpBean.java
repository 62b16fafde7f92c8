/*
 * Public fields for one report: conversion type, company and request headers.
 */
package com.alveren.updata.bean;

import java.util.Map;

public class WeiboUpBean {
    public String convType;
    public String company;
    public Map<String, String> headMap;
}
