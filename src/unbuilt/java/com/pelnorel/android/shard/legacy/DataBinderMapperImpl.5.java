package com.pelnorel.android.shard.legacy;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import java.util.HashMap;

import jp.ecstudio.chatworkandroid.R;

/**
 * Resolves data-binding layouts by tag or by layout id. getLayoutId reads the static tag table
 * below, and c checks the root view's tag against INTERNAL_LAYOUT_ID_LOOKUP.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout resource id. Any value of 0 or less is treated as "not a data-bound layout" by
   * c. The 164 is only an initial capacity and does not limit how many entries the array can hold.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(164);

  /**
   * Returns null for an empty view array. Throws only when the layout id has a positive entry in
   * INTERNAL_LAYOUT_ID_LOOKUP and the first view has no tag.
   */
  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // Guards views[0] below: an empty array returns null before any indexing, so no
    // ArrayIndexOutOfBoundsException is raised.
    if(views.length == 0) {
      return null;
    }
    // SparseIntArray.get returns 0 for a key it does not hold, so a layout id missing from the
    // lookup skips the tag check below. Only a positive stored value counts as a hit.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      // The tag is read only after a positive lookup hit. An untagged root view then fails loudly
      // here instead of carrying on silently.
      if(tag == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives the same 0 result as an unknown tag. Callers cannot tell the two cases
    // apart, and 0 is never a real layout resource id.
    if (tag == null) {
      return 0;
    }
    // Lookup is an exact string match. The tag must include the folder prefix and the "_0" suffix
    // exactly as stored in sKeys.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Without it, an unknown tag would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tags to their layout resource ids.
  public abstract static class InnerLayoutIdLookup {
    /**
     * Initial capacity 168 is rounded up to 256 buckets. With the default 0.75 load factor the
     * resize threshold is 192, so the 168 tags below fit without rehashing. If more than 192 tags
     * are added, the map rehashes once during class initialization.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(168);

    static {
      // Each key has the form "<folder>/<layout name>_0", and its value is the R.layout id for
      // that name. A layout added without an entry here is reported as id 0 by getLayoutId.
      sKeys.put("layout/activity_contact_add_0", R.layout.activity_contact_add);
      sKeys.put("layout/activity_contact_profile_0", R.layout.activity_contact_profile);
      // A qualified folder and the plain folder are separate keys that resolve to the same layout
      // id. The same holds for cw_live_item, dialog_reaction_user_list and view_task_add_limit.
      // Removing either key makes getLayoutId return 0 for views tagged from that folder.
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
      sKeys.put("layout-vi/view_task_add_limit_0", R.layout.view_task_add_limit);
      sKeys.put("layout/view_task_add_limit_0", R.layout.view_task_add_limit);
      sKeys.put("layout/view_task_list_0", R.layout.view_task_list);
    }
  }
}
