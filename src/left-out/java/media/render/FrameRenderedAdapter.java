/*
 * Bridges the platform MediaCodec frame-rendered callback to a Media3 adapter listener, passing
 * only the presentation time to the listener's a method and dropping the codec and nanoTime.
 */
package media.render;

import android.media.MediaCodec;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter;

public final class FrameRenderedAdapter implements MediaCodec.OnFrameRenderedListener {
    public final SynchronousMediaCodecAdapter adapter;
    public final MediaCodecAdapter.OnFrameRenderedListener listener;

    public FrameRenderedAdapter(SynchronousMediaCodecAdapter adapter, MediaCodecAdapter.OnFrameRenderedListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        // getClass dereferences adapter, so a null adapter throws here before the listener runs.
        adapter.getClass();
        listener.a(presentationTimeUs);
    }
}
