/*
 * Stands in for: the app's gateway commands on rooms, messages, tasks and files (see Gateway.kt for
 * the dispatch). Each command checks membership and room permissions the way the app expects
 * (read-only members don't post, only admins change a room), changes the state and records the
 * change for the members' next get_update.
 */
package com.pelnorel.android.stubserver

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.Base64

typealias Command = Call.() -> JsonObject

class GatewayCommands(private val state: StubState) {

    fun all(): Map<String, Command> = (rooms() + messages() + tasks() + files() + AccountCommands(state).all()).let {
        it + ("get_my_bookmark_messages" to it.getValue("load_my_bookmark_messages"))
    }

    private fun Call.room(): Room = state.room(p.long("room_id") ?: p.long("rid"), aid)
    private fun Call.adminOf(room: Room) = room.also { if (it.members[aid] != 1) throw GatewayError("NO PERMISSION") }
    private fun Call.canPost(room: Room, allowed: Boolean) {
        if (room.members[aid] == 3 || (!allowed && room.members[aid] != 1)) throw GatewayError("NO PERMISSION")
    }
    private fun roleOf(v: String?) = when (v) { "admin", "1" -> 1; "readonly", "3" -> 3; else -> 2 }

    private fun Call.setIcon(room: Room) {
        val upload = req.parts["icon"]?.takeIf { it.filename != null }
        when {
            upload != null -> room.icon = "room${room.id}_${upload.filename}".also { state.images[it] = upload.bytes }
            p.str("icon_type") == "preset" && !p.str("preset").isNullOrBlank() -> room.icon = p.str("preset")!!
        }
    }

