// Stand-in for JiaoZiVideoPlayer 6.0/6.1 (cn.jzvd.JZMediaManager): holds the shared MediaPlayer. The stand-in
// plays no media, so the player is never prepared or started (isPlaying() stays false).
package cn.jzvd;

import android.media.MediaPlayer;

public class JZMediaManager {
    private static JZMediaManager sInstance;

    public MediaPlayer mediaPlayer;

    private JZMediaManager() {
        mediaPlayer = new MediaPlayer();
    }

    public static synchronized JZMediaManager instance() {
        if (sInstance == null) {
            sInstance = new JZMediaManager();
        }
        return sInstance;
    }
}
