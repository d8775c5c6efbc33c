/*
 * Converts RoomJoinRequestFragment values to and from JSON through three nested adapters. The top
 * adapter reads id and requestedAccount and hands requestedAccount to the RequestedAccount
 * adapter, which hands avatar on to the Avatar adapter. Each fromJson loops over keys with
 * selectName, keeps each recognised field in a nullable local, and builds the data class once the
 * object has no more keys. Nested objects go through obj(false), which opens and closes the inner
 * JSON object around the inner adapter without buffering it. Each toJson writes only name/value
 * pairs in the same order; the surrounding braces come from the obj wrapper or the caller.
 */
package com.pelnorel.android.datasource.remote.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.pelnorel.android.datasource.remote.adapter.idAdapter

object RoomJoinRequestFragmentImpl_ResponseAdapter {
  object RoomJoinRequestFragment : Adapter<com.pelnorel.android.datasource.remote.fragment.RoomJoinRequestFragment> {
    /**
     * selectName returns an index into this list, so the order must match the when branches: 0 is
     * id and 1 is requestedAccount.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "requestedAccount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pelnorel.android.datasource.remote.fragment.RoomJoinRequestFragment {
      var id: String? = null
      var requestedAccount: com.pelnorel.android.datasource.remote.fragment.RoomJoinRequestFragment.RequestedAccount? = null
      // selectName skips any key not listed in RESPONSE_NAMES and returns -1 once the object has
      // no keys left, which sends control to else and ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = idAdapter.fromJson(reader, customScalarAdapters)
          1 -> requestedAccount = RequestedAccount.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: if either key never appeared, its !! throws NullPointerException
      // instead of returning a partial object.
      return com.pelnorel.android.datasource.remote.fragment.RoomJoinRequestFragment(
        id = id!!,
        requestedAccount = requestedAccount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.pelnorel.android.datasource.remote.fragment.RoomJoinRequestFragment,
    ) {
      writer.name("id")
      idAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("requestedAccount")
      // requestedAccount is written as a nested object, for example
      // "requestedAccount":{"id":…,"name":…,"avatar":{"filename":…}}.
      RequestedAccount.obj(false).toJson(writer, customScalarAdapters,
          value.requestedAccount)
    }
  }

  object RequestedAccount : Adapter<com.pelnorel.android.datasource.remote.fragment.RoomJoinRequestFragment.RequestedAccount> {
    /**
     * Index 2 is avatar. A name listed here without a matching when branch would fall to else and
     * end the loop early, leaving the rest of the object unread.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "avatar")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pelnorel.android.datasource.remote.fragment.RoomJoinRequestFragment.RequestedAccount {
      var id: String? = null
      var name: String? = null
      var avatar: com.pelnorel.android.datasource.remote.fragment.RoomJoinRequestFragment.Avatar? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = idAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> avatar = Avatar.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, name and avatar are all required; a key that never appeared throws at its !! here.
      return com.pelnorel.android.datasource.remote.fragment.RoomJoinRequestFragment.RequestedAccount(
        id = id!!,
        name = name!!,
        avatar = avatar!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.pelnorel.android.datasource.remote.fragment.RoomJoinRequestFragment.RequestedAccount,
    ) {
      writer.name("id")
      idAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("avatar")
      Avatar.obj(false).toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  object Avatar : Adapter<com.pelnorel.android.datasource.remote.fragment.RoomJoinRequestFragment.Avatar> {
    val RESPONSE_NAMES: List<String> = listOf("filename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pelnorel.android.datasource.remote.fragment.RoomJoinRequestFragment.Avatar {
      var filename: String? = null
      // This is the same key loop with an explicit label. Only filename is read, and selectName
      // skips every other key.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> filename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.pelnorel.android.datasource.remote.fragment.RoomJoinRequestFragment.Avatar(
        filename = filename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.pelnorel.android.datasource.remote.fragment.RoomJoinRequestFragment.Avatar,
    ) {
      writer.name("filename")
      StringAdapter.toJson(writer, customScalarAdapters, value.filename)
    }
  }
}
