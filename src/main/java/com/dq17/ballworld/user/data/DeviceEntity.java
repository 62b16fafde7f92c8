package com.dq17.ballworld.user.data;

/**
 * Device report passed to UserHttpApi.sendDeviceReport.
 */
public class DeviceEntity {
}
