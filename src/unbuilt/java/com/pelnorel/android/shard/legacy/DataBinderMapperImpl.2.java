package com.pelnorel.android.shard.legacy;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelnorel.android.shard.legacy.databinding.ActivityContactAddBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityContactProfileBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityCwLiveBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityCwLiveBindingLandImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityDeleteAccountBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityEditRoomDescriptionBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityFileListBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityFilePreviewBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityIncomingCwLiveBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityInvitationLinkBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityIpErrorBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityMaintenanceBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityMapsBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityMediaPickerBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityMemberRequestListBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityMobileAnnounceBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityPassCodeSettingsBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityPassCodeSettingsConfirmBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityProfileEditBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityReceiveShareActionBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityRoomAddBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityRoomDescriptionBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityRoomInfoEditBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityRoomInviteBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityRoomMemberEditBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityRoomMemberListBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityRoomMessageSearchBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityRoomSettingsBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivitySearchBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivitySettingsBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityTaskAddBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityTaskListBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityTimelineBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityTopBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ActivityWildWestBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.AddMembersDifferentWayBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.PelnorelWildWestItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ContactListInviteRowBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.CwLiveItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.CwLiveItemBindingLandImpl;
import com.pelnorel.android.shard.legacy.databinding.CwReactionListBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.CwViewAdFrameBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.CwViewAdUnitBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.CwViewDeletedChatBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.CwViewInfoBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.CwViewInfoInnerBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.CwViewPreviewBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.CwViewQuoteBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.CwViewRawTextWarningBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.CwViewSystemUserAutoCreatedBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.CwViewTaskItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.CwViewTaskListBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.TimelineReactionUserListItemBinding;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyBinding;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyContactBinding;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyFileBinding;
import com.pelnorel.android.shard.legacy.databinding.ViewMemberEditEmptyBinding;
import com.pelnorel.android.shard.legacy.databinding.ViewProgressFullScreenBinding;
import com.pelnorel.android.shard.syntax.widget.PelnorelTaskListView;
import com.pelnorel.android.shard.view.CwAdView;
import com.pelnorel.android.shard.view.CwTextInputLayout;
import com.pelnorel.android.shard.view.CwViewPager;
import com.pelnorel.android.shard.view.ProfileEditAvatarView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.error.AppUtils;

