/*
 * Wraps one process-wide ExoPlayer in a singleton that plays one audio url at a time. prepare
 * builds the player on first use, attaches a new listener bound to the new url, and loads a media
 * source from MediaSourceProvider. play, pause, stop and release then drive that player and report
 * starts and stops to PlaybackReporter. The listener keeps two fields in step with ExoPlayer:
 * playWhenReady, which play reads to choose between resuming and preparing again, and playState,
 * which the public calls also write. Calls made before prepare, or after release until the next
 * prepare, return at once.
 */
package audio.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import log.Logger;
import playback.PlayState;

public class AudioPlayer {

    private final String tag = "AudioPlayer";
    /**
     * Copied from ExoPlayer in onPlayWhenReadyChanged and false until the first such event, so the
     * first play takes the prepare path.
     */
    private boolean playWhenReady;
    private MediaSource mediaSource;
    /**
     * Called with the url from the latest prepare whenever ExoPlayer reports that playback began;
     * a null value is skipped.
     */
    @Nullable
    public Function1<String, Unit> onStartCallback = null;
    /**
     * Same as onStartCallback, but for each change to not playing, such as a pause, a stop or the
     * end of the media.
     */
    @Nullable
    public Function1<String, Unit> onStopCallback = null;
    /**
     * Kept so the next prepare can detach it before adding its own, which leaves one listener tied
     * to one url.
     */
    @Nullable
    private Player.Listener listener;
    private ExoPlayer player;
    private Handler handler;
    private PlayState playState = PlayState.AUDIO_IDLE;  //audioPlayer自身的播放状态，用于记录播放器自己当前是什么状态
    /**
     * Read on each prepare and passed to MediaSourceProvider when the media source is built.
     */
    public static boolean useCache;

    private AudioPlayer() {
    }

    /**
     * The holder creates the instance when getInstance first touches it, and class loading makes
     * that happen only once.
     */
    public static class InstanceHolder {
        public static AudioPlayer instance = new AudioPlayer();
    }

    public static AudioPlayer getInstance() {
        return InstanceHolder.instance;
    }

    /***************************************      播放器三方接口      **************************************/

    public void cancel() {
        // Only logs; the player and playState are left unchanged.
        Log.d("AudioPlayer", "cancel");
    }

    public void pause() {
        Log.d("AudioPlayer", "pause");
        if (player == null) {
            return;
        }

        // Reported before the isPlaying check, so a pause while buffering or already paused still
        // counts as a stop.
        PlaybackReporter.getInstance().onPlaybackStopped();

        if (player.isPlaying()) {
            player.pause();
        }
        // Set even when the player was not playing.
        playState = PlayState.AUDIO_PAUSE;
    }

    public void play() {
        Log.d("AudioPlayer", "play");
        if (player == null) {
            return;
        }
        PlaybackReporter.getInstance().onPlaybackStarted();
        // playWhenReady mirrors ExoPlayer through onPlayWhenReadyChanged; when it is false, or the
        // player is idle or ended, the player is prepared again before starting, which also
        // recovers from an idle state after stop.
        int state = player.getPlaybackState();
        if (playWhenReady && state != Player.STATE_IDLE && state != Player.STATE_ENDED) {  //已设置playWhenReady时，未在播放则只需恢复playWhenReady为true
            if (!player.isPlaying()) {
                player.setPlayWhenReady(true);
            }
        } else {   //否则先调用ExoPlayer的prepare方法，再触发播放
            // For example, in state ENDED with playWhenReady true the first test fails, so the
            // player seeks to the start, prepares and plays instead of preparing at the end.
            if (state == Player.STATE_ENDED) {
                player.seekToDefaultPosition();
            }
            player.prepare();
            player.setPlayWhenReady(true);
        }
        // Set before ExoPlayer confirms; onIsPlayingChanged sets it again once playback really
        // begins.
        playState = PlayState.AUDIO_START;
    }

    public void prepare(Context context,String url) {
        // The player is built once and reused, so only the context from the first prepare is used
        // to build it.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(context).build();
        }

        if (listener != null) {
            player.removeListener(listener);
        }
        listener = new Player.Listener() {
            @Override
            public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
                Logger.d(tag, "Swim audioAttributes --- > " + audioAttributes.toString());
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                Logger.d(tag, "Swim onIsLoadingChanged---> isLoading:" + isLoading);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Logger.d(tag, "Swim onIsPlayingChanged---> isPlaying:" + isPlaying);
                // Only a start updates playState here; a stop leaves it to pause, stop or
                // onPlaybackStateChanged.
                if (isPlaying) {
                    playState = PlayState.AUDIO_START;
                }
                if (isPlaying) {
                    Function1<String, Unit> fu = onStartCallback;
                    if (fu != null) {
                        // url is the value captured by this prepare call, so each listener reports
                        // its own url.
                        fu.invoke(url);
                    }
                } else {
                    Function1<String, Unit> fu = onStopCallback;
                    if (fu != null) {
                        fu.invoke(url);
                    }
                }
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                Logger.d(tag, "Swim mediaMetadata --- > title:" + mediaMetadata.title);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                AudioPlayer.this.playWhenReady = playWhenReady;
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Logger.d(tag, "Swim onPlaybackStateChanged---> playbackState:" + playbackState);
                // Only IDLE and ENDED are handled; BUFFERING and READY change nothing here.
                switch (playbackState) {
                    case Player.STATE_IDLE:  //初始化状态/prepare失败
                        playState = PlayState.AUDIO_IDLE;
                        PlaybackReporter.getInstance().onPlaybackStopped();
                        break;
                    case Player.STATE_ENDED:  //已完成播放
                        playState = PlayState.AUDIO_STOP;
                        PlaybackReporter.getInstance().onPlaybackStopped();
                        break;
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Logger.d(tag, "Swim onPlayerError---> onPlayerError:" + (error != null ? error.toString() : ""));
            }
        };
        player.addListener(listener);
        mediaSource = MediaSourceProvider.getInstance().createMediaSource(Uri.parse(url), useCache);
        // If the provider returns null, the new listener stays attached but the player gets no new
        // media.
        if (mediaSource != null && player != null) {
            player.setMediaSource(mediaSource);
            player.prepare();
        }
    }

    /**
     * After release the player field is cleared, so a later prepare builds a new instance.
     */
    public void release() {

        Log.d("AudioPlayer", "release");
        if (player == null) {
            return;
        }
        PlaybackReporter.getInstance().onPlaybackStopped();
        player.release();
        player = null;
        // Dropped with the player because it was attached to the released instance.
        listener = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        playState = PlayState.AUDIO_RELEASE;
    }

    public void stop() {
        Log.d("AudioPlayer", "stop");
        if (player == null) {
            return;
        }
        PlaybackReporter.getInstance().onPlaybackStopped();
        // The player and its media source are kept, so play can prepare the same media again.
        player.stop();
        playState = PlayState.AUDIO_STOP;
    }
}
