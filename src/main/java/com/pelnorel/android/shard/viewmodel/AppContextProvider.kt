/*
 * Returns the wrapped TimelineViewModel's application context on each call, usable where a () ->
 * Context is expected.
 */
package com.pelnorel.android.shard.viewmodel

import android.app.Application
import android.content.Context

/**
 * App context provider
 */
internal class AppContextProvider(
  private val viewModel: TimelineViewModel,
) : () -> Context {
  override fun invoke(): Context = viewModel.getApplication<Application>().applicationContext
}
