/*
 * Two public fields with no accessors; when unset, the report reads as off with an interval of 0.
 */
package com.pelrorex.douqiu.xmsport.entity;

/**
 * Server config of the live-source bandwidth report: on/off and its interval in minutes.
 */
public class FlowConfig {
    public boolean clientLiveSourceBandwidthReportOpen;
    public int clientLiveSourceBandwidthReportNaturalMinutes;
}
