/*
 * Implements ReviewPromotionDataSource over the given SharedPreferences, kept as the internal
 * reviewPromotionPreferences property; the companion object is empty.
 */
package com.pelnorel.android.datasource.local.reviewpromotion

import android.content.SharedPreferences

import com.pelnorel.android.repository.datasource.reviewpromotion.ReviewPromotionDataSource

class ReviewPromotionDataSourceImpl(sharedPreference: SharedPreferences) : ReviewPromotionDataSource {

    internal val reviewPromotionPreferences = sharedPreference

    companion object
}
