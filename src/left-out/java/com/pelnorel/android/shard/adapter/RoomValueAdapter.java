/*
 * Turns a list of Room objects into room list rows. For each position, getView first copies seven
 * of the room's properties into id-keyed sets. It then reads those sets back to choose the avatar
 * shape, badge visibility, name weight, organization line and icons. Rows are reused through a
 * view holder kept in the row's tag, so every branch sets both the shown and the hidden state. The
 * sets are shared across all calls, and each call overwrites only the entries for the room being
 * drawn.
 */
package com.pelnorel.android.shard.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelnorel.android.shard.CWApplication;
import com.pelnorel.android.shard.helper.CircleTransform;
import com.pelnorel.android.shard.helper.RoundedCornersTransformation;
import com.pelnorel.android.domain.model.Room;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.HashSet;
import java.util.List;

import jp.ecstudio.chatworkandroid.R;

public final class RoomValueAdapter extends ArrayAdapter<Room> {

    private LayoutInflater layoutInflater;

    /**
     * Each set holds the ids of rooms whose last drawn Room had the matching property. getView
     * updates a room's entries before reading them, so the values it reads always match the Room
     * being drawn.
     */
    private HashSet<Long> outsideRooms, pinnedRooms, directRooms, noUnreadRooms, noMentionRooms, noTaskRooms, flaggedRooms;

    public RoomValueAdapter(Context context, List<Room> rooms) {
        // Resource id 0 is never used for inflation, since getView inflates its own row layout.
        super(context, 0, rooms);

        // The list size only sets the initial capacity; the sets still grow if more rooms are
        // drawn later.
        int roomSize = rooms.size();
        this.layoutInflater = LayoutInflater.from(context);
        this.outsideRooms = new HashSet<>(roomSize);
        this.pinnedRooms = new HashSet<>(roomSize);
        this.directRooms = new HashSet<>(roomSize);
        this.noUnreadRooms = new HashSet<>(roomSize);
        this.noMentionRooms = new HashSet<>(roomSize);
        this.noTaskRooms = new HashSet<>(roomSize);
        this.flaggedRooms = new HashSet<>(roomSize);
    }

