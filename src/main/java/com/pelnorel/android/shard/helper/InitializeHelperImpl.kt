/*
 * Turns parts of a JSON initialization payload into local state: categories, display settings,
 * permission flags, limits, contact search entries, users, rooms and the my-chat id. Each generate
 * method reads only the sub-object it is given and writes to one DAO, repository, data store or
 * SharedPreferences. The methods share no state within this class. The exception is generateRooms,
 * which builds rooms from users that userDao already holds, so its result depends on what was
 * stored before it is called.
 */
package com.pelnorel.android.shard.helper

import android.content.Context
import android.content.SharedPreferences
import com.pelnorel.android.datasource.local.dao.AccountDaoImpl
import com.pelnorel.android.datasource.local.datastore.ContactRequestDataStore
import com.pelnorel.android.datasource.local.datastore.ContactSearchDataStore
import com.pelnorel.android.domain.model.Category
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.repository.datasource.category.CategoryRepositoryImpl
import com.pelnorel.android.domain.repository.DraftChatRepository
import com.pelnorel.android.domain.repository.MyChatRepository
import com.pelnorel.android.domain.repository.UserRepository
import com.pelnorel.android.domain.usergrowth.GetDirectChatGuideABTestUseCase
import com.pelnorel.android.repository.datasource.account.LimitData
import com.pelnorel.android.repository.datasource.contact.ContactSearchData
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.repository.datasource.room.RoomDataStore
import com.pelnorel.android.repository.datasource.user.UserDaoImpl
import com.pelnorel.android.repository.datasource.user.UserResponse
import com.pelnorel.android.shard.BuildConfigProviderImpl
import com.pelnorel.android.shard.model.mapper.UserMapperImpl
import jp.ecstudio.chatworkandroid.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

