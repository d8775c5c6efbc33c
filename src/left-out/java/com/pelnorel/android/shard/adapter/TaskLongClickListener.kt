/*
 * Long-press handler that gives FragmentUtils.showIfAbsent the activity's fragment manager, the
 * tag "MessageCopyDialog" and a lambda that builds the copy dialog for the captured task.
 */
package com.pelnorel.android.shard.adapter

import android.view.View
import com.pelnorel.android.domain.model.Task
import com.pelnorel.android.shard.fragment.dialog.MessageCopyDialog
import com.pelnorel.android.shard.util.FragmentUtils

class TaskLongClickListener(
    private val adapter: TaskListAdapter,
    private val task: Task
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        FragmentUtils.showIfAbsent(adapter.activity.supportFragmentManager, "MessageCopyDialog") {
            MessageCopyDialog.newInstance(task)
        }
        // Returning true consumes the long press, so no ordinary click is delivered for the same
        // touch.
        return true
    }
}
