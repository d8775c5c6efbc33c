package com.pelnorel.android.repository.datasource.chat.reaction

/**
 * Reaction のPreset取得などの情報をlocal とstorage に持つ可でlocalの部分
 */
interface ReactionLocalDataSource
