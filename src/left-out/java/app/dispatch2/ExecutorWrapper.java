/*
 * Adapts three kinds of scheduler to Executor: type 0 posts each task as a Choreographer frame
 * callback, type 1 hands it to a HandlerWrapper, and any other type posts it to an Android
 * Handler.
 */
package app.dispatch2;

import android.os.Handler;
import android.view.Choreographer;

import androidx.media3.common.util.HandlerWrapper;

import java.util.concurrent.Executor;

public final class ExecutorWrapper implements Executor {
    public final int type;
    public final Object target;

    public ExecutorWrapper(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.type) {
            case 0:
                Choreographer choreographer = (Choreographer) this.target;
                FrameCallback frameCallback = new FrameCallback(0, runnable);
                choreographer.postFrameCallback(frameCallback);
                return;
            case 1:
                ((HandlerWrapper) this.target).f(runnable);
                return;
            default:
                ((Handler) this.target).post(runnable);
                return;
        }
    }
}
