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
          // The count 8 is one more than the highest index read below (7), and slot 0 is the root.
          // Adding a view to this layout means raising the count together with the indices.
          Object[] views = ViewDataBinding.m(view, 8, null, FragmentRoomListItemBindingImpl.viewsWithIds);
          // Each cast must match the view's type in the layout. A different type in a slot throws
          // ClassCastException here, when the binding is built.
          ShapeableImageView image1 = (ShapeableImageView) views[1];
          TextView text3 = (TextView) views[3];
          ImageView image5 = (ImageView) views[5];
          ImageView image6 = (ImageView) views[6];
          ImageView image7 = (ImageView) views[7];
          TextView text2 = (TextView) views[2];
          TextView text4 = (TextView) views[4];
          ConstraintLayout root = (ConstraintLayout) views[0];
          FragmentRoomListItemBindingImpl binding = new FragmentRoomListItemBindingImpl(null, view, image1, text3,
              image5, image6, image7, text2, text4, root);
          // -1L has all 64 bits set, so every flag in the mask reads as set when s and k run
          // below.
          binding.dirtyFlags = -1L;
          // Only the views cleared here lose their tags; the other views in the array keep theirs.
          binding.rootLayout.setTag(null);
          // Every branch ends the same way: s with the view that passed the tag check, then k,
          // then the return.
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for fragment_room_list_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 104: {
        if ("layout/list_profile_edit_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 9, null, ListProfileEditBindingImpl.viewsWithIds);
          ImageView image1 = (ImageView) views[1];
          CardView card5 = (CardView) views[5];
          FrameLayout root = (FrameLayout) views[0];
          ConstraintLayout layout4 = (ConstraintLayout) views[4];
          View plainView6 = (View) views[6];
          ImageView image7 = (ImageView) views[7];
          TextView text8 = (TextView) views[8];
          TextView text2 = (TextView) views[2];
          TextView text3 = (TextView) views[3];
          ListProfileEditBindingImpl binding = new ListProfileEditBindingImpl(null, view, image1, card5, root,
              layout4, plainView6, image7, text8, text2, text3);
          // Five views have their tags cleared in this case: the image, root, content layout and
          // both text views. The card, the plain view, image7 and text8 keep theirs.
          binding.dirtyFlags = -1L;
          binding.imageView.setTag(null);
          binding.rootLayout.setTag(null);
          binding.contentLayout.setTag(null);
          binding.firstTextView.setTag(null);
          binding.secondTextView.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for list_profile_edit is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 105: {
        if ("layout/media_picker_item_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 4, null, MediaPickerItemBindingImpl.viewsWithIds);
          View plainView2 = (View) views[2];
          ImageView image3 = (ImageView) views[3];
          SquareImageView squareImage1 = (SquareImageView) views[1];
          FrameLayout root = (FrameLayout) views[0];
          MediaPickerItemBindingImpl binding = new MediaPickerItemBindingImpl(null, view, plainView2, image3,
              squareImage1, root);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for media_picker_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 106: {
        if ("layout/member_request_item_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 4, null, MemberRequestItemBindingImpl.viewsWithIds);
          ImageView image1 = (ImageView) views[1];
          MaterialCheckBox checkBox3 = (MaterialCheckBox) views[3];
          TextView text2 = (TextView) views[2];
          ConstraintLayout root = (ConstraintLayout) views[0];
          MemberRequestItemBindingImpl binding = new MemberRequestItemBindingImpl(null, view, image1, checkBox3,
              text2, root);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for member_request_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 107: {
        if ("layout/mention_members_item_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 6, null, MentionMembersItemBindingImpl.viewsWithIds);
          ImageView image1 = (ImageView) views[1];
          CheckBox checkBox4 = (CheckBox) views[4];
          TextView text2 = (TextView) views[2];
          TextView text3 = (TextView) views[3];
          ImageView image5 = (ImageView) views[5];
          ConstraintLayout root = (ConstraintLayout) views[0];
          MentionMembersItemBindingImpl binding = new MentionMembersItemBindingImpl(null, view, image1, checkBox4,
              text2, text3, image5, root);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for mention_members_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 108: {
        if ("layout/message_action_list_item_0".equals(tag)) {
          // With a count of 1 and no id table, only slot 0 is read, and that slot is the TextView
          // itself.
          TextView text0 = (TextView) ViewDataBinding.m(view, 1, null, null)[0];
          MessageActionListItemBindingImpl binding = new MessageActionListItemBindingImpl(null, view, text0);
          binding.dirtyFlags = -1L;
          binding.textView.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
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
          Object[] views = ViewDataBinding.m(view, 8, null, ProfileOpenAllowSearchPopupBindingImpl.viewsWithIds);
          LinearLayout layout5 = (LinearLayout) views[5];
          ImageView image7 = (ImageView) views[7];
          ImageView image6 = (ImageView) views[6];
          LinearLayout layout2 = (LinearLayout) views[2];
          ImageView image4 = (ImageView) views[4];
          ImageView image3 = (ImageView) views[3];
          TextView text1 = (TextView) views[1];
          ProfileOpenAllowSearchPopupBindingImpl binding = new ProfileOpenAllowSearchPopupBindingImpl(0, view,
              null);
          binding.dirtyFlags = -1L;
          ((CardView) views[0]).setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for profile_open_allow_search_popup is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 111: {
        if ("layout/profile_open_range_popup_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 7, null, ProfileOpenRangePopupBindingImpl.viewsWithIds);
          RelativeLayout layout4 = (RelativeLayout) views[4];
          ImageView image6 = (ImageView) views[6];
          ImageView image5 = (ImageView) views[5];
          RelativeLayout layout1 = (RelativeLayout) views[1];
          ImageView image3 = (ImageView) views[3];
          ImageView image2 = (ImageView) views[2];
          ProfileOpenRangePopupBindingImpl binding = new ProfileOpenRangePopupBindingImpl(0, view, null);
          binding.dirtyFlags = -1L;
          ((CardView) views[0]).setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for profile_open_range_popup is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 112: {
        if ("layout/reaction_user_list_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 2, null, ReactionUserListBindingImpl.viewsWithIds);
          RecyclerView recycler1 = (RecyclerView) views[1];
          ReactionUserListBindingImpl binding = new ReactionUserListBindingImpl(null, view, recycler1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for reaction_user_list is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 113: {
        if ("layout/reaction_user_list_tab_item_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 3, null, ReactionUserListTabItemBindingImpl.viewsWithIds);
          ImageView image1 = (ImageView) views[1];
          TextView text2 = (TextView) views[2];
          ReactionUserListTabItemBindingImpl binding = new ReactionUserListTabItemBindingImpl(view, image1, text2,
              null);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for reaction_user_list_tab_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 114: {
        if ("layout/room_member_edit_item_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 8, null, RoomMemberEditItemBindingImpl.viewsWithIds);
          ImageView image2 = (ImageView) views[2];
          ImageView image3 = (ImageView) views[3];
          ImageView image7 = (ImageView) views[7];
          TextView text5 = (TextView) views[5];
          RelativeLayout layout4 = (RelativeLayout) views[4];
          TextView text6 = (TextView) views[6];
          RelativeLayout root = (RelativeLayout) views[0];
          MaterialButton button1 = (MaterialButton) views[1];
          RoomMemberEditItemBindingImpl binding = new RoomMemberEditItemBindingImpl(null, view, image2, image3,
              image7, text5, text6, root, button1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for room_member_edit_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 115: {
        if ("layout/room_member_list_item_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 8, null, RoomMemberListItemBindingImpl.viewsWithIds);
          ImageView image3 = (ImageView) views[3];
          LinearLayout layout2 = (LinearLayout) views[2];
          TextView text5 = (TextView) views[5];
          LinearLayout layout4 = (LinearLayout) views[4];
          TextView text6 = (TextView) views[6];
          ImageView image7 = (ImageView) views[7];
          TextView text1 = (TextView) views[1];
          RelativeLayout root = (RelativeLayout) views[0];
          RoomMemberListItemBindingImpl binding = new RoomMemberListItemBindingImpl(null, view, image3, text5,
              text6, image7, text1, root);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for room_member_list_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 116: {
        if ("layout/search_message_limitation_header_item_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 2, null,
              SearchMessageLimitationHeaderItemBindingImpl.viewsWithIds);
          FrameLayout root = (FrameLayout) views[0];
          TextView text1 = (TextView) views[1];
          SearchMessageLimitationHeaderItemBindingImpl binding = new SearchMessageLimitationHeaderItemBindingImpl(
              null, view, root);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for search_message_limitation_header_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 117: {
        if ("layout/select_cw_live_member_item_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 6, null, SelectCwLiveMemberItemBindingImpl.viewsWithIds);
          ImageView image1 = (ImageView) views[1];
          CheckBox checkBox5 = (CheckBox) views[5];
          TextView text3 = (TextView) views[3];
          LinearLayout layout2 = (LinearLayout) views[2];
          TextView text4 = (TextView) views[4];
          RelativeLayout root = (RelativeLayout) views[0];
          SelectCwLiveMemberItemBindingImpl binding = new SelectCwLiveMemberItemBindingImpl(null, view, image1,
              checkBox5, text3, text4, root);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for select_cw_live_member_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 118: {
        if ("layout/select_room_item_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 3, null, SelectRoomItemBindingImpl.viewsWithIds);
          ShapeableImageView image1 = (ShapeableImageView) views[1];
          TextView text2 = (TextView) views[2];
          ConstraintLayout root = (ConstraintLayout) views[0];
          SelectRoomItemBindingImpl binding = new SelectRoomItemBindingImpl(null, view, image1, text2, root);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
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
          Object[] views = ViewDataBinding.m(view, 3, null, SpinnerDropdownBindingImpl.viewsWithIds);
          TextView text2 = (TextView) views[2];
          LinearLayout root = (LinearLayout) views[0];
          TextView text1 = (TextView) views[1];
          SpinnerDropdownBindingImpl binding = new SpinnerDropdownBindingImpl(null, view, text2, root, text1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for spinner_dropdown is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 121: {
        if ("layout/task_assignee_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 2, null, TaskAssigneeBindingImpl.viewsWithIds);
          ImageView image1 = (ImageView) views[1];
          TaskAssigneeBindingImpl binding = new TaskAssigneeBindingImpl(null, view, image1);
          binding.dirtyFlags = -1L;
          ((LinearLayout) views[0]).setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for task_assignee is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 122: {
        if ("layout/task_assignee_number_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 2, null, TaskAssigneeNumberBindingImpl.viewsWithIds);
          TextView text1 = (TextView) views[1];
          TaskAssigneeNumberBindingImpl binding = new TaskAssigneeNumberBindingImpl(null, view, text1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for task_assignee_number is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 123: {
        if ("layout/timeline_blank_item_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 4, null, TimelineBlankItemBindingImpl.viewsWithIds);
          TextView text3 = (TextView) views[3];
          View plainView1 = (View) views[1];
          TextView text2 = (TextView) views[2];
          TimelineBlankItemBindingImpl binding = new TimelineBlankItemBindingImpl(null, view, plainView1, text2);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for timeline_blank_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 124: {
        if ("layout/timeline_item_0".equals(tag)) {
          // This case passes both the includes table and the id table. The count 26 is one more
          // than the highest index read (25).
          Object[] views = ViewDataBinding.m(view, 26, TimelineItemBindingImpl.includes,
              TimelineItemBindingImpl.viewsWithIds);
          ImageView image14 = (ImageView) views[14];
          ImageView image18 = (ImageView) views[18];
          View plainView25 = (View) views[25];
          ConstraintLayout layout1 = (ConstraintLayout) views[1];
          TextView text11 = (TextView) views[11];
          ConstraintLayout layout7 = (ConstraintLayout) views[7];
          ImageView image17 = (ImageView) views[17];
          View plainView4 = (View) views[4];
          View plainView3 = (View) views[3];
          ImageView image13 = (ImageView) views[13];
          TextView text15 = (TextView) views[15];
          FrameLayout root = (FrameLayout) views[0];
          Space space10 = (Space) views[10];
          View plainView5 = (View) views[5];
          ImageView image24 = (ImageView) views[24];
          TextView text23 = (TextView) views[23];
          ConstraintLayout layout22 = (ConstraintLayout) views[22];
          Space space19 = (Space) views[19];
          TextView text16 = (TextView) views[16];
          View plainView12 = (View) views[12];
          View plainView8 = (View) views[8];
          TextView text9 = (TextView) views[9];
          LinearLayout layout21 = (LinearLayout) views[21];
          // Slot 2 holds a CwReactionListBinding rather than a View. The includes table passed
          // above is what puts a binding object in the array.
          CwReactionListBinding reactions2 = (CwReactionListBinding) views[2];
          LinearLayout layout20 = (LinearLayout) views[20];
          ConstraintLayout layout6 = (ConstraintLayout) views[6];
          // Arguments follow the constructor's parameter order, not the array index order.
          // Swapping two views of the same type, such as image14 and image18, still compiles but
          // binds the wrong view.
          TimelineItemBindingImpl binding = new TimelineItemBindingImpl(null, view, image14, image18, plainView25,
              layout1, text11, image17, plainView4, plainView3, image13, text15, root, space10, plainView5, text23,
              layout22, text16, plainView12, plainView8, text9, layout21, reactions2, layout20, layout6);
          binding.dirtyFlags = -1L;
          binding.contentLayout.setTag(null);
          binding.rootLayout.setTag(null);
          // The included binding is read back from the field the constructor filled. The null
          // check keeps an empty slot from throwing NullPointerException on the assignment to i.
          ViewDataBinding included = binding.reactionList;
          if (included != null) {
            // This points the included binding's i field at the outer binding, before s and k run
            // on the outer one.
            included.i = binding;
          }
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for timeline_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 125: {
        if ("layout/timeline_link_preview_item_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 8, null, TimelineLinkPreviewItemBindingImpl.viewsWithIds);
          ImageView image2 = (ImageView) views[2];
          ImageView image6 = (ImageView) views[6];
          ImageView image5 = (ImageView) views[5];
          ConstraintLayout layout1 = (ConstraintLayout) views[1];
          TextView text3 = (TextView) views[3];
          Space space7 = (Space) views[7];
          TextView text4 = (TextView) views[4];
          TimelineLinkPreviewItemBindingImpl binding = new TimelineLinkPreviewItemBindingImpl(null, view, image2,
              image6, image5, text3, text4);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for timeline_link_preview_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 126: {
        if ("layout/timeline_message_limitation_item_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 2, null,
              TimelineMessageLimitationItemBindingImpl.viewsWithIds);
          ConstraintLayout root = (ConstraintLayout) views[0];
          ComposeView compose1 = (ComposeView) views[1];
          TimelineMessageLimitationItemBindingImpl binding = new TimelineMessageLimitationItemBindingImpl(null,
              view, root, compose1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for timeline_message_limitation_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 127: {
        if ("layout/timeline_reaction_item_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 3, null, TimelineReactionItemBindingImpl.viewsWithIds);
          ImageView image1 = (ImageView) views[1];
          ConstraintLayout root = (ConstraintLayout) views[0];
          NumberTextSwitcher switcher2 = (NumberTextSwitcher) views[2];
          TimelineReactionItemBindingImpl binding = new TimelineReactionItemBindingImpl(null, view, image1, root,
              switcher2);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for timeline_reaction_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 128: {
        if ("layout/timeline_reaction_user_list_item_0".equals(tag)) {
          // Both tables are null and the count is 1, so views holds only the root at slot 0.
          Object[] views = ViewDataBinding.m(view, 1, null, null);
          TimelineReactionUserListItemBindingImpl binding = new TimelineReactionUserListItemBindingImpl(0, view,
              null);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for timeline_reaction_user_list_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 129: {
        if ("layout/timeline_welcome_item_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 2, null, TimelineWelcomeItemBindingImpl.viewsWithIds);
          ConstraintLayout root = (ConstraintLayout) views[0];
          ComposeView compose1 = (ComposeView) views[1];
          TimelineWelcomeItemBindingImpl binding = new TimelineWelcomeItemBindingImpl(null, view, root, compose1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for timeline_welcome_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 130: {
        if ("layout/to_all_item_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 5, null, ToAllItemBindingImpl.viewsWithIds);
          TextView text3 = (TextView) views[3];
          TextView text1 = (TextView) views[1];
          CheckBox checkBox4 = (CheckBox) views[4];
          TextView text2 = (TextView) views[2];
          ConstraintLayout root = (ConstraintLayout) views[0];
          ToAllItemBindingImpl binding = new ToAllItemBindingImpl(null, view, text3, checkBox4, root);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for to_all_item is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 131: {
        if ("layout/user_profile_header_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 3, null, UserProfileHeaderBindingImpl.viewsWithIds);
          ImageView image1 = (ImageView) views[1];
          TextView text2 = (TextView) views[2];
          LinearLayout root = (LinearLayout) views[0];
          UserProfileHeaderBindingImpl binding = new UserProfileHeaderBindingImpl(null, view, text2, root);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for user_profile_header is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 132: {
        if ("layout/user_profile_requested_header_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 2, null, UserProfileRequestedHeaderBindingImpl.viewsWithIds);
          ConstraintLayout root = (ConstraintLayout) views[0];
          ComposeView compose1 = (ComposeView) views[1];
          UserProfileRequestedHeaderBindingImpl binding = new UserProfileRequestedHeaderBindingImpl(null, view,
              root, compose1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for user_profile_requested_header is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 133: {
        if ("layout/view_contact_list_0".equals(tag)) {
          // Only the includes table is passed, with a null id table. Slot 3 comes back as a
          // ViewEmptyContactBinding, not a View.
          Object[] views = ViewDataBinding.m(view, 4, ViewContactListBindingImpl.includes, null);
          ComposeView compose1 = (ComposeView) views[1];
          ConstraintLayout root = (ConstraintLayout) views[0];
          RecyclerView recycler2 = (RecyclerView) views[2];
          ViewEmptyContactBinding empty3 = (ViewEmptyContactBinding) views[3];
          ViewContactListBindingImpl binding = new ViewContactListBindingImpl(null, view, compose1, root,
              recycler2, empty3);
          binding.dirtyFlags = -1L;
          // Tags are cleared on the compose view, root and recycler view, and the included binding
          // is linked after them.
          binding.composeView.setTag(null);
          binding.rootLayout.setTag(null);
          binding.recyclerView.setTag(null);
          ViewDataBinding included = binding.emptyView;
          if (included != null) {
            included.i = binding;
          }
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_contact_list is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 134: {
        if ("layout/view_contact_list_member_count_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 2, null, ViewContactListMemberCountBindingImpl.viewsWithIds);
          ComposeView compose1 = (ComposeView) views[1];
          ViewContactListMemberCountBindingImpl binding = new ViewContactListMemberCountBindingImpl(null, view,
              compose1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_contact_list_member_count is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 135: {
        if ("layout/view_contact_list_row_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 8, null, ViewContactListRowBindingImpl.viewsWithIds);
          View plainView7 = (View) views[7];
          View plainView1 = (View) views[1];
          ImageView image3 = (ImageView) views[3];
          TextView text4 = (TextView) views[4];
          TextView text5 = (TextView) views[5];
          ImageView image6 = (ImageView) views[6];
          ConstraintLayout layout2 = (ConstraintLayout) views[2];
          ViewContactListRowBindingImpl binding = new ViewContactListRowBindingImpl(null, view, plainView7,
              plainView1, image3, text4, text5, image6);
          binding.dirtyFlags = -1L;
          ((LinearLayout) views[0]).setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_contact_list_row is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 136: {
        if ("layout/view_contact_request_received_list_0".equals(tag)) {
          // Slot 2 holds the included ViewEmptyRequestReceivedBinding, and the constructor takes
          // it between the root and the recycler view.
          Object[] views = ViewDataBinding.m(view, 3, ViewContactRequestReceivedListBindingImpl.includes, null);
          RelativeLayout root = (RelativeLayout) views[0];
          ViewEmptyRequestReceivedBinding empty2 = (ViewEmptyRequestReceivedBinding) views[2];
          RecyclerView recycler1 = (RecyclerView) views[1];
          ViewContactRequestReceivedListBindingImpl binding = new ViewContactRequestReceivedListBindingImpl(null,
              view, root, empty2, recycler1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          // Here the included binding is linked between clearing the root tag and clearing the
          // recycler view tag. The same three steps run in a different order in case 138.
          ViewDataBinding included = binding.emptyView;
          if (included != null) {
            included.i = binding;
          }
          binding.recyclerView.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_contact_request_received_list is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 137: {
        if ("layout/view_contact_request_received_list_row_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 7, null,
              ViewContactRequestReceivedListRowBindingImpl.viewsWithIds);
          ImageView image1 = (ImageView) views[1];
          TextView text4 = (TextView) views[4];
          TextView text2 = (TextView) views[2];
          TextView text3 = (TextView) views[3];
          MaterialButton button6 = (MaterialButton) views[6];
          MaterialButton button5 = (MaterialButton) views[5];
          ViewContactRequestReceivedListRowBindingImpl binding = new ViewContactRequestReceivedListRowBindingImpl(
              null, view, image1, text4, text2, text3, button6, button5);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_contact_request_received_list_row is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 138: {
        if ("layout/view_contact_request_sent_list_0".equals(tag)) {
          // Slot 2 holds the included ViewEmptyRequestSentBinding, and this constructor takes it
          // before the root.
          Object[] views = ViewDataBinding.m(view, 3, ViewContactRequestSentListBindingImpl.includes, null);
          ViewEmptyRequestSentBinding empty2 = (ViewEmptyRequestSentBinding) views[2];
          RelativeLayout root = (RelativeLayout) views[0];
          RecyclerView recycler1 = (RecyclerView) views[1];
          ViewContactRequestSentListBindingImpl binding = new ViewContactRequestSentListBindingImpl(null, view,
              empty2, root, recycler1);
          binding.dirtyFlags = -1L;
          ViewDataBinding included = binding.emptyView;
          if (included != null) {
            included.i = binding;
          }
          binding.rootLayout.setTag(null);
          binding.recyclerView.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_contact_request_sent_list is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 139: {
        if ("layout/view_contact_request_sent_list_row_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 6, null, ViewContactRequestSentListRowBindingImpl.viewsWithIds);
          ImageView image1 = (ImageView) views[1];
          TextView text3 = (TextView) views[3];
          LinearLayout layout2 = (LinearLayout) views[2];
          TextView text4 = (TextView) views[4];
          MaterialButton button5 = (MaterialButton) views[5];
          ViewContactRequestSentListRowBindingImpl binding = new ViewContactRequestSentListRowBindingImpl(null,
              view, image1, text3, text4, button5);
          binding.dirtyFlags = -1L;
          ((LinearLayout) views[0]).setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_contact_request_sent_list_row is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 140: {
        if ("layout/view_current_account_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 6, null, ViewCurrentAccountBindingImpl.viewsWithIds);
          ImageView image1 = (ImageView) views[1];
          TextView text5 = (TextView) views[5];
          TextView text2 = (TextView) views[2];
          TextView text3 = (TextView) views[3];
          ConstraintLayout root = (ConstraintLayout) views[0];
          View plainView4 = (View) views[4];
          ViewCurrentAccountBindingImpl binding = new ViewCurrentAccountBindingImpl(null, view, image1, text2,
              text3, root, plainView4);
          binding.dirtyFlags = -1L;
          // Four views have their tags cleared here. The plain view at index 4 is passed to the
          // constructor but keeps its tag.
          binding.imageView.setTag(null);
          binding.firstTextView.setTag(null);
          binding.secondTextView.setTag(null);
          binding.rootLayout.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_current_account is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 141: {
        if ("layout/view_empty_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 3, null, ViewEmptyBindingImpl.viewsWithIds);
          ImageView image1 = (ImageView) views[1];
          TextView text2 = (TextView) views[2];
          ScrollView root = (ScrollView) views[0];
          // This constructor takes the root third, after the image, and a trailing null, unlike
          // most cases where null comes first.
          ViewEmptyBindingImpl binding = new ViewEmptyBindingImpl(view, image1, root, text2, null);
          binding.dirtyFlags = -1L;
          // In these ScrollView-rooted cases the root field is rootView, not rootLayout.
          binding.rootView.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_empty is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 142: {
        if ("layout/view_empty_bookmark_list_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 4, null, ViewEmptyBookmarkListBindingImpl.viewsWithIds);
          ImageView image1 = (ImageView) views[1];
          TextView text3 = (TextView) views[3];
          TextView text2 = (TextView) views[2];
          // The constructor gets 0 and null instead of views, so the root tag is cleared through
          // views[0], which must stay a NestedScrollView.
          ViewEmptyBookmarkListBindingImpl binding = new ViewEmptyBookmarkListBindingImpl(0, view, null);
          binding.dirtyFlags = -1L;
          ((NestedScrollView) views[0]).setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_empty_bookmark_list is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 143: {
        if ("layout/view_empty_contact_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 3, null, ViewEmptyContactBindingImpl.viewsWithIds);
          ScrollView root = (ScrollView) views[0];
          ImageView image1 = (ImageView) views[1];
          TextView text2 = (TextView) views[2];
          ViewEmptyContactBindingImpl binding = new ViewEmptyContactBindingImpl(view, image1, root, text2, null);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_empty_contact is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 144: {
        if ("layout/view_empty_file_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 3, null, ViewEmptyFileBindingImpl.viewsWithIds);
          ImageView image1 = (ImageView) views[1];
          TextView text2 = (TextView) views[2];
          ViewEmptyFileBindingImpl binding = new ViewEmptyFileBindingImpl(0, view, null);
          binding.dirtyFlags = -1L;
          ((ScrollView) views[0]).setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_empty_file is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 145: {
        if ("layout/view_empty_request_received_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 3, null, ViewEmptyRequestReceivedBindingImpl.viewsWithIds);
          ScrollView root = (ScrollView) views[0];
          ImageView image1 = (ImageView) views[1];
          TextView text2 = (TextView) views[2];
          ViewEmptyRequestReceivedBindingImpl binding = new ViewEmptyRequestReceivedBindingImpl(null, view, root);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_empty_request_received is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 146: {
        if ("layout/view_empty_request_sent_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 3, null, ViewEmptyRequestSentBindingImpl.viewsWithIds);
          ScrollView root = (ScrollView) views[0];
          ImageView image1 = (ImageView) views[1];
          TextView text2 = (TextView) views[2];
          ViewEmptyRequestSentBindingImpl binding = new ViewEmptyRequestSentBindingImpl(null, view, root);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_empty_request_sent is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 147: {
        if ("layout/view_empty_room_list_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 3, null, ViewEmptyRoomListBindingImpl.viewsWithIds);
          ImageView image1 = (ImageView) views[1];
          TextView text2 = (TextView) views[2];
          ViewEmptyRoomListBindingImpl binding = new ViewEmptyRoomListBindingImpl(view, image1, text2, null);
          binding.dirtyFlags = -1L;
          ((ScrollView) views[0]).setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_empty_room_list is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 148: {
        if ("layout/view_empty_search_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 3, null, ViewEmptySearchBindingImpl.viewsWithIds);
          ImageView image1 = (ImageView) views[1];
          TextView text2 = (TextView) views[2];
          ViewEmptySearchBindingImpl binding = new ViewEmptySearchBindingImpl(view, image1, text2, null);
          binding.dirtyFlags = -1L;
          ((ScrollView) views[0]).setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_empty_search is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 149: {
        if ("layout/view_loading_0".equals(tag)) {
          Object[] views = ViewDataBinding.m(view, 5, null, ViewLoadingBindingImpl.viewsWithIds);
          ImageView image3 = (ImageView) views[3];
          ImageView image4 = (ImageView) views[4];
          ConstraintLayout root = (ConstraintLayout) views[0];
          ImageView image2 = (ImageView) views[2];
          ImageView image1 = (ImageView) views[1];
          ViewLoadingBindingImpl binding = new ViewLoadingBindingImpl(null, view, image3, image4, root, image2,
              image1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_loading is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
      case 150: {
        if ("layout/view_member_edit_empty_0".equals(tag)) {
          // Slot 2 is an included AddMembersDifferentWayBinding, and slot 1 is a LinearLayout that
          // is not passed to the constructor.
          Object[] views = ViewDataBinding.m(view, 5, ViewMemberEditEmptyBindingImpl.includes,
              ViewMemberEditEmptyBindingImpl.viewsWithIds);
          ImageView image3 = (ImageView) views[3];
          AddMembersDifferentWayBinding addMembers2 = (AddMembersDifferentWayBinding) views[2];
          TextView text4 = (TextView) views[4];
          ScrollView root = (ScrollView) views[0];
          ViewMemberEditEmptyBindingImpl binding = new ViewMemberEditEmptyBindingImpl(null, view, image3,
              addMembers2, text4, root);
          binding.dirtyFlags = -1L;
          ((LinearLayout) views[1]).setTag(null);
          ViewDataBinding included = binding.addMembers;
          if (included != null) {
            included.i = binding;
          }
          // In this case the root tag is cleared only after the included binding is linked.
          binding.rootView.setTag(null);
          binding.s(view);
          binding.k();
          return binding;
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
