/*
 * Keeps the Context as a property; sharedPreferences is only a constructor argument.
 */
package com.pelnorel.android.datasource.local.db

import android.content.Context
import android.content.SharedPreferences

class SupportSQLiteOpenHelperFactory(val context: Context,
                                     sharedPreferences: SharedPreferences) {

  companion object
}
