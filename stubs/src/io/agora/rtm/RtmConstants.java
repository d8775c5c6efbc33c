// Stand-in for Agora RTM 2's RtmConstants (io.agora:agora-rtm, not served here): the enums of the
// RTM API, each with the number the tree's SDK files pass to and from native code (getValue/getEnum).
package io.agora.rtm;

public final class RtmConstants {
    private RtmConstants() {}

    /** Result of an RTM call; OK is success. */
    public enum RtmErrorCode {
        OK(0),
        NOT_INITIALIZED(-10001),
        NOT_LOGIN(-10002),
        INVALID_ARGUMENT(-10003),
        INSTANCE_ALREADY_RELEASED(-10005),
        CHANNEL_NOT_SUBSCRIBED(-11004),
        CHANNEL_INVALID_TOPIC_NAME(-11008),
        CHANNEL_INVALID_MESSAGE(-11011),
        STORAGE_INVALID_METADATA_INSTANCE(-12006),
        PRESENCE_INVALID_ARGUMENT(-13003);

        private final int value;

        RtmErrorCode(int value) {
            this.value = value;
        }

        public static int getValue(RtmErrorCode type) {
            return type.value;
        }

        /** The entry for value, or null for a value this API does not know. */
        public static RtmErrorCode getEnum(int value) {
            for (RtmErrorCode type : values()) {
                if (type.value == value) return type;
            }
            return null;
        }
    }

    /** Kind of channel: a message channel, a stream channel, or one user. */
    public enum RtmChannelType {
        NONE(0),
        MESSAGE(1),
        STREAM(2),
        USER(3);

        private final int value;

        RtmChannelType(int value) {
            this.value = value;
        }

        public static int getValue(RtmChannelType type) {
            return type.value;
        }

        /** The entry for value, or null for a value this API does not know. */
        public static RtmChannelType getEnum(int value) {
            for (RtmChannelType type : values()) {
                if (type.value == value) return type;
            }
            return null;
        }
    }

    /** Delivery order of topic messages. */
    public enum RtmMessageQos {
        UNORDERED(0),
        ORDERED(1);

        private final int value;

        RtmMessageQos(int value) {
            this.value = value;
        }

        public static int getValue(RtmMessageQos type) {
            return type.value;
        }

        /** The entry for value, or null for a value this API does not know. */
        public static RtmMessageQos getEnum(int value) {
            for (RtmMessageQos type : values()) {
                if (type.value == value) return type;
            }
            return null;
        }
    }

    /** Priority of topic messages. */
    public enum RtmMessagePriority {
        HIGHEST(0),
        HIGH(1),
        NORMAL(4),
        LOW(8);

        private final int value;

        RtmMessagePriority(int value) {
            this.value = value;
        }

        public static int getValue(RtmMessagePriority type) {
            return type.value;
        }

        /** The entry for value, or null for a value this API does not know. */
        public static RtmMessagePriority getEnum(int value) {
            for (RtmMessagePriority type : values()) {
                if (type.value == value) return type;
            }
            return null;
        }
    }

    /** Proxy the client connects through. */
    public enum RtmProxyType {
        NONE(0),
        HTTP(1);

        private final int value;

        RtmProxyType(int value) {
            this.value = value;
        }

        public static int getValue(RtmProxyType type) {
            return type.value;
        }

        /** The entry for value, or null for a value this API does not know. */
        public static RtmProxyType getEnum(int value) {
            for (RtmProxyType type : values()) {
                if (type.value == value) return type;
            }
            return null;
        }
    }

    /** Least severity the SDK logs. */
    public enum RtmLogLevel {
        NONE(0),
        INFO(1),
        WARN(2),
        ERROR(4),
        FATAL(8);

        private final int value;

        RtmLogLevel(int value) {
            this.value = value;
        }

        public static int getValue(RtmLogLevel type) {
            return type.value;
        }

        /** The entry for value, or null for a value this API does not know. */
        public static RtmLogLevel getEnum(int value) {
            for (RtmLogLevel type : values()) {
                if (type.value == value) return type;
            }
            return null;
        }
    }

    /** Owner of stored metadata. */
    public enum RtmStorageType {
        NONE(0),
        USER(1),
        CHANNEL(2);

        private final int value;

