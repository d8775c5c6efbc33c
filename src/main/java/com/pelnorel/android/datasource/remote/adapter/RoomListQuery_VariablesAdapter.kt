/*
 * Declares an abstract adapter type for RoomListQuery with no members of its own.
 */
package com.pelnorel.android.datasource.remote.adapter

import com.apollographql.apollo3.api.Adapter
import com.pelnorel.android.datasource.remote.RoomListQuery

public abstract class RoomListQuery_VariablesAdapter : Adapter<RoomListQuery>
