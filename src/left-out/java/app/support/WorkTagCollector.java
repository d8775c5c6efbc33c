/*
 * Inside call(), looks up the tags of one work spec and appends them to a caller-owned list, then
 * returns the result of the work spec DAO's i for the same id.
 */
package app.support;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkTagCollector
        implements Callable {
	// Fields
	public final Processor processor;
	public final ArrayList collected;
	public final String workSpecId;

	// Constructors
	public WorkTagCollector(final Processor processor, final ArrayList collected, final String workSpecId) {
		super();
		this.processor = processor;
		this.collected = collected;
		this.workSpecId = workSpecId;
	}


	// Methods
	@Override
	public final Object call() {
		final WorkDatabase workDatabase = this.processor.e;
		final WorkTagDao_Impl tagDao = (WorkTagDao_Impl) workDatabase.u();
		final String id = this.workSpecId;
		final ArrayList tags = tagDao.a(id);
		// Tags are appended before i runs, so the list keeps them even if that lookup throws;
		// repeated calls add duplicates.
		this.collected.addAll(tags);
		return ((WorkSpecDao_Impl) workDatabase.t()).i(id);
	}
}
