package com.pelnorel.android.shard.helper

import com.pelnorel.android.shard.CwApplication

/**
 * リソースを取得するHelper
 */
object ResourceFindHelper {

  /**
   * IDに対応したStringリソースを取得する
   * @param id StringリソースのID
   * @return IDに対応したStringのリソース
   */
  fun getStringById(id: Int) : String {
    // An unknown id throws Resources.NotFoundException instead of returning a default.
    return CwApplication.getAppContext().resources.getString(id)
  }
}
