/*
 * Lets an RxJava subscriber receive failures as ErrorInfo: the default accept wraps each Throwable
 * and passes it to onError. An exception thrown from onError propagates back out of accept.
 */
package com.alveren.updata.call;

import io.reactivex.functions.Consumer;
import rxhttp.wrapper.entity.ErrorInfo;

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
