/*
 * Renders a developer settings screen as three titled sections of switches and one button. Each
 * switch shows a Boolean flag read from the given state. When a switch is flipped, it reports a
 * fixed string key and the new value through onSwitchChange. The button reports only a key through
 * onClearFtux.
 */
package com.pelnorel.android.feature.developermode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DeveloperModeView(
    state: State<DeveloperModeState>,
    onSwitchChange: (String, Boolean) -> Unit,
    onClearFtux: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Reading state.value in this Column subscribes the view to the State, so any change to it
    // recomposes the switches with the new flags.
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        DeveloperModeContentsTitleItem("オンボーディング・FTUX関連")

        // Each switch passes its new checked value on with a fixed key, and that string is all the
        // callback gets to tell the switches apart.
        DeveloperModeSwitchItem("オンボーディングを常に表示する", state.value.showOnboarding) {
            onSwitchChange("show_onboarding", it)
        }

        DeveloperModeSwitchItem("アンケートを常に表示する", state.value.showFtuxUsageSurvey) {
            onSwitchChange("show_ftux_usage_survey", it)
        }

        DeveloperModeSwitchItem("簡易招待を常に表示する", state.value.showFtuxSimpleInvitation) {
            onSwitchChange("show_ftux_simple_invitation", it)
        }

        // The button has no value of its own; it sends only its key.
        DeveloperModeButtonItem(onClick = {
            onClearFtux("clear_ftux_completed")
        })

        // Leaves 16 dp between sections.
        Spacer(modifier = Modifier.size(16.dp))

        DeveloperModeContentsTitleItem("タイムラインでの訴求関連")

        DeveloperModeSwitchItem("タイムライン画面のリアクション訴求を表示する", state.value.showReactionOnboarding) {
            onSwitchChange("show_timeline_reaction_onboarding", it)
        }

        DeveloperModeSwitchItem("タイムライン画面のプッシュ通知訴求を表示する", state.value.showPushNotificationAppeal) {
            onSwitchChange("show_timeline_push_notification_appeal", it)
        }

        Spacer(modifier = Modifier.size(16.dp))

        DeveloperModeContentsTitleItem("その他")

        DeveloperModeSwitchItem("ダイレクトチャットのメンションガイドを表示する", state.value.showMentionGuide) {
            onSwitchChange("show_mention_guide", it)
        }
    }
}
