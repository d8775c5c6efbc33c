/*
 * Holds the task list pager and tab strip from the inflated layout as final fields, so fragments
 * reach them directly; the implementing subclass supplies both views and the binding component
 * through the constructor.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMyTaskListBinding extends ViewDataBinding {
    public final CwViewPager myTaskListPager;
    public final TabLayout taskListTabs;

    public FragmentMyTaskListBinding(View _root, CwViewPager myTaskListPager, TabLayout taskListTabs,
            Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.myTaskListPager = myTaskListPager;
        this.taskListTabs = taskListTabs;
    }

}
