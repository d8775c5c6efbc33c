package com.pelnorel.android.feature.timeline;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.error.AppUtils;

import com.pelnorel.android.feature.timeline.databinding.DialogMessageBottomSheetBindingImpl;
import com.pelnorel.android.feature.timeline.databinding.DialogMessageBottomSheetItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.ecstudio.chatworkandroid.R;

/**
 * Maps the two timeline layouts to their binding classes; other layouts go to the mapper listed in
 * a().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout resource id to internal index; 0 means unknown, because SparseIntArray.get returns 0
     * for missing keys.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.dialog_message_bottom_sheet, 1);
        layoutIds.put(R.layout.dialog_message_bottom_sheet_item, 2);
    }

    @Override
    public final List a() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding b(int layoutId, View view) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // Only tagged root views can be bound, and the tag must name the exact layout variant.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == 1) {
                if (!"layout/dialog_message_bottom_sheet_0".equals(tag)) {
                    String concatObject = AppUtils.concat(tag, "The tag for dialog_message_bottom_sheet is invalid. Received: ");
                    throw new IllegalArgumentException(concatObject);
                }
                Object viewsWithIds = DialogMessageBottomSheetBindingImpl.viewsWithIds;
                Object[] bindings = ViewDataBinding.m(view, 2, null, DialogMessageBottomSheetBindingImpl.viewsWithIds);
                ListView listView = (ListView) bindings[1];
                DialogMessageBottomSheetBindingImpl binding = new DialogMessageBottomSheetBindingImpl(null, view, listView);
                // -1L sets every dirty bit, so the first pass rebinds all fields.
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.s(view);
                binding.k();
                return binding;
            }
            if (localizedLayoutId == 2) {
                if (!"layout/dialog_message_bottom_sheet_item_0".equals(tag)) {
                    String concatObject2 = AppUtils.concat(tag, "The tag for dialog_message_bottom_sheet_item is invalid. Received: ");
                    throw new IllegalArgumentException(concatObject2);
                }
                Object viewsWithIds = DialogMessageBottomSheetItemBindingImpl.viewsWithIds;
                Object[] bindings = ViewDataBinding.m(view, 3, null, DialogMessageBottomSheetItemBindingImpl.viewsWithIds);
                TextView textView = (TextView) bindings[2];
                ImageView imageView = (ImageView) bindings[1];
                DialogMessageBottomSheetItemBindingImpl binding = new DialogMessageBottomSheetItemBindingImpl(view, imageView,
                        textView, null);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.s(view);
                binding.k();
                return binding;
            }
        }
        // Unknown layout ids return null instead of throwing.
        return null;
    }

    @Override
    public final ViewDataBinding c(View[] views, int layoutId) {
        // Returns null for an empty array, an unknown layout, or a tagged first view; only an
        // untagged first view throws.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int d(String str) {
        // Null and unregistered names both map to 0.
        if (str == null) {
            return 0;
        }
        Integer num = (Integer) InnerLayoutIdLookup.layoutNameIds.get(str);

        if (num != null) {
            return num;
        }
        return 0;
    }

    public abstract static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> layoutNameIds = new HashMap<>(2);

        static {
            // Keys must match the tag strings checked in b(), e.g.
            // layout/dialog_message_bottom_sheet_0 maps to that layout's id.
            AppUtils.putIntPair(R.layout.dialog_message_bottom_sheet, layoutNameIds, "layout/dialog_message_bottom_sheet_0", R.layout.dialog_message_bottom_sheet_item, "layout/dialog_message_bottom_sheet_item_0");
        }
    }
}
