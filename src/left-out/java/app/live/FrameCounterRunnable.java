/*
 * Passes an int count and a long time to the video listener in the dispatcher's field b, calling u
 * for kind 0 and t for kind 1.
 */
package app.live;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class FrameCounterRunnable
        implements Runnable {
	// Fields
	public final int kind;
	public final VideoRendererEventListener.EventDispatcher dispatcher;
	public final int count;
	public final long timeMs;

	// Constructors
	public FrameCounterRunnable(final VideoRendererEventListener.EventDispatcher videoRendererEventDispatcher, final int count, final long timeMs) {
		super();
		// Kind comes only from the parameter order: (dispatcher, 5, 100L) matches this
		// int-then-long constructor, sets kind 0, and run then calls u(5, 100).
		this.kind = 0;
		this.dispatcher = videoRendererEventDispatcher;
		this.count = count;
		this.timeMs = timeMs;
	}

	public FrameCounterRunnable(final VideoRendererEventListener.EventDispatcher videoRendererEventDispatcher, final long timeMs, final int count) {
		super();
		// The long-then-int order selects kind 1, so (dispatcher, 100L, 5) leads to t(5, 100),
		// with count still passed first.
		this.kind = 1;
		this.dispatcher = videoRendererEventDispatcher;
		this.timeMs = timeMs;
		this.count = count;
	}


	// Methods
	@Override
	public final void run() {
		final int count = this.count;
		final long timeMs = this.timeMs;
		final VideoRendererEventListener.EventDispatcher videoRendererEventDispatcher = this.dispatcher;
		final int kind = this.kind;
		videoRendererEventDispatcher.getClass();
		switch (kind) {
			case 0: {
				final int ignored = Util.a_4;
				videoRendererEventDispatcher.b.u(count, timeMs);
				break;
			}
			default: {
				final int ignored = Util.a_4;
				videoRendererEventDispatcher.b.t(count, timeMs);
				break;
			}
		}
	}
}
