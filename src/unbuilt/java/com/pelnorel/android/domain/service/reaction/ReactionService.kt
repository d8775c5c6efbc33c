package com.pelnorel.android.domain.service.reaction

/**
 * Declares no members, so callers need ReactionServiceImpl to reach its methods.
 */
interface ReactionService
