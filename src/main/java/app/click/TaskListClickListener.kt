/*
 * Dispatches a task row button click to the adapter by mode: 0 deletes, 1 opens and any other
 * value marks the task done, each using the stored task position.
 */
package app.click

import android.view.View
import com.pelnorel.android.shard.adapter.TaskListAdapter

class TaskListClickListener : View.OnClickListener {

    private val taskPosition: Int
    private val adapter: TaskListAdapter
    private val mode: Int

    constructor(adapter: TaskListAdapter, taskPosition: Int, mode: Int) {
        this.mode = mode
        this.adapter = adapter
        this.taskPosition = taskPosition
    }

    /**
     * @inheritdoc
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> adapter.onClickDelete(this.taskPosition)
            1 -> adapter.onClickOpen(this.taskPosition)
            else -> adapter.onClickDone(this.taskPosition)
        }
    }
}
