/*
 * Reads and writes RoomMemberEdgeFragment JSON, where role and node may each be null or absent.
 * The outer adapter hands role to MemberRole_ResponseAdapter and node to the Node adapter. Both
 * are wrapped in nullable(), so a JSON null becomes a Kotlin null and a Kotlin null is written
 * back as JSON null. The Node adapter is reached through obj(false), which opens the nested
 * object; inside it, id is still required.
 */
package com.pelnorel.android.datasource.remote.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.pelnorel.android.datasource.remote.adapter.idAdapter
import com.pelnorel.android.datasource.remote.type.MemberRole
import com.pelnorel.android.datasource.remote.type.adapter.MemberRole_ResponseAdapter

object RoomMemberEdgeFragmentImpl_ResponseAdapter {
  object RoomMemberEdgeFragment : Adapter<com.pelnorel.android.datasource.remote.fragment.RoomMemberEdgeFragment> {
    /**
     * Index 0 maps to role and index 1 to node; the when branches below rely on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("role", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pelnorel.android.datasource.remote.fragment.RoomMemberEdgeFragment {
      var role: MemberRole? = null
      var node: com.pelnorel.android.datasource.remote.fragment.RoomMemberEdgeFragment.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> role = MemberRole_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> node = Node.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here: a missing key leaves its local at null, so an empty object {} parses
      // to role = null and node = null.
      return com.pelnorel.android.datasource.remote.fragment.RoomMemberEdgeFragment(
        role = role,
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.pelnorel.android.datasource.remote.fragment.RoomMemberEdgeFragment,
    ) {
      writer.name("role")
      // nullable() writes JSON null when value.role is null, without calling the role adapter.
      MemberRole_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.role)
      writer.name("node")
      // A null node is written as JSON null; a non-null node goes through obj(false) and comes out
      // as {"id":…}.
      Node.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  }

  object Node : Adapter<com.pelnorel.android.datasource.remote.fragment.RoomMemberEdgeFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pelnorel.android.datasource.remote.fragment.RoomMemberEdgeFragment.Node {
      var id: String? = null
      // Keys other than id are skipped by selectName, and the loop ends when it returns -1.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = idAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // id is required inside a node even though the node itself is optional, so a node object
      // without id throws NullPointerException here.
      return com.pelnorel.android.datasource.remote.fragment.RoomMemberEdgeFragment.Node(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.pelnorel.android.datasource.remote.fragment.RoomMemberEdgeFragment.Node,
    ) {
      writer.name("id")
      idAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
