package com.pelnorel.android.shard.legacy;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

import jp.ecstudio.chatworkandroid.R;

/*
 * Maps layout resource IDs to data binding local IDs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local IDs start at 1, not 0. SparseIntArray.get(key) returns 0 for a key that was never put,
   * so 0 is kept free to mean "this layout has no entry". A constant set to 0 could not be told
   * apart from a miss.
   */
  private static final int LAYOUT_ACTIVITYCONTACTADD = 1;

  /**
   * Every local ID is unique across the class. If two constants shared a value, two different
   * layouts would map to the same number and could no longer be told apart by their value.
   */
  private static final int LAYOUT_ACTIVITYCONTACTPROFILE = 2;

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

  /**
   * This and LAYOUT_FRAGMENTPASSCODESETTINGS (95) have nearly the same name but key two different
   * layout resources, so each keeps its own local ID.
   */
  private static final int LAYOUT_ACTIVITYPASSCODESETTINGS = 16;

  /**
   * LAYOUT_FRAGMENTPASSCODESETTINGSCONFIRM (96) is a separate constant from this one, for the same
   * reason: the activity and fragment layouts are distinct resources.
   */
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

  private static final int LAYOUT_CHATWORKWILDWESTITEM = 36;

  private static final int LAYOUT_CONTACTLISTINVITEROW = 37;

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

  private static final int LAYOUT_CWVIEWTASKLIST = 50;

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

  /**
   * LAYOUT_FRAGMENTFILEPREVIEW (90) and LAYOUT_FRAGMENTPREVIEWFILE (97) differ only in word order
   * and belong to different layouts. If the constants in their two put lines were swapped, both
   * lookups would still succeed but return each other's value.
   */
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

  private static final int LAYOUT_FRAGMENTPREVIEWPDF = 100;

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

  private static final int LAYOUT_VIEWMEMBEREDITEMPTY = 150;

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

  private static final int LAYOUT_VIEWTASKADDLIMIT = 163;

  /**
   * The highest local ID, 164, equals the number of constants and the initial capacity of
   * layoutIdLookup. A new layout would take the next free value, 165, and also needs its own put
   * line in the static block. Without that line its constant is never returned by a lookup.
   */
  private static final int LAYOUT_VIEWTASKLIST = 164;

  /**
   * Keys are R.layout resource IDs and values are the local constants above. For example,
   * get(R.layout.activity_top) yields 33 and get(R.layout.view_task_list) yields 164. Values run
   * from 1 to 164 without gaps, so value minus 1 always falls in 0..163. The capacity of 164
   * matches the number of put calls below, so the backing arrays are sized once. It is only a
   * starting size: SparseIntArray grows when more keys are added, so going past it loses no
   * entries.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(164);

  static {
    // This block runs once, when the class is first initialized and before any code can read
    // layoutIdLookup, so the table is complete by the first lookup. SparseIntArray keeps its keys
    // sorted and finds them by binary search, so the order of these put calls does not change any
    // result. A second put with an existing key replaces the earlier value instead of adding an
    // entry. The layout IDs come from jp.ecstudio.chatworkandroid.R rather than this class's own
    // package, so every layout named here must exist in that R class or this file does not
    // compile.
    layoutIdLookup.put(R.layout.activity_contact_add, LAYOUT_ACTIVITYCONTACTADD);
    layoutIdLookup.put(R.layout.activity_contact_profile, LAYOUT_ACTIVITYCONTACTPROFILE);
    // activity_cw_live and activity_incoming_cw_live (value 8) are separate resources with
    // separate local IDs, 3 and 8.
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
    // The activity confirm layout maps to 17. The fragment layout with a similar name,
    // fragment_pass_code_settings_confirm, maps to 96 further down.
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
    // fragment_file_preview maps to 90. Do not confuse it with fragment_preview_file, which maps
    // to 97, or with activity_file_preview, which maps to 7.
    layoutIdLookup.put(R.layout.fragment_file_preview, LAYOUT_FRAGMENTFILEPREVIEW);
    layoutIdLookup.put(R.layout.fragment_mention_members, LAYOUT_FRAGMENTMENTIONMEMBERS);
    layoutIdLookup.put(R.layout.fragment_message_limitation_bottomsheet, LAYOUT_FRAGMENTMESSAGELIMITATIONBOTTOMSHEET);
    layoutIdLookup.put(R.layout.fragment_my_task_list, LAYOUT_FRAGMENTMYTASKLIST);
    layoutIdLookup.put(R.layout.fragment_pass_code_confirm, LAYOUT_FRAGMENTPASSCODECONFIRM);
    layoutIdLookup.put(R.layout.fragment_pass_code_settings, LAYOUT_FRAGMENTPASSCODESETTINGS);
    // This fragment layout maps to 96. The activity layout with the same suffix maps to 17 near
    // the top of the block.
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
    // view_empty and each view_empty_* layout are distinct resources, so each maps to its own ID,
    // from 141 through 148.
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
    // This is the last of 164 put calls, one for each local ID from 1 to 164. After this block,
    // any layout ID not listed here makes get return 0.
    layoutIdLookup.put(R.layout.view_task_list, LAYOUT_VIEWTASKLIST);
  }

}
