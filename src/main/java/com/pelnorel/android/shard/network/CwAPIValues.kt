/*
 * Builds the user agent once, on first use of the object, so a later language change isn't
 * reflected.
 */
package com.pelnorel.android.shard.network

import android.os.Build
import com.pelnorel.android.shard.application.locale.CwLocale

object CwAPIValues {

    val USER_AGENT = "The Eurasia ExampleChat Mobile/7.21.0 Android ${Build.VERSION.RELEASE} (${Build.MODEL} - ${CwLocale.languageCode})"
}