    private fun rooms(): Map<String, Command> = mapOf(
        "add_room" to {
            val name = p.str("name").orEmpty()
            if (name.isBlank()) throw GatewayError("ROOM NAME IS EMPTY")
            val r = Room(state.newId(), Room.GROUP, name)
            r.description = p.str("description").orEmpty()
            r.members[aid] = 1
            p.obj("role")?.forEach { (k, v) ->
                val id = k.toLong()
                if (id != aid && !state.isContact(aid, id) && !state.sameOrg(aid, id)) throw GatewayError("NOT CONTACT: $id")
                if (id != aid) r.members[id] = roleOf(v.jsonPrimitive.content)
            }
            r.isPublic = p.bool("public") == true
            r.joinNeedAccept = p.bool("join_need_accept") ?: true
            state.rooms[r.id] = r
            setIcon(r)
            state.post(r, aid, "[info][title]${me.name} created the group chat[/title]$name[/info]", "create_room_message_type", "${me.name} created $name")
            state.notifyRoom(r, "a")
            obj("room_id" to r.id)
        },
        "update_room" to {
            val r = adminOf(room())
            p.str("name")?.takeIf { it.isNotBlank() }?.let { r.name = it }
            p.str("description")?.let { r.description = it; state.notifyRoom(r, "d") }
            setIcon(r)
            p.obj("role")?.let { roles ->
                val next = roles.entries.associate { it.key.toLong() to roleOf(it.value.jsonPrimitive.content) }
                if (next.values.none { it == 1 }) throw GatewayError("NO ADMIN")
                val gone = r.members.keys - next.keys
                state.notify(gone, r.id, "rd")
                r.members.clear()
                r.members.putAll(next)
                state.notifyRoom(r, "m")
            }
            state.notifyRoom(r, "i")
            obj("room_id" to r.id, "name" to r.name, "description" to r.description)
        },
        "delete_room" to {
            val r = adminOf(room())
            if (!r.isGroup) throw GatewayError("NO PERMISSION")
            state.notifyRoom(r, "rd")
            state.rooms.remove(r.id)
            state.tasks.values.removeIf { it.roomId == r.id }
            state.files.values.removeIf { it.roomId == r.id }
            obj()
        },
        "leave_room" to {
            val r = room()
            if (!r.isGroup) throw GatewayError("NO PERMISSION")
            state.post(r, aid, "", "leave_room_message_type", "${me.name} left the group chat")
            state.notify(listOf(aid), r.id, "rd")
            r.members.remove(aid)
            if (r.members.isEmpty()) state.rooms.remove(r.id) else {
                if (r.members.values.none { it == 1 }) r.members[r.members.keys.first()] = 1
                state.notifyRoom(r, "m")
            }
            obj()
        },
        "stick_room" to {
            val r = room()
            if (p.str("stick") == "1") r.pinnedBy += aid else r.pinnedBy -= aid
            state.notify(listOf(aid), r.id, "s")
            obj("room_id" to r.id, "stick" to state.flag(aid in r.pinnedBy))
        },
        "update_mute_setting" to {
            val r = room()
            if (p.bool("mute") == true) r.mutedBy += aid else r.mutedBy -= aid
            state.notify(listOf(aid), r.id, "i")
            obj("update_dat" to mapOf("mute" to state.flag(aid in r.mutedBy)))
        },
        "update_room_priv_setting" to {
            val r = adminOf(room())
            p.bool("allow_see_member")?.let { r.allowSeeMember = it }
            p.bool("allow_upload_file")?.let { r.allowUploadFile = it }
            p.bool("allow_add_task")?.let { r.allowAddTask = it }
            p.bool("allow_send_message")?.let { r.allowSendMessage = it }
            state.notifyRoom(r, "i")
            obj("update_dat" to mapOf("allow_see_member" to state.flag(r.allowSeeMember), "allow_upload_file" to state.flag(r.allowUploadFile),
                "allow_add_task" to state.flag(r.allowAddTask), "allow_send_message" to state.flag(r.allowSendMessage)))
        },
        "update_invitation_link_setting" to {
            val r = adminOf(room())
            val code = p.str("link_code").orEmpty()
            if (code.isNotBlank() && state.rooms.values.any { it.id != r.id && it.linkCode == code }) throw GatewayError("LINK CODE ALREADY USED")
            r.isPublic = p.bool("public") == true
            r.linkCode = code
            r.publicDescription = p.str("public_description").orEmpty()
            p.bool("join_need_accept")?.let { r.joinNeedAccept = it }
            state.notifyRoom(r, "i")
            obj("update_dat" to mapOf("public" to state.flag(r.isPublic), "link_code" to r.linkCode,
                "public_description" to r.publicDescription, "join_need_accept" to state.flag(r.joinNeedAccept)))
        },
        "check_chat_link_name" to { obj("used" to state.rooms.values.any { it.linkCode == p.str("link_name") }) },
        "get_invitation_link_info" to {
            val r = state.rooms.values.firstOrNull { it.isPublic && it.linkCode.isNotEmpty() && it.linkCode == p.str("link_code") }
                ?: throw GatewayError("LINK NOT FOUND")
            obj("link_status" to if (aid in r.members) "already_joined" else if (aid in r.joinRequests) "requested" else "not_joined",
                "link_info" to mapOf("room_id" to r.id, "name" to r.name, "icon" to "${req.base}/icon/${r.icon}",
                    "public_description" to r.publicDescription, "join_need_accept" to state.flag(r.joinNeedAccept), "header" to null))
        },
        "join_public_room" to {
            val r = state.rooms[p.long("rid")]?.takeIf { it.isPublic } ?: throw GatewayError("LINK NOT FOUND")
            when {
                aid in r.members -> obj("error" to "member", "message" to "You are already a member")
                r.joinNeedAccept -> {
                    r.joinRequests += aid
                    state.notify(r.members.filterValues { it == 1 }.keys, r.id, "i")
                    obj("do_request" to true)
                }
                else -> {
                    r.members[aid] = 2
                    state.post(r, aid, "", "join_room_message_type", "${me.name} joined the group chat")
                    state.notifyRoom(r, "m")
                    state.notify(listOf(aid), r.id, "a")
                    obj("do_request" to false)
                }
            }
        },
        "accept_join_room" to {
            val r = adminOf(room())
            val who = p.need("aid")
            if (!r.joinRequests.remove(who)) throw GatewayError("NO REQUEST")
            r.members[who] = roleOf(p.str("role"))
            state.post(r, who, "", "join_room_message_type", "${state.account(who).name} joined the group chat")
            state.notifyRoom(r, "m")
            state.notify(listOf(who), r.id, "a")
            obj()
        },
        "reject_join_room" to {
            val r = adminOf(room())
            if (!r.joinRequests.remove(p.need("aid"))) throw GatewayError("NO REQUEST")
            state.notify(r.members.filterValues { it == 1 }.keys, r.id, "i")
            obj()
        },
    )

    private fun Call.visible(r: Room): List<Message> {
        val hidden = state.unbrowsable(aid)
        return r.messages.filter { it.id !in hidden }
    }

