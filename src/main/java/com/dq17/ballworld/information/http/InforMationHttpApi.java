package com.dq17.ballworld.information.http;

import com.yb.ballworld.common.api.BaseHttpApi;

/**
 * Requests of the information feature that need only BaseHttpApi's common headers.
 */
public class InforMationHttpApi extends BaseHttpApi {
}
