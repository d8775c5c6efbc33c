/*
 * Orders tasks by deadline with one comparator that runs in either direction. Instead of negating
 * results, it swaps which task is read as the first operand, so one rule chain gives opposite
 * orders. The rules check zero limitTime, then calendar day in the zone, then a "time" limitType
 * against other types, then the exact second. Both sort methods use the system default zone and
 * return a new sorted list.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.Task
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class TaskSorterImpl : TaskSorter {

    class TaskComparator(
        private val descending: Boolean,
        private val zoneId: ZoneId
    ) : Comparator<Task> {

        override fun compare(task1: Task, task2: Task): Int {
            val limitTime1 =
                Instant.ofEpochSecond(if (descending) task1.limitTime else task2.limitTime)
            val limitTime2 =
                Instant.ofEpochSecond(if (descending) task2.limitTime else task1.limitTime)

            val epochSecond1 = if (descending) task1.limitTime else task2.limitTime
            val epochSecond2 = if (descending) task2.limitTime else task1.limitTime
            val limitType1 = if (descending) task1.limitType else task2.limitType
            val limitType2 = if (descending) task2.limitType else task1.limitType

            // compare by calendar day in the given zone
            val localDate1 = LocalDateTime.ofInstant(limitTime1, zoneId).toLocalDate()
            val localDate2 = LocalDateTime.ofInstant(limitTime2, zoneId).toLocalDate()

            // Zero limits sort apart from set ones. Ascending with limits 100 and 0 reads 100 as
            // first, returns 1 and puts the 0 task last. Descending puts zero limits first.
            return if (epochSecond1 != 0L && epochSecond2 == 0L) {
                1
            } else if (epochSecond1 == 0L && epochSecond2 != 0L) {
                -1
            } else if (localDate1.isBefore(localDate2)) {
                1
            } else if (localDate1.isAfter(localDate2)) {
                -1
            } else if (limitType1 == "time" && limitType2 != "time") {
                // On the same day a "time" limit ranks as the later of the pair, so ascending
                // lists it before other types.
                1
            } else if ((limitType1 == "time" && limitType2 == "time")
                || (limitType1 != "time" && limitType2 != "time")
            ) {
                if (epochSecond1 < epochSecond2) 1
                else if (epochSecond1 > epochSecond2) -1
                else {
                    // This tie-break reads task1 and task2 unswapped, so equal limits fall back to
                    // ascending taskId in both directions.
                    val diff = task1.taskId.toLong() - task2.taskId.toLong()
                    if (diff > 0) 1
                    else if (diff < 0) -1
                    else 0
                }
            } else {
                -1
            }
        }
    }

    override fun sortAscending(taskList: List<Task>): List<Task> {
        return taskList.sortedWith(TaskComparator(false, ZoneId.systemDefault()))
    }

    override fun sortDescending(taskList: List<Task>): List<Task> {
        return taskList.sortedWith(TaskComparator(true, ZoneId.systemDefault()))
    }
}
