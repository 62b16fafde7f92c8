// Stand-in for the DKPlayer video view (a player library no registry serves): it keeps the URL
// it is given; start and release have no decoder to drive.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.widget.FrameLayout;

public class DKVideoView extends FrameLayout {
    private String mUrl;

    public DKVideoView(Context context) {
        super(context);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void start() {
    }

    public void release() {
    }
}
