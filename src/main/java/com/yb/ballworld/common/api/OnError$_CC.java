package com.yb.ballworld.common.api;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 7, versionHash = "5e5398f0546d1d7afd62641edb14d82894f11ddc41bce363a0c8d0dac82c9c5a")
public final /* synthetic */ class OnError$_CC {
    public static void $default$accept(OnError onError, Object throwable) throws Exception {
        onError.accept((Throwable) throwable);
    }

    public static void $default$accept(OnError onError, Throwable throwable) throws Exception {
        onError.onError(new ErrorInfo(throwable));
    }
}
