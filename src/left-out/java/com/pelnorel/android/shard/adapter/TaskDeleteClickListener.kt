/*
 * Dialog button handler that ignores which button was pressed and launches a coroutine in the
 * adapter's view model scope to delete the task at the captured position.
 */
package com.pelnorel.android.shard.adapter

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TaskDeleteClickListener(
    private val adapter: TaskListAdapter,
    private val position: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        adapter.viewModel.viewModelScope.launch {
            adapter.onClickDeleteTask(position)
        }
    }
}
