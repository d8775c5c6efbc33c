/*
 * Wraps a native metadata handle supplied by native code and forwards the revision and item
 * accessors to native methods on that handle. Every overridden method is synchronized and first
 * checks for a zero handle. With a zero handle, getters return 0 or null and setters do nothing.
 */
package io.agora.rtm.internal;

import io.agora.common.internal.CalledByNative;
import io.agora.rtm.Metadata;
import io.agora.rtm.MetadataItem;

class MetadataImpl extends Metadata {
	@CalledByNative
	public MetadataImpl(long nativeMetadata) {
		mNativeMetadata = nativeMetadata;
	}

	@Override
	public synchronized long getMajorRevision() {
		if (mNativeMetadata == 0) {
			return 0;
		}
		return nativeGetMajorRevision(mNativeMetadata);
	}

	@Override
	public synchronized void setMajorRevision(long majorRevision) {
		if (mNativeMetadata == 0) {
			return;
		}

		nativeSetMajorRevision(mNativeMetadata, majorRevision);
	}

	@Override
	public synchronized MetadataItem[] getMetadataItems() {
		if (mNativeMetadata == 0) {
			return null;
		}

		return nativeGetMetadataItems(mNativeMetadata);
	}

	@Override
	public synchronized void setMetadataItem(MetadataItem item) {
		if (mNativeMetadata == 0) {
			return;
		}

		// Validation runs after the zero-handle check, so with no handle even an invalid item is
		// ignored instead of throwing.
		if (item == null || item.getKey() == null || item.getValue() == null) {
			throw new IllegalArgumentException("invalid metadata item");
		}

		nativeSetMetadataItem(mNativeMetadata, item);
	}

	@Override
	public synchronized void clearMetadata() {
		if (mNativeMetadata == 0) {
			return;
		}

		nativeClearMetadata(mNativeMetadata);
	}

	private native long	nativeGetMajorRevision(long descriptor);
	private native void	nativeSetMajorRevision(long descriptor, long majorRevision);
	private native MetadataItem[] nativeGetMetadataItems(long descriptor);
	private native void	nativeSetMetadataItem(long descriptor, MetadataItem item);
	private native void	nativeClearMetadata(long descriptor);

	/**
	 * Returns the raw handle, which may be 0, without taking the object's monitor.
	 */
	public long getNativeMetadata() {
		return mNativeMetadata;
	}

	private long	mNativeMetadata;

	private static final String TAG = MetadataImpl.class.getSimpleName();
}
