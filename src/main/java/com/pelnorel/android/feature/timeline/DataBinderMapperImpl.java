/*
 * Resolves data-binding objects for two bottom-sheet layouts, either by layout id or by tag name.
 * layoutIds turns a resource id into an index of 1 or 2. getDataBinder then compares the root
 * view's tag with that layout's expected string before building the matching binding class.
 * getLayoutId maps a tag string back to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup.
 */
package com.pelnorel.android.feature.timeline;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.feature.timeline.databinding.DialogMessageBottomSheetBindingImpl;
import com.pelnorel.android.feature.timeline.databinding.DialogMessageBottomSheetItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.ecstudio.chatworkandroid.R;

/**
 * Maps the two timeline layouts to their binding classes; other layouts go to the mapper listed in
 * collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
     * layout is not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.dialog_message_bottom_sheet, 1);
        layoutIds.put(R.layout.dialog_message_bottom_sheet_item, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The list holds exactly one other mapper, the base adapters one.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.dialog_message_bottom_sheet gives 1, while any other layout gives
        // 0 and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root view has no tag throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == 1) {
                // The tag must match this string exactly. A view tagged for the item layout but
                // passed with the sheet's id throws IllegalArgumentException.
                if (!"layout/dialog_message_bottom_sheet_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_message_bottom_sheet is invalid. Received: " + tag);
                }
                return new DialogMessageBottomSheetBindingImpl(view);
            }
            if (localizedLayoutId == 2) {
                if (!"layout/dialog_message_bottom_sheet_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_message_bottom_sheet_item is invalid. Received: " + tag);
                }
                return new DialogMessageBottomSheetItemBindingImpl(view);
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The array form never builds a binding. It returns null for an empty array, an unknown
        // layout, or a tagged first view, and throws only when the first view of a known layout
        // has no tag.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String str) {
        // Both a null name and an unknown name give 0, the same value used for "not handled".
        if (str == null) {
            return 0;
        }
        Integer num = InnerLayoutIdLookup.layoutNameIds.get(str);

        if (num != null) {
            return num;
        }
        return 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Only key 0 is stored, so any other id gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public abstract static class InnerLayoutIdLookup {
        /**
         * Sized for its two entries.
         */
        public static final HashMap<String, Integer> layoutNameIds = new HashMap<>(2);

        static {
            // Keys must match the tag strings checked in getDataBinder(), e.g.
            // layout/dialog_message_bottom_sheet_0 maps to that layout's id.
            layoutNameIds.put("layout/dialog_message_bottom_sheet_0", R.layout.dialog_message_bottom_sheet);
            layoutNameIds.put("layout/dialog_message_bottom_sheet_item_0", R.layout.dialog_message_bottom_sheet_item);
        }
    }

    public abstract static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // The single entry, id 0 mapped to "_all".
            sKeys.put(0, "_all");
        }
    }
}
