package com.pelnorel.android.repository.datasource.chat.reaction

/**
 * Reaction の全種類の情報を localとstorage にて持つ可でlocal保存の部分
 */
interface AllReactionLocalDataSource
