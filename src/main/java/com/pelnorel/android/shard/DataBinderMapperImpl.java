/*
 * Maps this module's data-binding layouts to their binding classes. getDataBinder turns a layout
 * resource id into a small local id through layoutIds, checks the root view's tag, and builds the
 * matching binding implementation. getLayoutId goes the other way, from a tag string to a resource
 * id, through InnerLayoutIdLookup. convertBrIdToString maps two ints, BR._all and BR.viewModel, to
 * the strings "_all" and "viewModel". collectDependencies returns two further mappers: the base
 * adapters one and the one in the legacy package.
 */
package com.pelnorel.android.shard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.databinding.ActivityLoginBindingImpl;
import com.pelnorel.android.shard.databinding.ActivityRegisterBindingImpl;
import com.pelnorel.android.shard.databinding.ActivitySamlLoginBindingImpl;
import com.pelnorel.android.shard.databinding.ActivityTwoStepAuthBindingImpl;
import com.pelnorel.android.shard.databinding.DialogPushMigrationBindingImpl;
import com.pelnorel.android.shard.databinding.DialogPushMigrationItemBindingImpl;
import com.pelnorel.android.shard.databinding.DialogReactionMenuBindingImpl;
import com.pelnorel.android.shard.databinding.DialogReactionMenuBindingLandImpl;
import com.pelnorel.android.shard.databinding.DialogReactionMenuItemBindingImpl;
import com.pelnorel.android.shard.databinding.FragmentEmoticonSelectBindingImpl;
import com.pelnorel.android.shard.databinding.FragmentEmoticonSelectItemBindingImpl;
import com.pelnorel.android.shard.databinding.FragmentTwoStepAuthBackupCodeBindingImpl;
import com.pelnorel.android.shard.databinding.FragmentTwoStepAuthCodeBindingImpl;
import com.pelnorel.android.shard.databinding.FragmentTwoStepAuthEmailCodeBindingImpl;
import com.pelnorel.android.shard.databinding.FragmentTwoStepAuthReservePhoneSendBindingImpl;
import com.pelnorel.android.shard.databinding.LoginErrorBindingImpl;
import com.pelnorel.android.shard.databinding.RegisterErrorBindingImpl;
import com.pelnorel.android.shard.databinding.SharePelnorelIdHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.ecstudio.chatworkandroid.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 17. Zero is left unused because SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder reads 0 as "not mapped".
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYREGISTER = 2;

  private static final int LAYOUT_ACTIVITYSAMLLOGIN = 3;

  private static final int LAYOUT_ACTIVITYTWOSTEPAUTH = 4;

  private static final int LAYOUT_DIALOGPUSHMIGRATION = 5;

  private static final int LAYOUT_DIALOGPUSHMIGRATIONITEM = 6;

  private static final int LAYOUT_DIALOGREACTIONMENU = 7;

  private static final int LAYOUT_DIALOGREACTIONMENUITEM = 8;

  private static final int LAYOUT_FRAGMENTEMOTICONSELECT = 9;

  private static final int LAYOUT_FRAGMENTEMOTICONSELECTITEM = 10;

  private static final int LAYOUT_FRAGMENTTWOSTEPAUTHBACKUPCODE = 11;

  private static final int LAYOUT_FRAGMENTTWOSTEPAUTHCODE = 12;

  private static final int LAYOUT_FRAGMENTTWOSTEPAUTHEMAILCODE = 13;

  private static final int LAYOUT_FRAGMENTTWOSTEPAUTHRESERVEPHONESEND = 14;

  private static final int LAYOUT_LOGINERROR = 15;

  private static final int LAYOUT_REGISTERERROR = 16;

  private static final int LAYOUT_SHAREPELNORELIDHEADER = 17;

  /**
   * Layout resource id to local id. For an id that is not mapped, get() yields 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(17);

  static {
    // Filled once when the class loads. Each of the 17 layouts gets its own local id, so the
    // switch in getDataBinder matches exactly one case.
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    layoutIds.put(R.layout.activity_saml_login, LAYOUT_ACTIVITYSAMLLOGIN);
    layoutIds.put(R.layout.activity_two_step_auth, LAYOUT_ACTIVITYTWOSTEPAUTH);
    layoutIds.put(R.layout.dialog_push_migration, LAYOUT_DIALOGPUSHMIGRATION);
    layoutIds.put(R.layout.dialog_push_migration_item, LAYOUT_DIALOGPUSHMIGRATIONITEM);
    layoutIds.put(R.layout.dialog_reaction_menu, LAYOUT_DIALOGREACTIONMENU);
    layoutIds.put(R.layout.dialog_reaction_menu_item, LAYOUT_DIALOGREACTIONMENUITEM);
    layoutIds.put(R.layout.fragment_emoticon_select, LAYOUT_FRAGMENTEMOTICONSELECT);
    layoutIds.put(R.layout.fragment_emoticon_select_item, LAYOUT_FRAGMENTEMOTICONSELECTITEM);
    layoutIds.put(R.layout.fragment_two_step_auth_backup_code, LAYOUT_FRAGMENTTWOSTEPAUTHBACKUPCODE);
    layoutIds.put(R.layout.fragment_two_step_auth_code, LAYOUT_FRAGMENTTWOSTEPAUTHCODE);
    layoutIds.put(R.layout.fragment_two_step_auth_email_code, LAYOUT_FRAGMENTTWOSTEPAUTHEMAILCODE);
    layoutIds.put(R.layout.fragment_two_step_auth_reserve_phone_send, LAYOUT_FRAGMENTTWOSTEPAUTHRESERVEPHONESEND);
    layoutIds.put(R.layout.login_error, LAYOUT_LOGINERROR);
    layoutIds.put(R.layout.register_error, LAYOUT_REGISTERERROR);
    layoutIds.put(R.layout.share_pelnorel_id_header, LAYOUT_SHAREPELNORELIDHEADER);
  }

  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a single-root layout. The layout id selects the case, and the root
   * view's tag must name that layout or the call throws. Ids this mapper does not know return null
   * rather than throwing.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.login_error gives 15 and reaches the LAYOUT_LOGINERROR case, while a
    // layout id from another module gives 0 and goes straight to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only ids mapped to a positive value require a tagged view; the tag must name the layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a mapped layout, an untagged root is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYLOGIN:
          // The tag string holds the layout folder and a trailing index. Any other tag, such as
          // one from a different layout, throws IllegalArgumentException with the tag it received.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYREGISTER:
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYSAMLLOGIN:
          if ("layout/activity_saml_login_0".equals(tag)) {
            return new ActivitySamlLoginBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_saml_login is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYTWOSTEPAUTH:
          if ("layout/activity_two_step_auth_0".equals(tag)) {
            return new ActivityTwoStepAuthBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_two_step_auth is invalid. Received: " + tag);
        case LAYOUT_DIALOGPUSHMIGRATION:
          if ("layout/dialog_push_migration_0".equals(tag)) {
            return new DialogPushMigrationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_push_migration is invalid. Received: " + tag);
        case LAYOUT_DIALOGPUSHMIGRATIONITEM:
          if ("layout/dialog_push_migration_item_0".equals(tag)) {
            return new DialogPushMigrationItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_push_migration_item is invalid. Received: " + tag);
        case LAYOUT_DIALOGREACTIONMENU:
          // dialog_reaction_menu has a landscape variant with its own binding class. The
          // layout-land tag is tested first, and both tags share local id 7.
          if ("layout-land/dialog_reaction_menu_0".equals(tag)) {
            return new DialogReactionMenuBindingLandImpl(view, component);
          }
          if ("layout/dialog_reaction_menu_0".equals(tag)) {
            return new DialogReactionMenuBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_reaction_menu is invalid. Received: " + tag);
        case LAYOUT_DIALOGREACTIONMENUITEM:
          if ("layout/dialog_reaction_menu_item_0".equals(tag)) {
            return new DialogReactionMenuItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_reaction_menu_item is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTEMOTICONSELECT:
          if ("layout/fragment_emoticon_select_0".equals(tag)) {
            return new FragmentEmoticonSelectBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_emoticon_select is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTEMOTICONSELECTITEM:
          if ("layout/fragment_emoticon_select_item_0".equals(tag)) {
            return new FragmentEmoticonSelectItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_emoticon_select_item is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTTWOSTEPAUTHBACKUPCODE:
          if ("layout/fragment_two_step_auth_backup_code_0".equals(tag)) {
            return new FragmentTwoStepAuthBackupCodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_two_step_auth_backup_code is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTTWOSTEPAUTHCODE:
          if ("layout/fragment_two_step_auth_code_0".equals(tag)) {
            return new FragmentTwoStepAuthCodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_two_step_auth_code is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTTWOSTEPAUTHEMAILCODE:
          if ("layout/fragment_two_step_auth_email_code_0".equals(tag)) {
            return new FragmentTwoStepAuthEmailCodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_two_step_auth_email_code is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTTWOSTEPAUTHRESERVEPHONESEND:
          if ("layout/fragment_two_step_auth_reserve_phone_send_0".equals(tag)) {
            return new FragmentTwoStepAuthReservePhoneSendBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_two_step_auth_reserve_phone_send is invalid. Received: " + tag);
        case LAYOUT_LOGINERROR:
          if ("layout/login_error_0".equals(tag)) {
            return new LoginErrorBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for login_error is invalid. Received: " + tag);
        case LAYOUT_REGISTERERROR:
          if ("layout/register_error_0".equals(tag)) {
            return new RegisterErrorBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for register_error is invalid. Received: " + tag);
        case LAYOUT_SHAREPELNORELIDHEADER:
          if ("layout/share_pelnorel_id_header_0".equals(tag)) {
            return new SharePelnorelIdHeaderBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for share_pelnorel_id_header is invalid. Received: " + tag);
      }
    }
    // Reached when the layout id maps to 0, which covers every id outside the 17 in layoutIds.
    return null;
  }

  /**
   * Multi-root variant. After the tag check on the first view, every path returns null, because no
   * case here builds a binding from several roots.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] is never read out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to a layout resource id. Null and unknown tags both give
   * 0, the same not-found value that layoutIds uses.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout-land/dialog_reaction_menu_0" and "layout/dialog_reaction_menu_0" both
    // return R.layout.dialog_reaction_menu.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any int other than the two stored gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. This class does not list itself.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelnorel.android.shard.legacy.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder whose map is filled when the class is first used, which happens on the first
   * getLayoutId call with a non-null tag.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * There are 18 entries for 17 layouts because dialog_reaction_menu has a portrait tag and a
     * landscape tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_saml_login_0", R.layout.activity_saml_login);
      sKeys.put("layout/activity_two_step_auth_0", R.layout.activity_two_step_auth);
      sKeys.put("layout/dialog_push_migration_0", R.layout.dialog_push_migration);
      sKeys.put("layout/dialog_push_migration_item_0", R.layout.dialog_push_migration_item);
      sKeys.put("layout-land/dialog_reaction_menu_0", R.layout.dialog_reaction_menu);
      sKeys.put("layout/dialog_reaction_menu_0", R.layout.dialog_reaction_menu);
      sKeys.put("layout/dialog_reaction_menu_item_0", R.layout.dialog_reaction_menu_item);
      sKeys.put("layout/fragment_emoticon_select_0", R.layout.fragment_emoticon_select);
      sKeys.put("layout/fragment_emoticon_select_item_0", R.layout.fragment_emoticon_select_item);
      sKeys.put("layout/fragment_two_step_auth_backup_code_0", R.layout.fragment_two_step_auth_backup_code);
      sKeys.put("layout/fragment_two_step_auth_code_0", R.layout.fragment_two_step_auth_code);
      sKeys.put("layout/fragment_two_step_auth_email_code_0", R.layout.fragment_two_step_auth_email_code);
      sKeys.put("layout/fragment_two_step_auth_reserve_phone_send_0", R.layout.fragment_two_step_auth_reserve_phone_send);
      sKeys.put("layout/login_error_0", R.layout.login_error);
      sKeys.put("layout/register_error_0", R.layout.register_error);
      sKeys.put("layout/share_pelnorel_id_header_0", R.layout.share_pelnorel_id_header);
    }
  }

  public abstract static class InnerBrLookup {
    /**
     * Holds two entries, keyed by BR._all and BR.viewModel, and is read only by
     * convertBrIdToString.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }
}
