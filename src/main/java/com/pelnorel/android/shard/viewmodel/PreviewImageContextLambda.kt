/*
 * Supplies the lazy context of a PreviewImageViewModel by returning its application's context.
 */
package com.pelnorel.android.shard.viewmodel

import android.app.Application
import android.content.Context

internal class PreviewImageContextLambda(private val model: PreviewImageViewModel) : () -> Context? {

  override fun invoke(): Context? {
    return model.getApplication<Application>().applicationContext
  }
}
