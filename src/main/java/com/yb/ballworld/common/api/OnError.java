/*
 * Lets a caller write an error handler as a lambda over ErrorInfo. The default accept wraps each
 * Throwable before calling onError, and anything onError throws propagates out of accept.
 */
package com.yb.ballworld.common.api;

import io.reactivex.functions.Consumer;

/**
 * An RxJava error consumer that receives the failure as an ErrorInfo (code and message).
 */
public interface OnError extends Consumer<Throwable> {

    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

    void onError(ErrorInfo error) throws Exception;
}
