package com.pelnorel.android.shard

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.sort.SelectorComparator
import com.pelnorel.android.shard.application.validator.phonenumber.PhoneNumberValidator.ValidationResult
import com.pelnorel.android.shard.application.validator.phonenumber.PhoneNumberValidatorImpl
import com.pelnorel.android.shard.ext.setFullscreenInput
import com.pelnorel.android.shard.ui.deeplink.DeepLinkParser
import com.pelnorel.android.shard.util.notExists
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class UiLayerRulesTest {

    @Test
    fun phoneNumberIsEmptyValidOrInvalid() {
        val validator = PhoneNumberValidatorImpl()
        assertEquals(ValidationResult.Empty, validator.validate(""))
        assertEquals(ValidationResult.Valid, validator.validate("0312345678"))
        assertEquals(ValidationResult.Invalid, validator.validate("03-1234"))
        assertEquals(ValidationResult.Invalid, validator.validate("123456789012345"))
    }

    @Test
    fun deepLinksGiveTheRoomAndMessageTheyName() {
        assertEquals(
            DeepLinkParser.GroupChat.Matched(123),
            DeepLinkParser.GroupChat("https://chat.example/#!rid123")
        )
        assertEquals(
            DeepLinkParser.GroupChatMessage.Matched(12, "34"),
            DeepLinkParser.GroupChatMessage("https://chat.example/#!rid12-34")
        )
        assertEquals(DeepLinkParser.GroupChat.NotMatched, DeepLinkParser.GroupChat("https://chat.example/"))
    }

    @Test
    fun fragmentIsAddedOnlyWhenItsTagIsFree() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        var runs = 0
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
        val flags = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
        field.setFullscreenInput(false)
        assertEquals(flags, field.imeOptions and flags)
        field.setFullscreenInput(true)
        assertEquals(0, field.imeOptions and flags)
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun everyChineseLocaleSendsTraditionalChinese() {
        val provider = LocaleProviderImpl(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        assertEquals("zh-tw", provider.languageCode)
        assertEquals(false, provider.isJapanese)
    }

    @Test
    fun firstSelectorThatDiffersDecidesTheOrder() {
        val comparator = SelectorComparator(arrayOf({ it: Any? -> (it as Pair<*, *>).first as Int }, { it: Any? -> (it as Pair<*, *>).second as String? }))
        val sorted = listOf(2 to "a", 1 to "b", 1 to null).sortedWith(comparator)
        assertEquals(listOf(1 to null, 1 to "b", 2 to "a"), sorted)
    }
}
