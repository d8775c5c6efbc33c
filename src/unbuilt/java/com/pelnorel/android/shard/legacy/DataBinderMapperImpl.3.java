package com.pelnorel.android.shard.legacy;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelnorel.android.shard.legacy.databinding.AddMembersDifferentWayBinding;
import com.pelnorel.android.shard.legacy.databinding.CwReactionListBinding;
import com.pelnorel.android.shard.legacy.databinding.FragmentPreviewTextBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentRoomListBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentRoomListItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ListProfileEditBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.MediaPickerItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.MemberRequestItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.MentionMembersItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.MessageActionListItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.MyProfileHeaderBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ProfileOpenAllowSearchPopupBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ProfileOpenRangePopupBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ReactionUserListBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ReactionUserListTabItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.RoomMemberEditItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.RoomMemberListItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.SearchMessageLimitationHeaderItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.SelectCwLiveMemberItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.SelectRoomItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.SpinnerCategoryBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.SpinnerDropdownBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.TaskAssigneeBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.TaskAssigneeNumberBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.TimelineBlankItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.TimelineItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.TimelineLinkPreviewItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.TimelineMessageLimitationItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.TimelineReactionItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.TimelineReactionUserListItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.TimelineWelcomeItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ToAllItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.UserProfileHeaderBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.UserProfileRequestedHeaderBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewContactListBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewContactListMemberCountBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewContactListRowBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewContactRequestReceivedListBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewContactRequestReceivedListRowBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewContactRequestSentListBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewContactRequestSentListRowBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewCurrentAccountBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyBookmarkListBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyContactBinding;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyContactBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyFileBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyRequestReceivedBinding;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyRequestReceivedBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyRequestSentBinding;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyRequestSentBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyRoomListBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptySearchBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewLoadingBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewMemberEditEmptyBindingImpl;
import com.pelnorel.android.shard.view.NumberTextSwitcher;
import com.pelnorel.android.shard.view.SquareImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layout ids to their binding classes. Each case below names its layout twice,
 * once in the tag string and once in the error message, and both must change together if the
 * layout is renamed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * 164 is only the starting capacity; SparseIntArray grows past it when more keys are put.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(164);

  // Builds the binding for layout ids 101 to 150 after checking the root view's tag.
  public static ViewDataBinding createLayoutBinding(int layoutId, View view,
      Object tag) {
    // Every case ends in a return or a throw, so no case falls through into the next.
    switch(layoutId) {
      case 101: {
        // The tag must match exactly, including the "layout/" prefix and the "_0" suffix. A null
        // tag makes equals return false and leads to the exception below, not a
        // NullPointerException.
        if ("layout/fragment_preview_text_0".equals(tag)) {
          // This constructor takes only the view, so this branch has no array lookup, tag clearing
          // or dirty-flag setup.
          return new FragmentPreviewTextBindingImpl(view);
        }
        // With a null tag the message ends in "Received: null", because StringBuilder appends a
        // null object as the text "null".
        StringBuilder msg = new StringBuilder();
        // The message names the layout without the "layout/" prefix or "_0" suffix, which shows
        // which case rejected the tag.
        msg.append("The tag for fragment_preview_text is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 102: {
        if ("layout/fragment_room_list_0".equals(tag)) {
          return new FragmentRoomListBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for fragment_room_list is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 103: {
        if ("layout/fragment_room_list_item_0".equals(tag)) {
          return new FragmentRoomListItemBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for fragment_room_list_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 104: {
        if ("layout/list_profile_edit_0".equals(tag)) {
          return new ListProfileEditBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for list_profile_edit is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 105: {
        if ("layout/media_picker_item_0".equals(tag)) {
          return new MediaPickerItemBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for media_picker_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 106: {
        if ("layout/member_request_item_0".equals(tag)) {
          return new MemberRequestItemBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for member_request_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 107: {
        if ("layout/mention_members_item_0".equals(tag)) {
          return new MentionMembersItemBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for mention_members_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 108: {
        if ("layout/message_action_list_item_0".equals(tag)) {
          return new MessageActionListItemBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for message_action_list_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 109: {
        if ("layout/my_profile_header_0".equals(tag)) {
          return new MyProfileHeaderBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for my_profile_header is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 110: {
        if ("layout/profile_open_allow_search_popup_0".equals(tag)) {
          return new ProfileOpenAllowSearchPopupBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for profile_open_allow_search_popup is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 111: {
        if ("layout/profile_open_range_popup_0".equals(tag)) {
          return new ProfileOpenRangePopupBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for profile_open_range_popup is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 112: {
        if ("layout/reaction_user_list_0".equals(tag)) {
          return new ReactionUserListBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for reaction_user_list is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 113: {
        if ("layout/reaction_user_list_tab_item_0".equals(tag)) {
          return new ReactionUserListTabItemBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for reaction_user_list_tab_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 114: {
        if ("layout/room_member_edit_item_0".equals(tag)) {
          return new RoomMemberEditItemBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for room_member_edit_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 115: {
        if ("layout/room_member_list_item_0".equals(tag)) {
          return new RoomMemberListItemBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for room_member_list_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 116: {
        if ("layout/search_message_limitation_header_item_0".equals(tag)) {
          return new SearchMessageLimitationHeaderItemBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for search_message_limitation_header_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 117: {
        if ("layout/select_cw_live_member_item_0".equals(tag)) {
          return new SelectCwLiveMemberItemBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for select_cw_live_member_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 118: {
        if ("layout/select_room_item_0".equals(tag)) {
          return new SelectRoomItemBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for select_room_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 119: {
        if ("layout/spinner_category_0".equals(tag)) {
          return new SpinnerCategoryBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for spinner_category is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 120: {
        if ("layout/spinner_dropdown_0".equals(tag)) {
          return new SpinnerDropdownBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for spinner_dropdown is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 121: {
        if ("layout/task_assignee_0".equals(tag)) {
          return new TaskAssigneeBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for task_assignee is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 122: {
        if ("layout/task_assignee_number_0".equals(tag)) {
          return new TaskAssigneeNumberBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for task_assignee_number is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 123: {
        if ("layout/timeline_blank_item_0".equals(tag)) {
          return new TimelineBlankItemBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for timeline_blank_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 124: {
        if ("layout/timeline_item_0".equals(tag)) {
          return new TimelineItemBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for timeline_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 125: {
        if ("layout/timeline_link_preview_item_0".equals(tag)) {
          return new TimelineLinkPreviewItemBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for timeline_link_preview_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 126: {
        if ("layout/timeline_message_limitation_item_0".equals(tag)) {
          return new TimelineMessageLimitationItemBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for timeline_message_limitation_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 127: {
        if ("layout/timeline_reaction_item_0".equals(tag)) {
          return new TimelineReactionItemBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for timeline_reaction_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 128: {
        if ("layout/timeline_reaction_user_list_item_0".equals(tag)) {
          return new TimelineReactionUserListItemBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for timeline_reaction_user_list_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 129: {
        if ("layout/timeline_welcome_item_0".equals(tag)) {
          return new TimelineWelcomeItemBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for timeline_welcome_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 130: {
        if ("layout/to_all_item_0".equals(tag)) {
          return new ToAllItemBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for to_all_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 131: {
        if ("layout/user_profile_header_0".equals(tag)) {
          return new UserProfileHeaderBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for user_profile_header is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 132: {
        if ("layout/user_profile_requested_header_0".equals(tag)) {
          return new UserProfileRequestedHeaderBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for user_profile_requested_header is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 133: {
        if ("layout/view_contact_list_0".equals(tag)) {
          return new ViewContactListBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_contact_list is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 134: {
        if ("layout/view_contact_list_member_count_0".equals(tag)) {
          return new ViewContactListMemberCountBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_contact_list_member_count is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 135: {
        if ("layout/view_contact_list_row_0".equals(tag)) {
          return new ViewContactListRowBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_contact_list_row is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 136: {
        if ("layout/view_contact_request_received_list_0".equals(tag)) {
          return new ViewContactRequestReceivedListBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_contact_request_received_list is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 137: {
        if ("layout/view_contact_request_received_list_row_0".equals(tag)) {
          return new ViewContactRequestReceivedListRowBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_contact_request_received_list_row is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 138: {
        if ("layout/view_contact_request_sent_list_0".equals(tag)) {
          return new ViewContactRequestSentListBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_contact_request_sent_list is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 139: {
        if ("layout/view_contact_request_sent_list_row_0".equals(tag)) {
          return new ViewContactRequestSentListRowBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_contact_request_sent_list_row is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 140: {
        if ("layout/view_current_account_0".equals(tag)) {
          return new ViewCurrentAccountBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_current_account is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 141: {
        if ("layout/view_empty_0".equals(tag)) {
          return new ViewEmptyBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_empty is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 142: {
        if ("layout/view_empty_bookmark_list_0".equals(tag)) {
          return new ViewEmptyBookmarkListBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_empty_bookmark_list is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 143: {
        if ("layout/view_empty_contact_0".equals(tag)) {
          return new ViewEmptyContactBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_empty_contact is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 144: {
        if ("layout/view_empty_file_0".equals(tag)) {
          return new ViewEmptyFileBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_empty_file is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 145: {
        if ("layout/view_empty_request_received_0".equals(tag)) {
          return new ViewEmptyRequestReceivedBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_empty_request_received is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 146: {
        if ("layout/view_empty_request_sent_0".equals(tag)) {
          return new ViewEmptyRequestSentBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_empty_request_sent is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 147: {
        if ("layout/view_empty_room_list_0".equals(tag)) {
          return new ViewEmptyRoomListBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_empty_room_list is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 148: {
        if ("layout/view_empty_search_0".equals(tag)) {
          return new ViewEmptySearchBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_empty_search is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 149: {
        if ("layout/view_loading_0".equals(tag)) {
          return new ViewLoadingBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_loading is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 150: {
        if ("layout/view_member_edit_empty_0".equals(tag)) {
          return new ViewMemberEditEmptyBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_member_edit_empty is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
    }
    // Any layout id outside 101 to 150 ends up here and returns null instead of throwing, so
    // callers must check the result before using it.
    return null;
  }

  /**
   * Returns the base-adapters mapper first and the timeline feature mapper second.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added. A new list is built on every call, so a
    // caller changing it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelnorel.android.feature.timeline.DataBinderMapperImpl());
    return result;
  }
}
