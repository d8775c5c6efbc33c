package com.pelnorel.android.shard.updater

import com.pelnorel.android.shard.model.MeImpl
import kotlin.coroutines.cancellation.CancellationException

internal class Authorize(private val owner: GetUpdaterImpl) {
  suspend operator fun invoke() = try {
    (owner.me as MeImpl).login()

    true
  } catch (e: CancellationException) {
    throw e
  } catch (e: Exception) {
    // Any other login exception becomes this one error, and the cause isn't kept.
    throw IllegalStateException("Failure require re-authorize")
  }
}
