// Part of the stand-in for Agora RTC 4 (io.agora.rtc:full-sdk, whose engine loads native libraries the
// JVM can't load): the Agora cloud's channels, within this process. A user who joins a channel is told
// of the users already in it, and they of the newcomer; leaving tells those who stay. The app's
// server (the server stand-in, when it runs in this process) connects as the cloud's customer: it
// admits or refuses each join by its token, as the cloud checks tokens the app's server signed, and
// learns of each leave, as from the cloud's channel events.
package io.agora.rtc2.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalChannels {
    /** The app's server, as the cloud knows it. */
    public interface Server {
        boolean admits(String channel, int uid, String token);

        void left(String channel, int uid);
    }

    /** A user's device in a channel: told of the others. */
    public interface Device {
        void userJoined(int uid);

        void userOffline(int uid);
    }

    private static final Map<String, Map<Integer, Device>> CHANNELS = new HashMap<>();
    private static Server server;

    private LocalChannels() {
    }

    /** Connects the app's server; the channels of a server connected before are gone with it. */
    public static synchronized void connect(Server s) {
        server = s;
        CHANNELS.clear();
    }

    /**
     * [uid] joins [channel] with [token] from [device] (null: a device outside this process); false
     * when the server refuses the token.
     */
    public static boolean join(String channel, int uid, String token, Device device) {
        Server admitting;
        synchronized (LocalChannels.class) {
            admitting = server;
        }
        if (admitting != null && !admitting.admits(channel, uid, token)) return false;
        List<Map.Entry<Integer, Device>> others;
        synchronized (LocalChannels.class) {
            Map<Integer, Device> users = CHANNELS.computeIfAbsent(channel, c -> new LinkedHashMap<>());
            users.remove(uid);
            others = new ArrayList<>(users.entrySet());
            users.put(uid, device);
        }
        for (Map.Entry<Integer, Device> other : others) {
            if (other.getValue() != null) other.getValue().userJoined(uid);
            if (device != null) device.userJoined(other.getKey());
        }
        return true;
    }

    /** [uid] leaves [channel]; the users who stay are told, and so is the server. */
    public static void leave(String channel, int uid) {
        List<Device> others;
        Server told;
        synchronized (LocalChannels.class) {
            Map<Integer, Device> users = CHANNELS.get(channel);
            if (users == null || !users.containsKey(uid)) return;
            users.remove(uid);
            if (users.isEmpty()) CHANNELS.remove(channel);
            others = new ArrayList<>(users.values());
            told = server;
        }
        for (Device other : others) {
            if (other != null) other.userOffline(uid);
        }
        if (told != null) told.left(channel, uid);
    }
}
