/*
 * Holds the views of one assignee row. ButterKnife.bind looks them up once when the holder is
 * created, so getView can reuse them when rows are recycled.
 */
package com.pelnorel.android.shard.fragment.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import jp.ecstudio.chatworkandroid.R;

/**
 * 担当者の選択用アダプタのViewHolder.
 * butterknifeを使っているためコンパイルしないと自動生成されないので注意.
 */
public class TaskChargeSelectListAdapterViewHolder {

    /**
     * The owning adapter. The annotated view fields below are filled by ButterKnife.bind in the
     * constructor.
     */
    final TaskChargeSelectListAdapter adapter;

    /** アバター. */
    @Bind(R.id.list_person_avatar) ImageView avatar;

    /** 名前. */
    @Bind(R.id.list_person_name) TextView name;

    /** 所属部署. */
    @Bind(R.id.list_person_organization) TextView organization;

    /** 外部共有. */
    @Bind(R.id.list_person_outside) ImageView outside;

    /** 担当対象チェックボックス. */
    @Bind(R.id.list_person_check) CheckBox person;

    /** Constructor. */
    public TaskChargeSelectListAdapterViewHolder(final TaskChargeSelectListAdapter ad, final View view) {
        adapter = ad;
        ButterKnife.bind(this, view);
    }
}
