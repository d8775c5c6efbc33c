// Stand-in for Agora RTM 2's Metadata (io.agora:agora-rtm, not served here): the storage metadata
// type that the tree's MetadataImpl implements.
package io.agora.rtm;

public abstract class Metadata {
    public abstract long getMajorRevision();

    public abstract void setMajorRevision(long majorRevision);

    public abstract MetadataItem[] getMetadataItems();

    public abstract void setMetadataItem(MetadataItem item);

    public abstract void clearMetadata();
}
