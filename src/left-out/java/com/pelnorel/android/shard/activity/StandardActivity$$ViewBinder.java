/*
 * Wires the activity's drawer layout, toolbar, category spinner and toolbar shadow from the given
 * source into the target's fields, failing through the finder when a required view is absent. It
 * also routes drawer-list item clicks to the target's selectDrawerItem, and unbind nulls the four
 * view fields again.
 */
package com.pelnorel.android.shard.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import jp.ecstudio.chatworkandroid.R;

public class StandardActivity$$ViewBinder<T extends StandardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.navigation_drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.navigation_drawer_layout, "field 'mDrawerLayout'");
    view = (View) finder.findRequiredView(source, R.id.standard_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.standard_toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.standard_spinner, "field 'mSpinner'");
    target.mSpinner = finder.castView(view, R.id.standard_spinner, "field 'mSpinner'");
    view = (View) finder.findRequiredView(source, R.id.standard_toolbar_shadow, "field 'mToolbarShadow'");
    target.mToolbarShadow = view;
    // The click position is forwarded unchanged, so it counts the header view that the activity
    // adds to this list: the first adapter row arrives as position 1.
    view = (View) finder.findRequiredView(source, R.id.navigation_drawer_list, "method 'selectDrawerItem'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new DrawerItemClickListener(target));
  }

  /**
   * Only the four view fields are cleared here; the click listener attached to the drawer list in
   * bind stays on the list.
   */
  @Override public void unbind(T target) {
    target.mDrawerLayout = null;
    target.mToolbar = null;
    target.mSpinner = null;
    target.mToolbarShadow = null;
  }

  public class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    private T target;

    public DrawerItemClickListener(T target) {
      this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Only the position is passed on; parent, view and id are dropped.
      target.selectDrawerItem(position);
    }
  }
}
