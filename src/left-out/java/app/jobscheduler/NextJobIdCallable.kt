/*
 * Hands out a job id in the range 0..maxId using the counter that nextId keeps in the WorkManager
 * database under a fixed key. When the counter leaves that range, it is reset to the lower bound.
 */
package app.jobscheduler

import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import androidx.work.impl.utils.IdGenerator
import androidx.work.impl.utils.nextId
import java.util.concurrent.Callable

class NextJobIdCallable(
    val idGenerator: IdGenerator,
    val maxId: Int,
) : Callable<Int> {

    val minId: Int = 0

    override fun call(): Int {
        val workDatabase: WorkDatabase = idGenerator.workDatabase
        var nextId: Int = workDatabase.nextId("next_job_scheduler_id")
        // Out of range: restart from the lower bound and store the id after it
        if (minId > nextId || nextId > maxId) {
            workDatabase.preferenceDao()
                .insertPreference(Preference("next_job_scheduler_id", (minId + 1).toLong()))
            // Example: with maxId 100 and a counter of 101, the stored value becomes 1 and 0 is
            // returned, so the next call continues from 1.
            nextId = minId
        }
        return nextId
    }
}
