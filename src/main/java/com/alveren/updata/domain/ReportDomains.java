/*
 * Declares the four calls every reporting domain implements: init with a config map, then launch,
 * register and exit events that receive a context, base URL, header map and task data.
 */
package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public interface ReportDomains {
    void init(Application application, Map<String, String> config);

    void onLaunchApp(Context context, String baseUrl, Map<String, String> headMap, String upTaskData);

    void onRegisterEvent(Context context, String baseUrl, Map<String, String> headMap, String upTaskData);

    void onExitApp(Context context, String baseUrl, Map<String, String> headMap, String upTaskData);
}
