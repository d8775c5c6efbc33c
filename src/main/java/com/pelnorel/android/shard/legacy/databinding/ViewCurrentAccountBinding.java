/*
 * Declares the views of one account entry as final fields: avatar, name, mail text, container and
 * divider. It also has a loginData field and an abstract setLoginData() that a concrete subclass
 * must implement. Nothing is observed, since the base constructor gets 0 slots.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.domain.model.LoginDataList;

/**
 * 現在のアカウント表示要素
 *
 */
public abstract class ViewCurrentAccountBinding extends ViewDataBinding {

    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView mailText;
    public final ConstraintLayout accountContainer;
    public final View divider;

    /**
     * Not assigned anywhere in this class. The abstract setLoginData() is where a subclass
     * receives the value.
     */
    public LoginDataList.LoginData loginData;

    /**
     * コンストラクタ
     * @param _bindingComponent _bindingComponent
     * @param _root _root
     * @param avatarImage avatarImage
     * @param nameText nameText
     * @param mailText mailText
     * @param accountContainer accountContainer
     * @param divider divider
     */
    public ViewCurrentAccountBinding(
            Object _bindingComponent,
            View _root,
            ImageView avatarImage,
            TextView nameText,
            TextView mailText,
            ConstraintLayout accountContainer,
            View divider) {
        // 0 observed slots, so no LiveData or observable is watched for this binding.
        super(_bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.mailText = mailText;
        this.accountContainer = accountContainer;
        this.divider = divider;
    }

    /**
     * setLoginData
     * @param loginData loginData
     */
    public abstract void setLoginData(LoginDataList.LoginData loginData);

}
