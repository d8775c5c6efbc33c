package com.pelnorel.android.shard.ui.locale

import java.util.Locale

/**
 * ロケールを提供する
 */
interface LocaleProvider {

  /**
   * ロケールを返却する
   */
  fun getLocale(): Locale

  /**
   * 言語タグを返却する
   */
  fun getLanguageTag(): String
}
