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
            Object viewsWithIds = CwViewTaskMetaBindingImpl.sViewsWithIds;
            // The count passed here is one more than the highest index read from the array: 3
            // covers indices 0 to 2, with the layout root at index 0. Adding a view to read means
            // raising the count with it.
            Object[] bindings = ViewDataBinding.m(view, 3, null, CwViewTaskMetaBindingImpl.sViewsWithIds);
            // Each cast has to match the view type at that slot. Changing a view's type in the
            // layout without changing the cast makes this line throw ClassCastException.
            TextView text2 = (TextView) bindings[2];
            FlexboxLayout flexbox1 = (FlexboxLayout) bindings[1];
            LinearLayout root = (LinearLayout) bindings[0];
            CwViewTaskMetaBindingImpl impl = new CwViewTaskMetaBindingImpl(null, view, text2, flexbox1, root);
            binding = impl;
            // -1L has all 64 bits set, so every dirty flag starts out set on a new binding.
            impl.mDirtyFlags = -1L;
            // The tag was only needed for the comparison above. The tags of the views the binding
            // holds are cleared before s and k are called, and every multi-view case keeps this
            // order.
            impl.rootLayout.setTag(null);
            binding.s(view);
            impl.k();
            // k is called last in every case, after the flags, the tags and any included bindings
            // are set up.
            break;
          }
          case 52: {
            if (!"layout/cw_view_text_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for cw_view_text is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // A one-view layout: the count 1 covers only index 0, and with no ids table and no
            // include table both arguments are null.
            PelnorelTextView text0 = (PelnorelTextView) ViewDataBinding.m(view, 1, null, null)[0];
            CwViewTextBindingImpl impl = new CwViewTextBindingImpl(null, view, text0);
            binding = impl;
            impl.mDirtyFlags = -1L;
            impl.textView.setTag(null);
            binding.s(view);
            impl.k();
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
            Object viewsWithIds = CwViewTitleBindingImpl.sViewsWithIds;
            // The count 3 covers the root at 0, the image at 1 and the layout at 2.
            Object[] bindings = ViewDataBinding.m(view, 3, null, CwViewTitleBindingImpl.sViewsWithIds);
            LinearLayout root = (LinearLayout) bindings[0];
            ImageView image1 = (ImageView) bindings[1];
            LinearLayout linear2 = (LinearLayout) bindings[2];
            CwViewTitleBindingImpl impl = new CwViewTitleBindingImpl(null, view, root, linear2);
            binding = impl;
            impl.mDirtyFlags = -1L;
            impl.rootLayout.setTag(null);
            binding.s(view);
            impl.k();
            break;
          }
          case 55: {
            if (!"layout/dialog_confirm_download_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_confirm_download is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = DialogConfirmDownloadBindingImpl.sViewsWithIds;
            // The count 3 covers indices 0 to 2; the check box and the root are passed on, the
            // text is only read.
            Object[] bindings = ViewDataBinding.m(view, 3, null, DialogConfirmDownloadBindingImpl.sViewsWithIds);
            CheckBox checkBox2 = (CheckBox) bindings[2];
            TextView text1 = (TextView) bindings[1];
            ConstraintLayout root = (ConstraintLayout) bindings[0];
            DialogConfirmDownloadBindingImpl impl = new DialogConfirmDownloadBindingImpl(null, view,
                checkBox2, root);
            binding = impl;
            impl.mDirtyFlags = -1L;
            impl.rootLayout.setTag(null);
            binding.s(view);
            impl.k();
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
            Object includes = DialogCwLiveMemberSelectBindingImpl.sIncludes;
            // For layouts that embed other layouts the include table is passed along with the ids
            // table. A slot for an included layout holds that layout's binding rather than a View,
            // which is why index 3 is cast to ViewEmptyContactBinding. The count 17 covers indices
            // 0 to 16.
            Object[] bindings = ViewDataBinding.m(view, 17, DialogCwLiveMemberSelectBindingImpl.sIncludes,
                DialogCwLiveMemberSelectBindingImpl.sViewsWithIds);
            AppBarLayout appBar4 = (AppBarLayout) bindings[4];
            View plainView9 = (View) bindings[9];
            MaterialCheckBox checkBox8 = (MaterialCheckBox) bindings[8];
            Flow flow6 = (Flow) bindings[6];
            TextView text7 = (TextView) bindings[7];
            Flow flow10 = (Flow) bindings[10];
            ViewEmptyContactBinding emptyContact3 = (ViewEmptyContactBinding) bindings[3];
            FrameLayout frame1 = (FrameLayout) bindings[1];
            RecyclerView recycler2 = (RecyclerView) bindings[2];
            Toolbar toolbar5 = (Toolbar) bindings[5];
            ConstraintLayout root = (ConstraintLayout) bindings[0];
            Flow flow11 = (Flow) bindings[11];
            ImageView image12 = (ImageView) bindings[12];
            TextView text13 = (TextView) bindings[13];
            Flow flow14 = (Flow) bindings[14];
            ImageView image15 = (ImageView) bindings[15];
            TextView text16 = (TextView) bindings[16];
            // The constructor's parameter order differs from the read order (slot 9 comes before
            // slot 8 and slot 6), so arguments have to follow the constructor, not the index
            // order.
            DialogCwLiveMemberSelectBindingImpl impl = new DialogCwLiveMemberSelectBindingImpl(null,
                view, plainView9, checkBox8, flow6, text7, flow10, emptyContact3, frame1, recycler2, toolbar5, root,
                flow11, flow14);
            impl.mDirtyFlags = -1L;
            // The included binding can be null, so its field i is set only when it is present. It
            // is pointed at the enclosing binding before s and k run.
            ViewDataBinding emptyView = impl.emptyView;
            if (emptyView != null) {
              emptyView.i = impl;
            }
            impl.listContainer.setTag(null);
            impl.memberList.setTag(null);
            impl.rootLayout.setTag(null);
            impl.s(view);
            impl.k();
            // In this case binding is assigned only after setup has finished; it is the same
            // object as impl.
            binding = impl;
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
            Object viewsWithIds = DialogFeedbackBindingImpl.sViewsWithIds;
            // The count 5 covers indices 0 to 4; the spinner at 2 comes before the edit text at 1
            // in the constructor.
            Object[] bindings = ViewDataBinding.m(view, 5, null, DialogFeedbackBindingImpl.sViewsWithIds);
            Spinner spinner2 = (Spinner) bindings[2];
            EditText edit1 = (EditText) bindings[1];
            FrameLayout frame3 = (FrameLayout) bindings[3];
            ConstraintLayout root = (ConstraintLayout) bindings[0];
            TextView text4 = (TextView) bindings[4];
            DialogFeedbackBindingImpl impl = new DialogFeedbackBindingImpl(null, view, spinner2, edit1,
                frame3, root, text4);
            impl.mDirtyFlags = -1L;
            impl.messageEdit.setTag(null);
            impl.rootLayout.setTag(null);
            impl.s(view);
            impl.k();
            binding = impl;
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
            Object viewsWithIds = DialogHolidayPickerBindingImpl.sViewsWithIds;
            // The count 23 covers indices 0 to 22: the root at 0, the linear layout at 1, and
            // seven rows of three views each (row, check box, label) at 2 to 22. For example, the
            // row at 14 has its check box at 15 and its label at 16.
            Object[] bindings = ViewDataBinding.m(view, 23, null, DialogHolidayPickerBindingImpl.sViewsWithIds);
            ConstraintLayout row17 = (ConstraintLayout) bindings[17];
            MaterialCheckBox check18 = (MaterialCheckBox) bindings[18];
            TextView label19 = (TextView) bindings[19];
            ConstraintLayout row5 = (ConstraintLayout) bindings[5];
            MaterialCheckBox check6 = (MaterialCheckBox) bindings[6];
            TextView label7 = (TextView) bindings[7];
            LinearLayout linear1 = (LinearLayout) bindings[1];
            ScrollView root = (ScrollView) bindings[0];
            ConstraintLayout row20 = (ConstraintLayout) bindings[20];
            MaterialCheckBox check21 = (MaterialCheckBox) bindings[21];
            TextView label22 = (TextView) bindings[22];
            ConstraintLayout row2 = (ConstraintLayout) bindings[2];
            MaterialCheckBox check3 = (MaterialCheckBox) bindings[3];
            TextView label4 = (TextView) bindings[4];
            ConstraintLayout row14 = (ConstraintLayout) bindings[14];
            MaterialCheckBox check15 = (MaterialCheckBox) bindings[15];
            TextView label16 = (TextView) bindings[16];
            ConstraintLayout row8 = (ConstraintLayout) bindings[8];
            MaterialCheckBox check9 = (MaterialCheckBox) bindings[9];
            TextView label10 = (TextView) bindings[10];
            ConstraintLayout row11 = (ConstraintLayout) bindings[11];
            MaterialCheckBox check12 = (MaterialCheckBox) bindings[12];
            TextView label13 = (TextView) bindings[13];
            // Rows are passed in the constructor's order, 17, 5, 20, 2, 14, 8 and 11, not in index
            // order; each row's check box and label always follow it.
            DialogHolidayPickerBindingImpl impl = new DialogHolidayPickerBindingImpl(null, view, row17,
                check18, label19, row5, check6, label7, root, row20, check21, label22, row2, check3, label4,
                row14, check15, label16, row8, check9, label10, row11, check12, label13);
            binding = impl;
            impl.mDirtyFlags = -1L;
            impl.scrollView.setTag(null);
            binding.s(view);
            impl.k();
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
            Object viewsWithIds = DialogMultiAccountBindingImpl.sViewsWithIds;
            // The count 3 covers the root at 0, the list at 1 and the toolbar at 2; the list and
            // the root have their tags cleared.
            Object[] bindings = ViewDataBinding.m(view, 3, null, DialogMultiAccountBindingImpl.sViewsWithIds);
            ConstraintLayout root = (ConstraintLayout) bindings[0];
            RecyclerView recycler1 = (RecyclerView) bindings[1];
            Toolbar toolbar2 = (Toolbar) bindings[2];
            DialogMultiAccountBindingImpl impl = new DialogMultiAccountBindingImpl(null, view, root,
                recycler1, toolbar2);
            binding = impl;
            impl.mDirtyFlags = -1L;
            impl.rootLayout.setTag(null);
            impl.accountList.setTag(null);
            binding.s(view);
            impl.k();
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
            Object viewsWithIds = DialogPresetIconItemBindingImpl.sViewsWithIds;
            // The count 2 covers the root at 0 and the image at 1.
            Object[] bindings = ViewDataBinding.m(view, 2, null, DialogPresetIconItemBindingImpl.sViewsWithIds);
            ImageView image1 = (ImageView) bindings[1];
            DialogPresetIconItemBindingImpl impl = new DialogPresetIconItemBindingImpl(null, view,
                image1);
            binding = impl;
            impl.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.s(view);
            impl.k();
            break;
          }
          case 73: {
            if (!"layout/dialog_profile_edit_chatworkid_0".equals(tag)) {
              String message = StringConcat.prefixed(tag,
                  "The tag for dialog_profile_edit_chatworkid is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // No ids table and no include table: both are null, and the count 2 covers the edit
            // text at 1 and its input layout at 0.
            Object[] bindings = ViewDataBinding.m(view, 2, null, null);
            TextInputEditText edit1 = (TextInputEditText) bindings[1];
            CwTextInputLayout inputLayout0 = (CwTextInputLayout) bindings[0];
            DialogProfileEditChatworkidBindingImpl impl = new DialogProfileEditChatworkidBindingImpl(null,
                view, edit1, inputLayout0);
            binding = impl;
            impl.mDirtyFlags = -1L;
            impl.pelnorelIdEdit.setTag(null);
            impl.pelnorelIdLayout.setTag(null);
            binding.s(view);
            impl.k();
            break;
          }
          case 74: {
            if (!"layout/dialog_profile_edit_org_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_profile_edit_org is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = DialogProfileEditOrgBindingImpl.sViewsWithIds;
            // The count 4 covers indices 0 to 3; the input layout at 2 is read but not passed to
            // the constructor.
            Object[] bindings = ViewDataBinding.m(view, 4, null, DialogProfileEditOrgBindingImpl.sViewsWithIds);
            TextInputEditText edit1 = (TextInputEditText) bindings[1];
            CwTextInputLayout inputLayout2 = (CwTextInputLayout) bindings[2];
            CheckedTextView checked3 = (CheckedTextView) bindings[3];
            ConstraintLayout root = (ConstraintLayout) bindings[0];
            DialogProfileEditOrgBindingImpl impl = new DialogProfileEditOrgBindingImpl(null, view, edit1,
                checked3, root);
            binding = impl;
            impl.mDirtyFlags = -1L;
            impl.organizationEdit.setTag(null);
            impl.rootLayout.setTag(null);
            binding.s(view);
            impl.k();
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
            Object includes = DialogSelectRoomBindingImpl.sIncludes;
            // The count 5 covers indices 0 to 4, with the included empty-search binding at 2.
            Object[] bindings = ViewDataBinding.m(view, 5, DialogSelectRoomBindingImpl.sIncludes,
                DialogSelectRoomBindingImpl.sViewsWithIds);
            AppBarLayout appBar3 = (AppBarLayout) bindings[3];
            ViewEmptySearchBinding emptySearch2 = (ViewEmptySearchBinding) bindings[2];
            RecyclerView recycler1 = (RecyclerView) bindings[1];
            Toolbar toolbar4 = (Toolbar) bindings[4];
            LinearLayout root = (LinearLayout) bindings[0];
            DialogSelectRoomBindingImpl impl = new DialogSelectRoomBindingImpl(null, view, emptySearch2,
                recycler1, toolbar4, root);
            binding = impl;
            impl.mDirtyFlags = -1L;
            ViewDataBinding emptyView = impl.emptyView;
            if (emptyView != null) {
              // binding was assigned just above, so it is the same object as impl here.
              emptyView.i = binding;
            }
            impl.roomList.setTag(null);
            impl.rootLayout.setTag(null);
            binding.s(view);
            impl.k();
            break;
          }
          case 79: {
            if (!"layout/dialog_time_picker_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for dialog_time_picker is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            TimePicker picker0 = (TimePicker) ViewDataBinding.m(view, 1, null, null)[0];
            DialogTimePickerBindingImpl impl = new DialogTimePickerBindingImpl(null, view, picker0);
            binding = impl;
            impl.mDirtyFlags = -1L;
            impl.timePicker.setTag(null);
            binding.s(view);
            impl.k();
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
            Object viewsWithIds = FileListItemBindingImpl.sViewsWithIds;
            // The count 4 covers the root at 0, the image at 1 and the two texts at 2 and 3.
            Object[] bindings = ViewDataBinding.m(view, 4, null, FileListItemBindingImpl.sViewsWithIds);
            ImageView image1 = (ImageView) bindings[1];
            TextView text2 = (TextView) bindings[2];
            TextView text3 = (TextView) bindings[3];
            ConstraintLayout root = (ConstraintLayout) bindings[0];
            FileListItemBindingImpl impl = new FileListItemBindingImpl(null, view, image1, text2, text3,
                root);
            binding = impl;
            impl.mDirtyFlags = -1L;
            impl.rootLayout.setTag(null);
            binding.s(view);
            impl.k();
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
            Object viewsWithIds = FragmentBookmarkListItemBindingImpl.sViewsWithIds;
            // The count 8 covers indices 0 to 7; the constructor takes them in the order 2, 5, 6,
            // 1, 4, 7, 3, 0.
            Object[] bindings = ViewDataBinding.m(view, 8, null, FragmentBookmarkListItemBindingImpl.sViewsWithIds);
            ShapeableImageView image2 = (ShapeableImageView) bindings[2];
            TextView text5 = (TextView) bindings[5];
            ImageView image6 = (ImageView) bindings[6];
            View plainView1 = (View) bindings[1];
            LinearLayout linear4 = (LinearLayout) bindings[4];
            TextView text7 = (TextView) bindings[7];
            TextView text3 = (TextView) bindings[3];
            ConstraintLayout root = (ConstraintLayout) bindings[0];
            FragmentBookmarkListItemBindingImpl impl = new FragmentBookmarkListItemBindingImpl(null,
                view, image2, text5, image6, plainView1, linear4, text7, text3, root);
            binding = impl;
            impl.mDirtyFlags = -1L;
            impl.rootLayout.setTag(null);
            binding.s(view);
            impl.k();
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
            Object includes = FragmentContactSearchListBindingImpl.sIncludes;
            // The count 4 covers indices 0 to 3, with the included empty-search binding at 2 and
            // the ComposeView at 3.
            Object[] bindings = ViewDataBinding.m(view, 4, FragmentContactSearchListBindingImpl.sIncludes,
                FragmentContactSearchListBindingImpl.sViewsWithIds);
            ViewEmptySearchBinding emptySearch2 = (ViewEmptySearchBinding) bindings[2];
            ComposeView compose3 = (ComposeView) bindings[3];
            RelativeLayout root = (RelativeLayout) bindings[0];
            RecyclerView recycler1 = (RecyclerView) bindings[1];
            FragmentContactSearchListBindingImpl impl = new FragmentContactSearchListBindingImpl(null,
                view, emptySearch2, compose3, root, recycler1);
            binding = impl;
            impl.mDirtyFlags = -1L;
            ViewDataBinding emptyView = impl.emptyView;
            if (emptyView != null) {
              emptyView.i = binding;
            }
            impl.rootLayout.setTag(null);
            impl.contactList.setTag(null);
            binding.s(view);
            impl.k();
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
            Object includes = FragmentMentionMembersBindingImpl.sIncludes;
            // The count 8 covers indices 0 to 7, with the included empty-contact binding at 4. The
            // button at 6 is read but not passed to the constructor.
            Object[] bindings = ViewDataBinding.m(view, 8, FragmentMentionMembersBindingImpl.sIncludes,
                FragmentMentionMembersBindingImpl.sViewsWithIds);
            ComposeView compose7 = (ComposeView) bindings[7];
            FrameLayout frame2 = (FrameLayout) bindings[2];
            ViewEmptyContactBinding emptyContact4 = (ViewEmptyContactBinding) bindings[4];
            RecyclerView recycler3 = (RecyclerView) bindings[3];
            LinearLayout linear5 = (LinearLayout) bindings[5];
            ImageButton button6 = (ImageButton) bindings[6];
            FrameLayout frame1 = (FrameLayout) bindings[1];
            CoordinatorLayout root = (CoordinatorLayout) bindings[0];
            FragmentMentionMembersBindingImpl impl = new FragmentMentionMembersBindingImpl(null, view,
                compose7, frame2, emptyContact4, recycler3, linear5, frame1, root);
            binding = impl;
            impl.mDirtyFlags = -1L;
            impl.listContainer.setTag(null);
            // The included binding is linked only when present, as in the other cases with
            // includes; here the link sits between tag clears.
            ViewDataBinding emptyView = impl.emptyView;
            if (emptyView != null) {
              emptyView.i = binding;
            }
            impl.memberList.setTag(null);
            impl.contentContainer.setTag(null);
            impl.rootLayout.setTag(null);
            binding.s(view);
            impl.k();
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
            Object viewsWithIds = FragmentPreviewFileBindingImpl.sViewsWithIds;
            // The count 4 covers indices 0 to 3, with the button at 3 passed first.
            Object[] bindings = ViewDataBinding.m(view, 4, null, FragmentPreviewFileBindingImpl.sViewsWithIds);
            MaterialButton button3 = (MaterialButton) bindings[3];
            ImageView image1 = (ImageView) bindings[1];
            TextView text2 = (TextView) bindings[2];
            ConstraintLayout root = (ConstraintLayout) bindings[0];
            FragmentPreviewFileBindingImpl impl = new FragmentPreviewFileBindingImpl(null, view, button3,
                image1, text2, root);
            binding = impl;
            impl.mDirtyFlags = -1L;
            impl.rootLayout.setTag(null);
            binding.s(view);
            impl.k();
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
            Object viewsWithIds = FragmentPreviewMediaBindingImpl.sViewsWithIds;
            // The count 2 covers the root at 0 and the player view at 1.
            Object[] bindings = ViewDataBinding.m(view, 2, null, FragmentPreviewMediaBindingImpl.sViewsWithIds);
            PlayerView player1 = (PlayerView) bindings[1];
            FrameLayout root = (FrameLayout) bindings[0];
            FragmentPreviewMediaBindingImpl impl = new FragmentPreviewMediaBindingImpl(null, view,
                player1, root);
            binding = impl;
            impl.mDirtyFlags = -1L;
            impl.rootLayout.setTag(null);
            binding.s(view);
            impl.k();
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
            Object includes = ViewMessageSearchBindingImpl.sIncludes;
            // The count 10 covers indices 0 to 9. Slots 3, 4 and 5 hold included bindings
            // (limitation header, full-screen progress, empty search), each cast to its binding
            // type.
            Object[] bindings = ViewDataBinding.m(view, 10, ViewMessageSearchBindingImpl.sIncludes,
                ViewMessageSearchBindingImpl.sViewsWithIds);
            AppBarLayout appBar6 = (AppBarLayout) bindings[6];
            FrameLayout frame7 = (FrameLayout) bindings[7];
            TextView text9 = (TextView) bindings[9];
            ViewEmptySearchBinding emptySearch5 = (ViewEmptySearchBinding) bindings[5];
            RecyclerView recycler8 = (RecyclerView) bindings[8];
            RelativeLayout relative2 = (RelativeLayout) bindings[2];
            ViewProgressFullScreenBinding progress4 = (ViewProgressFullScreenBinding) bindings[4];
            SearchMessageLimitationHeaderItemBinding limitationHeader3 = (SearchMessageLimitationHeaderItemBinding) bindings[3];
            CollapsingToolbarLayout collapsing1 = (CollapsingToolbarLayout) bindings[1];
            ViewMessageSearchBindingImpl impl = new ViewMessageSearchBindingImpl(null, view, frame7,
                text9, emptySearch5, recycler8, relative2, progress4, limitationHeader3, collapsing1);
            binding = impl;
            impl.mDirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            ViewDataBinding emptyView = impl.emptyView;
            if (emptyView != null) {
              emptyView.i = binding;
            }
            impl.headerContainer.setTag(null);
            // Each of the three included bindings is linked back to this binding only when it is
            // present.
            ViewDataBinding progressView = impl.progressView;
            if (progressView != null) {
              progressView.i = binding;
            }
            ViewDataBinding limitationHeader = impl.limitationHeader;
            if (limitationHeader != null) {
              limitationHeader.i = binding;
            }
            impl.collapsingToolbar.setTag(null);
            binding.s(view);
            impl.k();
            break;
          }
          case 152: {
            if (!"layout/view_multi_account_user_footer_0".equals(tag)) {
              String message = StringConcat.prefixed(tag,
                  "The tag for view_multi_account_user_footer is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // A one-view layout: only index 0 is read.
            TextView text0 = (TextView) ViewDataBinding.m(view, 1, null, null)[0];
            ViewMultiAccountUserFooterBindingImpl impl = new ViewMultiAccountUserFooterBindingImpl(null,
                view, text0);
            binding = impl;
            impl.mDirtyFlags = -1L;
            impl.footerText.setTag(null);
            binding.s(view);
            impl.k();
            break;
          }
          case 153: {
            if (!"layout/view_multi_account_user_row_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for view_multi_account_user_row is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ViewMultiAccountUserRowBindingImpl.sViewsWithIds;
            // The count 6 covers indices 0 to 5; the root at 0 is not passed to the constructor,
            // so its tag is cleared through the array slot.
            Object[] bindings = ViewDataBinding.m(view, 6, null, ViewMultiAccountUserRowBindingImpl.sViewsWithIds);
            TextView text3 = (TextView) bindings[3];
            TextView text4 = (TextView) bindings[4];
            ImageView image1 = (ImageView) bindings[1];
            ImageView image5 = (ImageView) bindings[5];
            TextView text2 = (TextView) bindings[2];
            ViewMultiAccountUserRowBindingImpl impl = new ViewMultiAccountUserRowBindingImpl(null, view,
                text3, text4, image1, image5, text2);
            binding = impl;
            impl.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.s(view);
            impl.k();
            break;
          }
          case 154: {
            if (!"layout/view_multi_user_choice_row_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for view_multi_user_choice_row is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ViewMultiUserChoiceRowBindingImpl.sViewsWithIds;
            // The count 5 covers indices 0 to 4, with the root reached only through slot 0.
            Object[] bindings = ViewDataBinding.m(view, 5, null, ViewMultiUserChoiceRowBindingImpl.sViewsWithIds);
            ImageView image1 = (ImageView) bindings[1];
            CheckBox checkBox4 = (CheckBox) bindings[4];
            TextView text2 = (TextView) bindings[2];
            TextView text3 = (TextView) bindings[3];
            ViewMultiUserChoiceRowBindingImpl impl = new ViewMultiUserChoiceRowBindingImpl(null, view,
                image1, checkBox4, text2, text3);
            binding = impl;
            impl.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.s(view);
            impl.k();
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
            Object viewsWithIds = ViewProfileEditAvatarBindingImpl.sViewsWithIds;
            // The count 2 covers the root at 0 and the image at 1.
            Object[] bindings = ViewDataBinding.m(view, 2, null, ViewProfileEditAvatarBindingImpl.sViewsWithIds);
            ImageView image1 = (ImageView) bindings[1];
            RelativeLayout root = (RelativeLayout) bindings[0];
            ViewProfileEditAvatarBindingImpl impl = new ViewProfileEditAvatarBindingImpl(null, view,
                image1, root);
            binding = impl;
            impl.mDirtyFlags = -1L;
            impl.rootLayout.setTag(null);
            binding.s(view);
            impl.k();
            break;
          }
          case 157: {
            if (!"layout/view_progress_full_screen_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for view_progress_full_screen is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ViewProgressFullScreenBindingImpl.sViewsWithIds;
            // The count 2 covers the root at 0 and the loading view at 1.
            Object[] bindings = ViewDataBinding.m(view, 2, null, ViewProgressFullScreenBindingImpl.sViewsWithIds);
            CwLoading loading1 = (CwLoading) bindings[1];
            FrameLayout root = (FrameLayout) bindings[0];
            ViewProgressFullScreenBindingImpl impl = new ViewProgressFullScreenBindingImpl(null, view,
                loading1, root);
            binding = impl;
            impl.mDirtyFlags = -1L;
            impl.rootLayout.setTag(null);
            binding.s(view);
            impl.k();
            break;
          }
          case 158: {
            if (!"layout/view_progress_full_screen_transparent_0".equals(tag)) {
              String message = StringConcat.prefixed(tag,
                  "The tag for view_progress_full_screen_transparent is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // A one-view layout: only index 0 is read.
            CwLoading loading0 = (CwLoading) ViewDataBinding.m(view, 1, null, null)[0];
            ViewProgressFullScreenTransparentBindingImpl impl = new ViewProgressFullScreenTransparentBindingImpl(null,
                view, loading0);
            binding = impl;
            impl.mDirtyFlags = -1L;
            impl.loadingView.setTag(null);
            binding.s(view);
            impl.k();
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
            // Only slot 0 is read, and only to clear its tag.
            Object[] bindings = ViewDataBinding.m(view, 1, null, null);
            ViewRoomListHeaderLimitationInfoBindingImpl impl = new ViewRoomListHeaderLimitationInfoBindingImpl(0,
                view, null);
            binding = impl;
            impl.mDirtyFlags = -1L;
            ((TextView) bindings[0]).setTag(null);
            binding.s(view);
            impl.k();
            break;
          }
          case 161: {
            if (!"layout/view_room_search_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for view_room_search is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object includes = ViewRoomSearchBindingImpl.sIncludes;
            // Includes only: the ids table is null, and the count 3 covers indices 0 to 2, with
            // the included empty-search binding at 2.
            Object[] bindings = ViewDataBinding.m(view, 3, ViewRoomSearchBindingImpl.sIncludes, null);
            ViewEmptySearchBinding emptySearch2 = (ViewEmptySearchBinding) bindings[2];
            RecyclerView recycler1 = (RecyclerView) bindings[1];
            RelativeLayout root = (RelativeLayout) bindings[0];
            ViewRoomSearchBindingImpl impl = new ViewRoomSearchBindingImpl(null, view, emptySearch2, recycler1,
                root);
            impl.mDirtyFlags = -1L;
            ViewDataBinding emptyView = impl.emptyView;
            if (emptyView != null) {
              emptyView.i = impl;
            }
            impl.roomList.setTag(null);
            impl.rootLayout.setTag(null);
            impl.s(view);
            impl.k();
            binding = impl;
            break;
          }
          case 162: {
            if (!"layout/view_single_user_choice_row_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for view_single_user_choice_row is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ViewSingleUserChoiceRowBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.m(view, 5, null, ViewSingleUserChoiceRowBindingImpl.sViewsWithIds);
            ImageView image1 = (ImageView) bindings[1];
            TextView text2 = (TextView) bindings[2];
            TextView text3 = (TextView) bindings[3];
            RadioButton radio4 = (RadioButton) bindings[4];
            ViewSingleUserChoiceRowBindingImpl impl = new ViewSingleUserChoiceRowBindingImpl(null, view,
                image1, text2, text3, radio4);
            binding = impl;
            impl.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.s(view);
            impl.k();
            break;
          }
          case 163: {
            // The tag with the layout-vi prefix is tested before the default one because it builds
            // a different binding class. Both variants read six slots, 0 to 5.
            if ("layout-vi/view_task_add_limit_0".equals(tag)) {
              Object viewsWithIds = ViewTaskAddLimitBindingViImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.m(view, 6, null, ViewTaskAddLimitBindingViImpl.sViewsWithIds);
              ConstraintLayout root = (ConstraintLayout) bindings[0];
              FlexboxLayout flexbox5 = (FlexboxLayout) bindings[5];
              TextView text2 = (TextView) bindings[2];
              ImageView image4 = (ImageView) bindings[4];
              SwitchMaterial toggle3 = (SwitchMaterial) bindings[3];
              TextView text1 = (TextView) bindings[1];
              // The two variants pass their texts in different orders: slot 2 comes before slot 1
              // here, and slot 1 before slot 2 in the default variant. Keep each in step with its
              // own constructor.
              ViewTaskAddLimitBindingViImpl impl = new ViewTaskAddLimitBindingViImpl(null, view,
                  root, text2, toggle3, text1);
              impl.mDirtyFlags = -1L;
              impl.rootLayout.setTag(null);
              impl.titleText.setTag(null);
              impl.limitSwitch.setTag(null);
              impl.valueText.setTag(null);
              impl.s(view);
              impl.k();
              binding = impl;
              break;
            }
            // A tag matching neither variant throws.
            if (!"layout/view_task_add_limit_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for view_task_add_limit is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ViewTaskAddLimitBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.m(view, 6, null, ViewTaskAddLimitBindingImpl.sViewsWithIds);
            ConstraintLayout root = (ConstraintLayout) bindings[0];
            FlexboxLayout flexbox5 = (FlexboxLayout) bindings[5];
            TextView text1 = (TextView) bindings[1];
            ImageView image4 = (ImageView) bindings[4];
            SwitchMaterial toggle3 = (SwitchMaterial) bindings[3];
            TextView text2 = (TextView) bindings[2];
            ViewTaskAddLimitBindingImpl impl = new ViewTaskAddLimitBindingImpl(null, view, root,
                text1, toggle3, text2);
            impl.mDirtyFlags = -1L;
            impl.rootLayout.setTag(null);
            impl.titleText.setTag(null);
            impl.limitSwitch.setTag(null);
            impl.valueText.setTag(null);
            impl.s(view);
            impl.k();
            binding = impl;
            break;
          }
          case 164: {
            if (!"layout/view_task_list_0".equals(tag)) {
              String message = StringConcat.prefixed(tag, "The tag for view_task_list is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object includes = ViewTaskListBindingImpl.sIncludes;
            // Includes only: the count 4 covers indices 0 to 3, with the included empty and
            // progress bindings at 2 and 3.
            Object[] bindings = ViewDataBinding.m(view, 4, ViewTaskListBindingImpl.sIncludes, null);
            ViewEmptyBinding empty2 = (ViewEmptyBinding) bindings[2];
            ViewProgressFullScreenBinding progress3 = (ViewProgressFullScreenBinding) bindings[3];
            RecyclerView recycler1 = (RecyclerView) bindings[1];
            FrameLayout root = (FrameLayout) bindings[0];
            ViewTaskListBindingImpl impl = new ViewTaskListBindingImpl(null, view, empty2, progress3,
                recycler1, root);
            impl.mDirtyFlags = -1L;
            // Both included bindings are linked back to this binding only when present.
            ViewDataBinding emptyView = impl.emptyView;
            if (emptyView != null) {
              emptyView.i = impl;
            }
            ViewDataBinding progressView = impl.progressView;
            if (progressView != null) {
              progressView.i = impl;
            }
            impl.taskList.setTag(null);
            impl.rootLayout.setTag(null);
            impl.s(view);
            impl.k();
            binding = impl;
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
