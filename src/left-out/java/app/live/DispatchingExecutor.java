/*
 * Executor whose behaviour is fixed by the mode given at construction; execute switches on it for
 * every submitted runnable.
 */
package app.live;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class DispatchingExecutor
        implements Executor {
	// Fields
	public final int mode;

	// Constructors
	public DispatchingExecutor(final int mode) {
		super();
		this.mode = mode;
	}


	// Methods
	private final void dispatch(final Runnable runnable) {
	}


	@Override
	public final void execute(final Runnable runnable) {
		switch (this.mode) {
			case 0:
				this.dispatch(runnable);
				break;
			case 1:
				final ArchTaskExecutor instance = ArchTaskExecutor.a();
				instance.a.b.execute(runnable);
				break;
			default:
				// Any mode other than 0 or 1 runs the task synchronously on the calling thread, so
				// its exceptions reach the caller of execute.
				runnable.run();
				break;
		}
	}
}
