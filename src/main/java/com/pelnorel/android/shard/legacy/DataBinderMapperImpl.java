/*
 * Turns a view inflated from one of this module's layouts into the binding object for that layout,
 * and answers the reverse questions the data binding library asks: which layout id a root tag
 * names, and which name goes with a variable id. A layout id is mapped once to a small local id,
 * and the local id picks a switch case. That case checks the root view's tag before constructing
 * the binding, and for four layouts a second accepted tag selects a separate binding class. Three
 * static tables hold the shared state: layoutIdLookup, filled when this class is initialized, and
 * the maps in InnerLayoutIdLookup and InnerBrLookup, filled when those nested classes are first
 * used. Ids and tags absent from these tables get null or 0 here, and collectDependencies names
 * two further mappers.
 */
package com.pelnorel.android.shard.legacy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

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
import app.error.AppUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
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
import com.pelnorel.android.shard.legacy.databinding.AddMembersDifferentWayBinding;
import com.pelnorel.android.shard.legacy.databinding.AddMembersDifferentWayBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ContactListInviteRowBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.CwLiveItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.CwLiveItemBindingLandImpl;
import com.pelnorel.android.shard.legacy.databinding.CwReactionListBinding;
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
import com.pelnorel.android.shard.legacy.databinding.FragmentPreviewTextBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentRoomListBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.FragmentRoomListItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ListProfileEditBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.MediaPickerItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.MemberRequestItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.MentionMembersItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.MessageActionListItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.MyProfileHeaderBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.PelnorelWildWestItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ProfileOpenAllowSearchPopupBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ProfileOpenRangePopupBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ReactionUserListBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ReactionUserListTabItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.RoomMemberEditItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.RoomMemberListItemBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.SearchMessageLimitationHeaderItemBinding;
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
import com.pelnorel.android.shard.legacy.databinding.TimelineReactionUserListItemBinding;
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
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyBinding;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyBookmarkListBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyContactBinding;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyContactBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyFileBinding;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyFileBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyRequestReceivedBinding;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyRequestReceivedBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyRequestSentBinding;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyRequestSentBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptyRoomListBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptySearchBinding;
import com.pelnorel.android.shard.legacy.databinding.ViewEmptySearchBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewLoadingBindingImpl;
import com.pelnorel.android.shard.legacy.databinding.ViewMemberEditEmptyBinding;
import com.pelnorel.android.shard.legacy.databinding.ViewMemberEditEmptyBindingImpl;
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
import com.pelnorel.android.shard.syntax.widget.PelnorelTaskListView;
import com.pelnorel.android.shard.syntax.widget.PelnorelTextView;
import com.pelnorel.android.shard.view.CwAdView;
import com.pelnorel.android.shard.view.CwLoading;
import com.pelnorel.android.shard.view.CwTextInputLayout;
import com.pelnorel.android.shard.view.CwViewPager;
import com.pelnorel.android.shard.view.GifPhotoView;
import com.pelnorel.android.shard.view.NumberTextSwitcher;
import com.pelnorel.android.shard.view.ProfileEditAvatarView;
import com.pelnorel.android.shard.view.SquareImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.ecstudio.chatworkandroid.R;

