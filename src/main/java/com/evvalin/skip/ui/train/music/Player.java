package com.evvalin.skip.ui.train.music;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

/**
 * 播放一段声音：网络上的背景音乐/节拍（playUrl，准备好后开始，循环到 stop 为止），
 * 或 assets 里的提示音（playAss，播放一次）。一个 Player 同时只播放一段，再次播放会先停掉上一段。
 */
public class Player {
    private static final String TAG = "Player";
    private MediaPlayer mediaPlayer;

    public Player() {
    }

    /**
     * 循环播放网络音频，直到 stop。地址为空时不播放。
     */
    public void playUrl(String url, MediaPlayer.OnCompletionListener listener) {
        stop();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(url);
            player.setLooping(true);
            player.setOnCompletionListener(listener);
            player.setOnErrorListener((mp, what, extra) -> {
                Log.e(TAG, "play error " + what + " " + extra + ": " + url);
                release(mp);
                if (listener != null) {
                    listener.onCompletion(mp);
                }
                return true;
            });
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "playUrl: " + e.getMessage());
            release(player);
        }
    }

    /**
     * 播放一次 assets 中的音频，播完调用 listener。
     */
    public void playAss(AssetFileDescriptor fileDescriptor, MediaPlayer.OnCompletionListener listener) {
        stop();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            player.setOnCompletionListener(mp -> {
                if (listener != null) {
                    listener.onCompletion(mp);
                }
                release(mp);
            });
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "playAss: " + e.getMessage());
            release(player);
        } finally {
            try {
                fileDescriptor.close();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    /**
     * 停止并释放当前的音频；没有在播放时什么也不做。
     */
    public void stop() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
            } catch (IllegalStateException ignored) {
                // 还没准备好时 stop 会抛出，直接释放即可
            }
            player.release();
        }
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    private void release(MediaPlayer player) {
        if (player == mediaPlayer) {
            mediaPlayer = null;
        }
        try {
            player.release();
        } catch (RuntimeException ignored) {
        }
    }
}
