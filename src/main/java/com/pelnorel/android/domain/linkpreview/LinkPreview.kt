/*
 * Holds one preview result, whose type steers the fetch use case: a cached SUCCESS preview is
 * reused, and an IN_PROGRESS one is requested once more.
 */
package com.pelnorel.android.domain.linkpreview

import androidx.annotation.Keep

@Keep
data class LinkPreview(val type: Type, val title: String, val url: String?, val image: Image? = null, val favicon: Favicon?) {
  @Keep
  enum class Type {
    SUCCESS, NO_DATA, NO_TITLE, IN_PROGRESS
  }

  @Keep
  data class Favicon(val url: String?)

  @Keep
  data class Image(val url: String?)
}
