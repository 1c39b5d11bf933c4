// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): only the members the app calls.
// One shared "media player" slot, as in the library. No video is decoded.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public final class GSYVideoManager {
    private static WeakReference<StandardGSYVideoPlayer> current = new WeakReference<>(null);

    private GSYVideoManager() {
    }

    /**
     * Called by a player that starts playing: only one video plays at a time, so the one that
     * held the slot before is stopped.
     */
    public static synchronized void takeOver(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer previous = current.get();
        if (previous != null && previous != player) previous.release();
        current = new WeakReference<>(player);
    }

    /** Stops whatever plays and frees the slot. */
    public static synchronized void releaseAllVideos() {
        StandardGSYVideoPlayer previous = current.get();
        current = new WeakReference<>(null);
        if (previous != null) previous.release();
    }
}
