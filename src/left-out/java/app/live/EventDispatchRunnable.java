/*
 * Carries a decoder name plus two long values to a renderer listener on whatever thread runs it.
 * Kind 0 treats the dispatcher as a video EventDispatcher and calls its listener's z. Any other
 * kind treats it as an audio EventDispatcher and calls s.
 */
package app.live;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class EventDispatchRunnable
        implements Runnable {
	// Fields
	public final int kind;
	/**
	 * Typed as Object so one class serves both dispatchers; its real type must match kind,
	 * otherwise run throws ClassCastException.
	 */
	public final Object dispatcher;
	public final String decoderName;
	public final long timestampMs;
	public final long durationMs;

	// Constructors
	public EventDispatchRunnable(final Object dispatcher, final String decoderName, final long timestampMs, final long durationMs, final int kind) {
		super();
		this.kind = kind;
		this.dispatcher = dispatcher;
		this.decoderName = decoderName;
		this.timestampMs = timestampMs;
		this.durationMs = durationMs;
	}


	// Methods
	@Override
	public final void run() {
		final long timestampMs = this.timestampMs;
		final long durationMs = this.durationMs;
		final Object dispatcher = this.dispatcher;
		switch (this.kind) {
			case 0: {
				final VideoRendererEventListener.EventDispatcher videoRendererEventDispatcher = (VideoRendererEventListener.EventDispatcher) dispatcher;
				videoRendererEventDispatcher.getClass();
				int ignored = Util.a_4;
				// The constructor takes the name before the two longs, but z and s receive it
				// last.
				videoRendererEventDispatcher.b.z(timestampMs, durationMs, this.decoderName);
				break;
			}
			default: {
				final AudioRendererEventListener.EventDispatcher audioRendererEventDispatcher = (AudioRendererEventListener.EventDispatcher) dispatcher;
				audioRendererEventDispatcher.getClass();
				int ignored = Util.a_4;
				audioRendererEventDispatcher.b.s(timestampMs, durationMs, this.decoderName);
				break;
			}
		}
	}
}
