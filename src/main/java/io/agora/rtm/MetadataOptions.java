package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

/**
    Metadata attribute options.


    @attr recordTs      Whether to include a timestamp in the metadata item.
    @attr recordUserId  Whether to include userId in metadata entries.
 */
public class MetadataOptions {

    /**
     * Whether to include a timestamp in the Metadata entry, off by default.
     */
    private boolean recordTs;

    /**
     * Whether to include userId in the Metadata entries, off by default.
     */
    private boolean recordUserId;

    /**
     * Both are off by default, so items carry neither a timestamp nor an author.
     */
    public MetadataOptions() {
        this.recordTs = false;
        this.recordUserId = false;
    }

    /**
     * Argument order is recordTs then recordUserId. Both are booleans, so a swap still compiles.
     */
    public MetadataOptions(boolean _recordTs, boolean _recordUserId) {
        this.recordTs = _recordTs;
        this.recordUserId = _recordUserId;
    }

    @CalledByNative
    public boolean getRecordTs() {
        return recordTs;
    }

    @CalledByNative
    public boolean getRecordUserId() {
        return recordUserId;
    }

    public void setRecordTs(boolean _recordTs) {
        this.recordTs = _recordTs;
    }

    public void setRecordUserId(boolean _recordUserId) {
        this.recordUserId = _recordUserId;
    }

    @Override
    public String toString() {
        return "MetadataOptions {" +
                "recordTs: " + recordTs + ", " +
                "recordUserId: "+ recordUserId +
                "}";
    }
}
