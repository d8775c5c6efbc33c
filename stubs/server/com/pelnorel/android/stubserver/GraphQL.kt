/*
 * Stands in for: the app's GraphQL endpoint (POST or GET /graphql), for the three operations the app
 * sends: RoomListQuery, GetRoomMembers and GetRoomJoinRequests (by operationName, by the query text
 * or by their persisted-query ids). The answers follow the operations' documents: IDs are the
 * Base64 of the decimal id, lastUpdatedTime is in milliseconds, roles are ADMIN, MEMBER or READONLY,
 * and lists page with an opaque cursor. The caller is the account of the gateway session token,
 * sent as "Authorization: Bearer <token>" or as the cwssid cookie.
 */
package com.pelnorel.android.stubserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import java.util.Base64

class GraphQL(private val state: StubState) {
    private val ids = mapOf(
        "9fb518ee8fe5ae0be31d48bdecbb3c7a9aa1267c11b003f29412860c87fbf8e9" to "RoomListQuery",
        "c15c9c071c1df1eec555dfe3a3a915be4eb345e6d9b2dc77f3f297708e0063d7" to "GetRoomMembers",
        "c57cad8912560b9ca894abab482a4d585094ddd9d24d5effd8f3835a83b4ade8" to "GetRoomJoinRequests")

    fun handle(req: Req): Resp {
        val body = if (req.method == "POST") Json.parseToJsonElement(String(req.body)).jsonObject else JsonObject(req.query.mapValues {
            if (it.key == "variables" || it.key == "extensions") Json.parseToJsonElement(it.value) else JsonPrimitive(it.value)
        })
        val token = req.headers["authorization"]?.removePrefix("Bearer ")?.trim() ?: req.cookie("cwssid")
        val aid = state.sessions[token] ?: return error("UNAUTHORIZED", "unauthorized", 401)
        val hash = ((body["extensions"] as? JsonObject)?.get("persistedQuery") as? JsonObject)?.get("sha256Hash")
        val name = (body["operationName"] as? JsonPrimitive)?.content
            ?: (body["query"] as? JsonPrimitive)?.content?.let { Regex("query\\s+(\\w+)").find(it)?.groupValues?.get(1) }
            ?: ids[(hash as? JsonPrimitive)?.content]
        val vars = Params(body["variables"] as? JsonObject ?: obj())
        val data = when (name) {
            "RoomListQuery" -> roomList(aid, vars.str("after"), req.base)
            "GetRoomMembers" -> obj("room" to roomOf(aid, vars)?.let { r ->
                obj("__typename" to typeName(r), "id" to id(r.id), "members" to members(r, aid, vars.str("after")))
            })
            "GetRoomJoinRequests" -> obj("room" to roomOf(aid, vars)?.let { r ->
                obj("__typename" to typeName(r), "id" to id(r.id)) +
                    if (r.isGroup) obj("joinRequests" to joinRequests(r, aid, vars.str("after"), 100)) else obj()
            })
            else -> return error("BAD_QUERY", "unknown operation: $name", 200)
        }
        return Resp.json(obj("data" to data))
    }

    private fun error(code: String, message: String, status: Int) =
        Resp.json(obj("errors" to listOf(mapOf("message" to message, "extensions" to mapOf("code" to code)))), status)

    private fun id(n: Long) = Base64.getEncoder().encodeToString(n.toString().toByteArray())
    private fun decode(s: String?) = runCatching { String(Base64.getDecoder().decode(s)).toLong() }.getOrNull()
    private fun typeName(r: Room) = when (r.type) { Room.GROUP -> "JoinedGroupChatRoom"; Room.DIRECT -> "DirectChatRoom"; else -> "MyChatRoom" }
    private fun roomOf(aid: Long, vars: Params) = state.rooms[decode(vars.str("roomId"))]?.takeIf { aid in it.members }

    /** One page of [all] after the cursor [after] (the Base64 of an offset). */
    private fun <T> page(all: List<T>, after: String?, first: Int): Pair<List<T>, Map<String, Any?>> {
        val from = decode(after)?.toInt() ?: 0
        val items = all.drop(from).take(first)
        val end = from + items.size
        return items to mapOf("endCursor" to if (items.isEmpty()) null else id(end.toLong()), "hasNextPage" to (end < all.size))
    }

