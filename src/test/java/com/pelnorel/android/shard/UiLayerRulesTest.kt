/*
 * Groups Robolectric checks on UI-layer helpers: validators and parsers, fragment and keyboard
 * helpers, locale and sorting rules, tracking dispatch, notices, generated bindings and
 * content-URI file handling. Most tests build a FragmentActivity with buildActivity(...).setup()
 * to get a real context. Where work is posted, the tests idle the main looper before checking. The
 * last two tests share sharedFile(), which registers SharedFileProvider and must run first, and
 * copySharedFile(), which copies from that provider's authority into the cache.
 */
package com.pelnorel.android.shard

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.sort.SelectorComparator
import com.pelnorel.android.shard.application.validator.phonenumber.PhoneNumberValidator.ValidationResult
import com.pelnorel.android.shard.application.validator.phonenumber.PhoneNumberValidatorImpl
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.ext.setFullscreenInput
import com.pelnorel.android.shard.legacy.databinding.CwViewAdFrameBinding
import com.pelnorel.android.shard.legacy.databinding.SpinnerDropdownBinding
import com.pelnorel.android.shard.legacy.databinding.ViewTaskAddLimitBinding
import com.pelnorel.android.shard.ui.deeplink.DeepLinkParser
import com.pelnorel.android.shard.util.CwDateUtils
import com.pelnorel.android.shard.util.TDUtils
import com.pelnorel.android.shard.util.notExists
import com.quavavio.android.QuavaVio
import jp.ecstudio.chatworkandroid.R
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UiLayerRulesTest {

    @Test
    fun phoneNumberIsEmptyValidOrInvalid() {
        val validator = PhoneNumberValidatorImpl()
        // The empty string has its own result rather than Invalid. Ten plain digits are Valid,
        // while a short hyphenated number and a fifteen-digit number are both Invalid.
        assertEquals(ValidationResult.Empty, validator.validate(""))
        assertEquals(ValidationResult.Valid, validator.validate("0312345678"))
        assertEquals(ValidationResult.Invalid, validator.validate("03-1234"))
        assertEquals(ValidationResult.Invalid, validator.validate("123456789012345"))
    }

    @Test
    fun deepLinksGiveTheRoomAndMessageTheyName() {
        // The room id is the number after #!rid. For a message, the part after the hyphen is the
        // message id, kept as the String "34" while the room id is an Int.
        assertEquals(
            DeepLinkParser.GroupChat.Matched(123),
            DeepLinkParser.GroupChat("https://chat.example/#!rid123")
        )
        assertEquals(
            DeepLinkParser.GroupChatMessage.Matched(12, "34"),
            DeepLinkParser.GroupChatMessage("https://chat.example/#!rid12-34")
        )
        // A URL with no #!rid part gives NotMatched rather than throwing.
        assertEquals(DeepLinkParser.GroupChat.NotMatched, DeepLinkParser.GroupChat("https://chat.example/"))
    }

    @Test
    fun fragmentIsAddedOnlyWhenItsTagIsFree() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        var runs = 0
        // Both passes use the same tag. commitNow adds the fragment at once, so the second pass
        // already finds the tag taken and the block runs only once.
        repeat(2) {
            manager.notExists("dialog") { tag ->
                runs++
                beginTransaction().add(Fragment(), tag).commitNow()
            }
        }
        assertEquals(1, runs)
    }

    @Test
    fun fieldsKeepTheKeyboardOutOfFullscreenUntilAllowed() {
        val field = EditText(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        // Together these two flags stop the input method from going fullscreen and from showing
        // its extract UI.
        val flags = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
        field.setFullscreenInput(false)
        // false sets both flags and true clears both. Each check masks with flags, so other
        // imeOptions bits do not matter.
        assertEquals(flags, field.imeOptions and flags)
        field.setFullscreenInput(true)
        assertEquals(0, field.imeOptions and flags)
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun everyChineseLocaleSendsTraditionalChinese() {
        // Under the zh-rCN qualifier the provider still reports zh-tw, and isJapanese is false.
        val provider = LocaleProviderImpl(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        assertEquals("zh-tw", provider.languageCode)
        assertEquals(false, provider.isJapanese)
    }

    @Test
    fun firstSelectorThatDiffersDecidesTheOrder() {
        // Each lambda pulls one key from a Pair. The comparator orders by the first key and uses
        // the second only on ties, so (1,null) and (1,"b") come before (2,"a"), with null before
        // "b".
        val comparator = SelectorComparator(arrayOf({ it: Any? -> (it as Pair<*, *>).first as Int }, { it: Any? -> (it as Pair<*, *>).second as String? }))
        val sorted = listOf(2 to "a", 1 to "b", 1 to null).sortedWith(comparator)
        assertEquals(listOf(1 to null, 1 to "b", 2 to "a"), sorted)
    }

    @Test
    fun staticTrackingCallsGoToTheRegisteredInstance() {
        val sent = mutableListOf<Pair<String, Long>>()
        // TDUtils.instance is a shared static slot. Only trackActionWithRoom records; every other
        // member throws, so the test fails if a static helper routes anywhere else.
        TDUtils.instance = object : TDUtils {
            override fun trackActionWithRoom(action: String, roomId: Long, data: Map<String, Any?>?) {
                sent += action to roomId
            }
            override fun trackDebugEvent(roomId: Long, action: String) = throw UnsupportedOperationException()
            override fun trackAction(action: String, data: Map<String, Any?>?) = throw UnsupportedOperationException()
            override fun trackCampaignAction(campaignId: String, campaignName: String, displayType: Int, testMode: Boolean, text: String, url: String, action: String) = throw UnsupportedOperationException()
            override fun getCommonProperties(): LinkedHashMap<String, Any?> = throw UnsupportedOperationException()
            override fun trackMessageEvent(action: String, isMyMessage: Boolean, createdAt: Long, messageId: String, roomId: Long, isDeleted: Boolean?) = throw UnsupportedOperationException()
            override val quavaVio: QuavaVio get() = throw UnsupportedOperationException()
            override fun getRoomType(roomId: Long): String = throw UnsupportedOperationException()
        }
        // track, trackEvent and sendRoomEvent must each reach trackActionWithRoom with their
        // action and room id, in call order.
        TDUtils.track("room_add_tap_save", 0L, null)
        TDUtils.trackEvent("share_send_message", 7L, null)
        TDUtils.instance.sendRoomEvent(9L, "room_description_tap_room_id_copy")
        assertEquals(
            listOf("room_add_tap_save" to 0L, "share_send_message" to 7L, "room_description_tap_room_id_copy" to 9L),
            sent
        )
    }

    @Test
    fun taskTimePatternFollowsTheLocalesHourCycle() {
        // A US pattern uses lowercase h for a 12-hour clock, and a German pattern uses HH for a
        // 24-hour clock.
        assertTrue(CwDateUtils.getTimeFormat(Locale.US).contains("h"))
        assertTrue(CwDateUtils.getTimeFormat(Locale.GERMANY).contains("HH"))
    }

    @Test
    fun errorNoticeStaysLongerThanOtherNotices() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The looper is idled after each call so any posted work has run before ShadowToast is
        // read. An error notice must be LENGTH_LONG and a plain notice LENGTH_SHORT.
        activity.showNotice(isError = true, resId = R.string.raise_error)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.raise_error), ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        activity.showNotice(isError = false, resId = R.string.text_copied)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
    }

    /**
     * Wraps the application in AppTheme so layouts that use theme attributes can inflate.
     */
    private val inflater get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /** The ad frame's ad area is the frame the ads go in, not the layout's root. */
    @Test
    fun adAreaIsTheFrameForTheAds() {
        // The layout is inflated with no parent and not attached, only to read the id of the
        // binding's adArea field.
        assertEquals(R.id.ad_area, CwViewAdFrameBinding.inflate(inflater, null, false).adArea.id)
    }

    /** A room filter's row takes its name in the name view, its count in the count badge. */
    @Test
    fun roomFilterRowHoldsNameAndCountInTheirViews() {
        // The ids are compared as a list, so a swap between the name view and the count view also
        // fails.
        val binding = SpinnerDropdownBinding.bind(inflater.inflate(R.layout.spinner_dropdown, null))
        assertEquals(listOf(R.id.filterName, R.id.category_list_item_count), listOf(binding.filterName.id, binding.categoryListItemCount.id))
    }

    /** The task limit row in Vietnamese (a layout of its own) shows the date label in the date view, the limit in the time view. */
    @Test
    @Config(qualifiers = "vi")
    fun vietnameseTaskLimitRowHoldsDateAndTimeInTheirViews() {
        // The vi qualifier makes DataBindingUtil pick that locale's layout. In it, title must be
        // the date view and description the time view.
        val binding = DataBindingUtil.inflate<ViewTaskAddLimitBinding>(inflater, R.layout.view_task_add_limit, null, false)
        assertEquals(listOf(R.id.task_add_task_limit_date, R.id.task_add_task_limit_time), listOf(binding.title.id, binding.description.id))
    }

    @Test
    fun resolvingAContactClosesItsCursor() {
        val app = RuntimeEnvironment.getApplication()
        // The cursor is served for this lookup URI. The loop runs once with no rows and once with
        // one row, and the cursor must be closed both times.
        val uri = android.net.Uri.parse("content://com.android.contacts/contacts/lookup/ab12/7")
        val columns = listOf(android.provider.ContactsContract.Contacts.LOOKUP_KEY, android.provider.ContactsContract.Contacts.DISPLAY_NAME)
        listOf(arrayOf<Array<Any?>>(), arrayOf<Array<Any?>>(arrayOf("ab12", "Bob"))).forEach { rows ->
            val cursor = org.robolectric.fakes.RoboCursor().apply { setColumnNames(columns); setResults(rows) }
            shadowOf(app.contentResolver).setCursor(uri, cursor)
            // The returned path is ignored; only the closed cursor is checked.
            com.pelnorel.android.shard.util.MediaUtils.resolveFilePath(app, uri)
            assertTrue(cursor.isClosed)
        }
    }

    @Test
    fun copyingContentToTheCacheClosesItsDescriptor() {
        val provider = sharedFile()
        val path = copySharedFile()
        // The close listener runs on a main-looper Handler, so closed only becomes true once the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        // copyUriToCacheFile returns the copy's path, and its text must match the provider's file.
        assertEquals("Week 1: scope", java.io.File(path!!).readText())
        assertTrue(provider.closed)
    }

    @Test
    fun contentWithoutADisplayNameIsCopiedUnderATempName() {
        // With only an _id column there is no display name. The copy's name must end in temp.txt
        // and it must still hold the same text.
        sharedFile().columns = arrayOf("_id")
        val path = copySharedFile()
        assertTrue(java.io.File(path!!).name.endsWith("temp.txt"))
        assertEquals("Week 1: scope", java.io.File(path).readText())
    }

    /** The shared-file provider, registered, its file holding "Week 1: scope". */
    private fun sharedFile(): SharedFileProvider {
        val app = RuntimeEnvironment.getApplication()
        // Registers the txt and text/plain pair with Robolectric's MimeTypeMap shadow so lookups
        // in either direction resolve.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        // Robolectric creates the provider under the authority shared.files, the authority that
        // copySharedFile's URI uses.
        val provider = Robolectric.buildContentProvider(SharedFileProvider::class.java).create("shared.files").get()
        // data is lateinit, so it must be set before any openFile call.
        provider.data = java.io.File(app.filesDir, "shared.txt").apply { writeText("Week 1: scope") }
        return provider
    }

    private fun copySharedFile() =
        com.pelnorel.android.shard.util.MediaUtils.copyUriToCacheFile(RuntimeEnvironment.getApplication(), android.net.Uri.parse("content://shared.files/7"))

    /** A file shared by another app: one row (its name shared.txt), the file's bytes, and whether the app closed its descriptor. */
    class SharedFileProvider : android.content.ContentProvider() {
        // query returns these columns. A test replaces them to take away the display name.
        var columns = arrayOf(android.provider.MediaStore.MediaColumns.DISPLAY_NAME)
        lateinit var data: java.io.File
        var closed = false
        override fun onCreate() = true
        override fun getType(uri: android.net.Uri) = "text/plain"
        // query ignores the URI, projection, selection and order, and returns one row whose only
        // value is "shared.txt".
        override fun query(uri: android.net.Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            android.database.MatrixCursor(columns).apply { addRow(arrayOf<Any?>("shared.txt")) }
        // Opens data read-only. The listener runs on the main looper when the descriptor closes
        // and sets closed.
        override fun openFile(uri: android.net.Uri, mode: String): android.os.ParcelFileDescriptor =
            android.os.ParcelFileDescriptor.open(data, android.os.ParcelFileDescriptor.MODE_READ_ONLY, android.os.Handler(Looper.getMainLooper())) { closed = true }
        // The three write methods change nothing: insert returns null, and delete and update
        // return 0.
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
