// Stand-in for Agora RTC 4's RtcEngine (io.agora.rtc:full-sdk, whose engine loads native libraries the
// JVM can't load): the audio and video call engine, a device and media engine. This one captures and
// sends no media: joining and leaving a channel of the cloud (internal.LocalChannels) are reported to
// the event handler on the engine's own thread, as are the users who join and leave the channel; the
// mute, video and speaker switches are kept as state; local and remote video views stay plain views.
package io.agora.rtc2;

import io.agora.rtc2.internal.LocalChannels;
import io.agora.rtc2.video.VideoCanvas;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtcEngine implements LocalChannels.Device {
    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private final ExecutorService callbacks = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "rtc-engine-callbacks");
        thread.setDaemon(true);
        return thread;
    });
    private String channel;
    private int uid;
    private long joinedAt;
    private boolean videoEnabled;
    private boolean previewing;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean remoteVideoMuted;
    private boolean speakerphone;
    private boolean frontCamera = true;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    private RtcEngine(RtcEngineConfig config) {
        handler = config.mEventHandler;
    }

    /** The one engine of the process (an earlier one is returned until destroy). */
    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || config.mAppId == null || config.mAppId.isEmpty()) {
            throw new IllegalArgumentException("RtcEngineConfig with a context and an app id is required");
        }
        if (instance == null) instance = new RtcEngine(config);
        return instance;
    }

    /** Leaves the channel, if any, and releases the engine. */
    public static synchronized void destroy() {
        if (instance == null) return;
        instance.leaveChannel();
        instance.callbacks.shutdown();
        instance = null;
    }

    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (channelId == null || channelId.isEmpty()) return -2;
        synchronized (this) {
            if (channel != null) return -17;
            channel = channelId;
            this.uid = uid;
            joinedAt = System.currentTimeMillis();
        }
        if (!LocalChannels.join(channelId, uid, token, this)) {
            synchronized (this) {
                channel = null;
            }
            post(() -> handler.onError(Constants.ERR_INVALID_TOKEN));
            return 0;
        }
        post(() -> handler.onJoinChannelSuccess(channelId, uid, 0));
        return 0;
    }

    public int leaveChannel() {
        String left;
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        synchronized (this) {
            left = channel;
            channel = null;
            stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        }
        if (left == null) return 0;
        LocalChannels.leave(left, uid);
        post(() -> handler.onLeaveChannel(stats));
        return 0;
    }

    @Override
    public void userJoined(int remoteUid) {
        post(() -> handler.onUserJoined(remoteUid, elapsed()));
    }

    @Override
    public void userOffline(int remoteUid) {
        post(() -> handler.onUserOffline(remoteUid, Constants.USER_OFFLINE_QUIT));
    }

    public synchronized int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public synchronized int disableVideo() {
        videoEnabled = false;
        return 0;
    }

    public synchronized int startPreview() {
        previewing = true;
        return 0;
    }

    public synchronized int stopPreview() {
        previewing = false;
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public synchronized int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public synchronized int muteAllRemoteVideoStreams(boolean muted) {
        remoteVideoMuted = muted;
        return 0;
    }

    public synchronized int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    /** Switches between the front and the rear camera; fails while video is off. */
    public synchronized int switchCamera() {
        if (!videoEnabled) return -7;
        frontCamera = !frontCamera;
        return 0;
    }

    public synchronized int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public synchronized int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas.view == null) remoteCanvases.remove(canvas.uid); else remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    private synchronized int elapsed() {
        return (int) (System.currentTimeMillis() - joinedAt);
    }

    private void post(Runnable callback) {
        if (handler != null && !callbacks.isShutdown()) callbacks.execute(callback);
    }
}
