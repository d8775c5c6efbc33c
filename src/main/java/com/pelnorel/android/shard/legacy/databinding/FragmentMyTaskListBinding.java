/*
 * Holds the task list screen's pager and tab strip as public fields for direct access.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMyTaskListBinding extends ViewDataBinding {
    public final CwViewPager myTaskListPager;
    public final TabLayout taskListTabs;

    public FragmentMyTaskListBinding(View root, CwViewPager myTaskListPager,
            TabLayout taskListTabs, Object bindingComponent) {
        // Unlike the other bindings here, the binding component is the last parameter; the 0 means
        // no local fields are observed.
        super(bindingComponent, root, 0);
        this.myTaskListPager = myTaskListPager;
        this.taskListTabs = taskListTabs;
    }
}
