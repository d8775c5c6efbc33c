package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

/**
    Metadata item.

    @attr key           Attribute keys.
    @attr value         Attribute value.
    @attr authorUserId  The author of this property. Needs recordUserId in MetadataOptions to enable.
    @attr revision      Modified attribute version number.
    @attr updateTs      Updated timestamp. To enable, you need the recordTs setting in MetadataOptions.
 */
public class MetadataItem {

    /**
     * Key of Metadata
     */
    private String key;

    /**
     * Value of Metadata
     */
    private String value;

    /**
     * User who updated metadata, only valid when recordUserId option is true
     */
    private String authorUserId;

    /**
     * Revision of Metadata
     */
    private long revision;

    /**
     * Updated timestamp of Metadata, only valid when recordTs option is true
     */
    private long updateTs;
    /**
     * The no-arg constructor uses -1 for revision. The two- and three-argument constructors leave
     * unset numeric fields at the Java default of 0.
     */
    public MetadataItem() {
        this.key = "";
        this.value = "";
        this.authorUserId = "";
        this.revision = -1;
        this.updateTs = 0;
    }


    /**
     * Used by the native layer to report items. authorUserId and updateTs hold values only when
     * recordUserId and recordTs were enabled in MetadataOptions.
     */
    @CalledByNative
    public MetadataItem(String _key, String _value, String _authorUserId, long _revision, long _updateTs) {
        this.key = _key;
        this.value = _value;
        this.authorUserId = _authorUserId;
        this.revision = _revision;
        this.updateTs = _updateTs;
    }

    /**
     * Only key, value and an empty author are set here. revision and updateTs stay 0, not the -1
     * of the no-arg constructor.
     */
    public MetadataItem(String _key, String _value) {
        this.authorUserId = "";
        this.key = _key;
        this.value = _value;
    }

    /**
     * updateTs stays at 0 here.
     */
    public MetadataItem(String _key, String _value, long _revision) {
        this.authorUserId = "";
        this.key = _key;
        this.value = _value;
        this.revision = _revision;
    }

    /**
     * The getters are read by the native layer when items are sent, so keep their names and types.
     */
    @CalledByNative
    public String getAuthorUserId() {
        return authorUserId;
    }

    @CalledByNative
    public String getKey() {
        return key;
    }

    @CalledByNative
    public long getRevision() {
        return revision;
    }

    @CalledByNative
    public long getUpdateTs() {
        return updateTs;
    }

    @CalledByNative
    public String getValue() {
        return value;
    }

    public void setAuthorUserId(String _authorUserId) {
        this.authorUserId = _authorUserId;
    }

    public void setKey(String _key) {
        this.key = _key;
    }

    public void setRevision(long _revision) {
        this.revision = _revision;
    }

    public void setUpdateTs(long _updateTs) {
        this.updateTs = _updateTs;
    }

    public void setValue(String _value) {
        this.value = _value;
    }

    @Override
    public String toString() {
        return "MetadataItem {" +
                "key: " + key + ", " +
                "value: " + value + ", " +
                "authorUserId: " + authorUserId + ", " +
                "revision: " + revision + ", " +
                "updateTs: " + updateTs +
                "}";
    }
}
