package com.pelnorel.android.shard.ui.image

import androidx.annotation.DrawableRes
import jp.ecstudio.chatworkandroid.R

/**
 * File kinds whose icon FileIconResourceProvider looks up through resId rather than naming the
 * drawable directly; each kind has its own icon.
 */
enum class FileIconResourceType(@DrawableRes val resId: Int) {
    ANDROID(R.drawable.ic_file_android_e_vector),
    ARCHIVE(R.drawable.ic_file_archive_e_vector),
    CONFIG(R.drawable.ic_file_config_e_vector),
    CSV(R.drawable.ic_file_csv_e_vector),
    DATA(R.drawable.ic_file_data_e_vector),
    DRAW(R.drawable.ic_file_draw_e_vector),
    IOS(R.drawable.ic_file_ios_e_vector),
    JAVA(R.drawable.ic_file_java_e_vector),
    MAIL(R.drawable.ic_file_mail_e_vector),
    MINDMAP(R.drawable.ic_file_mindmap_e_vector),
    PACKAGE(R.drawable.ic_file_package_e_vector),
    PHP(R.drawable.ic_file_php_e_vector),
    SCRIPT(R.drawable.ic_file_script_e_vector),
    SECURITY(R.drawable.ic_file_security_e_vector),
}