    private fun role(r: Int) = when (r) { 1 -> "ADMIN"; 3 -> "READONLY"; else -> "MEMBER" }

    private fun members(r: Room, aid: Long, after: String?): JsonObject {
        val visible = if (r.allowSeeMember || r.members[aid] == 1) r.members.entries.toList() else r.members.entries.filter { it.key == aid }
        val (items, info) = page(visible, after, 1000)
        return obj("pageInfo" to info, "edges" to items.map {
            mapOf("__typename" to "RoomMemberEdge", "role" to role(it.value), "node" to mapOf("id" to id(it.key)))
        })
    }

    private fun joinRequests(r: Room, aid: Long, after: String?, first: Int): JsonObject {
        val list = if (r.members[aid] == 1) r.joinRequests.mapNotNull { state.accounts[it] } else emptyList()
        val (items, info) = page(list, after, first)
        return obj("pageInfo" to info, "nodes" to items.map {
            mapOf("__typename" to "RoomJoinRequest", "id" to Base64.getEncoder().encodeToString("${r.id}-${it.id}".toByteArray()),
                "requestedAccount" to mapOf("id" to id(it.id), "name" to it.name, "avatar" to mapOf("filename" to (it.profile["av"] ?: "ico_default.png"))))
        })
    }

    private fun roomList(aid: Long, after: String?, base: String): JsonObject {
        val (rooms, info) = page(state.roomsOf(aid).sortedByDescending { it.updated }, after, 1000)
        val nodes = rooms.map { r ->
            val read = r.readIndex[aid] ?: 0L
            val total = r.messages.lastOrNull()?.index ?: 0L
            val openTasks = state.tasks.values.filter { it.roomId == r.id && !it.done && it.assignee == aid }.size
            val readerState = mutableMapOf<String, Any>("unreadCount" to total - read, "readCount" to read,
                "unreadMentionCount" to r.messages.count { it.index > read && it.aid != aid && it.mentions(aid) })
            var node = obj("__typename" to typeName(r), "id" to id(r.id),
                "name" to if (r.isDirect) state.accounts[r.members.keys.first { it != aid }]?.name.orEmpty() else r.name,
                "description" to r.description, "iconImageUrl" to "$base/icon/${r.icon}", "lastUpdatedTime" to r.updated * 1000,
                "pinned" to (aid in r.pinnedBy), "memberId" to aid, "members" to members(r, aid, null),
                "myTasks" to mapOf("totalCount" to openTasks), "messages" to mapOf("totalCount" to r.messages.size))
            if (r.isGroup) {
                readerState["muted"] = aid in r.mutedBy
                node += obj("listingMemberAllowed" to r.allowSeeMember, "uploadingFileAllowed" to r.allowUploadFile,
                    "creatingTaskAllowed" to r.allowAddTask, "sendingMessageAllowed" to r.allowSendMessage,
                    "needAcceptanceToJoin" to r.joinNeedAccept, "isPublic" to r.isPublic, "linkName" to r.linkCode.ifEmpty { null },
                    "publicDescription" to r.publicDescription.ifEmpty { null }, "headerImageUrl" to null, "role" to role(r.members[aid]!!),
                    "joinRequests" to joinRequests(r, aid, null, 1000))
            }
            if (r.isDirect) node += obj("directMembers" to mapOf("nodes" to r.members.keys.mapNotNull { state.accounts[it] }
                .map { mapOf("id" to id(it.id), "name" to it.name) }))
            node + obj("state" to mapOf("messageReaderState" to readerState, "taskAssigneeState" to mapOf("openTaskCount" to openTasks)))
        }
        return obj("viewer" to mapOf("joinedRooms" to mapOf("nodes" to nodes, "pageInfo" to info)))
    }

    private operator fun JsonObject.plus(other: JsonObject) = JsonObject(this as Map<String, kotlinx.serialization.json.JsonElement> + other)
}
