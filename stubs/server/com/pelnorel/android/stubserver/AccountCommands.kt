/*
 * Stands in for: the app's gateway commands on contacts, the profile and settings, push
 * subscriptions, live calls, the first-run and growth steps, the privacy policy and feedback (see
 * Gateway.kt for the dispatch). Mails the real service would send (invitations) go to the state's
 * outbox; calls hand out tokens for the call service's stand-in.
 */
package com.pelnorel.android.stubserver

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.time.LocalDate

class AccountCommands(private val state: StubState) {

    fun all(): Map<String, Command> = contacts() + profile() + push() + live() + growth()

    private fun Call.other(key: String = "aid") = state.account(p.longs(key).firstOrNull() ?: p.need(key))

    private fun directRoom(a: Long, b: Long): Room =
        state.rooms.values.firstOrNull { it.isDirect && it.members.keys == setOf(a, b) } ?: Room(state.newId(), Room.DIRECT, "").also {
            it.members[a] = 1
            it.members[b] = 1
            state.rooms[it.id] = it
            state.post(it, a, "", "add_contact_message_type", "You are now connected")
            state.notifyRoom(it, "a")
        }

    private fun connect(a: Account, b: Account) {
        state.requests.removeIf { (it.from == a.id && it.to == b.id) || (it.from == b.id && it.to == a.id) }
        a.contacts += b.id
        b.contacts += a.id
        state.notify(listOf(a.id), 0, "contact.a", b.id)
        state.notify(listOf(b.id), 0, "contact.a", a.id)
        directRoom(a.id, b.id)
    }

    /** Sends or completes a contact request; the error text is what the app shows. */
    private fun Call.request(to: Account, message: String) {
        when {
            to.id == aid -> throw GatewayError("CANNOT REQUEST YOURSELF")
            to.id in me.contacts -> throw GatewayError("ALREADY CONTACT")
            state.requests.any { it.from == to.id && it.to == aid } -> connect(me, to)
            state.requests.any { it.from == aid && it.to == to.id } -> throw GatewayError("ALREADY REQUESTED")
            me.contacts.size >= state.externalContactLimit -> throw GatewayError("CONTACT LIMIT EXCEEDED")
            else -> {
                state.requests += ContactRequest(aid, to.id, message)
                state.notify(listOf(to.id, aid), 0, "contact.l")
            }
        }
    }

