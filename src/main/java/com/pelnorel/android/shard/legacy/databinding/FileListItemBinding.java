/*
 * Declares a list item binding with final references to an ImageView, two TextViews and the
 * ConstraintLayout root, all filled by the subclass constructor. inflate builds the view tree from
 * R.layout.file_list_item with the library's default binding component, so callers get typed view
 * fields instead of looking views up by id. LOCAL_FIELD_COUNT of 0 agrees with the 0 passed to
 * super: no fields are observed.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class FileListItemBinding extends ViewDataBinding {

public static final int LOCAL_FIELD_COUNT;
static {
    LOCAL_FIELD_COUNT = 0;
}

public final ImageView icon;

public final TextView name;

public final TextView spec;

public final ConstraintLayout root;

public FileListItemBinding(Object _bindingComponent, View _root, ImageView icon, TextView name, TextView spec, ConstraintLayout root) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.name = name;
    this.spec = spec;
    this.root = root;
}

    public static FileListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FileListItemBinding>inflateInternal(inflater, R.layout.file_list_item, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
