/*
 * Adds nothing to RxHttp's ErrorInfo. App code uses this type, while the superclass works out the
 * code and message from the throwable.
 */
package com.yb.ballworld.common.api;

/**
 * A request failure as the app reports it: the envelope's code and msg when the server answered
 * with a failure code, the HTTP status for an HTTP error, otherwise -1 and the cause's message.
 */
public class ErrorInfo extends rxhttp.wrapper.entity.ErrorInfo {
    public ErrorInfo(Throwable throwable) {
        super(throwable);
    }
}
