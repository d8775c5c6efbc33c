/*
 * Delivers a DecoderCounters object to the video listener held in the dispatcher's field b,
 * picking the listener method by kind. Kind 0 calls k. Any other kind first enters and leaves the
 * counters' monitor and then calls x.
 */
package app.live;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class DecoderCountersRunnable
        implements Runnable {
	// Fields
	public final int kind;
	public final VideoRendererEventListener.EventDispatcher dispatcher;
	public final DecoderCounters counters;

	// Constructors
	public DecoderCountersRunnable(final VideoRendererEventListener.EventDispatcher videoRendererEventDispatcher, final DecoderCounters decoderCounters, final int kind) {
		super();
		this.kind = kind;
		this.dispatcher = videoRendererEventDispatcher;
		this.counters = decoderCounters;
	}


	// Methods
	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				final VideoRendererEventListener.EventDispatcher videoRendererEventDispatcher = this.dispatcher;
				// getClass() here only forces a NullPointerException when the dispatcher is null,
				// before the listener is reached.
				videoRendererEventDispatcher.getClass();
				final int ignored = Util.a_4;
				videoRendererEventDispatcher.b.k(this.counters);
				break;
			}
			default: {
				final VideoRendererEventListener.EventDispatcher videoRendererEventDispatcher2 = this.dispatcher;
				final DecoderCounters decoderCounters = this.counters;
				videoRendererEventDispatcher2.getClass();
				// The empty block takes and releases the counters' lock, so writes other threads
				// made while holding that lock are visible before the counters are handed to x.
				synchronized (decoderCounters) {
				}
				final VideoRendererEventListener videoRendererEventListener = videoRendererEventDispatcher2.b;
				final int ignored = Util.a_4;
				videoRendererEventListener.x(decoderCounters);
				break;
			}
		}
	}
}
