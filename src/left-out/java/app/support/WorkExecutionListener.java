/*
 * Reacts to a finished WorkManager job by queuing a kind-0 SchedulingTask on the given executor,
 * so the scheduler updates run there rather than on the thread that reports completion.
 */
package app.support;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkExecutionListener
        implements ExecutionListener {
	// Fields
	public final Executor executor;
	public final List schedulers;
	public final Configuration configuration;
	public final WorkDatabase database;

	// Constructors
	public WorkExecutionListener(final Executor executor, final List list, final Configuration configuration, final WorkDatabase workDatabase) {
		super();
		this.executor = executor;
		this.schedulers = list;
		this.configuration = configuration;
		this.database = workDatabase;
	}


	// Methods
	@Override
	public final void onExecuted(final WorkGenerationalId workGenerationalId, final boolean needsReschedule) {
		final int ignored = Schedulers.a;
		// The argument order matches what kind 0 of SchedulingTask reads: the scheduler list, then
		// the work id, the configuration and the database.
		final SchedulingTask schedulingTask = new SchedulingTask(this.schedulers, workGenerationalId, this.configuration, this.database, 0);
		this.executor.execute(schedulingTask);
	}
}