    @Override
    public final View getView(final int position, View row, ViewGroup parent) {
        // get data from current position
        final Room room = this.getItem(position);

        // cache some flags for use below
        final long roomId = room.id;
        if (room.outside) {
            this.outsideRooms.add(roomId);
        } else {
            this.outsideRooms.remove(roomId);
        }
        if (room.pinned) {
            this.pinnedRooms.add(roomId);
        } else {
            this.pinnedRooms.remove(roomId);
        }
        // roomType 0 puts the room in directRooms. That gives it a rounded-square avatar and
        // always hides the organization line.
        if (room.roomType == 0) {
            this.directRooms.add(roomId);
        } else {
            this.directRooms.remove(roomId);
        }
        if (room.unreadCount == 0) {
            this.noUnreadRooms.add(roomId);
        } else {
            this.noUnreadRooms.remove(roomId);
        }
        if (room.mentionCount == 0) {
            this.noMentionRooms.add(roomId);
        } else {
            this.noMentionRooms.remove(roomId);
        }
        if (room.taskCount == 0) {
            this.noTaskRooms.add(roomId);
        } else {
            this.noTaskRooms.remove(roomId);
        }
        if (room.flagged) {
            this.flaggedRooms.add(roomId);
        } else {
            this.flaggedRooms.remove(roomId);
        }

        // some preparation before drawing view
        final RoomValueAdapter$RoomViewHolder viewHolder;
        // A new row is inflated with attachToRoot false, which leaves attaching it to the
        // ListView. A recycled row is assumed to carry the holder that this branch stored in its
        // tag.
        if (row == null) {
            row = this.layoutInflater.inflate(R.layout.fragment_room_list_row, parent, false);
            viewHolder = new RoomValueAdapter$RoomViewHolder(row);

            row.setTag(viewHolder);
        } else {
            viewHolder = (RoomValueAdapter$RoomViewHolder) row.getTag();
        }

        // avatar
        RequestCreator creator = Picasso.with(CWApplication.getAppContext())
                .load(room.iconUrl)
                .a(R.drawable.ico_group)
                .a();
        // Shape choice: a flagged direct room gets rounded corners of 8, an unflagged direct room
        // gets corners of 4, and any other room gets a circle.
        if (this.directRooms.contains(roomId)) {
            if (this.flaggedRooms.contains(roomId)) {
                creator.transform(new RoundedCornersTransformation(8));
            } else {
                creator.transform(new RoundedCornersTransformation(4));
            }
        } else {
            creator.transform(new CircleTransform());
        }
        creator.into(viewHolder.roomAvatar, null);

        // cache room id
        viewHolder.roomId = roomId;

        // room name
        viewHolder.nameField.setText(room.name);
        // Example: unreadCount 3 shows the badge with the text 3 and makes the name bold.
        // unreadCount 0 hides both views and sets normal weight, which undoes whatever a recycled
        // row last showed.
        if (this.noUnreadRooms.contains(roomId)) {
            viewHolder.unreadCountIcon.setVisibility(View.GONE);
            viewHolder.unreadCount.setVisibility(View.GONE);
            viewHolder.nameField.setTypeface(null, Typeface.NORMAL);
        } else {
            viewHolder.unreadCountIcon.setVisibility(View.VISIBLE);
            viewHolder.unreadCount.setVisibility(View.VISIBLE);
            viewHolder.unreadCount.setText(String.valueOf(room.unreadCount));
            viewHolder.nameField.setTypeface(null, Typeface.BOLD);
        }

        if (this.noMentionRooms.contains(roomId)) {
            viewHolder.mentionCountIcon.setVisibility(View.GONE);
            viewHolder.mentionCount.setVisibility(View.GONE);
        } else {
            viewHolder.mentionCountIcon.setVisibility(View.VISIBLE);
            viewHolder.mentionCount.setVisibility(View.VISIBLE);
            viewHolder.mentionCount.setText(String.valueOf(room.mentionCount));
        }

        if (this.noTaskRooms.contains(roomId)) {
            viewHolder.myTaskCountIcon.setVisibility(View.GONE);
            viewHolder.myTaskCount.setVisibility(View.GONE);
        } else {
            viewHolder.myTaskCountIcon.setVisibility(View.VISIBLE);
            viewHolder.myTaskCount.setVisibility(View.VISIBLE);
            viewHolder.myTaskCount.setText(String.valueOf(room.taskCount));
        }

        // organization name
        String orgName = (room.organizationName + " " + room.departmentName).trim();
        // hasBadge is true when at least one of the three counts is non-zero.
        boolean hasBadge = this.noUnreadRooms.contains(roomId) &&
                this.noMentionRooms.contains(roomId) &&
                this.noTaskRooms.contains(roomId) ? false : true;
        // Example: a group room with organizationName Sales, an empty departmentName and all
        // counts 0 gives orgName Sales, which is shown. Any badge, a direct room or an empty
        // trimmed name hides the line.
        if (!this.directRooms.contains(roomId) && !orgName.isEmpty() && !hasBadge) {
            viewHolder.orgNameField.setText(orgName);
            viewHolder.orgNameField.setVisibility(View.VISIBLE);
        } else {
            viewHolder.orgNameField.setVisibility(View.GONE);
        }

        // icons
        if (this.outsideRooms.contains(roomId)) {
            // INVISIBLE keeps the icon's layout space, so rows lay out alike whether or not they
            // show the outside icon.
            viewHolder.outsideIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.outsideIcon.setVisibility(View.INVISIBLE);
        }

        // The pin image follows the Room's pinned flag as of this draw.
        if (this.pinnedRooms.contains(roomId)) {
            viewHolder.pinIcon.setImageResource(R.drawable.ic_pin_on);
        } else {
            viewHolder.pinIcon.setImageResource(R.drawable.ic_pin_off);
        }

        return row;
    }
}
