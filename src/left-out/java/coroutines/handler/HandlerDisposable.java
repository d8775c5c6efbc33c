/*
 * Disposable handle that, on dispose, calls removeCallbacks with the stored runnable on the c
 * field of the given coroutine handler context.
 */
package coroutines.handler;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerDisposable implements DisposableHandle {
    public final HandlerContext handlerContext;
    public final Runnable callback;

    public HandlerDisposable(HandlerContext handlerContext, Runnable callback) {
        this.handlerContext = handlerContext;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        this.handlerContext.c.removeCallbacks(this.callback);
    }
}
