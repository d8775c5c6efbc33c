package com.pelnorel.android.shard.legacy;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import com.pelnorel.android.shard.legacy.databinding.CwViewTaskMetaBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.CwViewTextBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.CwViewTimelineInputBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.CwViewTitleBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogConfirmDownloadBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogCopyMessageBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogCwLiveMemberSelectBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogCwProgressBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogDeleteRoomConfirmBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogEditTaskBodyBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogFeedbackBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogFileInfoBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogFileUploadPreviewBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogFileUploadPreviewItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogHolidayPickerBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogInvitationLinkEditBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogMentionMemberSelectBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogMessageLimitationBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogMultiAccountBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogPrepareCwLiveBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogPresetDialogBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogPresetIconItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogProfileEditChatworkidBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogProfileEditOrgBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogProfileEditOtherBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogReactionUserItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogReactionUserListBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogReactionUserListBindingLandImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogSelectRoomBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogTimePickerBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogUuidErrorBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.DialogVoiceRecorderBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FileListItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentAccountBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentBookmarkListBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentBookmarkListItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentBookmarkListLimitationHeaderBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentContactBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentContactSearchListBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentContactSearchRowBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentFilePreviewBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentMentionMembersBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentMessageLimitationBottomsheetBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentMyTaskListBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentPassCodeConfirmBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentPassCodeSettingsBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentPassCodeSettingsConfirmBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentPreviewFileBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentPreviewImageBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentPreviewMediaBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentPreviewPdfBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.SearchMessageLimitationHeaderItemBinding;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyBinding;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyContactBinding;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptySearchBinding;
import com.pelnorel.android.shard.legacy.databinding.ViewMessageSearchBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewMultiAccountUserFooterBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewMultiAccountUserRowBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewMultiUserChoiceRowBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewProfileBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewProfileEditAvatarBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewProgressFullScreenBinding;
import com.pelnorel.android.shard.legacy.databinding.ViewProgressFullScreenBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewProgressFullScreenTransparentBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewRecyclerBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewRoomListHeaderLimitationInfoBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewRoomSearchBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewSingleUserChoiceRowBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewTaskAddLimitBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewTaskAddLimitBindingViImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewTaskListBindingImpl;
import com.pelnorel.android.shard.syntax.widget.PelnorelTextView;
import com.pelnorel.android.shard.view.CwLoading;
import com.pelnorel.android.shard.view.CwTextInputLayout;
import com.pelnorel.android.shard.view.GifPhotoView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import strings.StringConcat;