/**
 * Maps this module's layout ids and tags to their binding classes. A layout resource id is first
 * turned into a local id from 1 to 164 through layoutIdLookup; the local id then selects the case
 * that checks the root view's tag and builds the matching binding. Local ids are handled in groups
 * of 50: 1 to 50 in bindLayouts1To50, 51 to 100 and 151 to 164 in getDataBinder, 101 to 150 in
 * bindLayouts101To150.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 164 with no gaps, one per layout, and 0 is kept free so that the 0
   * SparseIntArray returns for a missing key can never name a layout. The switch statements below
   * test the literal numbers, not these constants, so changing a constant's value also means
   * changing the matching case label. Moving an id across a multiple of 50 also moves it to
   * another group and therefore to another switch.
   */
  private static final int LAYOUT_ACTIVITYCONTACTADD = 1;

  private static final int LAYOUT_ACTIVITYCONTACTPROFILE = 2;

  /**
   * Local id 3 covers two root tags. layout-land/activity_cw_live_0 builds
   * ActivityCwLiveBindingLandImpl and layout/activity_cw_live_0 builds ActivityCwLiveBindingImpl.
   * InnerLayoutIdLookup maps both tags back to R.layout.activity_cw_live, so one layout id reaches
   * this one local id whichever tag the root carries, and only the tag check decides the class.
   */
  private static final int LAYOUT_ACTIVITYCWLIVE = 3;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 4;

  private static final int LAYOUT_ACTIVITYEDITROOMDESCRIPTION = 5;

  private static final int LAYOUT_ACTIVITYFILELIST = 6;

  private static final int LAYOUT_ACTIVITYFILEPREVIEW = 7;

  private static final int LAYOUT_ACTIVITYINCOMINGCWLIVE = 8;

  private static final int LAYOUT_ACTIVITYINVITATIONLINK = 9;

  private static final int LAYOUT_ACTIVITYIPERROR = 10;

  private static final int LAYOUT_ACTIVITYMAINTENANCE = 11;

  private static final int LAYOUT_ACTIVITYMAPS = 12;

  private static final int LAYOUT_ACTIVITYMEDIAPICKER = 13;

  private static final int LAYOUT_ACTIVITYMEMBERREQUESTLIST = 14;

  private static final int LAYOUT_ACTIVITYMOBILEANNOUNCE = 15;

  private static final int LAYOUT_ACTIVITYPASSCODESETTINGS = 16;

  private static final int LAYOUT_ACTIVITYPASSCODESETTINGSCONFIRM = 17;

  private static final int LAYOUT_ACTIVITYPROFILEEDIT = 18;

  private static final int LAYOUT_ACTIVITYRECEIVESHAREACTION = 19;

  private static final int LAYOUT_ACTIVITYROOMADD = 20;

  private static final int LAYOUT_ACTIVITYROOMDESCRIPTION = 21;

  private static final int LAYOUT_ACTIVITYROOMINFOEDIT = 22;

  private static final int LAYOUT_ACTIVITYROOMINVITE = 23;

  private static final int LAYOUT_ACTIVITYROOMMEMBEREDIT = 24;

  private static final int LAYOUT_ACTIVITYROOMMEMBERLIST = 25;

  private static final int LAYOUT_ACTIVITYROOMMESSAGESEARCH = 26;

  private static final int LAYOUT_ACTIVITYROOMSETTINGS = 27;

  private static final int LAYOUT_ACTIVITYSEARCH = 28;

  private static final int LAYOUT_ACTIVITYSETTINGS = 29;

  private static final int LAYOUT_ACTIVITYTASKADD = 30;

  private static final int LAYOUT_ACTIVITYTASKLIST = 31;

  private static final int LAYOUT_ACTIVITYTIMELINE = 32;

  private static final int LAYOUT_ACTIVITYTOP = 33;

  private static final int LAYOUT_ACTIVITYWILDWEST = 34;

  private static final int LAYOUT_ADDMEMBERSDIFFERENTWAY = 35;

  /**
   * Paired in the static block with R.layout.pelnorel_wild_west_item. Case 36 in bindLayouts1To50
   * expects the tag layout/pelnorel_wild_west_item_0 and builds PelnorelWildWestItemBindingImpl,
   * so the number 36 is what ties the put, the case and the tag together, not the wording of the
   * constant.
   */
  private static final int LAYOUT_CHATWORKWILDWESTITEM = 36;

  private static final int LAYOUT_CONTACTLISTINVITEROW = 37;

  /**
   * Like local id 3, local id 38 accepts a layout-land tag as well as the plain one. The landscape
   * tag selects CwLiveItemBindingLandImpl and the plain tag selects CwLiveItemBindingImpl, while
   * InnerLayoutIdLookup sends both tags to R.layout.cw_live_item.
   */
  private static final int LAYOUT_CWLIVEITEM = 38;

  private static final int LAYOUT_CWREACTIONLIST = 39;

  private static final int LAYOUT_CWVIEWADFRAME = 40;

  private static final int LAYOUT_CWVIEWADUNIT = 41;

  private static final int LAYOUT_CWVIEWDELETEDCHAT = 42;

  private static final int LAYOUT_CWVIEWINFO = 43;

  private static final int LAYOUT_CWVIEWINFOINNER = 44;

  private static final int LAYOUT_CWVIEWPREVIEW = 45;

  private static final int LAYOUT_CWVIEWQUOTE = 46;

  private static final int LAYOUT_CWVIEWRAWTEXTWARNING = 47;

  private static final int LAYOUT_CWVIEWSYSTEMUSERAUTOCREATED = 48;

  private static final int LAYOUT_CWVIEWTASKITEM = 49;

  /**
   * Last id of group 0, because (50 - 1) / 50 is 0 in integer division, so this id is still bound
   * by bindLayouts1To50. The next id, 51, moves to group 1 and to the inline switch in
   * getDataBinder.
   */
  private static final int LAYOUT_CWVIEWTASKLIST = 50;

  /**
   * First id of group 1, since (51 - 1) / 50 is 1. Ids 51 to 100 are bound in the inline switch of
   * getDataBinder rather than in a helper method, and their cases assign a shared variable and
   * break instead of returning.
   */
  private static final int LAYOUT_CWVIEWTASKMETA = 51;

  private static final int LAYOUT_CWVIEWTEXT = 52;

  private static final int LAYOUT_CWVIEWTIMELINEINPUT = 53;

  private static final int LAYOUT_CWVIEWTITLE = 54;

  private static final int LAYOUT_DIALOGCONFIRMDOWNLOAD = 55;

  private static final int LAYOUT_DIALOGCOPYMESSAGE = 56;

  private static final int LAYOUT_DIALOGCWLIVEMEMBERSELECT = 57;

  private static final int LAYOUT_DIALOGCWPROGRESS = 58;

  private static final int LAYOUT_DIALOGDELETEROOMCONFIRM = 59;

  private static final int LAYOUT_DIALOGEDITTASKBODY = 60;

  private static final int LAYOUT_DIALOGFEEDBACK = 61;

  private static final int LAYOUT_DIALOGFILEINFO = 62;

  private static final int LAYOUT_DIALOGFILEUPLOADPREVIEW = 63;

  private static final int LAYOUT_DIALOGFILEUPLOADPREVIEWITEM = 64;

  private static final int LAYOUT_DIALOGHOLIDAYPICKER = 65;

  private static final int LAYOUT_DIALOGINVITATIONLINKEDIT = 66;

  private static final int LAYOUT_DIALOGMENTIONMEMBERSELECT = 67;

  private static final int LAYOUT_DIALOGMESSAGELIMITATION = 68;

  private static final int LAYOUT_DIALOGMULTIACCOUNT = 69;

  private static final int LAYOUT_DIALOGPREPARECWLIVE = 70;

  private static final int LAYOUT_DIALOGPRESETDIALOG = 71;

  private static final int LAYOUT_DIALOGPRESETICONITEM = 72;

  private static final int LAYOUT_DIALOGPROFILEEDITCHATWORKID = 73;

  private static final int LAYOUT_DIALOGPROFILEEDITORG = 74;

  private static final int LAYOUT_DIALOGPROFILEEDITOTHER = 75;

  private static final int LAYOUT_DIALOGREACTIONUSERITEM = 76;

  /**
   * Local id 77 accepts layout-land/dialog_reaction_user_list_0, which builds
   * DialogReactionUserListBindingLandImpl, besides the plain tag, which builds
   * DialogReactionUserListBindingImpl. It is the only id in group 1 with two accepted tags.
   */
  private static final int LAYOUT_DIALOGREACTIONUSERLIST = 77;

  private static final int LAYOUT_DIALOGSELECTROOM = 78;

  private static final int LAYOUT_DIALOGTIMEPICKER = 79;

  private static final int LAYOUT_DIALOGUUIDERROR = 80;

  private static final int LAYOUT_DIALOGVOICERECORDER = 81;

  private static final int LAYOUT_FILELISTITEM = 82;

  private static final int LAYOUT_FRAGMENTACCOUNT = 83;

  private static final int LAYOUT_FRAGMENTBOOKMARKLIST = 84;

  private static final int LAYOUT_FRAGMENTBOOKMARKLISTITEM = 85;

  private static final int LAYOUT_FRAGMENTBOOKMARKLISTLIMITATIONHEADER = 86;

  private static final int LAYOUT_FRAGMENTCONTACT = 87;

  private static final int LAYOUT_FRAGMENTCONTACTSEARCHLIST = 88;

  private static final int LAYOUT_FRAGMENTCONTACTSEARCHROW = 89;

  private static final int LAYOUT_FRAGMENTFILEPREVIEW = 90;

  private static final int LAYOUT_FRAGMENTMENTIONMEMBERS = 91;

  private static final int LAYOUT_FRAGMENTMESSAGELIMITATIONBOTTOMSHEET = 92;

  private static final int LAYOUT_FRAGMENTMYTASKLIST = 93;

  private static final int LAYOUT_FRAGMENTPASSCODECONFIRM = 94;

  private static final int LAYOUT_FRAGMENTPASSCODESETTINGS = 95;

  private static final int LAYOUT_FRAGMENTPASSCODESETTINGSCONFIRM = 96;

  private static final int LAYOUT_FRAGMENTPREVIEWFILE = 97;

  private static final int LAYOUT_FRAGMENTPREVIEWIMAGE = 98;

  private static final int LAYOUT_FRAGMENTPREVIEWMEDIA = 99;

  /**
   * Last id of group 1, since (100 - 1) / 50 is 99 / 50 = 1, so it is still handled inline in
   * getDataBinder and not by bindLayouts101To150.
   */
  private static final int LAYOUT_FRAGMENTPREVIEWPDF = 100;

  /**
   * (101 - 1) / 50 is 2, which sends this id and the next 49, up to 150, to bindLayouts101To150.
   */
  private static final int LAYOUT_FRAGMENTPREVIEWTEXT = 101;

  private static final int LAYOUT_FRAGMENTROOMLIST = 102;

  private static final int LAYOUT_FRAGMENTROOMLISTITEM = 103;

  private static final int LAYOUT_LISTPROFILEEDIT = 104;

  private static final int LAYOUT_MEDIAPICKERITEM = 105;

  private static final int LAYOUT_MEMBERREQUESTITEM = 106;

  private static final int LAYOUT_MENTIONMEMBERSITEM = 107;

  private static final int LAYOUT_MESSAGEACTIONLISTITEM = 108;

  private static final int LAYOUT_MYPROFILEHEADER = 109;

  private static final int LAYOUT_PROFILEOPENALLOWSEARCHPOPUP = 110;

  private static final int LAYOUT_PROFILEOPENRANGEPOPUP = 111;

  private static final int LAYOUT_REACTIONUSERLIST = 112;

  private static final int LAYOUT_REACTIONUSERLISTTABITEM = 113;

  private static final int LAYOUT_ROOMMEMBEREDITITEM = 114;

  private static final int LAYOUT_ROOMMEMBERLISTITEM = 115;

  private static final int LAYOUT_SEARCHMESSAGELIMITATIONHEADERITEM = 116;

  private static final int LAYOUT_SELECTCWLIVEMEMBERITEM = 117;

  private static final int LAYOUT_SELECTROOMITEM = 118;

  private static final int LAYOUT_SPINNERCATEGORY = 119;

  private static final int LAYOUT_SPINNERDROPDOWN = 120;

  private static final int LAYOUT_TASKASSIGNEE = 121;

  private static final int LAYOUT_TASKASSIGNEENUMBER = 122;

  private static final int LAYOUT_TIMELINEBLANKITEM = 123;

  private static final int LAYOUT_TIMELINEITEM = 124;

  private static final int LAYOUT_TIMELINELINKPREVIEWITEM = 125;

  private static final int LAYOUT_TIMELINEMESSAGELIMITATIONITEM = 126;

  private static final int LAYOUT_TIMELINEREACTIONITEM = 127;

  private static final int LAYOUT_TIMELINEREACTIONUSERLISTITEM = 128;

  private static final int LAYOUT_TIMELINEWELCOMEITEM = 129;

  private static final int LAYOUT_TOALLITEM = 130;

  private static final int LAYOUT_USERPROFILEHEADER = 131;

  private static final int LAYOUT_USERPROFILEREQUESTEDHEADER = 132;

  private static final int LAYOUT_VIEWCONTACTLIST = 133;

  private static final int LAYOUT_VIEWCONTACTLISTMEMBERCOUNT = 134;

  private static final int LAYOUT_VIEWCONTACTLISTROW = 135;

  private static final int LAYOUT_VIEWCONTACTREQUESTRECEIVEDLIST = 136;

  private static final int LAYOUT_VIEWCONTACTREQUESTRECEIVEDLISTROW = 137;

  private static final int LAYOUT_VIEWCONTACTREQUESTSENTLIST = 138;

  private static final int LAYOUT_VIEWCONTACTREQUESTSENTLISTROW = 139;

  private static final int LAYOUT_VIEWCURRENTACCOUNT = 140;

  private static final int LAYOUT_VIEWEMPTY = 141;

  private static final int LAYOUT_VIEWEMPTYBOOKMARKLIST = 142;

  private static final int LAYOUT_VIEWEMPTYCONTACT = 143;

  private static final int LAYOUT_VIEWEMPTYFILE = 144;

  private static final int LAYOUT_VIEWEMPTYREQUESTRECEIVED = 145;

  private static final int LAYOUT_VIEWEMPTYREQUESTSENT = 146;

  private static final int LAYOUT_VIEWEMPTYROOMLIST = 147;

  private static final int LAYOUT_VIEWEMPTYSEARCH = 148;

  private static final int LAYOUT_VIEWLOADING = 149;

  /**
   * Last id bound by bindLayouts101To150, since (150 - 1) / 50 is 149 / 50 = 2. None of the ids in
   * this group has a second accepted tag.
   */
  private static final int LAYOUT_VIEWMEMBEREDITEMPTY = 150;

  /**
   * (151 - 1) / 50 is 3, so ids from here to 164 are handled by the second inline switch in
   * getDataBinder. Ids above 200 would give group 4, which getDataBinder does not test and would
   * answer with null.
   */
  private static final int LAYOUT_VIEWMESSAGESEARCH = 151;

  private static final int LAYOUT_VIEWMULTIACCOUNTUSERFOOTER = 152;

  private static final int LAYOUT_VIEWMULTIACCOUNTUSERROW = 153;

  private static final int LAYOUT_VIEWMULTIUSERCHOICEROW = 154;

  private static final int LAYOUT_VIEWPROFILE = 155;

  private static final int LAYOUT_VIEWPROFILEEDITAVATAR = 156;

  private static final int LAYOUT_VIEWPROGRESSFULLSCREEN = 157;

  private static final int LAYOUT_VIEWPROGRESSFULLSCREENTRANSPARENT = 158;

  private static final int LAYOUT_VIEWRECYCLER = 159;

  private static final int LAYOUT_VIEWROOMLISTHEADERLIMITATIONINFO = 160;

  private static final int LAYOUT_VIEWROOMSEARCH = 161;

  private static final int LAYOUT_VIEWSINGLEUSERCHOICEROW = 162;

  /**
   * Local id 163 has two accepted root tags. layout-vi/view_task_add_limit_0 selects
   * ViewTaskAddLimitBindingViImpl and layout/view_task_add_limit_0 selects
   * ViewTaskAddLimitBindingImpl, and both tags map back to R.layout.view_task_add_limit.
   */
  private static final int LAYOUT_VIEWTASKADDLIMIT = 163;

  /**
   * Highest local id and also the number of entries in layoutIdLookup. A new layout takes the next
   * number, 165, and needs a put in the static block, a case in the group 3 switch of
   * getDataBinder and its tag entries in InnerLayoutIdLookup; without the put, getDataBinder
   * returns null for it.
   */
  private static final int LAYOUT_VIEWTASKLIST = 164;

  /**
   * SparseIntArray keeps its keys sorted and finds them by binary search, so a lookup among 164
   * entries needs about 8 comparisons, since 2 to the 8th is 256. The capacity of 164 matches the
   * number of puts below, so the arrays do not have to grow while being filled. Its get returns 0
   * for a key it lacks, which is why getDataBinder tests for a value above 0.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(164);

  static {
    // Runs once when the class is initialized, which happens before any instance method can run,
    // so getDataBinder always sees the full table. Each put links one R.layout value to its local
    // id. For example R.layout.cw_view_text becomes 52, which getDataBinder sends to group (52 -
    // 1) / 50 = 1 and then to case 52.
    layoutIdLookup.put(R.layout.activity_contact_add, LAYOUT_ACTIVITYCONTACTADD);
    layoutIdLookup.put(R.layout.activity_contact_profile, LAYOUT_ACTIVITYCONTACTPROFILE);
    layoutIdLookup.put(R.layout.activity_cw_live, LAYOUT_ACTIVITYCWLIVE);
    layoutIdLookup.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    layoutIdLookup.put(R.layout.activity_edit_room_description, LAYOUT_ACTIVITYEDITROOMDESCRIPTION);
    layoutIdLookup.put(R.layout.activity_file_list, LAYOUT_ACTIVITYFILELIST);
    layoutIdLookup.put(R.layout.activity_file_preview, LAYOUT_ACTIVITYFILEPREVIEW);
    layoutIdLookup.put(R.layout.activity_incoming_cw_live, LAYOUT_ACTIVITYINCOMINGCWLIVE);
    layoutIdLookup.put(R.layout.activity_invitation_link, LAYOUT_ACTIVITYINVITATIONLINK);
    layoutIdLookup.put(R.layout.activity_ip_error, LAYOUT_ACTIVITYIPERROR);
    layoutIdLookup.put(R.layout.activity_maintenance, LAYOUT_ACTIVITYMAINTENANCE);
    layoutIdLookup.put(R.layout.activity_maps, LAYOUT_ACTIVITYMAPS);
    layoutIdLookup.put(R.layout.activity_media_picker, LAYOUT_ACTIVITYMEDIAPICKER);
    layoutIdLookup.put(R.layout.activity_member_request_list, LAYOUT_ACTIVITYMEMBERREQUESTLIST);
    layoutIdLookup.put(R.layout.activity_mobile_announce, LAYOUT_ACTIVITYMOBILEANNOUNCE);
    layoutIdLookup.put(R.layout.activity_pass_code_settings, LAYOUT_ACTIVITYPASSCODESETTINGS);
    layoutIdLookup.put(R.layout.activity_pass_code_settings_confirm, LAYOUT_ACTIVITYPASSCODESETTINGSCONFIRM);
    layoutIdLookup.put(R.layout.activity_profile_edit, LAYOUT_ACTIVITYPROFILEEDIT);
    layoutIdLookup.put(R.layout.activity_receive_share_action, LAYOUT_ACTIVITYRECEIVESHAREACTION);
    layoutIdLookup.put(R.layout.activity_room_add, LAYOUT_ACTIVITYROOMADD);
    layoutIdLookup.put(R.layout.activity_room_description, LAYOUT_ACTIVITYROOMDESCRIPTION);
    layoutIdLookup.put(R.layout.activity_room_info_edit, LAYOUT_ACTIVITYROOMINFOEDIT);
    layoutIdLookup.put(R.layout.activity_room_invite, LAYOUT_ACTIVITYROOMINVITE);
    layoutIdLookup.put(R.layout.activity_room_member_edit, LAYOUT_ACTIVITYROOMMEMBEREDIT);
    layoutIdLookup.put(R.layout.activity_room_member_list, LAYOUT_ACTIVITYROOMMEMBERLIST);
    layoutIdLookup.put(R.layout.activity_room_message_search, LAYOUT_ACTIVITYROOMMESSAGESEARCH);
    layoutIdLookup.put(R.layout.activity_room_settings, LAYOUT_ACTIVITYROOMSETTINGS);
    layoutIdLookup.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIdLookup.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIdLookup.put(R.layout.activity_task_add, LAYOUT_ACTIVITYTASKADD);
    layoutIdLookup.put(R.layout.activity_task_list, LAYOUT_ACTIVITYTASKLIST);
    layoutIdLookup.put(R.layout.activity_timeline, LAYOUT_ACTIVITYTIMELINE);
    layoutIdLookup.put(R.layout.activity_top, LAYOUT_ACTIVITYTOP);
    layoutIdLookup.put(R.layout.activity_wild_west, LAYOUT_ACTIVITYWILDWEST);
    layoutIdLookup.put(R.layout.add_members_different_way, LAYOUT_ADDMEMBERSDIFFERENTWAY);
    // The layout name here differs from the wording of the constant it is paired with. Only the
    // number 36 ties this put to its switch case, which checks the tag
    // layout/pelnorel_wild_west_item_0.
    layoutIdLookup.put(R.layout.pelnorel_wild_west_item, LAYOUT_CHATWORKWILDWESTITEM);
    layoutIdLookup.put(R.layout.contact_list_invite_row, LAYOUT_CONTACTLISTINVITEROW);
    layoutIdLookup.put(R.layout.cw_live_item, LAYOUT_CWLIVEITEM);
    layoutIdLookup.put(R.layout.cw_reaction_list, LAYOUT_CWREACTIONLIST);
    layoutIdLookup.put(R.layout.cw_view_ad_frame, LAYOUT_CWVIEWADFRAME);
    layoutIdLookup.put(R.layout.cw_view_ad_unit, LAYOUT_CWVIEWADUNIT);
    layoutIdLookup.put(R.layout.cw_view_deleted_chat, LAYOUT_CWVIEWDELETEDCHAT);
    layoutIdLookup.put(R.layout.cw_view_info, LAYOUT_CWVIEWINFO);
    layoutIdLookup.put(R.layout.cw_view_info_inner, LAYOUT_CWVIEWINFOINNER);
    layoutIdLookup.put(R.layout.cw_view_preview, LAYOUT_CWVIEWPREVIEW);
    layoutIdLookup.put(R.layout.cw_view_quote, LAYOUT_CWVIEWQUOTE);
    layoutIdLookup.put(R.layout.cw_view_raw_text_warning, LAYOUT_CWVIEWRAWTEXTWARNING);
    layoutIdLookup.put(R.layout.cw_view_system_user_auto_created, LAYOUT_CWVIEWSYSTEMUSERAUTOCREATED);
    layoutIdLookup.put(R.layout.cw_view_task_item, LAYOUT_CWVIEWTASKITEM);
    layoutIdLookup.put(R.layout.cw_view_task_list, LAYOUT_CWVIEWTASKLIST);
    layoutIdLookup.put(R.layout.cw_view_task_meta, LAYOUT_CWVIEWTASKMETA);
    layoutIdLookup.put(R.layout.cw_view_text, LAYOUT_CWVIEWTEXT);
    layoutIdLookup.put(R.layout.cw_view_timeline_input, LAYOUT_CWVIEWTIMELINEINPUT);
    layoutIdLookup.put(R.layout.cw_view_title, LAYOUT_CWVIEWTITLE);
    layoutIdLookup.put(R.layout.dialog_confirm_download, LAYOUT_DIALOGCONFIRMDOWNLOAD);
    layoutIdLookup.put(R.layout.dialog_copy_message, LAYOUT_DIALOGCOPYMESSAGE);
    layoutIdLookup.put(R.layout.dialog_cw_live_member_select, LAYOUT_DIALOGCWLIVEMEMBERSELECT);
    layoutIdLookup.put(R.layout.dialog_cw_progress, LAYOUT_DIALOGCWPROGRESS);
    layoutIdLookup.put(R.layout.dialog_delete_room_confirm, LAYOUT_DIALOGDELETEROOMCONFIRM);
    layoutIdLookup.put(R.layout.dialog_edit_task_body, LAYOUT_DIALOGEDITTASKBODY);
    layoutIdLookup.put(R.layout.dialog_feedback, LAYOUT_DIALOGFEEDBACK);
    layoutIdLookup.put(R.layout.dialog_file_info, LAYOUT_DIALOGFILEINFO);
    layoutIdLookup.put(R.layout.dialog_file_upload_preview, LAYOUT_DIALOGFILEUPLOADPREVIEW);
    layoutIdLookup.put(R.layout.dialog_file_upload_preview_item, LAYOUT_DIALOGFILEUPLOADPREVIEWITEM);
    layoutIdLookup.put(R.layout.dialog_holiday_picker, LAYOUT_DIALOGHOLIDAYPICKER);
    layoutIdLookup.put(R.layout.dialog_invitation_link_edit, LAYOUT_DIALOGINVITATIONLINKEDIT);
    layoutIdLookup.put(R.layout.dialog_mention_member_select, LAYOUT_DIALOGMENTIONMEMBERSELECT);
    layoutIdLookup.put(R.layout.dialog_message_limitation, LAYOUT_DIALOGMESSAGELIMITATION);
    layoutIdLookup.put(R.layout.dialog_multi_account, LAYOUT_DIALOGMULTIACCOUNT);
    layoutIdLookup.put(R.layout.dialog_prepare_cw_live, LAYOUT_DIALOGPREPARECWLIVE);
    layoutIdLookup.put(R.layout.dialog_preset_dialog, LAYOUT_DIALOGPRESETDIALOG);
    layoutIdLookup.put(R.layout.dialog_preset_icon_item, LAYOUT_DIALOGPRESETICONITEM);
    layoutIdLookup.put(R.layout.dialog_profile_edit_chatworkid, LAYOUT_DIALOGPROFILEEDITCHATWORKID);
    layoutIdLookup.put(R.layout.dialog_profile_edit_org, LAYOUT_DIALOGPROFILEEDITORG);
    layoutIdLookup.put(R.layout.dialog_profile_edit_other, LAYOUT_DIALOGPROFILEEDITOTHER);
    layoutIdLookup.put(R.layout.dialog_reaction_user_item, LAYOUT_DIALOGREACTIONUSERITEM);
    layoutIdLookup.put(R.layout.dialog_reaction_user_list, LAYOUT_DIALOGREACTIONUSERLIST);
    layoutIdLookup.put(R.layout.dialog_select_room, LAYOUT_DIALOGSELECTROOM);
    layoutIdLookup.put(R.layout.dialog_time_picker, LAYOUT_DIALOGTIMEPICKER);
    layoutIdLookup.put(R.layout.dialog_uuid_error, LAYOUT_DIALOGUUIDERROR);
    layoutIdLookup.put(R.layout.dialog_voice_recorder, LAYOUT_DIALOGVOICERECORDER);
    layoutIdLookup.put(R.layout.file_list_item, LAYOUT_FILELISTITEM);
    layoutIdLookup.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    layoutIdLookup.put(R.layout.fragment_bookmark_list, LAYOUT_FRAGMENTBOOKMARKLIST);
    layoutIdLookup.put(R.layout.fragment_bookmark_list_item, LAYOUT_FRAGMENTBOOKMARKLISTITEM);
    layoutIdLookup.put(R.layout.fragment_bookmark_list_limitation_header, LAYOUT_FRAGMENTBOOKMARKLISTLIMITATIONHEADER);
    layoutIdLookup.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    layoutIdLookup.put(R.layout.fragment_contact_search_list, LAYOUT_FRAGMENTCONTACTSEARCHLIST);
    layoutIdLookup.put(R.layout.fragment_contact_search_row, LAYOUT_FRAGMENTCONTACTSEARCHROW);
    layoutIdLookup.put(R.layout.fragment_file_preview, LAYOUT_FRAGMENTFILEPREVIEW);
    layoutIdLookup.put(R.layout.fragment_mention_members, LAYOUT_FRAGMENTMENTIONMEMBERS);
    layoutIdLookup.put(R.layout.fragment_message_limitation_bottomsheet, LAYOUT_FRAGMENTMESSAGELIMITATIONBOTTOMSHEET);
    layoutIdLookup.put(R.layout.fragment_my_task_list, LAYOUT_FRAGMENTMYTASKLIST);
    layoutIdLookup.put(R.layout.fragment_pass_code_confirm, LAYOUT_FRAGMENTPASSCODECONFIRM);
    layoutIdLookup.put(R.layout.fragment_pass_code_settings, LAYOUT_FRAGMENTPASSCODESETTINGS);
    layoutIdLookup.put(R.layout.fragment_pass_code_settings_confirm, LAYOUT_FRAGMENTPASSCODESETTINGSCONFIRM);
    layoutIdLookup.put(R.layout.fragment_preview_file, LAYOUT_FRAGMENTPREVIEWFILE);
    layoutIdLookup.put(R.layout.fragment_preview_image, LAYOUT_FRAGMENTPREVIEWIMAGE);
    layoutIdLookup.put(R.layout.fragment_preview_media, LAYOUT_FRAGMENTPREVIEWMEDIA);
    layoutIdLookup.put(R.layout.fragment_preview_pdf, LAYOUT_FRAGMENTPREVIEWPDF);
    layoutIdLookup.put(R.layout.fragment_preview_text, LAYOUT_FRAGMENTPREVIEWTEXT);
    layoutIdLookup.put(R.layout.fragment_room_list, LAYOUT_FRAGMENTROOMLIST);
    layoutIdLookup.put(R.layout.fragment_room_list_item, LAYOUT_FRAGMENTROOMLISTITEM);
    layoutIdLookup.put(R.layout.list_profile_edit, LAYOUT_LISTPROFILEEDIT);
    layoutIdLookup.put(R.layout.media_picker_item, LAYOUT_MEDIAPICKERITEM);
    layoutIdLookup.put(R.layout.member_request_item, LAYOUT_MEMBERREQUESTITEM);
    layoutIdLookup.put(R.layout.mention_members_item, LAYOUT_MENTIONMEMBERSITEM);
    layoutIdLookup.put(R.layout.message_action_list_item, LAYOUT_MESSAGEACTIONLISTITEM);
    layoutIdLookup.put(R.layout.my_profile_header, LAYOUT_MYPROFILEHEADER);
    layoutIdLookup.put(R.layout.profile_open_allow_search_popup, LAYOUT_PROFILEOPENALLOWSEARCHPOPUP);
    layoutIdLookup.put(R.layout.profile_open_range_popup, LAYOUT_PROFILEOPENRANGEPOPUP);
    layoutIdLookup.put(R.layout.reaction_user_list, LAYOUT_REACTIONUSERLIST);
    layoutIdLookup.put(R.layout.reaction_user_list_tab_item, LAYOUT_REACTIONUSERLISTTABITEM);
    layoutIdLookup.put(R.layout.room_member_edit_item, LAYOUT_ROOMMEMBEREDITITEM);
    layoutIdLookup.put(R.layout.room_member_list_item, LAYOUT_ROOMMEMBERLISTITEM);
    layoutIdLookup.put(R.layout.search_message_limitation_header_item, LAYOUT_SEARCHMESSAGELIMITATIONHEADERITEM);
    layoutIdLookup.put(R.layout.select_cw_live_member_item, LAYOUT_SELECTCWLIVEMEMBERITEM);
    layoutIdLookup.put(R.layout.select_room_item, LAYOUT_SELECTROOMITEM);
    layoutIdLookup.put(R.layout.spinner_category, LAYOUT_SPINNERCATEGORY);
    layoutIdLookup.put(R.layout.spinner_dropdown, LAYOUT_SPINNERDROPDOWN);
    layoutIdLookup.put(R.layout.task_assignee, LAYOUT_TASKASSIGNEE);
    layoutIdLookup.put(R.layout.task_assignee_number, LAYOUT_TASKASSIGNEENUMBER);
    layoutIdLookup.put(R.layout.timeline_blank_item, LAYOUT_TIMELINEBLANKITEM);
    layoutIdLookup.put(R.layout.timeline_item, LAYOUT_TIMELINEITEM);
    layoutIdLookup.put(R.layout.timeline_link_preview_item, LAYOUT_TIMELINELINKPREVIEWITEM);
    layoutIdLookup.put(R.layout.timeline_message_limitation_item, LAYOUT_TIMELINEMESSAGELIMITATIONITEM);
    layoutIdLookup.put(R.layout.timeline_reaction_item, LAYOUT_TIMELINEREACTIONITEM);
    layoutIdLookup.put(R.layout.timeline_reaction_user_list_item, LAYOUT_TIMELINEREACTIONUSERLISTITEM);
    layoutIdLookup.put(R.layout.timeline_welcome_item, LAYOUT_TIMELINEWELCOMEITEM);
    layoutIdLookup.put(R.layout.to_all_item, LAYOUT_TOALLITEM);
    layoutIdLookup.put(R.layout.user_profile_header, LAYOUT_USERPROFILEHEADER);
    layoutIdLookup.put(R.layout.user_profile_requested_header, LAYOUT_USERPROFILEREQUESTEDHEADER);
    layoutIdLookup.put(R.layout.view_contact_list, LAYOUT_VIEWCONTACTLIST);
    layoutIdLookup.put(R.layout.view_contact_list_member_count, LAYOUT_VIEWCONTACTLISTMEMBERCOUNT);
    layoutIdLookup.put(R.layout.view_contact_list_row, LAYOUT_VIEWCONTACTLISTROW);
    layoutIdLookup.put(R.layout.view_contact_request_received_list, LAYOUT_VIEWCONTACTREQUESTRECEIVEDLIST);
    layoutIdLookup.put(R.layout.view_contact_request_received_list_row, LAYOUT_VIEWCONTACTREQUESTRECEIVEDLISTROW);
    layoutIdLookup.put(R.layout.view_contact_request_sent_list, LAYOUT_VIEWCONTACTREQUESTSENTLIST);
    layoutIdLookup.put(R.layout.view_contact_request_sent_list_row, LAYOUT_VIEWCONTACTREQUESTSENTLISTROW);
    layoutIdLookup.put(R.layout.view_current_account, LAYOUT_VIEWCURRENTACCOUNT);
    layoutIdLookup.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
    layoutIdLookup.put(R.layout.view_empty_bookmark_list, LAYOUT_VIEWEMPTYBOOKMARKLIST);
    layoutIdLookup.put(R.layout.view_empty_contact, LAYOUT_VIEWEMPTYCONTACT);
    layoutIdLookup.put(R.layout.view_empty_file, LAYOUT_VIEWEMPTYFILE);
    layoutIdLookup.put(R.layout.view_empty_request_received, LAYOUT_VIEWEMPTYREQUESTRECEIVED);
    layoutIdLookup.put(R.layout.view_empty_request_sent, LAYOUT_VIEWEMPTYREQUESTSENT);
    layoutIdLookup.put(R.layout.view_empty_room_list, LAYOUT_VIEWEMPTYROOMLIST);
    layoutIdLookup.put(R.layout.view_empty_search, LAYOUT_VIEWEMPTYSEARCH);
    layoutIdLookup.put(R.layout.view_loading, LAYOUT_VIEWLOADING);
    layoutIdLookup.put(R.layout.view_member_edit_empty, LAYOUT_VIEWMEMBEREDITEMPTY);
    layoutIdLookup.put(R.layout.view_message_search, LAYOUT_VIEWMESSAGESEARCH);
    layoutIdLookup.put(R.layout.view_multi_account_user_footer, LAYOUT_VIEWMULTIACCOUNTUSERFOOTER);
    layoutIdLookup.put(R.layout.view_multi_account_user_row, LAYOUT_VIEWMULTIACCOUNTUSERROW);
    layoutIdLookup.put(R.layout.view_multi_user_choice_row, LAYOUT_VIEWMULTIUSERCHOICEROW);
    layoutIdLookup.put(R.layout.view_profile, LAYOUT_VIEWPROFILE);
    layoutIdLookup.put(R.layout.view_profile_edit_avatar, LAYOUT_VIEWPROFILEEDITAVATAR);
    layoutIdLookup.put(R.layout.view_progress_full_screen, LAYOUT_VIEWPROGRESSFULLSCREEN);
    layoutIdLookup.put(R.layout.view_progress_full_screen_transparent, LAYOUT_VIEWPROGRESSFULLSCREENTRANSPARENT);
    layoutIdLookup.put(R.layout.view_recycler, LAYOUT_VIEWRECYCLER);
    layoutIdLookup.put(R.layout.view_room_list_header_limitation_info, LAYOUT_VIEWROOMLISTHEADERLIMITATIONINFO);
    layoutIdLookup.put(R.layout.view_room_search, LAYOUT_VIEWROOMSEARCH);
    layoutIdLookup.put(R.layout.view_single_user_choice_row, LAYOUT_VIEWSINGLEUSERCHOICEROW);
    layoutIdLookup.put(R.layout.view_task_add_limit, LAYOUT_VIEWTASKADDLIMIT);
    // Last of 164 puts. Each local id from 1 to 164 is used once as a value, so no two layouts
    // share a switch case, and the puts follow the same order as the constants above.
    layoutIdLookup.put(R.layout.view_task_list, LAYOUT_VIEWTASKLIST);
  }

  /**
   * Creates the binding for the given layout index, after checking that the view's tag
   * names that layout.
   */
  public static ViewDataBinding bindLayouts1To50(int layoutId, View view, Object tag) {
    // Only ids 1 to 50 have cases, and any other id reaches the default and yields null. Every
    // case compares the tag with string literals through the literal's equals. A null tag, or a
    // tag that is not a String, fails the comparison and ends in IllegalArgumentException rather
    // than a NullPointerException or ClassCastException.
    switch (layoutId) {
      case 1:
        // A wrong tag means the view came from a layout other than the one the id names. For
        // example, id 1 with the tag layout/view_empty_0 throws here instead of returning
        // ActivityContactAddBindingImpl for that view. The message comes from AppUtils.concat,
        // given the received tag and the fixed text.
        if (!"layout/activity_contact_add_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_contact_add is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityContactAddBindingImpl(view);
      case 2:
        // Every case in this method ends in a return or a throw, so control never falls into the
        // next case label. A case that ended without either would run the next case's tag check,
        // which cannot match, and throw.
        if (!"layout/activity_contact_profile_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_contact_profile is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActivityContactProfileBindingImpl(view);
      case 3:
        // The landscape tag is tested before the plain check, because the plain check throws for
        // any other tag. With the checks swapped, a root tagged layout-land/activity_cw_live_0
        // would raise IllegalArgumentException instead of getting ActivityCwLiveBindingLandImpl.
        if ("layout-land/activity_cw_live_0".equals(tag)) {
          return new ActivityCwLiveBindingLandImpl(view);
        }
        if (!"layout/activity_cw_live_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for activity_cw_live is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Reached only with the exact tag layout/activity_cw_live_0, so the plain binding class is
        // never built for a root carrying the landscape tag.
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
        // Worked path: getLayoutId turns the tag layout/activity_invitation_link_0 into
        // R.layout.activity_invitation_link, layoutIdLookup turns that into 9, and (9 - 1) / 50 =
        // 0 routes it here. A tag read from a root view therefore leads back to the case that
        // accepts it.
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
        // Local ids 16 and 17 have tags that differ only by the _confirm part. equals compares
        // whole strings, so the tag of id 16 fails here and this case throws rather than building
        // ActivityPassCodeSettingsConfirmBindingImpl for it.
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
        // Local id 36 is paired in the static block with R.layout.pelnorel_wild_west_item, so this
        // is the tag a root view of that layout must carry to get PelnorelWildWestItemBindingImpl.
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
        // Same order as for local id 3: the layout-land tag returns CwLiveItemBindingLandImpl
        // first. Only a tag that matches neither form reaches the exception below.
        if ("layout-land/cw_live_item_0".equals(tag)) {
          return new CwLiveItemBindingLandImpl(view);
        }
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
        // The tags of ids 43 and 44 both begin with layout/cw_view_info. Because equals compares
        // the whole string, the tag of id 43 fails here, and this case throws rather than building
        // CwViewInfoInnerBindingImpl for it.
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
      // Last case of this method. Id 51 would fall to the default and return null here, since
      // getDataBinder handles ids 51 to 100 itself and never calls this method with them.
      case 50: {
        if (!"layout/cw_view_task_list_0".equals(tag)) {
          String message = AppUtils.concat(tag, "The tag for cw_view_task_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CwViewTaskListBindingImpl(view);
      }
      // Null marks an id outside 1 to 50. getDataBinder calls this method only for group 0, which
      // holds exactly ids 1 to 50, so the default is reached only when this public method is
      // called directly with another id.
      default:
        return null;
    }
  }

  // Builds the binding for layout ids 101 to 150 after checking the root view's tag.
  public static ViewDataBinding bindLayouts101To150(int layoutId, View view,
      Object tag) {
    // Unlike bindLayouts1To50, each case returns from inside its success branch and throws
    // otherwise. The switch has no default, so ids outside 101 to 150 skip every case and reach
    // the null returned after the switch.
    switch(layoutId) {
      case 101: {
        // Worked path: R.layout.fragment_preview_text maps to 101, getDataBinder computes (101 -
        // 1) / 50 = 2 and calls this method, and a root tagged layout/fragment_preview_text_0
        // yields FragmentPreviewTextBindingImpl.
        if ("layout/fragment_preview_text_0".equals(tag)) {
          return new FragmentPreviewTextBindingImpl(view);
        }
        // The message is assembled with a StringBuilder, with the fixed text first and the
        // received tag appended after it.
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for fragment_preview_text is invalid. Received: ");
        // StringBuilder.append(Object) writes the text null for a null tag and otherwise the tag's
        // toString. The message can therefore always be built, even when this method is called
        // directly with a null tag.
        msg.append(tag);
        // Only reached when the tag is not exactly layout/fragment_preview_text_0. The exception
        // carries the received tag, so the message shows which layout the view really came from.
        throw new IllegalArgumentException(msg.toString());
      }
      case 102: {
        // Each case in this method accepts a single tag. None of the layouts with ids 101 to 150
        // has a second tag in InnerLayoutIdLookup, unlike ids 3, 38, 77 and 163.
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
        // getLayoutId turns this same tag into R.layout.search_message_limitation_header_item, and
        // layoutIdLookup turns that into 116. A tag read back from a root view of that layout
        // therefore leads to this case, which builds SearchMessageLimitationHeaderItemBindingImpl.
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
        // Local id 141 is the first of eight ids, 141 to 148, whose tags begin with
        // layout/view_empty. Each tag is matched in full, so layout/view_empty_0 does not match
        // layout/view_empty_file_0 or the others, despite the shared start.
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
        // Highest case in this method. Ids from 151 up never reach it, because getDataBinder sends
        // them to group 3.
        if ("layout/view_member_edit_empty_0".equals(tag)) {
          return new ViewMemberEditEmptyBindingImpl(view);
        }
        StringBuilder msg = new StringBuilder();
        msg.append("The tag for view_member_edit_empty is invalid. Received: ");
        msg.append(tag);
        throw new IllegalArgumentException(msg.toString());
      }
    }
    // Reached only for an id without a case, since every case either returns or throws. Through
    // getDataBinder that cannot happen, because group 2 holds only ids 101 to 150.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list and two new mapper objects are created on each call, and the capacity 2 matches
    // the two adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper from androidx.databinding.library.baseAdapters is added first, ahead of the
    // timeline feature module's mapper, and the list is returned in that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Naming the timeline feature module's mapper here is the only link from this mapper to it.
    // Removing this line drops that mapper from the returned list.
    result.add(new com.pelnorel.android.feature.timeline.DataBinderMapperImpl());
    // The caller receives a fresh ArrayList each time, so changes it makes to one list do not show
    // up in the next call's result.
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not a key gives 0, the SparseIntArray default, which the check below
    // treats as a layout this mapper does not know. Valid local ids run from 1 to 164.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Stays null unless one of the inline switches for groups 1 and 3 builds a binding. The helper
    // methods for groups 0 and 2 return their result directly and never touch this variable.
    ViewDataBinding binding = null;
    // Local ids start at 1 and none is negative, so this test excludes exactly the 0 that stands
    // for an unknown layout id.
    if (localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here. A view from a layout this
      // mapper does not know is therefore never required by this method to carry a tag.
      Object tag = view.getTag();
      // A null tag is rejected before the grouping, so every tag comparison reached through this
      // method receives a non-null value. This is a plain RuntimeException, not the
      // IllegalArgumentException thrown for a tag that names another layout.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are handled in groups of 50.
      int group = (localizedLayoutId - 1) / 50;
      // Integer division gives the group. Local ids 1 to 50 give (id - 1) / 50 = 0, for example
      // (50 - 1) / 50 = 49 / 50 = 0, and they are built by bindLayouts1To50.
      if (group == 0) {
        return bindLayouts1To50(localizedLayoutId, view, tag);
      }
      // Group 1 covers 51 to 100, for example (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1. Its cases
      // are written out inline, and each one assigns binding and breaks instead of returning.
      if (group == 1) {
        // Every id in group 1 has a case from 51 to 100, so the default below is reached through
        // this path only if the group arithmetic and the case labels stop matching.
        switch (localizedLayoutId) {
          case 51: {
            // Same check as in the helper methods: the literal's equals compares the whole tag. A
            // mismatch throws before any binding is built, so binding is never left holding an
            // object for the wrong layout.
            if (!"layout/cw_view_task_meta_0".equals(tag)) {
              // Plain concatenation is enough here, because tag is known to be non-null at this
              // point and its toString supplies the received value for the message.
              String message = "The tag for cw_view_task_meta is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Assigned rather than returned: the break leaves the switch, and the shared return
            // after it hands the binding back.
            binding = new CwViewTaskMetaBindingImpl(view);
            // Without this break, control would fall into case 52, whose check against
            // layout/cw_view_text_0 cannot match this tag and would throw. Each case in this
            // switch must therefore end in break.
            break;
          }
          case 52: {
            if (!"layout/cw_view_text_0".equals(tag)) {
              String message = "The tag for cw_view_text is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new CwViewTextBindingImpl(view);
            break;
          }
          case 53:
            if (!"layout/cw_view_timeline_input_0".equals(tag)) {
              String message = "The tag for cw_view_timeline_input is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new CwViewTimelineInputBindingImpl(view);
            break;
          case 54: {
            if (!"layout/cw_view_title_0".equals(tag)) {
              String message = "The tag for cw_view_title is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new CwViewTitleBindingImpl(view);
            break;
          }
          case 55: {
            if (!"layout/dialog_confirm_download_0".equals(tag)) {
              String message = "The tag for dialog_confirm_download is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogConfirmDownloadBindingImpl(view);
            break;
          }
          case 56:
            if (!"layout/dialog_copy_message_0".equals(tag)) {
              String message = "The tag for dialog_copy_message is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogCopyMessageBindingImpl(view);
            break;
          case 57: {
            if (!"layout/dialog_cw_live_member_select_0".equals(tag)) {
              String message = "The tag for dialog_cw_live_member_select is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogCwLiveMemberSelectBindingImpl(view);
            break;
          }
          case 58:
            if (!"layout/dialog_cw_progress_0".equals(tag)) {
              String message = "The tag for dialog_cw_progress is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogCwProgressBindingImpl(view);
            break;
          case 59:
            if (!"layout/dialog_delete_room_confirm_0".equals(tag)) {
              String message = "The tag for dialog_delete_room_confirm is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogDeleteRoomConfirmBindingImpl(view);
            break;
          case 60:
            if (!"layout/dialog_edit_task_body_0".equals(tag)) {
              String message = "The tag for dialog_edit_task_body is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogEditTaskBodyBindingImpl(view);
            break;
          case 61: {
            if (!"layout/dialog_feedback_0".equals(tag)) {
              String message = "The tag for dialog_feedback is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogFeedbackBindingImpl(view);
            break;
          }
          case 62:
            if (!"layout/dialog_file_info_0".equals(tag)) {
              String message = "The tag for dialog_file_info is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogFileInfoBindingImpl(view);
            break;
          case 63:
            if (!"layout/dialog_file_upload_preview_0".equals(tag)) {
              String message = "The tag for dialog_file_upload_preview is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogFileUploadPreviewBindingImpl(view);
            break;
          case 64:
            // Ids 63 and 64 have tags that differ only by the _item part. Each case accepts only
            // its full tag, so passing id 64 with the tag of id 63 throws here.
            if (!"layout/dialog_file_upload_preview_item_0".equals(tag)) {
              String message = "The tag for dialog_file_upload_preview_item is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogFileUploadPreviewItemBindingImpl(view);
            break;
          case 65: {
            if (!"layout/dialog_holiday_picker_0".equals(tag)) {
              String message = "The tag for dialog_holiday_picker is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogHolidayPickerBindingImpl(view);
            break;
          }
          case 66:
            if (!"layout/dialog_invitation_link_edit_0".equals(tag)) {
              String message = "The tag for dialog_invitation_link_edit is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogInvitationLinkEditBindingImpl(view);
            break;
          case 67:
            if (!"layout/dialog_mention_member_select_0".equals(tag)) {
              String message = "The tag for dialog_mention_member_select is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogMentionMemberSelectBindingImpl(view);
            break;
          case 68:
            if (!"layout/dialog_message_limitation_0".equals(tag)) {
              String message = "The tag for dialog_message_limitation is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogMessageLimitationBindingImpl(view);
            break;
          case 69: {
            if (!"layout/dialog_multi_account_0".equals(tag)) {
              String message = "The tag for dialog_multi_account is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogMultiAccountBindingImpl(view);
            break;
          }
          case 70:
            if (!"layout/dialog_prepare_cw_live_0".equals(tag)) {
              String message = "The tag for dialog_prepare_cw_live is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogPrepareCwLiveBindingImpl(view);
            break;
          case 71:
            if (!"layout/dialog_preset_dialog_0".equals(tag)) {
              String message = "The tag for dialog_preset_dialog is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogPresetDialogBindingImpl(view);
            break;
          case 72: {
            if (!"layout/dialog_preset_icon_item_0".equals(tag)) {
              String message = "The tag for dialog_preset_icon_item is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogPresetIconItemBindingImpl(view);
            break;
          }
          case 73: {
            if (!"layout/dialog_profile_edit_chatworkid_0".equals(tag)) {
              String message = "The tag for dialog_profile_edit_chatworkid is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogProfileEditChatworkidBindingImpl(view);
            break;
          }
          case 74: {
            if (!"layout/dialog_profile_edit_org_0".equals(tag)) {
              String message = "The tag for dialog_profile_edit_org is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogProfileEditOrgBindingImpl(view);
            break;
          }
          case 75:
            if (!"layout/dialog_profile_edit_other_0".equals(tag)) {
              String message = "The tag for dialog_profile_edit_other is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogProfileEditOtherBindingImpl(view);
            break;
          case 76:
            if (!"layout/dialog_reaction_user_item_0".equals(tag)) {
              String message = "The tag for dialog_reaction_user_item is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogReactionUserItemBindingImpl(view);
            break;
          case 77:
            // The layout-land tag is tested first and leaves the switch with the landscape
            // binding. With the two checks in the other order, a landscape root would fail the
            // plain-tag check and throw.
            if ("layout-land/dialog_reaction_user_list_0".equals(tag)) {
              binding = new DialogReactionUserListBindingLandImpl(view);
              break;
            }
            // Any tag other than the two accepted forms ends here. For example,
            // layout/dialog_reaction_user_item_0, the tag of local id 76, is rejected even though
            // it starts the same way.
            if (!"layout/dialog_reaction_user_list_0".equals(tag)) {
              String message = "The tag for dialog_reaction_user_list is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Only the exact tag layout/dialog_reaction_user_list_0 gets here, since the landscape
            // tag has already broken out of the switch above.
            binding = new DialogReactionUserListBindingImpl(view);
            break;
          case 78: {
            if (!"layout/dialog_select_room_0".equals(tag)) {
              String message = "The tag for dialog_select_room is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogSelectRoomBindingImpl(view);
            break;
          }
          case 79: {
            if (!"layout/dialog_time_picker_0".equals(tag)) {
              String message = "The tag for dialog_time_picker is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogTimePickerBindingImpl(view);
            break;
          }
          case 80:
            if (!"layout/dialog_uuid_error_0".equals(tag)) {
              String message = "The tag for dialog_uuid_error is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogUuidErrorBindingImpl(view);
            break;
          case 81:
            if (!"layout/dialog_voice_recorder_0".equals(tag)) {
              String message = "The tag for dialog_voice_recorder is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogVoiceRecorderBindingImpl(view);
            break;
          case 82: {
            if (!"layout/file_list_item_0".equals(tag)) {
              String message = "The tag for file_list_item is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new FileListItemBindingImpl(view);
            break;
          }
          case 83:
            if (!"layout/fragment_account_0".equals(tag)) {
              String message = "The tag for fragment_account is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentAccountBindingImpl(view);
            break;
          case 84:
            if (!"layout/fragment_bookmark_list_0".equals(tag)) {
              String message = "The tag for fragment_bookmark_list is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentBookmarkListBindingImpl(view);
            break;
          case 85: {
            if (!"layout/fragment_bookmark_list_item_0".equals(tag)) {
              String message = "The tag for fragment_bookmark_list_item is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentBookmarkListItemBindingImpl(view);
            break;
          }
          case 86:
            if (!"layout/fragment_bookmark_list_limitation_header_0".equals(tag)) {
              String message = "The tag for fragment_bookmark_list_limitation_header is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentBookmarkListLimitationHeaderBindingImpl(view);
            break;
          case 87:
            if (!"layout/fragment_contact_0".equals(tag)) {
              String message = "The tag for fragment_contact is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentContactBindingImpl(view);
            break;
          case 88: {
            if (!"layout/fragment_contact_search_list_0".equals(tag)) {
              String message = "The tag for fragment_contact_search_list is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentContactSearchListBindingImpl(view);
            break;
          }
          case 89:
            if (!"layout/fragment_contact_search_row_0".equals(tag)) {
              String message = "The tag for fragment_contact_search_row is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentContactSearchRowBindingImpl(view);
            break;
          case 90:
            if (!"layout/fragment_file_preview_0".equals(tag)) {
              String message = "The tag for fragment_file_preview is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentFilePreviewBindingImpl(view);
            break;
          case 91: {
            if (!"layout/fragment_mention_members_0".equals(tag)) {
              String message = "The tag for fragment_mention_members is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentMentionMembersBindingImpl(view);
            break;
          }
          case 92:
            if (!"layout/fragment_message_limitation_bottomsheet_0".equals(tag)) {
              String message = "The tag for fragment_message_limitation_bottomsheet is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentMessageLimitationBottomsheetBindingImpl(view);
            break;
          case 93:
            if (!"layout/fragment_my_task_list_0".equals(tag)) {
              String message = "The tag for fragment_my_task_list is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentMyTaskListBindingImpl(view);
            break;
          case 94:
            if (!"layout/fragment_pass_code_confirm_0".equals(tag)) {
              String message = "The tag for fragment_pass_code_confirm is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentPassCodeConfirmBindingImpl(view);
            break;
          case 95:
            if (!"layout/fragment_pass_code_settings_0".equals(tag)) {
              String message = "The tag for fragment_pass_code_settings is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentPassCodeSettingsBindingImpl(view);
            break;
          case 96:
            // Local ids 16, 17, 95 and 96 all have pass_code_settings in their tags, two starting
            // with activity_ and two with fragment_. Each case compares the full tag, so the tag
            // of id 17 or 95 throws here.
            if (!"layout/fragment_pass_code_settings_confirm_0".equals(tag)) {
              String message = "The tag for fragment_pass_code_settings_confirm is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentPassCodeSettingsConfirmBindingImpl(view);
            break;
          case 97: {
            if (!"layout/fragment_preview_file_0".equals(tag)) {
              String message = "The tag for fragment_preview_file is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentPreviewFileBindingImpl(view);
            break;
          }
          case 98: {
            if (!"layout/fragment_preview_image_0".equals(tag)) {
              String message = "The tag for fragment_preview_image is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentPreviewImageBindingImpl(view);
            break;
          }
          case 99: {
            if (!"layout/fragment_preview_media_0".equals(tag)) {
              String message = "The tag for fragment_preview_media is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentPreviewMediaBindingImpl(view);
            break;
          }
          case 100: {
            if (!"layout/fragment_preview_pdf_0".equals(tag)) {
              String message = "The tag for fragment_preview_pdf is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Last case of group 1. (100 - 1) / 50 = 1 keeps this id in the inline switch rather
            // than in bindLayouts101To150.
            binding = new FragmentPreviewPdfBindingImpl(view);
            break;
          }
          // Leaves binding null for the return below. With ids 51 to 100 all present, this is
          // reached only if this switch and the group arithmetic disagree.
          default:
            break;
        }
        // Returns from getDataBinder for all of group 1, whether or not a case assigned the
        // binding, so group 1 never reaches the tests for groups 2 and 3.
        return binding;
      }
      // Group 2 means local ids 101 to 150, for example (150 - 1) / 50 = 2. The helper's result, a
      // binding or an exception, is passed straight back.
      if (group == 2) {
        return bindLayouts101To150(localizedLayoutId, view, tag);
      }
      // Group 3 starts at 151, since (151 - 1) / 50 = 3. The highest local id, 164, also gives
      // (164 - 1) / 50 = 3, so no local id produces a group above 3.
      if (group == 3) {
        switch (localizedLayoutId) {
          case 151: {
            if (!"layout/view_message_search_0".equals(tag)) {
              String message = "The tag for view_message_search is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ViewMessageSearchBindingImpl(view);
            break;
          }
          case 152: {
            if (!"layout/view_multi_account_user_footer_0".equals(tag)) {
              String message = "The tag for view_multi_account_user_footer is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ViewMultiAccountUserFooterBindingImpl(view);
            break;
          }
          case 153: {
            if (!"layout/view_multi_account_user_row_0".equals(tag)) {
              String message = "The tag for view_multi_account_user_row is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ViewMultiAccountUserRowBindingImpl(view);
            break;
          }
          case 154: {
            if (!"layout/view_multi_user_choice_row_0".equals(tag)) {
              String message = "The tag for view_multi_user_choice_row is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ViewMultiUserChoiceRowBindingImpl(view);
            break;
          }
          case 155:
            if (!"layout/view_profile_0".equals(tag)) {
              String message = "The tag for view_profile is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ViewProfileBindingImpl(view);
            break;
          case 156: {
            if (!"layout/view_profile_edit_avatar_0".equals(tag)) {
              String message = "The tag for view_profile_edit_avatar is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ViewProfileEditAvatarBindingImpl(view);
            break;
          }
          case 157: {
            if (!"layout/view_progress_full_screen_0".equals(tag)) {
              String message = "The tag for view_progress_full_screen is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ViewProgressFullScreenBindingImpl(view);
            break;
          }
          case 158: {
            // Ids 157 and 158 have tags that differ only by the _transparent part. The full-string
            // comparison keeps ViewProgressFullScreenTransparentBindingImpl for the transparent
            // layout alone.
            if (!"layout/view_progress_full_screen_transparent_0".equals(tag)) {
              String message = "The tag for view_progress_full_screen_transparent is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ViewProgressFullScreenTransparentBindingImpl(view);
            break;
          }
          case 159:
            if (!"layout/view_recycler_0".equals(tag)) {
              String message = "The tag for view_recycler is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ViewRecyclerBindingImpl(view);
            break;
          case 160: {
            if (!"layout/view_room_list_header_limitation_info_0".equals(tag)) {
              String message = "The tag for view_room_list_header_limitation_info is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ViewRoomListHeaderLimitationInfoBindingImpl(view);
            break;
          }
          case 161: {
            if (!"layout/view_room_search_0".equals(tag)) {
              String message = "The tag for view_room_search is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ViewRoomSearchBindingImpl(view);
            break;
          }
          case 162: {
            if (!"layout/view_single_user_choice_row_0".equals(tag)) {
              String message = "The tag for view_single_user_choice_row is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ViewSingleUserChoiceRowBindingImpl(view);
            break;
          }
          case 163: {
            // The layout-vi tag is checked before the plain one and breaks out with
            // ViewTaskAddLimitBindingViImpl. Only tags that match neither form reach the
            // exception.
            if ("layout-vi/view_task_add_limit_0".equals(tag)) {
              binding = new ViewTaskAddLimitBindingViImpl(view);
              break;
            }
            // A root inflated from view_task_add_limit carries one of the two tags that
            // InnerLayoutIdLookup maps back to R.layout.view_task_add_limit. Anything else, such
            // as the tag of view_task_list, fails here.
            if (!"layout/view_task_add_limit_0".equals(tag)) {
              String message = "The tag for view_task_add_limit is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ViewTaskAddLimitBindingImpl(view);
            break;
          }
          case 164: {
            if (!"layout/view_task_list_0".equals(tag)) {
              String message = "The tag for view_task_list is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ViewTaskListBindingImpl(view);
            break;
          }
          // Ids 165 to 200 would fall in group 3 but have no case, so they would end here with
          // null. No such local id exists in layoutIdLookup.
          default:
            break;
        }
        // Returns the binding built above, or null from the default.
        return binding;
      }
    }
    // Reached only when layoutIdLookup has no entry for the id, since groups 0 to 3 each return.
    // The null tells the caller this mapper does not know the layout, and in that case the view's
    // tag is never read.
    return null;
  }

  /**
   * Returns null for an empty view array. Throws only when the layout id has a positive entry in
   * layoutIdLookup and the first view has no tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from an empty array. A null array instead
    // fails with NullPointerException when its length is read.
    if(views.length == 0) {
      return null;
    }
    // Uses the same table, with the same rule that 0 means an unknown layout, as the single-view
    // getDataBinder.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not examined, and a
      // null first element fails with NullPointerException.
      Object tag = views[0].getTag();
      // Throwing here is the only way this method ends other than by returning null.
      if(tag == null) throw new RuntimeException("view must have a tag");
    }
    // Every path that does not throw ends here, so this method never yields a binding. The tag
    // read above serves only to reject an untagged first view of a known layout.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, giving the same 0 that an unknown tag gets
    // below.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup here runs its static block, which fills all 168 entries
    // before get runs. For example, layout-land/activity_cw_live_0 and layout/activity_cw_live_0
    // both give R.layout.activity_cw_live.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives null from the map and 0 here, the same value layoutIdLookup returns for
    // an unknown id, so 0 consistently means a layout this mapper does not know. Unboxing happens
    // only for a non-null value.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold, so ids other than the nine in
    // InnerBrLookup come back as null. The first call initializes InnerBrLookup and fills its
    // table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The string returned is the name written in the matching put call, for example viewModel.
    return tmpVal;
  }

  // Maps layout tags to their layout resource ids.
  public abstract static class InnerLayoutIdLookup {
    /**
     * Holds 168 tags for 164 layouts, because four layouts, activity_cw_live, cw_live_item,
     * dialog_reaction_user_list and view_task_add_limit, have two tags each. With HashMap's
     * default load factor of 0.75, a capacity of 168 rounds up to 256 buckets with a resize
     * threshold of 192, so the 168 puts never cause a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(168);

    static {
      sKeys.put("layout/activity_contact_add_0", R.layout.activity_contact_add);
      sKeys.put("layout/activity_contact_profile_0", R.layout.activity_contact_profile);
      // The layout-land tag and the plain tag map to the same id, so getLayoutId cannot tell the
      // two forms apart. The binding class is chosen later, by the tag check in case 3 of
      // bindLayouts1To50.
      sKeys.put("layout-land/activity_cw_live_0", R.layout.activity_cw_live);
      sKeys.put("layout/activity_cw_live_0", R.layout.activity_cw_live);
      sKeys.put("layout/activity_delete_account_0", R.layout.activity_delete_account);
      sKeys.put("layout/activity_edit_room_description_0", R.layout.activity_edit_room_description);
      sKeys.put("layout/activity_file_list_0", R.layout.activity_file_list);
      sKeys.put("layout/activity_file_preview_0", R.layout.activity_file_preview);
      sKeys.put("layout/activity_incoming_cw_live_0", R.layout.activity_incoming_cw_live);
      sKeys.put("layout/activity_invitation_link_0", R.layout.activity_invitation_link);
      sKeys.put("layout/activity_ip_error_0", R.layout.activity_ip_error);
      sKeys.put("layout/activity_maintenance_0", R.layout.activity_maintenance);
      sKeys.put("layout/activity_maps_0", R.layout.activity_maps);
      sKeys.put("layout/activity_media_picker_0", R.layout.activity_media_picker);
      sKeys.put("layout/activity_member_request_list_0", R.layout.activity_member_request_list);
      sKeys.put("layout/activity_mobile_announce_0", R.layout.activity_mobile_announce);
      sKeys.put("layout/activity_pass_code_settings_0", R.layout.activity_pass_code_settings);
      sKeys.put("layout/activity_pass_code_settings_confirm_0", R.layout.activity_pass_code_settings_confirm);
      sKeys.put("layout/activity_profile_edit_0", R.layout.activity_profile_edit);
      sKeys.put("layout/activity_receive_share_action_0", R.layout.activity_receive_share_action);
      sKeys.put("layout/activity_room_add_0", R.layout.activity_room_add);
      sKeys.put("layout/activity_room_description_0", R.layout.activity_room_description);
      sKeys.put("layout/activity_room_info_edit_0", R.layout.activity_room_info_edit);
      sKeys.put("layout/activity_room_invite_0", R.layout.activity_room_invite);
      sKeys.put("layout/activity_room_member_edit_0", R.layout.activity_room_member_edit);
      sKeys.put("layout/activity_room_member_list_0", R.layout.activity_room_member_list);
      sKeys.put("layout/activity_room_message_search_0", R.layout.activity_room_message_search);
      sKeys.put("layout/activity_room_settings_0", R.layout.activity_room_settings);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_task_add_0", R.layout.activity_task_add);
      sKeys.put("layout/activity_task_list_0", R.layout.activity_task_list);
      sKeys.put("layout/activity_timeline_0", R.layout.activity_timeline);
      sKeys.put("layout/activity_top_0", R.layout.activity_top);
      sKeys.put("layout/activity_wild_west_0", R.layout.activity_wild_west);
      sKeys.put("layout/add_members_different_way_0", R.layout.add_members_different_way);
      // This tag leads to R.layout.pelnorel_wild_west_item, which layoutIdLookup maps to 36, and
      // case 36 expects exactly this tag.
      sKeys.put("layout/pelnorel_wild_west_item_0", R.layout.pelnorel_wild_west_item);
      sKeys.put("layout/contact_list_invite_row_0", R.layout.contact_list_invite_row);
      sKeys.put("layout-land/cw_live_item_0", R.layout.cw_live_item);
      sKeys.put("layout/cw_live_item_0", R.layout.cw_live_item);
      sKeys.put("layout/cw_reaction_list_0", R.layout.cw_reaction_list);
      sKeys.put("layout/cw_view_ad_frame_0", R.layout.cw_view_ad_frame);
      sKeys.put("layout/cw_view_ad_unit_0", R.layout.cw_view_ad_unit);
      sKeys.put("layout/cw_view_deleted_chat_0", R.layout.cw_view_deleted_chat);
      sKeys.put("layout/cw_view_info_0", R.layout.cw_view_info);
      sKeys.put("layout/cw_view_info_inner_0", R.layout.cw_view_info_inner);
      sKeys.put("layout/cw_view_preview_0", R.layout.cw_view_preview);
      sKeys.put("layout/cw_view_quote_0", R.layout.cw_view_quote);
      sKeys.put("layout/cw_view_raw_text_warning_0", R.layout.cw_view_raw_text_warning);
      sKeys.put("layout/cw_view_system_user_auto_created_0", R.layout.cw_view_system_user_auto_created);
      sKeys.put("layout/cw_view_task_item_0", R.layout.cw_view_task_item);
      sKeys.put("layout/cw_view_task_list_0", R.layout.cw_view_task_list);
      sKeys.put("layout/cw_view_task_meta_0", R.layout.cw_view_task_meta);
      sKeys.put("layout/cw_view_text_0", R.layout.cw_view_text);
      sKeys.put("layout/cw_view_timeline_input_0", R.layout.cw_view_timeline_input);
      sKeys.put("layout/cw_view_title_0", R.layout.cw_view_title);
      sKeys.put("layout/dialog_confirm_download_0", R.layout.dialog_confirm_download);
      sKeys.put("layout/dialog_copy_message_0", R.layout.dialog_copy_message);
      sKeys.put("layout/dialog_cw_live_member_select_0", R.layout.dialog_cw_live_member_select);
      sKeys.put("layout/dialog_cw_progress_0", R.layout.dialog_cw_progress);
      sKeys.put("layout/dialog_delete_room_confirm_0", R.layout.dialog_delete_room_confirm);
      sKeys.put("layout/dialog_edit_task_body_0", R.layout.dialog_edit_task_body);
      sKeys.put("layout/dialog_feedback_0", R.layout.dialog_feedback);
      sKeys.put("layout/dialog_file_info_0", R.layout.dialog_file_info);
      sKeys.put("layout/dialog_file_upload_preview_0", R.layout.dialog_file_upload_preview);
      sKeys.put("layout/dialog_file_upload_preview_item_0", R.layout.dialog_file_upload_preview_item);
      sKeys.put("layout/dialog_holiday_picker_0", R.layout.dialog_holiday_picker);
      sKeys.put("layout/dialog_invitation_link_edit_0", R.layout.dialog_invitation_link_edit);
      sKeys.put("layout/dialog_mention_member_select_0", R.layout.dialog_mention_member_select);
      sKeys.put("layout/dialog_message_limitation_0", R.layout.dialog_message_limitation);
      sKeys.put("layout/dialog_multi_account_0", R.layout.dialog_multi_account);
      sKeys.put("layout/dialog_prepare_cw_live_0", R.layout.dialog_prepare_cw_live);
      sKeys.put("layout/dialog_preset_dialog_0", R.layout.dialog_preset_dialog);
      sKeys.put("layout/dialog_preset_icon_item_0", R.layout.dialog_preset_icon_item);
      sKeys.put("layout/dialog_profile_edit_chatworkid_0", R.layout.dialog_profile_edit_chatworkid);
      sKeys.put("layout/dialog_profile_edit_org_0", R.layout.dialog_profile_edit_org);
      sKeys.put("layout/dialog_profile_edit_other_0", R.layout.dialog_profile_edit_other);
      sKeys.put("layout/dialog_reaction_user_item_0", R.layout.dialog_reaction_user_item);
      // The landscape and plain tags again share one id. Case 77 in getDataBinder picks
      // DialogReactionUserListBindingLandImpl or DialogReactionUserListBindingImpl from the tag
      // itself.
      sKeys.put("layout-land/dialog_reaction_user_list_0", R.layout.dialog_reaction_user_list);
      sKeys.put("layout/dialog_reaction_user_list_0", R.layout.dialog_reaction_user_list);
      sKeys.put("layout/dialog_select_room_0", R.layout.dialog_select_room);
      sKeys.put("layout/dialog_time_picker_0", R.layout.dialog_time_picker);
      sKeys.put("layout/dialog_uuid_error_0", R.layout.dialog_uuid_error);
      sKeys.put("layout/dialog_voice_recorder_0", R.layout.dialog_voice_recorder);
      sKeys.put("layout/file_list_item_0", R.layout.file_list_item);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_bookmark_list_0", R.layout.fragment_bookmark_list);
      sKeys.put("layout/fragment_bookmark_list_item_0", R.layout.fragment_bookmark_list_item);
      sKeys.put("layout/fragment_bookmark_list_limitation_header_0", R.layout.fragment_bookmark_list_limitation_header);
      sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
      sKeys.put("layout/fragment_contact_search_list_0", R.layout.fragment_contact_search_list);
      sKeys.put("layout/fragment_contact_search_row_0", R.layout.fragment_contact_search_row);
      sKeys.put("layout/fragment_file_preview_0", R.layout.fragment_file_preview);
      sKeys.put("layout/fragment_mention_members_0", R.layout.fragment_mention_members);
      sKeys.put("layout/fragment_message_limitation_bottomsheet_0", R.layout.fragment_message_limitation_bottomsheet);
      sKeys.put("layout/fragment_my_task_list_0", R.layout.fragment_my_task_list);
      sKeys.put("layout/fragment_pass_code_confirm_0", R.layout.fragment_pass_code_confirm);
      sKeys.put("layout/fragment_pass_code_settings_0", R.layout.fragment_pass_code_settings);
      sKeys.put("layout/fragment_pass_code_settings_confirm_0", R.layout.fragment_pass_code_settings_confirm);
      sKeys.put("layout/fragment_preview_file_0", R.layout.fragment_preview_file);
      sKeys.put("layout/fragment_preview_image_0", R.layout.fragment_preview_image);
      sKeys.put("layout/fragment_preview_media_0", R.layout.fragment_preview_media);
      sKeys.put("layout/fragment_preview_pdf_0", R.layout.fragment_preview_pdf);
      sKeys.put("layout/fragment_preview_text_0", R.layout.fragment_preview_text);
      sKeys.put("layout/fragment_room_list_0", R.layout.fragment_room_list);
      sKeys.put("layout/fragment_room_list_item_0", R.layout.fragment_room_list_item);
      sKeys.put("layout/list_profile_edit_0", R.layout.list_profile_edit);
      sKeys.put("layout/media_picker_item_0", R.layout.media_picker_item);
      sKeys.put("layout/member_request_item_0", R.layout.member_request_item);
      sKeys.put("layout/mention_members_item_0", R.layout.mention_members_item);
      sKeys.put("layout/message_action_list_item_0", R.layout.message_action_list_item);
      sKeys.put("layout/my_profile_header_0", R.layout.my_profile_header);
      sKeys.put("layout/profile_open_allow_search_popup_0", R.layout.profile_open_allow_search_popup);
      sKeys.put("layout/profile_open_range_popup_0", R.layout.profile_open_range_popup);
      sKeys.put("layout/reaction_user_list_0", R.layout.reaction_user_list);
      sKeys.put("layout/reaction_user_list_tab_item_0", R.layout.reaction_user_list_tab_item);
      sKeys.put("layout/room_member_edit_item_0", R.layout.room_member_edit_item);
      sKeys.put("layout/room_member_list_item_0", R.layout.room_member_list_item);
      sKeys.put("layout/search_message_limitation_header_item_0", R.layout.search_message_limitation_header_item);
      sKeys.put("layout/select_cw_live_member_item_0", R.layout.select_cw_live_member_item);
      sKeys.put("layout/select_room_item_0", R.layout.select_room_item);
      sKeys.put("layout/spinner_category_0", R.layout.spinner_category);
      sKeys.put("layout/spinner_dropdown_0", R.layout.spinner_dropdown);
      sKeys.put("layout/task_assignee_0", R.layout.task_assignee);
      sKeys.put("layout/task_assignee_number_0", R.layout.task_assignee_number);
      sKeys.put("layout/timeline_blank_item_0", R.layout.timeline_blank_item);
      sKeys.put("layout/timeline_item_0", R.layout.timeline_item);
      sKeys.put("layout/timeline_link_preview_item_0", R.layout.timeline_link_preview_item);
      sKeys.put("layout/timeline_message_limitation_item_0", R.layout.timeline_message_limitation_item);
      sKeys.put("layout/timeline_reaction_item_0", R.layout.timeline_reaction_item);
      sKeys.put("layout/timeline_reaction_user_list_item_0", R.layout.timeline_reaction_user_list_item);
      sKeys.put("layout/timeline_welcome_item_0", R.layout.timeline_welcome_item);
      sKeys.put("layout/to_all_item_0", R.layout.to_all_item);
      sKeys.put("layout/user_profile_header_0", R.layout.user_profile_header);
      sKeys.put("layout/user_profile_requested_header_0", R.layout.user_profile_requested_header);
      sKeys.put("layout/view_contact_list_0", R.layout.view_contact_list);
      sKeys.put("layout/view_contact_list_member_count_0", R.layout.view_contact_list_member_count);
      sKeys.put("layout/view_contact_list_row_0", R.layout.view_contact_list_row);
      sKeys.put("layout/view_contact_request_received_list_0", R.layout.view_contact_request_received_list);
      sKeys.put("layout/view_contact_request_received_list_row_0", R.layout.view_contact_request_received_list_row);
      sKeys.put("layout/view_contact_request_sent_list_0", R.layout.view_contact_request_sent_list);
      sKeys.put("layout/view_contact_request_sent_list_row_0", R.layout.view_contact_request_sent_list_row);
      sKeys.put("layout/view_current_account_0", R.layout.view_current_account);
      sKeys.put("layout/view_empty_0", R.layout.view_empty);
      sKeys.put("layout/view_empty_bookmark_list_0", R.layout.view_empty_bookmark_list);
      sKeys.put("layout/view_empty_contact_0", R.layout.view_empty_contact);
      sKeys.put("layout/view_empty_file_0", R.layout.view_empty_file);
      sKeys.put("layout/view_empty_request_received_0", R.layout.view_empty_request_received);
      sKeys.put("layout/view_empty_request_sent_0", R.layout.view_empty_request_sent);
      sKeys.put("layout/view_empty_room_list_0", R.layout.view_empty_room_list);
      sKeys.put("layout/view_empty_search_0", R.layout.view_empty_search);
      sKeys.put("layout/view_loading_0", R.layout.view_loading);
      sKeys.put("layout/view_member_edit_empty_0", R.layout.view_member_edit_empty);
      sKeys.put("layout/view_message_search_0", R.layout.view_message_search);
      sKeys.put("layout/view_multi_account_user_footer_0", R.layout.view_multi_account_user_footer);
      sKeys.put("layout/view_multi_account_user_row_0", R.layout.view_multi_account_user_row);
      sKeys.put("layout/view_multi_user_choice_row_0", R.layout.view_multi_user_choice_row);
      sKeys.put("layout/view_profile_0", R.layout.view_profile);
      sKeys.put("layout/view_profile_edit_avatar_0", R.layout.view_profile_edit_avatar);
      sKeys.put("layout/view_progress_full_screen_0", R.layout.view_progress_full_screen);
      sKeys.put("layout/view_progress_full_screen_transparent_0", R.layout.view_progress_full_screen_transparent);
      sKeys.put("layout/view_recycler_0", R.layout.view_recycler);
      sKeys.put("layout/view_room_list_header_limitation_info_0", R.layout.view_room_list_header_limitation_info);
      sKeys.put("layout/view_room_search_0", R.layout.view_room_search);
      sKeys.put("layout/view_single_user_choice_row_0", R.layout.view_single_user_choice_row);
      // The layout-vi tag shares R.layout.view_task_add_limit with the plain tag below. Case 163
      // chooses ViewTaskAddLimitBindingViImpl or ViewTaskAddLimitBindingImpl according to which
      // tag the root carries.
      sKeys.put("layout-vi/view_task_add_limit_0", R.layout.view_task_add_limit);
      sKeys.put("layout/view_task_add_limit_0", R.layout.view_task_add_limit);
      // Last entry. A tag newly accepted by a switch case also needs an entry here, otherwise
      // getLayoutId returns 0 for it.
      sKeys.put("layout/view_task_list_0", R.layout.view_task_list);
    }
  }

  /**
   * Abstract and holding only a static table, so it cannot be instantiated directly. Its table is
   * filled on first access, which comes from convertBrIdToString.
   */
  public abstract static class InnerBrLookup {
    /**
     * Nine names, and the capacity 9 matches the nine puts below. SparseArray keeps its keys
     * sorted, so each lookup is a binary search over these keys.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Keys are the int values of the BR fields named on each line, and values are those field
      // names as strings, so convertBrIdToString(BR.item) returns item.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.handler, "handler");
      sKeys.put(BR.inputView, "inputView");
      sKeys.put(BR.isProcessing, "isProcessing");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.loginData, "loginData");
      sKeys.put(BR.profileViewModel, "profileViewModel");
      sKeys.put(BR.uiState, "uiState");
      // Last of nine entries. Any id not listed here gets null from convertBrIdToString.
      sKeys.put(BR.viewModel, "viewModel");
    }
  }
}
