/*
 * Mutable holder whose requestId, initially 0, native code sets through setRequestId.
 */
package io.agora.rtm.internal;

import io.agora.common.internal.CalledByNative;

class RequestInfo {
	public RequestInfo() {}

	@CalledByNative
	public void setRequestId(long requestId) {
		this.requestId = requestId;
	}

	public long requestId = 0;
}
