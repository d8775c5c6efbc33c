package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A snapshot of user states.
 */
public class SnapshotInfo {
    /**
     * The list of user states.
     */
    private ArrayList<UserState> userStateList;
    /**
     * Constructor of the class.
     */
    public SnapshotInfo() {
        // The list stays null here, so getUserStateList returns null until the snapshot is built
        // from the native side.
        userStateList = null;
    }

    /**
     * Alternative constructor from the JNI side.
     * @param userStateList The array of UserState objects.
     */
    @CalledByNative
    public SnapshotInfo(UserState[] userStateList) {
        // The array is copied into a new mutable list. A null array throws NullPointerException in
        // Arrays.asList.
        this.userStateList = new ArrayList<>(Arrays.asList(userStateList));
    }

    /**
     * Get the userStateList array.
     * @return array of UserState objects.
     */
    public ArrayList<UserState> getUserStateList() {
        // Returns the internal list itself, so changes made by the caller alter this snapshot.
        return userStateList;
    }
    @Override
    public String toString() {
        return "SnapshotInfo"
            + " {"
            + "userStateList: " + userStateList
            + '}';
    }
}
