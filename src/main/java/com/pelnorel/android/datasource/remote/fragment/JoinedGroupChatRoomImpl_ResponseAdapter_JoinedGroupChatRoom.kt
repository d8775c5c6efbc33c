/*
 * Reads a joined group chat room from a GraphQL JSON response into JoinedGroupChatRoom. The static
 * read walks the object's keys and hands each known one to a scalar, enum or nested-object
 * adapter. It builds the result once the keys run out. Nested state and joinRequests use their own
 * adapters wrapped with obj(false), which open and close those inner objects.
 */
package com.pelnorel.android.datasource.remote.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.obj
import com.pelnorel.android.datasource.remote.type.MemberRole
import com.pelnorel.android.datasource.remote.type.adapter.MemberRole_ResponseAdapter

abstract class JoinedGroupChatRoomImpl_ResponseAdapter_JoinedGroupChatRoom : Adapter<JoinedGroupChatRoom> {
  companion object {
  /**
   * selectName returns a key's index in this list, and the when branches in read are numbered to
   * match, so adding or reordering names means renumbering them.
   */
  val responseNames: List<String> = listOf(
  	"listingMemberAllowed",
    "uploadingFileAllowed",
    "creatingTaskAllowed",
    "sendingMessageAllowed",
    "needAcceptanceToJoin",
    "isPublic",
    "linkName",
    "publicDescription",
    "headerImageUrl",
    "role",
    "state",
    "joinRequests"
  )

  /**
   * The reader must already be inside the room object, since read neither opens nor closes it;
   * every field starts null so a missing key can be detected.
   */
  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinedGroupChatRoom {
  	var _listingMemberAllowed: Boolean? = null
    var _uploadingFileAllowed: Boolean? = null
    var _creatingTaskAllowed: Boolean? = null
    var _sendingMessageAllowed: Boolean? = null
    var _needAcceptanceToJoin: Boolean? = null
    var _isPublic: Boolean? = null
    var _linkName: String? = null
    var _publicDescription: String? = null
    var _headerImageUrl: Any? = null
    var _role: MemberRole? = null
    var _state: JoinedGroupChatRoom.State? = null
    var _joinRequests: JoinedGroupChatRoom.JoinRequests? = null
    while(true) {
      // A repeated key overwrites the value read earlier; any result other than 0 to 11 ends the
      // loop.
      when (reader.selectName(responseNames)) {
				0 -> _listingMemberAllowed = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> _uploadingFileAllowed = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> _creatingTaskAllowed = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> _sendingMessageAllowed = BooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> _needAcceptanceToJoin = BooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> _isPublic = BooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> _linkName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> _publicDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> _headerImageUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        9 -> _role = MemberRole_ResponseAdapter.fromJson(reader, customScalarAdapters)
        10 -> _state = JoinedGroupChatRoomImpl_ResponseAdapter_State.obj(false).fromJson(reader, customScalarAdapters)
        11 -> _joinRequests = JoinedGroupChatRoomImpl_ResponseAdapter_JoinRequests.obj(false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Nine fields are required, and !! throws when one was never read; linkName, publicDescription
    // and headerImageUrl stay null if missing. So a response lacking role fails here even when
    // every flag is present.
    return JoinedGroupChatRoom(
      listingMemberAllowed = _listingMemberAllowed!!,
      uploadingFileAllowed = _uploadingFileAllowed!!,
      creatingTaskAllowed = _creatingTaskAllowed!!,
      sendingMessageAllowed = _sendingMessageAllowed!!,
      needAcceptanceToJoin = _needAcceptanceToJoin!!,
      isPublic = _isPublic!!,
      linkName = _linkName,
      publicDescription = _publicDescription,
      headerImageUrl = _headerImageUrl,
      role = _role!!,
      state = _state!!,
      joinRequests = _joinRequests!!
    )
  }
  }
}
