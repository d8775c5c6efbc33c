package com.pelnorel.android.domain.chat.reaction

/*
 * 最新のReactionTypesを取得したかどうか
 */
interface IsFetchedReactionTypesUseCase
