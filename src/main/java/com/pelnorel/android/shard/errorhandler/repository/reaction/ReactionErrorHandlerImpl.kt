package com.pelnorel.android.shard.errorhandler.repository.reaction

import android.content.Context
import com.pelnorel.android.core.Logger
import com.pelnorel.android.repository.datasource.chat.reaction.ReactionErrorHandler

/**
 * The reaction repository's error handler. The repository notifies the user through context and
 * logs through logger when a write finds the storage full.
 */
class ReactionErrorHandlerImpl(
    val context: Context,
    val logger: Logger
) : ReactionErrorHandler
