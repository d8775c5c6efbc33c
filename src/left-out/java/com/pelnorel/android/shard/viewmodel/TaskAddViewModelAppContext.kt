/*
 * Returns the task-add view model's application context, looked up again on each call.
 */
package com.pelnorel.android.shard.viewmodel

import android.content.Context

internal class TaskAddViewModelAppContext(
    private val viewModel: TaskAddViewModel
) : () -> Context {

    override fun invoke(): Context {
        return viewModel.activity().applicationContext
    }
}
