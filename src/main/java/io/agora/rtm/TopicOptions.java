package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The opts of publishing topic messages.
 */
public class TopicOptions {
    /**
     * The userID array for who send topic messages.
     */
    private ArrayList<String> users;
    /**
     * Constructor of the class.
     */
    public TopicOptions() {
        // The user list starts empty rather than null.
        users = new ArrayList<>();
    }


    /**
     * Set users.
     *
     * @param users The userID array for who send topic messages.
     */
    public void setUsers(ArrayList<String> users) {
        // Keeps the caller's list itself, not a copy, so later changes to that list also show
        // here.
        this.users = users;
    }

    /**
     * Set users - alternate method for JNI wrapper.
     *
     * @param users The userID array for who send topic messages.
     */    
    @CalledByNative
    public void setUsers(String[] users) {
        // The array overload copies into a new list. A null array throws NullPointerException.
        this.users = new ArrayList<>(Arrays.asList(users));
    }
    /**
     * Get users.
     *
     * @return The userID array for who send topic messages.
     */
    @CalledByNative
    public ArrayList<String> getUsers() {
        return users;
    }
    @Override
    public String toString() {
        return "TopicOptions {"
            + "users: " + users
            + '}';
    }
}
