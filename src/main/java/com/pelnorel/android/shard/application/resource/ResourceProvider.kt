package com.pelnorel.android.shard.application.resource

import androidx.annotation.StringRes

interface ResourceProvider {
  /**
   * Delegates with no format arguments; any implementer other than ResourceProviderImpl throws
   * ClassCastException.
   */
  fun getString(@StringRes id: Int): String {
    return (this as ResourceProviderImpl).getString(id, *emptyArray<Any>())
  }

  /**
   * The string with its format arguments filled in.
   */
  fun getString(@StringRes id: Int, vararg arguments: Any): String
}
