/*
 * Supplies, as a no-argument function, the application-wide Context of the view model's
 * Application rather than a screen's Context.
 */
package com.pelnorel.android.shard.viewmodel

import android.app.Application
import android.content.Context

internal class ApplicationContextProvider(
    private val viewModel: PreviewPdfViewModel,
) : () -> Context {
    override fun invoke(): Context {
        return viewModel.getApplication<Application>().applicationContext
    }
}