    private fun messages(): Map<String, Command> = mapOf(
        "load_chat" to {
            val r = room()
            val after = p.long("last_chat_id") ?: 0L
            val list = visible(r).let { all -> if (after == 0L) all.takeLast(40) else all.filter { it.id > after } }
            obj("chat_list" to list.map { state.chatJson(it, aid) })
        },
        "load_old_chat" to {
            val r = room()
            val before = p.long("first_chat_id") ?: Long.MAX_VALUE
            val hidden = r.messages.filter { it.id < before && it.id in state.unbrowsable(aid) }.map { it.id }
            obj("chat_list" to visible(r).filter { it.id < before }.takeLast(40).map { state.chatJson(it, aid) },
                "message_limit_dat" to state.limitedJson(hidden))
        },
        "jump_message" to {
            val r = room()
            val all = visible(r)
            val at = all.indexOfFirst { it.id == p.long("message_id") }.takeIf { it >= 0 } ?: throw GatewayError("MESSAGE NOT FOUND")
            obj("chat_list" to all.subList(maxOf(0, at - 20), minOf(all.size, at + 21)).map { state.chatJson(it, aid) },
                "task_dat" to state.tasks.values.filter { it.roomId == r.id }.associate { it.id.toString() to state.taskJson(it) },
                "file_list" to state.files.values.filter { it.roomId == r.id }.map { state.fileJson(it) },
                "bookmark_list" to me.bookmarks.keys.filter { state.messages[it]?.roomId == r.id }.map { mapOf("message_id" to it.toString()) },
                "message_limit_dat" to state.limitedJson(r.messages.map { it.id }.filter { it in state.unbrowsable(aid) }))
        },
        "send_chat" to {
            val r = room()
            val text = p.str("text").orEmpty()
            if (text.isBlank()) throw GatewayError("EMPTY MESSAGE")
            val editId = p.long("edit_id")
            if (editId != null) {
                val m = r.messages.firstOrNull { it.id == editId && it.aid == aid && !it.deleted } ?: throw GatewayError("NO PERMISSION")
                m.body = text
                m.editTime = state.now()
                state.notifyRoom(r, "ce", m.id)
                obj("new_message_id" to m.id.toString(), "update_time" to m.editTime)
            } else {
                canPost(r, r.allowSendMessage)
                val m = state.post(r, aid, text)
                obj("new_message_id" to m.id.toString(), "read_num" to m.index, "chat_num" to m.index)
            }
        },
        "delete_chat" to {
            val r = room()
            val m = r.messages.firstOrNull { it.id == p.long("chat_id") } ?: throw GatewayError("MESSAGE NOT FOUND")
            if (m.aid != aid && r.members[aid] != 1) throw GatewayError("NO PERMISSION")
            m.type = "delete_message_type"
            m.system = ""
            state.notifyRoom(r, "cd", m.id)
            obj()
        },
        "read" to {
            val r = room()
            val target = r.messages.firstOrNull { it.id == p.long("last_chat_id") } ?: r.messages.lastOrNull()
            val index = target?.index ?: 0L
            r.readIndex[aid] = if (p.long("unread") == 1L) index - 1 else index
            state.notify(listOf(aid), r.id, "i")
            val read = r.readIndex[aid] ?: 0L
            obj("read_num" to read, "unread_num" to (r.messages.lastOrNull()?.index ?: 0L) - read,
                "mention_num" to r.messages.count { it.index > read && it.aid != aid && it.mentions(aid) })
        },
        "set_reaction" to {
            val r = room()
            val m = r.messages.firstOrNull { it.id == p.long("message_id") } ?: throw GatewayError("MESSAGE NOT FOUND")
            val type = p.arr("reaction_type")?.firstOrNull()?.jsonPrimitive?.content ?: p.str("reaction_type")
            if (state.reactionTypes.none { it.first == type }) throw GatewayError("UNKNOWN REACTION", obj("error" to "UNKNOWN REACTION"))
            m.reactions.values.forEach { it.remove(aid) }
            m.reactions.getOrPut(type!!) { linkedSetOf() } += aid
            me.events += "reaction"
            state.notifyRoom(r, "reaction", m.id)
            obj("reactions" to state.chatJson(m, aid)["reactions"])
        },
        "unset_reaction" to {
            val r = room()
            val m = r.messages.firstOrNull { it.id == p.long("message_id") } ?: throw GatewayError("MESSAGE NOT FOUND")
            if (m.reactions.values.none { it.remove(aid) }) throw GatewayError("NO REACTION", obj("error" to "NO REACTION"))
            state.notifyRoom(r, "reaction", m.id)
            obj("reactions" to state.chatJson(m, aid)["reactions"])
        },
        "get_reaction_types" to {
            val all = state.reactionTypes.map { mapOf("type" to it.first, "caption" to it.second) }
            obj("preset_reaction_types" to all.filter { it["type"] in state.presetReactions }, "all_reaction_types" to all,
                "max_reaction_types" to all.size)
        },
        "search_message" to {
            val words = ((p.obj("opt")?.get("q") as? JsonPrimitive)?.content ?: p.str("q")).orEmpty().lowercase().split(" ").filter { it.isNotBlank() }
            if (words.isEmpty()) throw GatewayError("EMPTY QUERY")
            val rooms = p.long("room_id")?.let { listOf(room()) } ?: state.roomsOf(aid)
            val found = rooms.flatMap { visible(it) }.filter { m -> !m.deleted && words.all { it in m.body.lowercase() } }
                .sortedByDescending { it.time }.take(100).map { state.chatJson(it, aid) }
            obj("msg_dat" to found.associateBy { it["id"]!!.jsonPrimitive.content }, "search_messages" to found)
        },
        "add_bookmark" to {
            val r = room()
            val m = r.messages.firstOrNull { it.id == p.long("message_id") } ?: throw GatewayError("MESSAGE NOT FOUND")
            if (m.id in me.bookmarks) throw GatewayError("ALREADY BOOKMARKED", obj("error" to "ALREADY BOOKMARKED"))
            me.bookmarks[m.id] = state.now()
            state.notify(listOf(aid), r.id, "bookmark.add", m.id)
            obj()
        },
        "delete_bookmark" to {
            val r = room()
            val id = p.long("message_id")
            if (me.bookmarks.remove(id) == null) throw GatewayError("NOT BOOKMARKED", obj("error" to "NOT BOOKMARKED"))
            state.notify(listOf(aid), r.id, "bookmark.delete", id!!)
            obj()
        },
        "load_my_bookmark_messages" to {
            val hidden = state.unbrowsable(aid)
            val all = me.bookmarks.entries.sortedWith(compareByDescending<Map.Entry<Long, Long>> { it.value }.thenByDescending { it.key })
                .filter { (id, at) -> state.messages[id] != null && id !in hidden && at >= (p.long("after") ?: 0L) }
            val from = p.long("start_key")?.let { key -> all.indexOfFirst { it.key == key }.coerceAtLeast(0) } ?: 0
            val page = all.drop(from).take(20)
            obj("bookmark_message_list" to page.map { (id, at) ->
                val m = state.messages[id]!!
                mapOf("room_id" to m.roomId, "created_at" to at, "message" to state.chatJson(m, aid))
            }, "next_start_key" to all.getOrNull(from + 20)?.key?.toString())
        },
        "load_my_unbrowsable_bookmark_messages" to {
            obj("message_limit_dat" to state.limitedJson(me.bookmarks.keys.filter { it in state.unbrowsable(aid) }))
        },
        "get_message_limitation_info" to {
            if (me.plan != "free") obj("message_limit_dat" to obj()) else {
                val visible = state.roomsOf(aid).flatMap { visible(it) }
                val oldest = visible.minWithOrNull(compareBy<Message> { it.time }.thenBy { it.id })
                obj("message_limit_dat" to mapOf("oldest_browsable_message_id" to oldest?.id?.toString(),
                    "oldest_browsable_message_create_timestamp" to oldest?.time?.toString(), "create_timestamp" to state.now()),
                    "browsable_message_count_limit" to state.freeMessageLimit, "browsable_message_day_limit" to null,
                    "days_without_notification" to 0)
            }
        },
    )