        RtmStorageType(int value) {
            this.value = value;
        }

        public static int getValue(RtmStorageType type) {
            return type.value;
        }

        /** The entry for value, or null for a value this API does not know. */
        public static RtmStorageType getEnum(int value) {
            for (RtmStorageType type : values()) {
                if (type.value == value) return type;
            }
            return null;
        }
    }

    /** Change to stored metadata. */
    public enum RtmStorageEventType {
        NONE(0),
        SNAPSHOT(1),
        SET(2),
        UPDATE(3),
        REMOVE(4);

        private final int value;

        RtmStorageEventType(int value) {
            this.value = value;
        }

        public static int getValue(RtmStorageEventType type) {
            return type.value;
        }

        /** The entry for value, or null for a value this API does not know. */
        public static RtmStorageEventType getEnum(int value) {
            for (RtmStorageEventType type : values()) {
                if (type.value == value) return type;
            }
            return null;
        }
    }

    /** Change to a stream channel's topics. */
    public enum RtmTopicEventType {
        NONE(0),
        SNAPSHOT(1),
        REMOTE_JOIN_TOPIC(2),
        REMOTE_LEAVE_TOPIC(3);

        private final int value;

        RtmTopicEventType(int value) {
            this.value = value;
        }

        public static int getValue(RtmTopicEventType type) {
            return type.value;
        }

        /** The entry for value, or null for a value this API does not know. */
        public static RtmTopicEventType getEnum(int value) {
            for (RtmTopicEventType type : values()) {
                if (type.value == value) return type;
            }
            return null;
        }
    }

    /** Change to who is in a channel. */
    public enum RtmPresenceEventType {
        NONE(0),
        SNAPSHOT(1),
        INTERVAL(2),
        REMOTE_JOIN_CHANNEL(3),
        REMOTE_LEAVE_CHANNEL(4),
        REMOTE_TIMEOUT(5),
        REMOTE_STATE_CHANGED(6),
        ERROR_OUT_OF_SERVICE(7);

        private final int value;

        RtmPresenceEventType(int value) {
            this.value = value;
        }

        public static int getValue(RtmPresenceEventType type) {
            return type.value;
        }

        /** The entry for value, or null for a value this API does not know. */
        public static RtmPresenceEventType getEnum(int value) {
            for (RtmPresenceEventType type : values()) {
                if (type.value == value) return type;
            }
            return null;
        }
    }

    /** Change to a channel's locks. */
    public enum RtmLockEventType {
        NONE(0),
        SNAPSHOT(1),
        LOCK_SET(2),
        LOCK_REMOVED(3),
        LOCK_ACQUIRED(4),
        LOCK_RELEASED(5),
        LOCK_EXPIRED(6);

        private final int value;

        RtmLockEventType(int value) {
            this.value = value;
        }

        public static int getValue(RtmLockEventType type) {
            return type.value;
        }

        /** The entry for value, or null for a value this API does not know. */
        public static RtmLockEventType getEnum(int value) {
            for (RtmLockEventType type : values()) {
                if (type.value == value) return type;
            }
            return null;
        }
    }

    /** State of the client's connection. */
    public enum RtmConnectionState {
        DISCONNECTED(1),
        CONNECTING(2),
        CONNECTED(3),
        RECONNECTING(4),
        FAILED(5);

        private final int value;

        RtmConnectionState(int value) {
            this.value = value;
        }

        public static int getValue(RtmConnectionState type) {
            return type.value;
        }

        /** The entry for value, or null for a value this API does not know. */
        public static RtmConnectionState getEnum(int value) {
            for (RtmConnectionState type : values()) {
                if (type.value == value) return type;
            }
            return null;
        }
    }

    /** Why the connection state changed. */
    public enum RtmConnectionChangeReason {
        CONNECTING(0),
        LOGIN_SUCCESS(6),
        LOGOUT(11);

        private final int value;

        RtmConnectionChangeReason(int value) {
            this.value = value;
        }

        public static int getValue(RtmConnectionChangeReason type) {
            return type.value;
        }

        /** The entry for value, or null for a value this API does not know. */
        public static RtmConnectionChangeReason getEnum(int value) {
            for (RtmConnectionChangeReason type : values()) {
                if (type.value == value) return type;
            }
            return null;
        }
    }
}