class InitializeHelperImpl(
    internal val context: Context,
    internal val draftChatRepository: DraftChatRepository,
    internal val accountRepository: AccountRepository,
    private val accountDao: AccountDaoImpl,
    internal val userDao: UserDaoImpl,
    private val categoryRepository: CategoryRepositoryImpl,
    private val roomDao: RoomDaoImpl,
    private val userRepository: UserRepository,
    private val userMapper: UserMapperImpl,
    internal val contactRequestDataStore: ContactRequestDataStore,
    private val contactSearchDataStore: ContactSearchDataStore,
    internal val roomDataStore: RoomDataStore,
    private val sharedPrefs: SharedPreferences,
    private val myChatRepository: MyChatRepository,
    private val buildConfigProvider: BuildConfigProviderImpl,
    internal val getDirectChatGuideABTestUseCase: GetDirectChatGuideABTestUseCase,
) : InitializeHelper {

    /**
     * Clears the category repository before parsing. A non-object element therefore leaves no
     * categories, and the filter check below resets any stored filter category. A key that is not
     * numeric makes toLong throw after the clear has already happened.
     */
    fun generateCategories(element: JsonElement) {
        categoryRepository.clear()

        val categories: ArrayList<Category> = arrayListOf()
        val jsonObject = element as? JsonObject
        if (jsonObject != null) {
            for ((key, value) in jsonObject) {
                val category = value.jsonObject
                val categoryRepositoryModel = Category().apply {
                    id = key.toLong()
                    // A missing or non-primitive name becomes an empty string rather than failing.
                    name = category["name"].let { it as? JsonPrimitive }?.content ?: ""
                    // A missing or non-array list gives an empty item list. Each element of an
                    // array must be a primitive, or jsonPrimitive throws.
                    items = category["list"].let { it as? JsonArray }
                        ?.mapTo(arrayListOf()) { it.jsonPrimitive.content } ?: arrayListOf()
                }
                categories.add(categoryRepositoryModel)
            }
            categoryRepository.saveAll(categories)
        }

        // Reset the room filter when its category no longer exists
        val roomCategoryId = accountDao.getRoomFilterCategoryId()
        // For example, if the stored filter category converts to 5 and the parsed categories have
        // ids 1 and 3, the filter goes back to item index 0 with no category.
        if (roomCategoryId != null && categories.none { it.id == roomCategoryId.toLong() }) {
            val editor = sharedPrefs.edit()
            accountDao.setRoomFilterItemIndex(0)
            accountDao.setRoomFilterCategoryId(null)
            editor.apply()
        }
    }

    /**
     * The date format comes from the server when the key is present and from the app's string
     * resource otherwise. Every lowercase m is then turned into M, so "Y/m/d" is stored as
     * "Y/M/d".
     */
    fun generateSettings(jsonObject: JsonObject) {
        val dateFormat = if (jsonObject.containsKey("dateformat")) {
            jsonObject["dateformat"]!!.jsonPrimitive.content
        } else {
            context.getString(R.string.dateformat)
        }.replace("m", "M")

        // Only the exact content "1" turns this on. A missing key or any other value stores false.
        val showDeleteMessage = if (jsonObject.containsKey("show_delmessage")) {
            jsonObject["show_delmessage"].let { it?.jsonPrimitive?.content } == "1"
        } else {
            false
        }
        // The test is inverted here: a value of "0" means the nickname is always used. Any other
        // value, or a missing key, stores false.
        val useAlwaysNickname = if (jsonObject.containsKey("private_nickname")) {
            jsonObject["private_nickname"].let { it?.jsonPrimitive?.content } == "0"
        } else {
            false
        }

        val editor = sharedPrefs.edit()
        editor.putString("DATE_FORMAT", dateFormat)
        editor.putBoolean("IS_SHOW_DELETE_MESSAGE", showDeleteMessage)
        editor.putBoolean("IS_USE_ALWAYS_NICKNAME", useAlwaysNickname)
        editor.apply()
    }

    /**
     * Every value must be a JSON object, or jsonObject throws. The data store is left untouched
     * when the object has no entries.
     */
    fun generateContactSearchData(contactJsonObject: JsonObject) {
        System.currentTimeMillis()
        val contacts = ArrayList<ContactSearchData>(contactJsonObject.size)
        contactJsonObject.forEach { (_, value) ->
            val rawContactData = value.jsonObject
            val contact = ContactSearchData.fromJson(rawContactData)
            contacts.add(contact)
        }
        if (contacts.isNotEmpty()) {
            contactSearchDataStore.addAll(contacts)
        }
        System.currentTimeMillis()
    }

    /**
     * Drops the signed-in account's own user by comparing text forms. For example, accountId "100"
     * excludes the user whose userId is 100. Each remaining user becomes a room tied to accountId.
     */
    fun generateRooms(accountId: String) {
        val users = userDao.getHasNotDirectChats()
        val rooms = users
            .filterNot { it.userId.toString() == accountId }
            .map { userDao.convert(it) }
            .map { Room.fromUser(it, accountId) }
        roomDao.saveRooms(rooms)
    }

    fun generateLimitData(limitJsonObject: JsonObject) {
        accountDao.setLimitData(LimitData(limitJsonObject))
    }

    /**
     * Stores the key of the first room, in the object's iteration order, whose "tp" is 3.
     * Non-object values are skipped. A room object without "tp" makes the !! throw. With no match,
     * 0 is stored.
     */
    fun generateMyChat(chatRoomsJsonObject: JsonObject) {
        val myChatId = chatRoomsJsonObject
            .asSequence()
            .filter { entry -> entry.value is JsonObject }
            .map { roomEntry -> roomEntry.key to roomEntry.value.jsonObject }
            .filter { pair -> pair.second["tp"]!!.jsonPrimitive.long == 3L }
            .map { pair -> pair.first.toLong() }
            .firstOrNull() ?: 0L

        myChatRepository.saveMyChatId(myChatId)
    }

    /**
     * Each flag is true only when its value is a primitive whose content parses to 1, so both 1
     * and "1" count. Missing keys, JSON null, "true" or 2 all give false.
     */
    fun generatePermissions(permissionsJsonObject: JsonObject) {
        val disableSocialProfile = permissionsJsonObject["disable_social_profile"].let {
            (it as? JsonPrimitive)?.longOrNull == 1L
        }
        val disableSendFile = permissionsJsonObject["disable_send_file"].let {
            (it as? JsonPrimitive)?.longOrNull == 1L
        }
        val disableDownloadFile = permissionsJsonObject["disable_download_file"].let {
            (it as? JsonPrimitive)?.longOrNull == 1L
        }
        val disableExternal = permissionsJsonObject["disable_external"].let {
            (it as? JsonPrimitive)?.longOrNull == 1L
        }
        val disableThirdParty = permissionsJsonObject["disable_thirdparty"].let {
            (it as? JsonPrimitive)?.longOrNull == 1L
        }

        val editor = sharedPrefs.edit()
        editor.putBoolean("IS_PROHIBIT_SOCIAL_PROFILE", disableSocialProfile)
        editor.putBoolean("IS_PROHIBIT_SEND_FILE", disableSendFile)
        editor.putBoolean("IS_PROHIBIT_DOWNLOAD_FILE", disableDownloadFile)
        editor.putBoolean("IS_PROHIBIT_EXTERNAL_USER", disableExternal)
        editor.putBoolean("IS_PROHIBIT_THIRD_PARTY", disableThirdParty)
        editor.apply()
    }

    /**
     * Builds one User per entry of userJsonObject. Each user id must also be a key in
     * contactRequestJsonObject, otherwise the !! throws and nothing is saved.
     */
    suspend fun generateUsers(
        userJsonObject: JsonObject,
        contactRequestJsonObject: JsonObject,
    ) {
        System.currentTimeMillis()
        val users = ArrayList<User>(userJsonObject.size)
        // Unknown keys are ignored, so extra fields in either part do not stop decoding.
        val jsonDecoder = Json { ignoreUnknownKeys = true }
        for ((userId, value) in userJsonObject) {
            val userPartObject = value.jsonObject
            val contactRequestPartObject = contactRequestJsonObject[userId]!!.jsonObject

            // The contact request part overrides fields of the user part
            val mergedMap = mutableMapOf<String, JsonElement>().apply {
                // Because the contact request part is added second, a key present in both parts
                // keeps the contact request value.
                putAll(userPartObject)
                putAll(contactRequestPartObject)
            }
            // The merged map is serialized to text and decoded again, so fields are read through
            // UserResponse's serializer.
            val userJson = jsonDecoder
                .decodeFromString(UserResponse.serializer(), JsonObject(mergedMap).toString())
            users.add(userMapper.toUser(userJson, true))
        }
        // The user repository is left untouched when there are no users.
        if (users.isNotEmpty()) {
            userRepository.saveUsers(users)
        }
        System.currentTimeMillis()
    }

    companion object
}
