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
        // This layout has an included binding (emptyFile at index 2), so sIncludes is passed along
        // with sViewsWithIds.
        Object includes = ActivityFileListBindingImpl.sIncludes;
        // Indices 0 to 4 are read below, so the returned array must hold at least 5 elements, the
        // count passed here. Each cast throws ClassCastException if the element at its index has a
        // different type.
        Object[] boundViews = ViewDataBinding.m(view, 5, ActivityFileListBindingImpl.sIncludes,
            ActivityFileListBindingImpl.sViewsWithIds);
        // appBar is cast but not passed on. The cast still fails if the element at index 3 is not
        // an AppBarLayout.
        AppBarLayout appBar = (AppBarLayout) boundViews[3];
        ViewEmptyFileBinding emptyFile = (ViewEmptyFileBinding) boundViews[2];
        RecyclerView recyclerView = (RecyclerView) boundViews[1];
        Toolbar toolbar = (Toolbar) boundViews[4];
        ActivityFileListBindingImpl impl = new ActivityFileListBindingImpl(null, view, emptyFile, recyclerView,
            toolbar);
        // -1L has all 64 bits set (0xFFFFFFFFFFFFFFFF), so every position in mDirtyFlags starts
        // set. Every case that builds its binding here sets this before invalidateAll.
        impl.mDirtyFlags = -1L;
        // The included binding field may be null. The link back to this binding is written only
        // when it is not.
        ViewDataBinding included = impl.viewEmptyFile;
        if (included != null) {
          included.mContainingBinding = impl;
        }
        // Plain tags are cleared only on views this binding holds, either through a field or
        // through the root element at index 0.
        impl.recyclerView.setTag(null);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        // The root tag is set only after the flags, tag clearing and included link above are done.
        impl.setRootTag(view);
        // This is the last step before returning, after every field, link and tag above is in
        // place.
        impl.invalidateAll();
        return impl;
      }
      case 7: {
        if (!"layout/activity_file_preview_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_file_preview is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // This layout has no included bindings, so null stands in for sIncludes in the next call.
        Object viewsWithIds = ActivityFilePreviewBindingImpl.sViewsWithIds;
        // Indices 0 to 3 are read, which matches the count of 4.
        Object[] boundViews = ViewDataBinding.m(view, 4, null, ActivityFilePreviewBindingImpl.sViewsWithIds);
        AppBarLayout appBar = (AppBarLayout) boundViews[1];
        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
        Toolbar toolbar = (Toolbar) boundViews[2];
        ViewPager2 viewPager = (ViewPager2) boundViews[3];
        ActivityFilePreviewBindingImpl impl = new ActivityFilePreviewBindingImpl(null, view, rootLayout,
            toolbar, viewPager);
        impl.mDirtyFlags = -1L;
        // rootLayout is element 0 of the array. It is the only held view whose tag is cleared in
        // this case.
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 8: {
        if (!"layout/activity_incoming_cw_live_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_incoming_cw_live is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityIncomingCwLiveBindingImpl.sViewsWithIds;
        // Locals are named after their array index: imageAt4 is element 4 and textAt1 is element
        // 1. The constructor takes them in the order listed, not in index order.
        Object[] boundViews = ViewDataBinding.m(view, 5, null, ActivityIncomingCwLiveBindingImpl.sViewsWithIds);
        ImageView imageAt4 = (ImageView) boundViews[4];
        TextView textAt2 = (TextView) boundViews[2];
        ImageView imageAt3 = (ImageView) boundViews[3];
        TextView textAt1 = (TextView) boundViews[1];
        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
        ActivityIncomingCwLiveBindingImpl impl = new ActivityIncomingCwLiveBindingImpl(null, view, imageAt4,
            textAt2, imageAt3, textAt1, rootLayout);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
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
        Object includes = ActivityIpErrorBindingImpl.sIncludes;
        // Count 7 covers indices 0 to 6. The TextViews at 3 and 4 are cast for their type but are
        // not handed to the constructor.
        Object[] boundViews = ViewDataBinding.m(view, 7, ActivityIpErrorBindingImpl.sIncludes,
            ActivityIpErrorBindingImpl.sViewsWithIds);
        MaterialButton buttonAt6 = (MaterialButton) boundViews[6];
        CardView cardView = (CardView) boundViews[2];
        MaterialButton buttonAt5 = (MaterialButton) boundViews[5];
        TextView textAt4 = (TextView) boundViews[4];
        // The included progress binding sits at index 1. The same field, viewProgressFullScreen,
        // is linked back below.
        ViewProgressFullScreenBinding progress = (ViewProgressFullScreenBinding) boundViews[1];
        TextView textAt3 = (TextView) boundViews[3];
        ActivityIpErrorBindingImpl impl = new ActivityIpErrorBindingImpl(null, view, buttonAt6, cardView,
            buttonAt5, progress);
        impl.mDirtyFlags = -1L;
        ViewDataBinding included = impl.viewProgressFullScreen;
        if (included != null) {
          included.mContainingBinding = impl;
        }
        ((ConstraintLayout) boundViews[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 11: {
        if (!"layout/activity_maintenance_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_maintenance is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityMaintenanceBindingImpl.sViewsWithIds;
        // Count 9 covers indices 0 to 8. Only rootLayout, button and toolbar reach the
        // constructor.
        Object[] boundViews = ViewDataBinding.m(view, 9, null, ActivityMaintenanceBindingImpl.sViewsWithIds);
        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
        ImageView imageView = (ImageView) boundViews[3];
        AppBarLayout appBar = (AppBarLayout) boundViews[1];
        TextView textAt8 = (TextView) boundViews[8];
        MaterialButton button = (MaterialButton) boundViews[7];
        TextView textAt6 = (TextView) boundViews[6];
        Space space = (Space) boundViews[4];
        TextView textAt5 = (TextView) boundViews[5];
        Toolbar toolbar = (Toolbar) boundViews[2];
        ActivityMaintenanceBindingImpl impl = new ActivityMaintenanceBindingImpl(null, view, rootLayout, button,
            toolbar);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 12: {
        if (!"layout/activity_maps_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_maps is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityMapsBindingImpl.sViewsWithIds;
        // Count 7 covers indices 0 to 6. viewAt4 is cast only to View, so any view type passes at
        // that index.
        Object[] boundViews = ViewDataBinding.m(view, 7, null, ActivityMapsBindingImpl.sViewsWithIds);
        TextView textAt5 = (TextView) boundViews[5];
        FloatingActionButton fab = (FloatingActionButton) boundViews[3];
        TextView textAt6 = (TextView) boundViews[6];
        View viewAt4 = (View) boundViews[4];
        Toolbar toolbar = (Toolbar) boundViews[2];
        AppBarLayout appBar = (AppBarLayout) boundViews[1];
        ActivityMapsBindingImpl impl = new ActivityMapsBindingImpl(null, view, textAt5, fab, textAt6, viewAt4,
            toolbar);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) boundViews[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 13: {
        if (!"layout/activity_media_picker_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_media_picker is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityMediaPickerBindingImpl.sViewsWithIds;
        // Count 7 covers indices 0 to 6. The ImageView at 5 and the TextView at 6 are cast but not
        // kept.
        Object[] boundViews = ViewDataBinding.m(view, 7, null, ActivityMediaPickerBindingImpl.sViewsWithIds);
        AppBarLayout appBar = (AppBarLayout) boundViews[1];
        ImageView imageView = (ImageView) boundViews[5];
        Group group = (Group) boundViews[4];
        TextView textView = (TextView) boundViews[6];
        GridView gridView = (GridView) boundViews[3];
        Toolbar toolbar = (Toolbar) boundViews[2];
        ActivityMediaPickerBindingImpl impl = new ActivityMediaPickerBindingImpl(null, view, group, gridView,
            toolbar);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) boundViews[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 14: {
        if (!"layout/activity_member_request_list_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_member_request_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includes = ActivityMemberRequestListBindingImpl.sIncludes;
        // Count 11 covers indices 0 to 10. Nine of the eleven elements are passed to the
        // constructor; the Guideline at 7 and the AppBarLayout at 3 are not.
        Object[] boundViews = ViewDataBinding.m(view, 11, ActivityMemberRequestListBindingImpl.sIncludes,
            ActivityMemberRequestListBindingImpl.sViewsWithIds);
        Group group = (Group) boundViews[6];
        MaterialButton buttonAt9 = (MaterialButton) boundViews[9];
        AppBarLayout appBar = (AppBarLayout) boundViews[3];
        View viewAt8 = (View) boundViews[8];
        TextView textView = (TextView) boundViews[5];
        ViewEmptyContactBinding emptyContact = (ViewEmptyContactBinding) boundViews[2];
        Guideline guideline = (Guideline) boundViews[7];
        RecyclerView recyclerView = (RecyclerView) boundViews[1];
        MaterialButton buttonAt10 = (MaterialButton) boundViews[10];
        MaterialToolbar toolbar = (MaterialToolbar) boundViews[4];
        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
        ActivityMemberRequestListBindingImpl impl = new ActivityMemberRequestListBindingImpl(null, view,
            group, buttonAt9, viewAt8, textView, emptyContact, recyclerView, buttonAt10, toolbar, rootLayout);
        impl.mDirtyFlags = -1L;
        ViewDataBinding included = impl.viewEmptyContact;
        if (included != null) {
          included.mContainingBinding = impl;
        }
        // Both held views that need it have their tags cleared: the list at index 1 and the root
        // at index 0.
        impl.recyclerView.setTag(null);
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 15: {
        if (!"layout/activity_mobile_announce_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_mobile_announce is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includes = ActivityMobileAnnounceBindingImpl.sIncludes;
        // Count 9 covers indices 0 to 8. The included progress binding is at index 1.
        Object[] boundViews = ViewDataBinding.m(view, 9, ActivityMobileAnnounceBindingImpl.sIncludes,
            ActivityMobileAnnounceBindingImpl.sViewsWithIds);
        AppBarLayout appBar = (AppBarLayout) boundViews[2];
        ScrollView scrollView = (ScrollView) boundViews[4];
        Group group = (Group) boundViews[8];
        LinearLayout linearLayout = (LinearLayout) boundViews[5];
        ViewProgressFullScreenBinding progress = (ViewProgressFullScreenBinding) boundViews[1];
        TextView textView = (TextView) boundViews[6];
        MaterialButton button = (MaterialButton) boundViews[7];
        Toolbar toolbar = (Toolbar) boundViews[3];
        ActivityMobileAnnounceBindingImpl impl = new ActivityMobileAnnounceBindingImpl(null, view, group,
            progress, textView, button, toolbar);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) boundViews[0]).setTag(null);
        ViewDataBinding included = impl.viewProgressFullScreen;
        if (included != null) {
          included.mContainingBinding = impl;
        }
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 16: {
        if (!"layout/activity_pass_code_settings_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_pass_code_settings is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityPassCodeSettingsBindingImpl.sViewsWithIds;
        // Count 4 covers indices 0 to 3. toolbar is cast as MaterialToolbar here, but as Toolbar
        // in the otherwise alike case 17.
        Object[] boundViews = ViewDataBinding.m(view, 4, null, ActivityPassCodeSettingsBindingImpl.sViewsWithIds);
        AppBarLayout appBar = (AppBarLayout) boundViews[1];
        FrameLayout frameLayout = (FrameLayout) boundViews[3];
        MaterialToolbar toolbar = (MaterialToolbar) boundViews[2];
        ActivityPassCodeSettingsBindingImpl impl = new ActivityPassCodeSettingsBindingImpl(null, view,
            frameLayout, toolbar);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) boundViews[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 17: {
        if (!"layout/activity_pass_code_settings_confirm_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_pass_code_settings_confirm is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityPassCodeSettingsConfirmBindingImpl.sViewsWithIds;
        Object[] boundViews = ViewDataBinding.m(view, 4, null, ActivityPassCodeSettingsConfirmBindingImpl.sViewsWithIds);
        AppBarLayout appBar = (AppBarLayout) boundViews[1];
        FrameLayout frameLayout = (FrameLayout) boundViews[3];
        Toolbar toolbar = (Toolbar) boundViews[2];
        // The argument order differs from most cases here: the root view comes first and null
        // comes last. Match this class's constructor when editing.
        ActivityPassCodeSettingsConfirmBindingImpl impl = new ActivityPassCodeSettingsConfirmBindingImpl(view,
            frameLayout, toolbar, null);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) boundViews[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 18: {
        if (!"layout/activity_profile_edit_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_profile_edit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includes = ActivityProfileEditBindingImpl.sIncludes;
        // Count 10 covers indices 0 to 9. Four held views have their tags cleared below:
        // coordinatorLayout, rootLayout and button, plus the included link in between.
        Object[] boundViews = ViewDataBinding.m(view, 10, ActivityProfileEditBindingImpl.sIncludes,
            ActivityProfileEditBindingImpl.sViewsWithIds);
        AppBarLayout appBar = (AppBarLayout) boundViews[4];
        ProfileEditAvatarView avatarView = (ProfileEditAvatarView) boundViews[9];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[1];
        ImageView imageView = (ImageView) boundViews[6];
        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
        ViewProgressFullScreenBinding progress = (ViewProgressFullScreenBinding) boundViews[3];
        RecyclerView recyclerView = (RecyclerView) boundViews[8];
        MaterialButton button = (MaterialButton) boundViews[2];
        Toolbar toolbar = (Toolbar) boundViews[7];
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) boundViews[5];
        ActivityProfileEditBindingImpl impl = new ActivityProfileEditBindingImpl(null, view, avatarView,
            coordinatorLayout, imageView, rootLayout, progress, recyclerView, button, toolbar, collapsingToolbar);
        impl.mDirtyFlags = -1L;
        impl.coordinatorLayout.setTag(null);
        impl.rootLayout.setTag(null);
        ViewDataBinding included = impl.viewProgressFullScreen;
        if (included != null) {
          included.mContainingBinding = impl;
        }
        impl.button.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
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
        Object includes = ActivityRoomAddBindingImpl.sIncludes;
        // This is the largest include case. Count 20 covers indices 0 to 19, and 13 of the 20
        // elements reach the constructor.
        Object[] boundViews = ViewDataBinding.m(view, 20, ActivityRoomAddBindingImpl.sIncludes,
            ActivityRoomAddBindingImpl.sViewsWithIds);
        AppBarLayout appBar = (AppBarLayout) boundViews[8];
        MaterialButton button = (MaterialButton) boundViews[19];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[7];
        // Flow helpers at indices 13 and 15 are cast as ConstraintLayout helpers, not as ordinary
        // views. A layout change at those positions breaks the cast.
        Flow flowAt13 = (Flow) boundViews[13];
        View viewAt12 = (View) boundViews[12];
        ImageView imageAt14 = (ImageView) boundViews[14];
        TextView textAt3 = (TextView) boundViews[3];
        ViewEmptyBinding empty = (ViewEmptyBinding) boundViews[6];
        NestedScrollView nestedScrollView = (NestedScrollView) boundViews[5];
        ImageView imageAt10 = (ImageView) boundViews[10];
        ConstraintLayout innerLayout = (ConstraintLayout) boundViews[1];
        Flow flowAt15 = (Flow) boundViews[15];
        ImageView imageAt16 = (ImageView) boundViews[16];
        TextView textAt17 = (TextView) boundViews[17];
        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
        RecyclerView recyclerView = (RecyclerView) boundViews[4];
        CwTextInputLayout inputLayout = (CwTextInputLayout) boundViews[11];
        TextInputEditText editText = (TextInputEditText) boundViews[2];
        Toolbar toolbar = (Toolbar) boundViews[18];
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) boundViews[9];
        ActivityRoomAddBindingImpl impl = new ActivityRoomAddBindingImpl(null, view, button, flowAt13, viewAt12,
            textAt3, empty, nestedScrollView, imageAt10, innerLayout, flowAt15, rootLayout, recyclerView, editText,
            toolbar);
        // Six held views have their tags cleared after the flags are set: textAt3,
        // nestedScrollView, innerLayout, rootLayout, recyclerView and editText.
        impl.mDirtyFlags = -1L;
        impl.textAt3.setTag(null);
        ViewDataBinding included = impl.viewEmpty;
        if (included != null) {
          included.mContainingBinding = impl;
        }
        impl.nestedScrollView.setTag(null);
        impl.innerLayout.setTag(null);
        impl.rootLayout.setTag(null);
        impl.recyclerView.setTag(null);
        impl.editText.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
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
        Object viewsWithIds = ActivityRoomInfoEditBindingImpl.sViewsWithIds;
        // Count 18 covers indices 0 to 17. This layout has no includes, so null is passed for
        // sIncludes.
        Object[] boundViews = ViewDataBinding.m(view, 18, null, ActivityRoomInfoEditBindingImpl.sViewsWithIds);
        TextView textAt4 = (TextView) boundViews[4];
        ImageView imageAt3 = (ImageView) boundViews[3];
        Flow flowAt15 = (Flow) boundViews[15];
        View viewAt14 = (View) boundViews[14];
        View viewAt17 = (View) boundViews[17];
        ImageView imageAt16 = (ImageView) boundViews[16];
        Space space = (Space) boundViews[13];
        TextView textAt2 = (TextView) boundViews[2];
        ImageView imageAt11 = (ImageView) boundViews[11];
        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
        Flow flowAt9 = (Flow) boundViews[9];
        Flow flowAt10 = (Flow) boundViews[10];
        CwTextInputLayout inputLayout = (CwTextInputLayout) boundViews[12];
        TextInputEditText editText = (TextInputEditText) boundViews[1];
        Toolbar toolbar = (Toolbar) boundViews[7];
        MaterialButton button = (MaterialButton) boundViews[6];
        LinearLayout linearLayout = (LinearLayout) boundViews[5];
        ScrollView scrollView = (ScrollView) boundViews[8];
        ActivityRoomInfoEditBindingImpl impl = new ActivityRoomInfoEditBindingImpl(null, view, textAt4, imageAt3,
            flowAt15, viewAt14, viewAt17, textAt2, imageAt11, rootLayout, inputLayout, editText, toolbar, button,
            linearLayout);
        // Seven held views have their tags cleared. The Flow, Space and separator views are not
        // among them.
        impl.mDirtyFlags = -1L;
        impl.textAt4.setTag(null);
        impl.imageAt3.setTag(null);
        impl.textAt2.setTag(null);
        impl.rootLayout.setTag(null);
        impl.editText.setTag(null);
        impl.button.setTag(null);
        impl.linearLayout.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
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
        Object includes = ActivityRoomMemberEditBindingImpl.sIncludes;
        // Count 9 covers indices 0 to 8. The included empty-state binding is at index 3.
        Object[] boundViews = ViewDataBinding.m(view, 9, ActivityRoomMemberEditBindingImpl.sIncludes,
            ActivityRoomMemberEditBindingImpl.sViewsWithIds);
        AppBarLayout appBar = (AppBarLayout) boundViews[5];
        MaterialButton button = (MaterialButton) boundViews[8];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[4];
        ViewMemberEditEmptyBinding memberEditEmpty = (ViewMemberEditEmptyBinding) boundViews[3];
        NestedScrollView nestedScrollView = (NestedScrollView) boundViews[2];
        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
        RecyclerView recyclerView = (RecyclerView) boundViews[1];
        Toolbar toolbar = (Toolbar) boundViews[7];
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) boundViews[6];
        ActivityRoomMemberEditBindingImpl impl = new ActivityRoomMemberEditBindingImpl(null, view, button,
            memberEditEmpty, nestedScrollView, rootLayout, recyclerView, toolbar);
        impl.mDirtyFlags = -1L;
        ViewDataBinding included = impl.viewMemberEditEmpty;
        if (included != null) {
          included.mContainingBinding = impl;
        }
        impl.nestedScrollView.setTag(null);
        impl.rootLayout.setTag(null);
        impl.recyclerView.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 25: {
        if (!"layout/activity_room_member_list_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_room_member_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includes = ActivityRoomMemberListBindingImpl.sIncludes;
        // Count 5 covers indices 0 to 4. This matches case 6 apart from the type of the included
        // binding at index 2.
        Object[] boundViews = ViewDataBinding.m(view, 5, ActivityRoomMemberListBindingImpl.sIncludes,
            ActivityRoomMemberListBindingImpl.sViewsWithIds);
        AppBarLayout appBar = (AppBarLayout) boundViews[3];
        ViewEmptyContactBinding emptyContact = (ViewEmptyContactBinding) boundViews[2];
        RecyclerView recyclerView = (RecyclerView) boundViews[1];
        Toolbar toolbar = (Toolbar) boundViews[4];
        ActivityRoomMemberListBindingImpl impl = new ActivityRoomMemberListBindingImpl(null, view, emptyContact,
            recyclerView, toolbar);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) boundViews[0]).setTag(null);
        ViewDataBinding included = impl.viewEmptyContact;
        if (included != null) {
          included.mContainingBinding = impl;
        }
        impl.recyclerView.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 26: {
        if (!"layout/activity_room_message_search_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_room_message_search is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityRoomMessageSearchBindingImpl.sViewsWithIds;
        // Count 4 covers indices 0 to 3.
        Object[] boundViews = ViewDataBinding.m(view, 4, null, ActivityRoomMessageSearchBindingImpl.sViewsWithIds);
        AppBarLayout appBar = (AppBarLayout) boundViews[1];
        Toolbar toolbar = (Toolbar) boundViews[2];
        FrameLayout frameLayout = (FrameLayout) boundViews[3];
        // As in case 17, the root view comes first and null comes last in this constructor call.
        ActivityRoomMessageSearchBindingImpl impl = new ActivityRoomMessageSearchBindingImpl(view, frameLayout,
            toolbar, null);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) boundViews[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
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
        Object viewsWithIds = ActivitySearchBindingImpl.sViewsWithIds;
        // Count 5 covers indices 0 to 4. Note that the constructor takes toolbar, viewPager and
        // tabLayout in that order, which is not their index order (2, 4, 3).
        Object[] boundViews = ViewDataBinding.m(view, 5, null, ActivitySearchBindingImpl.sViewsWithIds);
        AppBarLayout appBar = (AppBarLayout) boundViews[1];
        TabLayout tabLayout = (TabLayout) boundViews[3];
        Toolbar toolbar = (Toolbar) boundViews[2];
        CwViewPager viewPager = (CwViewPager) boundViews[4];
        ActivitySearchBindingImpl impl = new ActivitySearchBindingImpl(view, toolbar, viewPager, tabLayout, null);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) boundViews[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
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
        Object viewsWithIds = ActivityTaskListBindingImpl.sViewsWithIds;
        Object[] boundViews = ViewDataBinding.m(view, 5, null, ActivityTaskListBindingImpl.sViewsWithIds);
        CwViewPager viewPager = (CwViewPager) boundViews[4];
        TabLayout tabLayout = (TabLayout) boundViews[3];
        Toolbar toolbar = (Toolbar) boundViews[2];
        AppBarLayout appBar = (AppBarLayout) boundViews[1];
        // The argument order matches case 28: view, toolbar, viewPager, tabLayout, null.
        ActivityTaskListBindingImpl impl = new ActivityTaskListBindingImpl(view, toolbar, viewPager, tabLayout,
            null);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) boundViews[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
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
        Object includes = ActivityTopBindingImpl.sIncludes;
        // Count 9 covers indices 0 to 8. appBar is passed to the constructor in this case, unlike
        // in most others.
        Object[] boundViews = ViewDataBinding.m(view, 9, ActivityTopBindingImpl.sIncludes,
            ActivityTopBindingImpl.sViewsWithIds);
        TextView textView = (TextView) boundViews[1];
        AppBarLayout appBar = (AppBarLayout) boundViews[3];
        BottomNavigationView bottomNavigation = (BottomNavigationView) boundViews[8];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[6];
        FrameLayout frameLayout = (FrameLayout) boundViews[7];
        ViewProgressFullScreenBinding progress = (ViewProgressFullScreenBinding) boundViews[2];
        Spinner spinner = (Spinner) boundViews[5];
        Toolbar toolbar = (Toolbar) boundViews[4];
        ActivityTopBindingImpl impl = new ActivityTopBindingImpl(null, view, textView, appBar, bottomNavigation,
            frameLayout, progress, spinner, toolbar);
        impl.mDirtyFlags = -1L;
        // textView at index 1 and the root at index 0 both have their tags cleared before the
        // included progress binding is linked.
        impl.textView.setTag(null);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        ViewDataBinding included = impl.viewProgressFullScreen;
        if (included != null) {
          included.mContainingBinding = impl;
        }
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 34: {
        if (!"layout/activity_wild_west_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_wild_west is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityWildWestBindingImpl.sViewsWithIds;
        // Count 4 covers indices 0 to 3. None of the cast views are passed on, but the casts still
        // check their types.
        Object[] boundViews = ViewDataBinding.m(view, 4, null, ActivityWildWestBindingImpl.sViewsWithIds);
        AppBarLayout appBar = (AppBarLayout) boundViews[1];
        Toolbar toolbar = (Toolbar) boundViews[2];
        RecyclerView recyclerView = (RecyclerView) boundViews[3];
        // This constructor takes 0 first and null last. None of the looked-up views are given to
        // it.
        ActivityWildWestBindingImpl impl = new ActivityWildWestBindingImpl(0, view, null);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) boundViews[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 35: {
        if (!"layout/add_members_different_way_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for add_members_different_way is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = AddMembersDifferentWayBindingImpl.sViewsWithIds;
        Object[] boundViews = ViewDataBinding.m(view, 4, null, AddMembersDifferentWayBindingImpl.sViewsWithIds);
        TextView textAt2 = (TextView) boundViews[2];
        MaterialButton button = (MaterialButton) boundViews[3];
        TextView textAt1 = (TextView) boundViews[1];
        AddMembersDifferentWayBindingImpl impl = new AddMembersDifferentWayBindingImpl(null, view, button);
        impl.mDirtyFlags = -1L;
        ((LinearLayout) boundViews[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 36: {
        if (!"layout/pelnorel_wild_west_item_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for pelnorel_wild_west_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = PelnorelWildWestItemBindingImpl.sViewsWithIds;
        // Count 6 covers indices 0 to 5. Only rootLayout is kept. The Switch and the four
        // TextViews are type-checked by their casts and then dropped.
        Object[] boundViews = ViewDataBinding.m(view, 6, null, PelnorelWildWestItemBindingImpl.sViewsWithIds);
        Switch switchView = (Switch) boundViews[5];
        TextView textAt2 = (TextView) boundViews[2];
        TextView textAt1 = (TextView) boundViews[1];
        TextView textAt3 = (TextView) boundViews[3];
        TextView textAt4 = (TextView) boundViews[4];
        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
        PelnorelWildWestItemBindingImpl impl = new PelnorelWildWestItemBindingImpl(null, view, rootLayout);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 37: {
        if (!"layout/contact_list_invite_row_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for contact_list_invite_row is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ContactListInviteRowBindingImpl.sViewsWithIds;
        // Count 2 covers indices 0 and 1: the root and a ComposeView.
        Object[] boundViews = ViewDataBinding.m(view, 2, null, ContactListInviteRowBindingImpl.sViewsWithIds);
        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
        ComposeView composeView = (ComposeView) boundViews[1];
        ContactListInviteRowBindingImpl impl = new ContactListInviteRowBindingImpl(null, view, rootLayout,
            composeView);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 38: {
        // The landscape variant gets its own full setup. Both variants use a count of 7 and read
        // the same indices, but each reads its own sViewsWithIds.
        if ("layout-land/cw_live_item_0".equals(tag)) {
          Object viewsWithIds = CwLiveItemBindingLandImpl.sViewsWithIds;
          Object[] boundViews = ViewDataBinding.m(view, 7, null, CwLiveItemBindingLandImpl.sViewsWithIds);
          View viewAt2 = (View) boundViews[2];
          ImageView imageAt4 = (ImageView) boundViews[4];
          ImageView imageAt6 = (ImageView) boundViews[6];
          TextView textView = (TextView) boundViews[5];
          ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
          View viewAt1 = (View) boundViews[1];
          FrameLayout frameLayout = (FrameLayout) boundViews[3];
          CwLiveItemBindingLandImpl impl = new CwLiveItemBindingLandImpl(null, view, viewAt2, imageAt4, imageAt6,
              textView, rootLayout, viewAt1, frameLayout);
          impl.mDirtyFlags = -1L;
          impl.rootLayout.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        // Only the portrait tag is accepted past this point. Anything that matched neither variant
        // throws.
        if (!"layout/cw_live_item_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_live_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = CwLiveItemBindingImpl.sViewsWithIds;
        Object[] boundViews = ViewDataBinding.m(view, 7, null, CwLiveItemBindingImpl.sViewsWithIds);
        View viewAt2 = (View) boundViews[2];
        ImageView imageAt4 = (ImageView) boundViews[4];
        ImageView imageAt6 = (ImageView) boundViews[6];
        TextView textView = (TextView) boundViews[5];
        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
        View viewAt1 = (View) boundViews[1];
        FrameLayout frameLayout = (FrameLayout) boundViews[3];
        CwLiveItemBindingImpl impl = new CwLiveItemBindingImpl(null, view, viewAt2, imageAt4, imageAt6, textView,
            rootLayout, viewAt1, frameLayout);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 39: {
        if (!"layout/cw_reaction_list_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_reaction_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includes = CwReactionListBindingImpl.sIncludes;
        // Only sIncludes is passed. null takes the place of sViewsWithIds, since index 1 is the
        // included binding and index 0 is the root.
        Object[] boundViews = ViewDataBinding.m(view, 2, CwReactionListBindingImpl.sIncludes, null);
        TimelineReactionUserListItemBinding reactionUserListItem = (TimelineReactionUserListItemBinding) boundViews[1];
        // The root of this layout is a FlexboxLayout, not a ConstraintLayout.
        FlexboxLayout rootLayout = (FlexboxLayout) boundViews[0];
        CwReactionListBindingImpl impl = new CwReactionListBindingImpl(null, view, reactionUserListItem,
            rootLayout);
        impl.mDirtyFlags = -1L;
        ViewDataBinding included = impl.timelineReactionUserListItem;
        if (included != null) {
          included.mContainingBinding = impl;
        }
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 40: {
        if (!"layout/cw_view_ad_frame_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_ad_frame is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = CwViewAdFrameBindingImpl.sViewsWithIds;
        // Count 3 covers indices 0 to 2.
        Object[] boundViews = ViewDataBinding.m(view, 3, null, CwViewAdFrameBindingImpl.sViewsWithIds);
        FrameLayout frameLayout = (FrameLayout) boundViews[2];
        TextView textView = (TextView) boundViews[1];
        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
        CwViewAdFrameBindingImpl impl = new CwViewAdFrameBindingImpl(null, view, frameLayout, textView,
            rootLayout);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 41: {
        if (!"layout/cw_view_ad_unit_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_ad_unit is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // The array holds a single element, the root itself. That element is the ad view and the
        // only view whose tag is cleared.
        CwAdView adView = (CwAdView) ViewDataBinding.m(view, 1, null, null)[0];
        CwViewAdUnitBindingImpl impl = new CwViewAdUnitBindingImpl(null, view, adView);
        impl.mDirtyFlags = -1L;
        impl.adView.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 42: {
        if (!"layout/cw_view_deleted_chat_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_deleted_chat is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = CwViewDeletedChatBindingImpl.sViewsWithIds;
        Object[] boundViews = ViewDataBinding.m(view, 2, null, CwViewDeletedChatBindingImpl.sViewsWithIds);
        TextView textView = (TextView) boundViews[1];
        CwViewDeletedChatBindingImpl impl = new CwViewDeletedChatBindingImpl(null, view, textView);
        impl.mDirtyFlags = -1L;
        ((LinearLayout) boundViews[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 43: {
        if (!"layout/cw_view_info_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_info is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // The array holds a single element. The root LinearLayout at index 0 is both held and
        // tag-cleared.
        LinearLayout rootLayout = (LinearLayout) ViewDataBinding.m(view, 1, null, null)[0];
        CwViewInfoBindingImpl impl = new CwViewInfoBindingImpl(null, view, rootLayout);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 44: {
        if (!"layout/cw_view_info_inner_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_info_inner is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Same single-element pattern as case 43, with its own binding class.
        LinearLayout rootLayout = (LinearLayout) ViewDataBinding.m(view, 1, null, null)[0];
        CwViewInfoInnerBindingImpl impl = new CwViewInfoInnerBindingImpl(null, view, rootLayout);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 45: {
        if (!"layout/cw_view_preview_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_preview is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = CwViewPreviewBindingImpl.sViewsWithIds;
        // Count 3 covers indices 0 to 2. The root here is a FrameLayout.
        Object[] boundViews = ViewDataBinding.m(view, 3, null, CwViewPreviewBindingImpl.sViewsWithIds);
        FrameLayout rootLayout = (FrameLayout) boundViews[0];
        ImageView imageView = (ImageView) boundViews[2];
        CircularProgressIndicator progressIndicator = (CircularProgressIndicator) boundViews[1];
        CwViewPreviewBindingImpl impl = new CwViewPreviewBindingImpl(null, view, rootLayout, imageView,
            progressIndicator);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 46: {
        if (!"layout/cw_view_quote_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_quote is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = CwViewQuoteBindingImpl.sViewsWithIds;
        // Count 6 covers indices 0 to 5. The root here is a RelativeLayout, and all six elements
        // reach the constructor.
        Object[] boundViews = ViewDataBinding.m(view, 6, null, CwViewQuoteBindingImpl.sViewsWithIds);
        RelativeLayout rootLayout = (RelativeLayout) boundViews[0];
        LinearLayout linearLayout = (LinearLayout) boundViews[4];
        View viewAt5 = (View) boundViews[5];
        ImageView imageView = (ImageView) boundViews[2];
        TextView textView = (TextView) boundViews[3];
        View viewAt1 = (View) boundViews[1];
        CwViewQuoteBindingImpl impl = new CwViewQuoteBindingImpl(null, view, rootLayout, linearLayout, viewAt5,
            imageView, textView, viewAt1);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 47: {
        if (!"layout/cw_view_raw_text_warning_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_raw_text_warning is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = CwViewRawTextWarningBindingImpl.sViewsWithIds;
        // Count 2 covers indices 0 and 1. The root is cleared through an inline ConstraintLayout
        // cast.
        Object[] boundViews = ViewDataBinding.m(view, 2, null, CwViewRawTextWarningBindingImpl.sViewsWithIds);
        TextView textView = (TextView) boundViews[1];
        CwViewRawTextWarningBindingImpl impl = new CwViewRawTextWarningBindingImpl(null, view, textView);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) boundViews[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 48: {
        if (!"layout/cw_view_system_user_auto_created_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_system_user_auto_created is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // This uses the same single-element pattern as cases 43 and 44.
        LinearLayout rootLayout = (LinearLayout) ViewDataBinding.m(view, 1, null, null)[0];
        CwViewSystemUserAutoCreatedBindingImpl impl = new CwViewSystemUserAutoCreatedBindingImpl(null, view,
            rootLayout);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 49: {
        if (!"layout/cw_view_task_item_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_task_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = CwViewTaskItemBindingImpl.sViewsWithIds;
        // Count 22 covers indices 0 to 21, and all 22 elements reach the constructor. Argument
        // order does not follow index order: flexAt3 is first, flexAt1 is twelfth and rootLayout
        // is last.
        Object[] boundViews = ViewDataBinding.m(view, 22, null, CwViewTaskItemBindingImpl.sViewsWithIds);
        FlexboxLayout flexAt3 = (FlexboxLayout) boundViews[3];
        ImageView imageAt4 = (ImageView) boundViews[4];
        TextView textAt5 = (TextView) boundViews[5];
        TextView textAt7 = (TextView) boundViews[7];
        ImageView imageAt8 = (ImageView) boundViews[8];
        TextView textAt9 = (TextView) boundViews[9];
        FlexboxLayout flexAt6 = (FlexboxLayout) boundViews[6];
        TextView textAt11 = (TextView) boundViews[11];
        ImageView imageAt12 = (ImageView) boundViews[12];
        TextView textAt13 = (TextView) boundViews[13];
        FlexboxLayout flexAt10 = (FlexboxLayout) boundViews[10];
        FlexboxLayout flexAt1 = (FlexboxLayout) boundViews[1];
        TextView textAt14 = (TextView) boundViews[14];
        LinearLayout linearAt2 = (LinearLayout) boundViews[2];
        FlexboxLayout flexAt15 = (FlexboxLayout) boundViews[15];
        ImageView imageAt17 = (ImageView) boundViews[17];
        ImageView imageAt19 = (ImageView) boundViews[19];
        ImageView imageAt18 = (ImageView) boundViews[18];
        ImageView imageAt16 = (ImageView) boundViews[16];
        MaterialButton buttonAt20 = (MaterialButton) boundViews[20];
        MaterialButton buttonAt21 = (MaterialButton) boundViews[21];
        LinearLayout rootLayout = (LinearLayout) boundViews[0];
        CwViewTaskItemBindingImpl impl = new CwViewTaskItemBindingImpl(null, view, flexAt3, imageAt4, textAt5,
            textAt7, imageAt8, textAt9, flexAt6, textAt11, imageAt12, textAt13, flexAt10, flexAt1, textAt14,
            linearAt2, flexAt15, imageAt17, imageAt19, imageAt18, imageAt16, buttonAt20, buttonAt21, rootLayout);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 50: {
        if (!"layout/cw_view_task_list_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_task_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // The single element is the task list view itself. It is the root and the only view whose
        // tag is cleared.
        PelnorelTaskListView taskListView = (PelnorelTaskListView) ViewDataBinding.m(view, 1, null, null)[0];
        CwViewTaskListBindingImpl impl = new CwViewTaskListBindingImpl(null, view, taskListView);
        impl.mDirtyFlags = -1L;
        impl.taskListView.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      // An index with no case, such as 0, a negative value or anything above 50, returns null
      // instead of throwing. Callers must handle a null binding.
      default:
        return null;
    }
  }
}
