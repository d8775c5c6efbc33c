package com.pelnorel.android.shard.viewmodel

/**
 * Declares no members, so sorting needs a TaskSorterImpl reference.
 */
interface TaskSorter {
}