    private fun Call.task(): Task {
        val t = state.tasks[p.long("task_id")] ?: throw GatewayError("TASK NOT FOUND")
        state.room(t.roomId, aid)
        return t
    }

    private fun tasks(): Map<String, Command> = mapOf(
        "add_task" to {
            val r = room()
            canPost(r, r.allowAddTask)
            val body = p.str("task").orEmpty()
            val assignees = p.longs("assign")
            if (body.isBlank() || assignees.isEmpty()) throw GatewayError("EMPTY TASK")
            assignees.firstOrNull { it !in r.members }?.let { throw GatewayError("NOT ROOM MEMBER: $it") }
            val m = state.post(r, aid, body, "add_task_message_type", "${me.name} added a task: $body")
            val ids = assignees.map { who ->
                val t = Task(state.newId(), r.id, m.id, who, aid, body)
                t.limit = p.long("task_limit") ?: 0L
                t.limitType = p.str("limit_type") ?: if (t.limit > 0) "date" else "none"
                t.time = m.time
                state.tasks[t.id] = t
                t.id
            }
            state.notifyRoom(r, "t")
            obj("task_ids" to ids)
        },
        "edit_task" to {
            val t = task()
            if (aid != t.assigner && aid != t.assignee && state.rooms[t.roomId]?.members?.get(aid) != 1) throw GatewayError("NO PERMISSION")
            p.str("task")?.takeIf { it.isNotBlank() }?.let { t.body = it }
            p.long("aid")?.let { who -> if (who !in state.rooms[t.roomId]!!.members) throw GatewayError("NOT ROOM MEMBER: $who"); t.assignee = who }
            p.long("task_limit")?.let { t.limit = it }
            p.str("limit_type")?.let { t.limitType = it }
            state.notifyRoom(state.rooms[t.roomId]!!, "te", t.id)
            obj("task_dat" to mapOf(t.id.toString() to state.taskJson(t)))
        },
        "check_task" to {
            val t = task()
            if (aid != t.assigner && aid != t.assignee) throw GatewayError("NO PERMISSION")
            t.done = p.bool("to") ?: !t.done
            state.notifyRoom(state.rooms[t.roomId]!!, "tc", t.id)
            obj("task_dat" to mapOf(t.id.toString() to state.taskJson(t)))
        },
        "delete_task" to {
            val t = task()
            if (aid != t.assigner && state.rooms[t.roomId]?.members?.get(aid) != 1) throw GatewayError("NO PERMISSION")
            state.tasks.remove(t.id)
            state.notifyRoom(state.rooms[t.roomId]!!, "td", t.id)
            obj()
        },
        "load_my_task" to {
            val mine = state.tasks.values.filter { state.rooms[it.roomId]?.members?.containsKey(aid) == true }
                .filter { if (p.str("type") == "assign") it.assigner == aid else it.assignee == aid }
                .filter { it.done == (p.str("status") == "done") }
                .drop((p.long("start") ?: 0L).toInt()).take((p.long("num") ?: 100L).toInt())
            obj("task_dat" to mine.associate { it.id.toString() to state.taskJson(it) })
        },
    )

