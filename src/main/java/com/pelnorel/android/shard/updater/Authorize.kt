package com.pelnorel.android.shard.updater

import com.pelnorel.android.shard.model.MeImpl

internal class Authorize(private val owner: GetUpdaterImpl) {
  suspend operator fun invoke() = try {
    (owner.me as MeImpl).login()

    true
  } catch (e: Exception) {
    // Any login exception becomes this one error, and the cause isn't kept.
    throw IllegalStateException("Failure require re-authorize")
  }
}