    /** invite_contact and the first-run invite: each address lands in the list the app reads. */
    private fun Call.invite(emails: List<String>): JsonObject {
        val out = linkedMapOf<String, MutableList<Any>>()
        listOf("sent_invitations", "sent_contact_requests", "unreachable_email_addresses", "already_requested", "already_connected",
            "request_already_received", "established", "not_allowed_connecting", "contact_request_limit_exceeded").forEach { out[it] = mutableListOf() }
        for (email in emails.map { it.trim() }.filter { it.isNotEmpty() && !it.equals(me.email, true) }) {
            val a = state.accounts.values.firstOrNull { it.email.equals(email, true) }
            val entry = mapOf("email_address" to email)
            when {
                !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) -> out["unreachable_email_addresses"]!! += email
                a == null -> { me.invited += email; state.outbox += email to "${me.name} invites you"; out["sent_invitations"]!! += email }
                a.id in me.contacts -> out["already_connected"]!! += entry
                state.requests.any { it.from == aid && it.to == a.id } -> out["already_requested"]!! += entry
                state.requests.any { it.from == a.id && it.to == aid } -> out["request_already_received"]!! += entry
                me.contacts.size >= state.externalContactLimit -> out["contact_request_limit_exceeded"]!! += email
                else -> { request(a, ""); out["sent_contact_requests"]!! += email }
            }
        }
        return obj("your_email_address" to if (emails.any { it.trim().equals(me.email, true) }) me.email else null, *out.map { it.key to it.value }.toTypedArray())
    }

    private fun contacts(): Map<String, Command> = mapOf(
        "search_contact" to {
            val q = p.str("q").orEmpty().trim()
            if (q.isEmpty()) throw GatewayError("EMPTY QUERY")
            val found = state.accounts.values.filter { it.id != aid }.filter {
                if ("@" in q) it.email.equals(q, true) else it.settings["allow_search"] == "1" &&
                    (it.profile["cwid"] == q || it.name.contains(q, true))
            }
            obj("account_dat" to found.associate { it.id.toString() to state.userJson(it, aid) },
                "error_dat" to mapOf("noexist" to if ("@" in q && found.isEmpty()) listOf(q) else emptyList()))
        },
        "request_contact" to {
            p.longs("a").forEach { request(state.account(it), p.str("message").orEmpty()) }
            obj()
        },
        "accept_contact_request" to {
            p.longs("a").forEach { from ->
                if (state.requests.none { it.from == from && it.to == aid }) throw GatewayError("NO REQUEST")
                connect(me, state.account(from))
            }
            obj()
        },
        "reject_contact_request" to {
            val from = other()
            if (!state.requests.removeIf { it.from == from.id && it.to == aid }) throw GatewayError("NO REQUEST")
            state.notify(listOf(aid, from.id), 0, "contact.l")
            obj()
        },
        "cancel_contact_request" to {
            val to = other()
            if (!state.requests.removeIf { it.from == aid && it.to == to.id }) throw GatewayError("NO REQUEST")
            state.notify(listOf(aid, to.id), 0, "contact.l")
            obj()
        },
        "delete_contact" to {
            val b = other()
            if (!me.contacts.remove(b.id)) throw GatewayError("NOT CONTACT")
            b.contacts -= aid
            state.notify(listOf(aid), 0, "contact.d", b.id)
            state.notify(listOf(b.id), 0, "contact.d", aid)
            obj()
        },
        "check_external_contact_limit" to {
            obj("limit_reached" to (state.account(p.long("account_id") ?: aid).contacts.size >= state.externalContactLimit))
        },
        "invite_contact" to { invite(p.arr("e").orEmpty().map { it.jsonPrimitive.content }) },
        "request_start_direct_chat" to {
            val b = other()
            if (!state.isContact(aid, b.id) && !state.sameOrg(aid, b.id)) throw GatewayError("NOT CONTACT")
            val r = directRoom(aid, b.id)
            if (p.long("stick") == 1L) r.pinnedBy += aid
            obj("room_id" to r.id, "rid" to r.id.toString())
        },
    )

    private val profileParams = mapOf("name" to "nm", "orgname" to "onm", "department" to "dp", "title" to "tt", "introduction" to "intro",
        "url" to "url", "address" to "ad", "email" to "mail", "tel_organization" to "otel", "tel_extension" to "etel",
        "tel_mobile" to "mtel", "twitter" to "tw", "facebook" to "fb", "skype" to "sp", "avatar" to "av", "cover" to "cv")

    private fun Call.image(part: String, key: String): JsonObject {
        val file = req.parts[part]?.takeIf { it.filename != null && it.bytes.isNotEmpty() } ?: throw GatewayError("NO IMAGE")
        val name = "$key$aid-${state.newId()}.${file.filename!!.substringAfterLast('.', "png")}"
        state.images[name] = file.bytes
        me.profile[key] = name
        p.str("${key}_priv")?.let { me.scopes["${key}_priv"] = it }
        state.notify(state.knownUsers(aid).map { it.id }, 0, "account.a", aid)
        return obj(key to name, "url" to "${req.base}/${if (key == "av") "avatar" else "cover"}/$name")
    }

    private fun profile(): Map<String, Command> = mapOf(
        "send_profile_setting" to {
            val cwid = p.str("cwid")
            if (!cwid.isNullOrBlank() && state.accounts.values.any { it.id != aid && it.profile["cwid"] == cwid }) throw GatewayError("PELNOREL ID ALREADY USED")
            if (p.str("name")?.isBlank() == true) throw GatewayError("NAME IS EMPTY")
            profileParams.forEach { (param, key) ->
                p.str(param)?.let { me.profile[key] = it }
                p.str("${param}_priv")?.let { me.scopes["${key}_priv"] = it }
            }
            cwid?.let { me.profile["cwid"] = it }
            p.str("allow_search")?.let { me.settings["allow_search"] = it }
            state.notify(state.knownUsers(aid).map { it.id }, 0, "account.a", aid)
            obj("account_dat" to state.userJson(me, aid))
        },
        "generate_pelnorel_id" to {
            val stem = me.name.lowercase().filter { it in 'a'..'z' }.ifEmpty { "user" }
            obj("cwid" to generateSequence(1) { it + 1 }.map { "$stem$it" }.first { id -> state.accounts.values.none { it.profile["cwid"] == id } })
        },
        "check_pelnorel_id" to { obj("used" to state.accounts.values.any { it.id != aid && it.profile["cwid"] == p.str("cwid") }) },
        "edit_profile_avatar_image" to { image("avatar_upload_file", "av") },
        "edit_profile_cover_image" to { image("cover_upload_file", "cv") },
        "send_chat_setting" to {
            p.obj("data")?.forEach { (k, v) -> me.settings[k] = v.jsonPrimitive.content }
            state.notify(listOf(aid), 0, "account.s")
            obj("setting_data" to me.settings)
        },
    )

    private fun Call.device(key: String = "device_id") =
        state.devices[p.str(key)]?.takeIf { it.aid == aid } ?: throw GatewayError("DEVICE NOT FOUND")

    private fun settingJson(d: Device) = obj("device_id" to d.id, "notification_trigger" to d.trigger,
        "holiday_setting" to mapOf("enabled" to d.holidayEnabled, "setting" to d.holidays.mapIndexed { i, on -> mapOf("day_number" to i, "enabled" to on) }),
        "off_time_setting" to mapOf("enabled" to d.offTimeEnabled, "setting" to mapOf("from" to d.from, "to" to d.to)),
        "message_display_setting" to d.showMessage, "timezone" to d.timezone)

    private fun push(): Map<String, Command> = mapOf(
        "set_gcm_notification" to { me.events += "gcm:" + p.str("registration_id").orEmpty(); obj() },
        "set_gcm_notification_silent" to { me.events += "gcm:" + p.str("registration_id").orEmpty(); obj() },
        "create_mobile_push_subscription" to {
            val clientId = p.str("client_id") ?: throw GatewayError("INVALID PARAMETER: client_id")
            val d = state.devices[p.str("device_id")]?.takeIf { it.aid == aid }
                ?: state.devices.values.firstOrNull { it.aid == aid && it.clientId == clientId }
                ?: Device("dev" + state.newId(), aid, clientId, p.str("device_name").orEmpty()).also { state.devices[it.id] = it }
            d.clientId = clientId
            d.token = p.str("notification_token").orEmpty()
            p.str("device_name")?.let { d.name = it }
            p.str("timezone")?.let { d.timezone = it }
            d.lastUse = LocalDate.now().toString()
            obj("device_id" to d.id, "devices" to state.devices.values.filter { it.aid == aid && it.id != d.id }
                .map { mapOf("device_id" to it.id, "device_name" to it.name, "last_date_of_use" to it.lastUse) })
        },
        "sync_mobile_push_subscription" to {
            val keep = p.longs("continue_account_id_list").toSet() + aid
            state.devices.values.removeIf { it.clientId == p.str("client_id") && it.aid !in keep }
            state.devices.values.filter { it.clientId == p.str("client_id") }.forEach { it.token = p.str("notification_token").orEmpty() }
            obj()
        },
        "create_call_push_subscription" to { obj("subscription_id" to ("call" + state.newId()).also { state.callSubscriptions[it] = aid }) },
        "sync_call_push_subscription" to {
            val keep = p.longs("continue_account_id_list").toSet() + aid
            state.callSubscriptions.values.removeIf { it !in keep }
            obj()
        },
        "stop_voip_push_notification" to {
            val id = p.str("subscription_id")
            if (state.callSubscriptions[id] != aid) throw GatewayError("SUBSCRIPTION NOT FOUND")
            state.callSubscriptions.remove(id)
            obj("subscription_id" to id)
        },
        "stop_mobile_push_notification" to { val d = device(); state.devices.remove(d.id); obj("device_id" to d.id) },
        "get_mobile_push_device_notification_setting" to { settingJson(device()) },
        "set_mobile_push_device_notification_setting" to { device().also { it.trigger = p.str("notification_trigger") ?: it.trigger }.let { settingJson(it) } },
        "set_mobile_push_device_holiday_setting" to {
            val d = device()
            p.bool("enabled")?.let { d.holidayEnabled = it }
            p.arr("day_of_week").orEmpty().map { Params(it.jsonObject) }.forEach { day -> d.holidays[day.need("day_number").toInt()] = day.bool("enabled") == true }
            settingJson(d)
        },
        "set_mobile_push_device_off_time_setting" to {
            val d = device()
            p.bool("enabled")?.let { d.offTimeEnabled = it }
            p.str("from")?.let { d.from = it }
            p.str("to")?.let { d.to = it }
            settingJson(d)
        },
        "set_mobile_push_device_message_display_setting" to { device().also { d -> p.bool("enabled")?.let { d.showMessage = it } }.let { settingJson(it) } },
        "get_mobile_push_device_notification_setting_by_room" to {
            val d = device()
            val r = state.room(p.long("room_id"), aid)
            // the room's answer names its trigger by label (the app reads it so); it is set by digit
            val label = listOf("Always", "SomethingToMe", "Never", "Inherit")[(d.byRoom[r.id] ?: "3").toInt()]
            obj("device_id" to d.id, "room_id" to r.id, "notification_trigger" to label)
        },
        "set_mobile_push_device_notification_setting_by_room" to {
            val d = device()
            val r = state.room(p.long("room_id"), aid)
            d.byRoom[r.id] = p.str("notification_trigger") ?: "3"
            obj("device_id" to d.id, "room_id" to r.id, "notification_trigger" to d.byRoom[r.id])
        },
        "migrate_mobile_push_device_notification_setting" to {
            val d = device()
            val from = device("select_device_id")
            d.trigger = from.trigger
            d.byRoom.putAll(from.byRoom)
            d.holidayEnabled = from.holidayEnabled
            from.holidays.forEachIndexed { i, on -> d.holidays[i] = on }
            d.offTimeEnabled = from.offTimeEnabled
            d.from = from.from
            d.to = from.to
            d.showMessage = from.showMessage
            settingJson(d)
        },
    )

    private fun Call.callTokens(live: Live) = obj("live_id" to live.id, "room_id" to live.roomId, "app_id" to "stand-in-calls",
        "access_token" to state.sign("live:${live.id}:$aid"), "real_time_message_key" to state.sign("rtm:${live.id}:$aid"))

    private fun live(): Map<String, Command> = mapOf(
        "start_live" to {
            val r = state.rooms[p.long("rid")]?.takeIf { aid in it.members } ?: throw GatewayError("You are not a member of this chat", live = true)
            val invited = p.longs("aid_list")
            if (invited.any { it !in r.members }) throw GatewayError("Only members of this chat can be called", live = true)
            val live = Live("live" + state.newId(), r.id, aid, invited)
            state.lives[live.id] = live
            state.post(r, aid, "", "live_message_type", "${me.name} started a call")
            state.notifyRoom(r, "lvc", live.id)
            callTokens(live)
        },
        "check_joinable_live" to {
            val live = state.lives[p.str("live_id")]
            when {
                live == null || !live.active -> obj("joinable" to false, "message" to "This call has ended")
                aid !in (state.rooms[live.roomId]?.members ?: emptyMap()) -> obj("joinable" to false, "message" to "You are not a member of this chat")
                else -> callTokens(live) + obj("joinable" to true, "message" to "")
            }.let { j(it).jsonObject }
        },
        "get_max_live_video_num" to {
            val live = state.lives[p.str("live_id")] ?: throw GatewayError("This call has ended", live = true)
            obj("max_num" to if (state.account(live.starter).plan == "free") 2 else 16)
        },
        "receive_live_call" to { obj("scope_id" to p.str("scope_id")) },
    )

    private fun growth(): Map<String, Command> = mapOf(
        "get_ftux_status" to {
            obj("is_ftux_target" to me.ftux.values.any { it != "done" },
                "steps" to me.ftux.entries.mapIndexed { i, (key, status) -> mapOf("order" to i + 1, "key" to key, "status" to status) })
        },
        "complete_ftux_step" to {
            val key = p.str("step_key")
            if (key !in me.ftux) throw GatewayError("UNKNOWN STEP", obj("message" to "UNKNOWN STEP"))
            me.ftux[key!!] = "done"
            obj()
        },
        "finish_ftux" to { me.ftux.keys.forEach { me.ftux[it] = "done" }; obj() },
        "get_ftux_survey_question" to { obj("questions" to state.surveyQuestions, "required_time" to "1 min") },
        "send_ftux_survey_question" to {
            val answers = p.arr("answers").orEmpty().map { Params(it.jsonObject) }
            val known = state.surveyQuestions.map { it.jsonObject }.associate { q ->
                q["key"]!!.jsonPrimitive.content to q["answer_options"]!!.jsonArrayKeys()
            }
            answers.forEach { a ->
                if (known[a.str("question_key")]?.contains(a.str("answer_key")) != true) throw GatewayError("INVALID ANSWER", obj("message" to "INVALID ANSWER"))
                me.answers[a.str("question_key")!!] = a.str("answer_key")!!
            }
            me.ftux["survey_question"] = "done"
            obj()
        },
        "get_ftux_contact_suggest" to {
            obj("suggestions" to state.accounts.values.filter { it.id != aid && state.sameOrg(aid, it.id) && it.id !in me.contacts }
                .filter { a -> state.requests.none { it.from == aid && it.to == a.id } }
                .map { mapOf("account_id" to it.id, "name" to it.name, "organization_name" to it.profile["onm"].orEmpty(),
                    "avatar_image_url" to "${req.base}/avatar/${it.profile["av"] ?: "ico_default.png"}") })
        },
        "send_ftux_contact_suggest" to {
            p.longs("account_ids").forEach { request(state.account(it), "") }
            me.ftux["contact_suggest"] = "done"
            obj()
        },
        "send_ftux_contact_invite" to {
            val result = invite(p.arr("emails").orEmpty().map { it.jsonPrimitive.content })
            me.ftux["contact_invite"] = "done"
            result
        },
        "get_user_growth" to {
            val myChat = state.roomsOf(aid).firstOrNull { it.isMyChat }
            val newcomer = myChat == null || myChat.messages.none { it.type == "text_message_type" }
            obj("user_growth" to mapOf(
                "mychat_onboarding" to mapOf("is_target_user" to ("mychat_onboarding" !in me.events && newcomer), "show_welcome_message" to newcomer),
                "direct_chat_mention" to mapOf("is_target_user" to ("direct_chat_mention" in me.abTests)),
                "reaction_onboarding" to mapOf("is_target_user" to mapOf("web_app" to false, "ios_app" to false,
                    "android_app" to ("reaction" !in me.events && "reaction_onboarding" !in me.events)), "ab_test_pattern" to (me.abTests["reaction_onboarding"] ?: "a")),
                "add_reaction_types" to mapOf("is_feature_limited" to (me.plan == "free")),
                "message_read_event" to mapOf("is_feature_limited" to (me.plan == "free"))),
                "internal_test" to mapOf("is_internal_test_user" to me.internalTest))
        },
        "complete_one_time_event" to { me.events += p.str("event_key") ?: throw GatewayError("INVALID PARAMETER: event_key"); obj() },
        "get_privacy_policy_status" to {
            obj("latest_privacy_policy_version" to state.privacyPolicyVersion, "confirmed_privacy_policy" to me.privacyVersion)
        },
        "confirm_privacy_policy" to {
            if (p.str("version") != state.privacyPolicyVersion) throw GatewayError("NOT LATEST VERSION")
            me.privacyVersion = state.privacyPolicyVersion
            obj()
        },
        "send_feedback" to {
            val message = p.str("message").orEmpty()
            if (message.isBlank()) throw GatewayError("EMPTY FEEDBACK")
            me.feedback += message
            obj()
        },
    )

    private fun kotlinx.serialization.json.JsonElement.jsonArrayKeys() =
        (this as kotlinx.serialization.json.JsonArray).map { (it as JsonObject)["key"]!!.jsonPrimitive.content }
}

private operator fun JsonObject.plus(other: JsonObject) = JsonObject(this as Map<String, kotlinx.serialization.json.JsonElement> + other)