/**
 * Maps a layout index and the tag on its root view to a binding object for that layout. Each index
 * accepts only the tag strings in its own case. Any other tag, null included, throws
 * IllegalArgumentException, and an index with no case returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Creates the binding for the given layout index, after checking that the view's tag
   * names that layout.
   */
  public static ViewDataBinding createBinding(int layoutId, View view, Object tag) {
    // Each index is tied to exactly one layout name in its tag check: 1 to activity_contact_add, 2
    // to activity_contact_profile, and so on up to 50 for cw_view_task_list. Renumbering a case
    // without also changing its tag string makes that index reject its own tag.
    switch (layoutId) {
      case 1:
        // The literal is on the left of equals, so a null tag counts as a mismatch and reaches the
        // throw below rather than a NullPointerException.
        if (!"layout/activity_contact_add_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_contact_add is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // This constructor gets only the root view. None of the view lookup, flag setting or tag
        // clearing done in the longer cases happens here.
        return new ActivityContactAddBindingImpl(view);
      case 2:
        if (!"layout/activity_contact_profile_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_contact_profile is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityContactProfileBindingImpl(view);
      case 3:
        // The landscape tag is tested first and returns at once. The portrait tag is required only
        // when the landscape tag does not match, so a tag matching neither still throws.
        if ("layout-land/activity_cw_live_0".equals(tag)) {
          return new ActivityCwLiveBindingLandImpl(view);
        }
        if (!"layout/activity_cw_live_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_cw_live is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityCwLiveBindingImpl(view);
      case 4:
        if (!"layout/activity_delete_account_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_delete_account is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityDeleteAccountBindingImpl(view);
      case 5:
        if (!"layout/activity_edit_room_description_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_edit_room_description is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityEditRoomDescriptionBindingImpl(view);
      case 6: {
        if (!"layout/activity_file_list_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_file_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityFileListBindingImpl(view);
      }
      case 7: {
        if (!"layout/activity_file_preview_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_file_preview is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityFilePreviewBindingImpl(view);
      }
      case 8: {
        if (!"layout/activity_incoming_cw_live_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_incoming_cw_live is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityIncomingCwLiveBindingImpl(view);
      }
      case 9:
        if (!"layout/activity_invitation_link_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_invitation_link is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityInvitationLinkBindingImpl(view);
      case 10: {
        if (!"layout/activity_ip_error_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_ip_error is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityIpErrorBindingImpl(view);
      }
      case 11: {
        if (!"layout/activity_maintenance_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_maintenance is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityMaintenanceBindingImpl(view);
      }
      case 12: {
        if (!"layout/activity_maps_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_maps is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityMapsBindingImpl(view);
      }
      case 13: {
        if (!"layout/activity_media_picker_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_media_picker is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityMediaPickerBindingImpl(view);
      }
      case 14: {
        if (!"layout/activity_member_request_list_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_member_request_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityMemberRequestListBindingImpl(view);
      }
      case 15: {
        if (!"layout/activity_mobile_announce_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_mobile_announce is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityMobileAnnounceBindingImpl(view);
      }
      case 16: {
        if (!"layout/activity_pass_code_settings_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_pass_code_settings is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityPassCodeSettingsBindingImpl(view);
      }
      case 17: {
        if (!"layout/activity_pass_code_settings_confirm_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_pass_code_settings_confirm is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityPassCodeSettingsConfirmBindingImpl(view);
      }
      case 18: {
        if (!"layout/activity_profile_edit_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_profile_edit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityProfileEditBindingImpl(view);
      }
      case 19:
        if (!"layout/activity_receive_share_action_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_receive_share_action is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityReceiveShareActionBindingImpl(view);
      case 20: {
        if (!"layout/activity_room_add_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_room_add is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityRoomAddBindingImpl(view);
      }
      case 21:
        if (!"layout/activity_room_description_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_room_description is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityRoomDescriptionBindingImpl(view);
      case 22: {
        if (!"layout/activity_room_info_edit_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_room_info_edit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityRoomInfoEditBindingImpl(view);
      }
      case 23:
        if (!"layout/activity_room_invite_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_room_invite is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityRoomInviteBindingImpl(view);
      case 24: {
        if (!"layout/activity_room_member_edit_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_room_member_edit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityRoomMemberEditBindingImpl(view);
      }
      case 25: {
        if (!"layout/activity_room_member_list_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_room_member_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityRoomMemberListBindingImpl(view);
      }
      case 26: {
        if (!"layout/activity_room_message_search_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_room_message_search is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityRoomMessageSearchBindingImpl(view);
      }
      case 27:
        if (!"layout/activity_room_settings_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_room_settings is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityRoomSettingsBindingImpl(view);
      case 28: {
        if (!"layout/activity_search_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_search is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivitySearchBindingImpl(view);
      }
      case 29:
        if (!"layout/activity_settings_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_settings is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivitySettingsBindingImpl(view);
      case 30:
        if (!"layout/activity_task_add_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_task_add is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityTaskAddBindingImpl(view);
      case 31: {
        if (!"layout/activity_task_list_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_task_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityTaskListBindingImpl(view);
      }
      case 32:
        if (!"layout/activity_timeline_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_timeline is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityTimelineBindingImpl(view);
      case 33: {
        if (!"layout/activity_top_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_top is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityTopBindingImpl(view);
      }
      case 34: {
        if (!"layout/activity_wild_west_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_wild_west is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityWildWestBindingImpl(view);
      }
      case 35: {
        if (!"layout/add_members_different_way_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for add_members_different_way is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new AddMembersDifferentWayBindingImpl(view);
      }
      case 36: {
        if (!"layout/pelnorel_wild_west_item_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for pelnorel_wild_west_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new PelnorelWildWestItemBindingImpl(view);
      }
      case 37: {
        if (!"layout/contact_list_invite_row_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for contact_list_invite_row is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ContactListInviteRowBindingImpl(view);
      }
      case 38: {
        // The landscape variant gets its own full setup. Both variants use a count of 7 and read
        // the same indices, but each reads its own sViewsWithIds.
        if ("layout-land/cw_live_item_0".equals(tag)) {
          return new CwLiveItemBindingLandImpl(view);
        }
        // Only the portrait tag is accepted past this point. Anything that matched neither variant
        // throws.
        if (!"layout/cw_live_item_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_live_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CwLiveItemBindingImpl(view);
      }
      case 39: {
        if (!"layout/cw_reaction_list_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_reaction_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CwReactionListBindingImpl(view);
      }
      case 40: {
        if (!"layout/cw_view_ad_frame_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_ad_frame is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CwViewAdFrameBindingImpl(view);
      }
      case 41: {
        if (!"layout/cw_view_ad_unit_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_ad_unit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CwViewAdUnitBindingImpl(view);
      }
      case 42: {
        if (!"layout/cw_view_deleted_chat_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_deleted_chat is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CwViewDeletedChatBindingImpl(view);
      }
      case 43: {
        if (!"layout/cw_view_info_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_info is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CwViewInfoBindingImpl(view);
      }
      case 44: {
        if (!"layout/cw_view_info_inner_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_info_inner is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CwViewInfoInnerBindingImpl(view);
      }
      case 45: {
        if (!"layout/cw_view_preview_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_preview is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CwViewPreviewBindingImpl(view);
      }
      case 46: {
        if (!"layout/cw_view_quote_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_quote is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CwViewQuoteBindingImpl(view);
      }
      case 47: {
        if (!"layout/cw_view_raw_text_warning_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_raw_text_warning is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CwViewRawTextWarningBindingImpl(view);
      }
      case 48: {
        if (!"layout/cw_view_system_user_auto_created_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_system_user_auto_created is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CwViewSystemUserAutoCreatedBindingImpl(view);
      }
      case 49: {
        if (!"layout/cw_view_task_item_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_task_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CwViewTaskItemBindingImpl(view);
      }
      case 50: {
        if (!"layout/cw_view_task_list_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_task_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CwViewTaskListBindingImpl(view);
      }
      // An index with no case, such as 0, a negative value or anything above 50, returns null
      // instead of throwing. Callers must handle a null binding.
      default:
        return null;
    }
  }
}
