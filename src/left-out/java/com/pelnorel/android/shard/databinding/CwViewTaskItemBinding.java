/*
 * Holds public final references to the twenty-two views of a task item under a root LinearLayout.
 * These are the wrappers, avatars and names for the room, the assignee and the assigner, a limit
 * label, a tool row with four icon images and two status buttons. The constructor only stores each
 * argument in the field of the same name and passes 0, the root and the component object up to
 * ViewDataBinding. No view is looked up or checked here, so a subclass must supply all of them.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

public abstract class CwViewTaskItemBinding extends ViewDataBinding {
    public final FlexboxLayout assignRoom;
    public final TextView assignRoomName;
    public final TextView assignee;
    public final TextView assigneeName;
    public final FlexboxLayout assigneeWrapper;
    public final TextView assigner;
    public final TextView assignerName;
    public final FlexboxLayout assignerWrapper;
    public final FlexboxLayout body;
    public final TextView limit;
    public final LinearLayout target;
    public final FlexboxLayout tools;
    public final ImageView toolsChat;
    public final ImageView toolsDelete;
    public final ImageView toolsEdit;
    public final ImageView toolsInfo;
    public final MaterialButton statusDoneButton;
    public final MaterialButton statusOpenButton;
    /**
     * Index 0 is the slot the root layout is read from in the Impl. It is set in the static block
     * and can be read without an instance.
     */
    public static final int rootIndex;

    static {
        rootIndex = 0;
    }

    public final LinearLayout rootLayout;
    public final ImageView assignRoomAvatar;
    public final ImageView assigneeAvatar;
    public final ImageView assignerAvatar;

    /**
     * Parameter order differs from field declaration order, since each avatar sits next to its
     * name here. Callers must pass arguments in exactly this order: several neighbours share a
     * type, such as the four tool ImageViews, and a swap would compile without error.
     */
    public CwViewTaskItemBinding(final Object bindingComponent, final View root, final FlexboxLayout assignRoom, final ImageView assignRoomAvatar, final TextView assignRoomName, final TextView assignee, final ImageView assigneeAvatar, final TextView assigneeName, final FlexboxLayout assigneeWrapper, final TextView assigner, final ImageView assignerAvatar, final TextView assignerName, final FlexboxLayout assignerWrapper, final FlexboxLayout body, final TextView limit, final LinearLayout target, final FlexboxLayout tools, final ImageView toolsChat, final ImageView toolsDelete, final ImageView toolsEdit, final ImageView toolsInfo, final MaterialButton statusDoneButton, final MaterialButton statusOpenButton, final LinearLayout rootLayout) {
        super(0, root, bindingComponent);
        this.assignRoom = assignRoom;
        this.assignRoomAvatar = assignRoomAvatar;
        this.assignRoomName = assignRoomName;
        this.assignee = assignee;
        this.assigneeAvatar = assigneeAvatar;
        this.assigneeName = assigneeName;
        this.assigneeWrapper = assigneeWrapper;
        this.assigner = assigner;
        this.assignerAvatar = assignerAvatar;
        this.assignerName = assignerName;
        this.assignerWrapper = assignerWrapper;
        this.body = body;
        this.limit = limit;
        this.target = target;
        this.tools = tools;
        this.toolsChat = toolsChat;
        this.toolsDelete = toolsDelete;
        this.toolsEdit = toolsEdit;
        this.toolsInfo = toolsInfo;
        this.statusDoneButton = statusDoneButton;
        this.statusOpenButton = statusOpenButton;
        this.rootLayout = rootLayout;
    }
}