/**
 * Picks the binding class for an inflated view from its layout resource id. The id is first turned
 * into a local id from 1 to 164 through INTERNAL_LAYOUT_ID_LOOKUP, and the local id selects the
 * case that builds the matching binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are local ids from 1 to 164; the initial capacity of
   * 164 equals the highest local id. A layout that is not in the table reads back as 0, the
   * SparseIntArray default for a missing key.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(164);

  /**
   * Returns null for an unknown layout id, for a local id in a group no branch handles, and for a
   * local id with no case in its switch. Throws before any binding is built when the view has no
   * tag or a tag that does not belong to the layout.
   */
  @Override
  public final ViewDataBinding b(int layoutId, View view) {
    // A result of 0 means the layout is not handled here; every local id in use is positive.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    ViewDataBinding binding = null;
    // The view and its tag are only looked at for mapped layouts. An unmapped id with an untagged
    // view therefore returns null instead of throwing.
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A mapped layout must have been inflated with its tag in place. A null tag could never
      // equal any of the expected tag strings below, so it is rejected with its own message.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are handled in groups of 50.
      int group = (localizedLayoutId - 1) / 50;
      if (group == 0) {
        // Groups 0 and 2 are built in their own methods, which return their result directly;
        // nothing after this line runs for local ids 1 to 50.
        return bindLayouts1To50(localizedLayoutId, view, tag);
      }
      if (group == 1) {
        // Every case first compares the tag with the exact string for its layout and throws
        // IllegalArgumentException carrying the received tag on a mismatch. A view inflated from a
        // different layout so never reaches the casts below.
        switch (localizedLayoutId) {
          case 51: {
            if (!"layout/cw_view_task_meta_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for cw_view_task_meta is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new CwViewTaskMetaBindingImpl(view);
            break;
          }
          case 52: {
            if (!"layout/cw_view_text_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for cw_view_text is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new CwViewTextBindingImpl(view);
            break;
          }
          case 53:
            if (!"layout/cw_view_timeline_input_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for cw_view_timeline_input is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // Bindings built from the view alone get no flag, tag or s and k setup in this method;
            // the constructor receives the view as it came in.
            binding = new CwViewTimelineInputBindingImpl(view);
            break;
          case 54: {
            if (!"layout/cw_view_title_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for cw_view_title is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new CwViewTitleBindingImpl(view);
            break;
          }
          case 55: {
            if (!"layout/dialog_confirm_download_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_confirm_download is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogConfirmDownloadBindingImpl(view);
            break;
          }
          case 56:
            if (!"layout/dialog_copy_message_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_copy_message is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogCopyMessageBindingImpl(view);
            break;
          case 57: {
            if (!"layout/dialog_cw_live_member_select_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_cw_live_member_select is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogCwLiveMemberSelectBindingImpl(view);
            break;
          }
          case 58:
            if (!"layout/dialog_cw_progress_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_cw_progress is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogCwProgressBindingImpl(view);
            break;
          case 59:
            if (!"layout/dialog_delete_room_confirm_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_delete_room_confirm is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogDeleteRoomConfirmBindingImpl(view);
            break;
          case 60:
            if (!"layout/dialog_edit_task_body_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_edit_task_body is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogEditTaskBodyBindingImpl(view);
            break;
          case 61: {
            if (!"layout/dialog_feedback_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_feedback is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogFeedbackBindingImpl(view);
            break;
          }
          case 62:
            if (!"layout/dialog_file_info_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_file_info is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogFileInfoBindingImpl(view);
            break;
          case 63:
            if (!"layout/dialog_file_upload_preview_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_file_upload_preview is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogFileUploadPreviewBindingImpl(view);
            break;
          case 64:
            if (!"layout/dialog_file_upload_preview_item_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_file_upload_preview_item is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogFileUploadPreviewItemBindingImpl(view);
            break;
          case 65: {
            if (!"layout/dialog_holiday_picker_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_holiday_picker is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogHolidayPickerBindingImpl(view);
            break;
          }
          case 66:
            if (!"layout/dialog_invitation_link_edit_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_invitation_link_edit is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogInvitationLinkEditBindingImpl(view);
            break;
          case 67:
            if (!"layout/dialog_mention_member_select_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_mention_member_select is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogMentionMemberSelectBindingImpl(view);
            break;
          case 68:
            if (!"layout/dialog_message_limitation_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_message_limitation is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogMessageLimitationBindingImpl(view);
            break;
          case 69: {
            if (!"layout/dialog_multi_account_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_multi_account is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogMultiAccountBindingImpl(view);
            break;
          }
          case 70:
            if (!"layout/dialog_prepare_cw_live_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_prepare_cw_live is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogPrepareCwLiveBindingImpl(view);
            break;
          case 71:
            if (!"layout/dialog_preset_dialog_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_preset_dialog is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogPresetDialogBindingImpl(view);
            break;
          case 72: {
            if (!"layout/dialog_preset_icon_item_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_preset_icon_item is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogPresetIconItemBindingImpl(view);
            break;
          }
          case 73: {
            if (!"layout/dialog_profile_edit_chatworkid_0".equals(tag)) {
              String message = StringConcat.prefixed(tag,
                  "The tag for dialog_profile_edit_chatworkid is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogProfileEditChatworkidBindingImpl(view);
            break;
          }
          case 74: {
            if (!"layout/dialog_profile_edit_org_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_profile_edit_org is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogProfileEditOrgBindingImpl(view);
            break;
          }
          case 75:
            if (!"layout/dialog_profile_edit_other_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_profile_edit_other is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogProfileEditOtherBindingImpl(view);
            break;
          case 76:
            if (!"layout/dialog_reaction_user_item_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_reaction_user_item is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogReactionUserItemBindingImpl(view);
            break;
          case 77:
            // The landscape tag is tested first because it builds a different binding class and
            // must skip the default-tag check. A tag that matches neither string throws.
            if ("layout-land/dialog_reaction_user_list_0".equals(tag)) {
              binding = new DialogReactionUserListBindingLandImpl(view);
              break;
            }
            if (!"layout/dialog_reaction_user_list_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_reaction_user_list is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogReactionUserListBindingImpl(view);
            break;
          case 78: {
            if (!"layout/dialog_select_room_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_select_room is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogSelectRoomBindingImpl(view);
            break;
          }
          case 79: {
            if (!"layout/dialog_time_picker_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_time_picker is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogTimePickerBindingImpl(view);
            break;
          }
          case 80:
            if (!"layout/dialog_uuid_error_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_uuid_error is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogUuidErrorBindingImpl(view);
            break;
          case 81:
            if (!"layout/dialog_voice_recorder_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_voice_recorder is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogVoiceRecorderBindingImpl(view);
            break;
          case 82: {
            if (!"layout/file_list_item_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for file_list_item is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FileListItemBindingImpl(view);
            break;
          }
          case 83:
            if (!"layout/fragment_account_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for fragment_account is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentAccountBindingImpl(view);
            break;
          case 84:
            if (!"layout/fragment_bookmark_list_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for fragment_bookmark_list is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentBookmarkListBindingImpl(view);
            break;
          case 85: {
            if (!"layout/fragment_bookmark_list_item_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for fragment_bookmark_list_item is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentBookmarkListItemBindingImpl(view);
            break;
          }
          case 86:
            if (!"layout/fragment_bookmark_list_limitation_header_0".equals(tag)) {
              String message = StringConcat.prefixed(tag,
                  "The tag for fragment_bookmark_list_limitation_header is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentBookmarkListLimitationHeaderBindingImpl(view);
            break;
          case 87:
            if (!"layout/fragment_contact_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for fragment_contact is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentContactBindingImpl(view);
            break;
          case 88: {
            if (!"layout/fragment_contact_search_list_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for fragment_contact_search_list is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentContactSearchListBindingImpl(view);
            break;
          }
          case 89:
            if (!"layout/fragment_contact_search_row_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for fragment_contact_search_row is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentContactSearchRowBindingImpl(view);
            break;
          case 90:
            if (!"layout/fragment_file_preview_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for fragment_file_preview is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentFilePreviewBindingImpl(view);
            break;
          case 91: {
            if (!"layout/fragment_mention_members_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for fragment_mention_members is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentMentionMembersBindingImpl(view);
            break;
          }
          case 92:
            if (!"layout/fragment_message_limitation_bottomsheet_0".equals(tag)) {
              String message = StringConcat.prefixed(tag,
                  "The tag for fragment_message_limitation_bottomsheet is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentMessageLimitationBottomsheetBindingImpl(view);
            break;
          case 93:
            if (!"layout/fragment_my_task_list_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for fragment_my_task_list is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentMyTaskListBindingImpl(view);
            break;
          case 94:
            if (!"layout/fragment_pass_code_confirm_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for fragment_pass_code_confirm is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentPassCodeConfirmBindingImpl(view);
            break;
          case 95:
            if (!"layout/fragment_pass_code_settings_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for fragment_pass_code_settings is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentPassCodeSettingsBindingImpl(view);
            break;
          case 96:
            if (!"layout/fragment_pass_code_settings_confirm_0".equals(tag)) {
              String message = StringConcat.prefixed(tag,
                  "The tag for fragment_pass_code_settings_confirm is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentPassCodeSettingsConfirmBindingImpl(view);
            break;
          case 97: {
            if (!"layout/fragment_preview_file_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for fragment_preview_file is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentPreviewFileBindingImpl(view);
            break;
          }
          case 98: {
            if (!"layout/fragment_preview_image_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for fragment_preview_image is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // The count 5 with both tables null covers the root at 0 and the four views at 1 to 4,
            // each of which has its tag cleared.
            Object[] bindings = ViewDataBinding.m(view, 5, null, null);
            ProgressBar progress1 = (ProgressBar) bindings[1];
            TextView text2 = (TextView) bindings[2];
            GifPhotoView gif3 = (GifPhotoView) bindings[3];
            ConstraintLayout root = (ConstraintLayout) bindings[0];
            SubsamplingScaleImageView scaleImage4 = (SubsamplingScaleImageView) bindings[4];
            FragmentPreviewImageBindingImpl impl = new FragmentPreviewImageBindingImpl(null, view, progress1,
                text2, gif3, root, scaleImage4);
            // In this case binding is assigned only after s and k have run; it is the same object
            // as impl.
            impl.mDirtyFlags = -1L;
            impl.progressBar.setTag(null);
            impl.messageText.setTag(null);
            impl.gifView.setTag(null);
            impl.rootLayout.setTag(null);
            impl.scaleImageView.setTag(null);
            impl.s(view);
            impl.k();
            binding = impl;
            break;
          }
          case 99: {
            if (!"layout/fragment_preview_media_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for fragment_preview_media is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentPreviewMediaBindingImpl(view);
            break;
          }
          case 100: {
            if (!"layout/fragment_preview_pdf_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for fragment_preview_pdf is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // The count 7 with both tables null covers indices 0 to 6; all seven views have their
            // tags cleared below.
            Object[] bindings = ViewDataBinding.m(view, 7, null, null);
            ProgressBar progress1 = (ProgressBar) bindings[1];
            TextView text2 = (TextView) bindings[2];
            TextInputEditText edit4 = (TextInputEditText) bindings[4];
            CwTextInputLayout inputLayout3 = (CwTextInputLayout) bindings[3];
            MaterialButton button5 = (MaterialButton) bindings[5];
            PDFView pdf6 = (PDFView) bindings[6];
            ConstraintLayout root = (ConstraintLayout) bindings[0];
            FragmentPreviewPdfBindingImpl impl = new FragmentPreviewPdfBindingImpl(null, view, progress1,
                text2, edit4, inputLayout3, button5, pdf6, root);
            binding = impl;
            impl.mDirtyFlags = -1L;
            impl.progressBar.setTag(null);
            impl.messageText.setTag(null);
            impl.pageEdit.setTag(null);
            impl.pageInputLayout.setTag(null);
            impl.pageButton.setTag(null);
            impl.pdfView.setTag(null);
            impl.rootLayout.setTag(null);
            binding.s(view);
            impl.k();
            break;
          }
          // A local id in this range with no case leaves binding null, and null is returned.
          default:
            break;
        }
        return binding;
      }
      if (group == 2) {
        // Local ids 101 to 150 are built in their own method, which returns its result directly.
        return bindLayouts101To150(localizedLayoutId, view, tag);
      }
      if (group == 3) {
        switch (localizedLayoutId) {
          case 151: {
            if (!"layout/view_message_search_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for view_message_search is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ViewMessageSearchBindingImpl(view);
            break;
          }
          case 152: {
            if (!"layout/view_multi_account_user_footer_0".equals(tag)) {
              String message = StringConcat.prefixed(tag,
                  "The tag for view_multi_account_user_footer is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ViewMultiAccountUserFooterBindingImpl(view);
            break;
          }
          case 153: {
            if (!"layout/view_multi_account_user_row_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for view_multi_account_user_row is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ViewMultiAccountUserRowBindingImpl(view);
            break;
          }
          case 154: {
            if (!"layout/view_multi_user_choice_row_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for view_multi_user_choice_row is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ViewMultiUserChoiceRowBindingImpl(view);
            break;
          }
          case 155:
            if (!"layout/view_profile_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for view_profile is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ViewProfileBindingImpl(view);
            break;
          case 156: {
            if (!"layout/view_profile_edit_avatar_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for view_profile_edit_avatar is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ViewProfileEditAvatarBindingImpl(view);
            break;
          }
          case 157: {
            if (!"layout/view_progress_full_screen_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for view_progress_full_screen is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ViewProgressFullScreenBindingImpl(view);
            break;
          }
          case 158: {
            if (!"layout/view_progress_full_screen_transparent_0".equals(tag)) {
              String message = StringConcat.prefixed(tag,
                  "The tag for view_progress_full_screen_transparent is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ViewProgressFullScreenTransparentBindingImpl(view);
            break;
          }
          case 159:
            if (!"layout/view_recycler_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for view_recycler is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ViewRecyclerBindingImpl(view);
            break;
          case 160: {
            if (!"layout/view_room_list_header_limitation_info_0".equals(tag)) {
              String message = StringConcat.prefixed(tag,
                  "The tag for view_room_list_header_limitation_info is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ViewRoomListHeaderLimitationInfoBindingImpl(view);
            break;
          }
          case 161: {
            if (!"layout/view_room_search_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for view_room_search is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ViewRoomSearchBindingImpl(view);
            break;
          }
          case 162: {
            if (!"layout/view_single_user_choice_row_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for view_single_user_choice_row is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ViewSingleUserChoiceRowBindingImpl(view);
            break;
          }
          case 163: {
            // The tag with the layout-vi prefix is tested before the default one because it builds
            // a different binding class. Both variants read six slots, 0 to 5.
            if ("layout-vi/view_task_add_limit_0".equals(tag)) {
              binding = new ViewTaskAddLimitBindingViImpl(view);
              break;
            }
            // A tag matching neither variant throws.
            if (!"layout/view_task_add_limit_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for view_task_add_limit is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ViewTaskAddLimitBindingImpl(view);
            break;
          }
          case 164: {
            if (!"layout/view_task_list_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for view_task_list is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ViewTaskListBindingImpl(view);
            break;
          }
          // Local ids in this group with no case, such as 165 and above, leave binding null.
          default:
            break;
        }
        return binding;
      }
    }
    // Reached when the lookup gives 0 for an unmapped layout, or when the group is 4 or higher.
    return null;
  }
}
