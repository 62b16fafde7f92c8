// Stand-in for the DKPlayer video view (a player library no registry serves): it keeps the URL
// it was given and whether it is playing; no decoding or rendering.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.widget.FrameLayout;

public class DKVideoView extends FrameLayout {
    private String mUrl;
    private boolean playing;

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
        playing = mUrl != null && !mUrl.isEmpty();
    }

    public void release() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
