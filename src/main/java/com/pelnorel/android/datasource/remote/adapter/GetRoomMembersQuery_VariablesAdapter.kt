package com.pelnorel.android.datasource.remote.adapter

import com.apollographql.apollo3.api.Adapter
import com.pelnorel.android.datasource.remote.GetRoomMembersQuery

/**
 * @nodoc
 */
public abstract class GetRoomMembersQuery_VariablesAdapter : Adapter<GetRoomMembersQuery>
