/*
 * Runs one of two scheduling jobs chosen by kind, reusing the four Object fields under different
 * types for each kind. Kind 0 passes a finished work id to each WorkManager Scheduler in a list,
 * then hands the list to Schedulers.b with the configuration and database. Any other kind finds
 * the datatransport backend for a context, lets it transform the event, writes the result through
 * the DefaultScheduler's guard with an EventStoreWriter, and reports the outcome to the callback.
 */
package app.support;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import app.tasks.EventStoreWriter;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.List;
import java.util.logging.Logger;

public final class SchedulingTask
        implements Runnable {
	// Fields
	public final int kind;
	/**
	 * For kind 0 these hold a Scheduler list, a WorkGenerationalId, a Configuration and a
	 * WorkDatabase; otherwise a DefaultScheduler, a TransportContext, a TransportScheduleCallback
	 * and an EventInternal.
	 */
	public final Object schedulers;
	public final Object target;
	public final Object configOrCallback;
	public final Object database;

	// Constructors
	public SchedulingTask(final Object o, final Object o2, final Object o3, final Object o4, final int kind) {
		super();
		this.kind = kind;
		this.schedulers = o;
		this.target = o2;
		this.configOrCallback = o3;
		this.database = o4;
	}


	// Methods
	@Override
	public final void run() {
		final Object schedulers = this.schedulers;
		final Object database = this.database;
		final Object configOrCallback = this.configOrCallback;
		final Object target = this.target;
		switch (this.kind) {
			case 0: {
				final int ignored = Schedulers.a;
				final List list = (List) schedulers;
				// Every scheduler gets a(id) in list order before Schedulers.b runs; an empty list
				// goes straight to that call.
				for (final Scheduler scheduler : (List<Scheduler>) list) {
					final String str = ((WorkGenerationalId) target).a_4;
					scheduler.a(str);
				}
				Schedulers.b((Configuration) configOrCallback, (WorkDatabase) database, list);
				break;
			}
			default: {
				final TransportContext context = (TransportContext) target;
				final TransportScheduleCallback callback = (TransportScheduleCallback) configOrCallback;
				final EventInternal eventInternal = (EventInternal) database;
				final Logger defaultLogger = DefaultScheduler.f;
				final DefaultScheduler defaultScheduler = (DefaultScheduler) schedulers;
				defaultScheduler.getClass();
				final Logger logger = DefaultScheduler.f;
				try {
					final TransportBackend backend = defaultScheduler.c.a(context.b());
					String message;
					// An unregistered backend name is not thrown: it is logged and the callback
					// gets an IllegalArgumentException carrying the same message.
					if (backend == null) {
						message = "Transport backend '" + context.b() + "' is not registered";
						logger.warning(message);
						callback.a(new IllegalArgumentException(message));
					} else {
						final EventInternal decorated = backend.a(eventInternal);
						final SynchronizationGuard guard = defaultScheduler.e;
						((SQLiteEventStore) guard).w(new EventStoreWriter(defaultScheduler, context, decorated, 6));
						callback.a(null);
					}
				} catch (Exception exception) {
					// Any failure in the lookup, the transformation, the cast of the guard to
					// SQLiteEventStore or the write ends here and goes to the callback instead of
					// escaping run.
					logger.warning("Error scheduling event " + exception.getMessage());
					callback.a(exception);
				}
				break;
			}
		}
	}
}
