/*
 * Holds the SharedPreferences it is given and exposes them within the module as preferences; it
 * defines no other members.
 */
package com.pelnorel.android.datasource.local.chat.reaction

import android.content.SharedPreferences

import com.pelnorel.android.repository.datasource.chat.reaction.ReactionConditionsLocalDataSource

class ReactionConditionsLocalDataSourceImpl(
    sharedPreference: SharedPreferences
): ReactionConditionsLocalDataSource {

    companion object

    internal val preferences = sharedPreference

}