    private fun Call.file(): StoredFile {
        val f = state.files[p.long("file_id") ?: p.longs("file_id").firstOrNull()] ?: throw GatewayError("FILE NOT FOUND")
        state.room(f.roomId, aid)
        return f
    }

    private fun uploadInfo(call: Call): JsonObject = with(call) {
        val r = room()
        canPost(r, r.allowUploadFile)
        val date = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'"))
        val list = p.arr("list").orEmpty().map { it.jsonObject }.map { item ->
            val name = (item["name"] as? JsonPrimitive)?.content.orEmpty()
            val key = "${r.id}/${state.randomToken()}/$name"
            val policy = Base64.getEncoder().encodeToString(obj("key" to key, "aid" to aid, "rid" to r.id, "name" to name,
                "size" to (item["size"] as? JsonPrimitive)?.content, "expires" to state.now() + 3600).toString().toByteArray())
            mapOf("uri" to key, "key" to name, "algorithm" to "HMAC-SHA256", "date" to date, "credential" to "stand-in/${date.take(8)}/upload",
                "acl" to "private", "disposition" to "attachment; filename=\"$name\"", "redirect" to "${req.base}/",
                "auth_token" to state.sign("token:$key"), "policy" to policy, "signature" to state.sign(policy))
        }
        obj("upload_info" to list)
    }

    private fun files(): Map<String, Command> = mapOf(
        "get_file" to {
            val fs = p.longs("file_id").mapNotNull { state.files[it] }.filter { aid in (state.rooms[it.roomId]?.members ?: emptyMap()) }
            obj("file_dat" to fs.associate { it.id.toString() to state.fileJson(it) })
        },
        "delete_file" to {
            val f = file()
            if (f.aid != aid && state.rooms[f.roomId]?.members?.get(aid) != 1) throw GatewayError("NO PERMISSION")
            state.files.remove(f.id)
            state.messages[f.messageId]?.type = "delete_message_type"
            state.notifyRoom(state.rooms[f.roomId]!!, "fd", f.id)
            obj("file_id" to f.id)
        },
        "mobile_download_file_info" to {
            val f = file()
            val expires = state.now() + 600
            val path = "/files/${f.id}/${java.net.URLEncoder.encode(f.name, "UTF-8").replace("+", "%20")}"
            val inline = if (p.long("download") == 0L) "&inline=1" else ""
            obj("stats" to 0, "url" to "${req.base}$path?exp=$expires$inline&sig=${state.sign("$path:$expires")}", "enable_share" to 1,
                "file_dat" to state.fileJson(f))
        },
        "get_upload_file_info_sig_v4" to { uploadInfo(this) },
        "get_s3_post_object" to { uploadInfo(this) },
    )
}
