/*
 * Declares an abstract adapter type for GetRoomJoinRequestsQuery that adds no members to Adapter,
 * so a concrete subclass must implement its fromJson and toJson.
 */
package com.pelnorel.android.datasource.remote.adapter

import com.apollographql.apollo3.api.Adapter
import com.pelnorel.android.datasource.remote.GetRoomJoinRequestsQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantVisibilityModifier", "RedundantExplicitType",
    "LocalVariableName", "RedundantVisibilityModifier")
public abstract class GetRoomJoinRequestsQuery_VariablesAdapter : Adapter<GetRoomJoinRequestsQuery> {
}
