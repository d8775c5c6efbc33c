package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * User state of a specific user.
 */
public class UserState {
    /**
     * The user identifier for this state.
     */
    private String userId;
    /**
     * The list of StateItems.
     */
    private ArrayList<StateItem> states;
    /**
     * Constructor of the class.
     */
    public UserState() {
        // Only userId is set here. The states list stays null, so getStates returns null for an
        // object built this way.
        userId = "";
    }

    /**
     * Alternative constructor from the JNI side.
     * @param userId The user identifier.
     * @param items The array of StateItem objects.
     */
    @CalledByNative
    public UserState(String userId, StateItem[] items) {
        this.userId = userId;
        // The items array is copied into a new list. A null array throws NullPointerException.
        states = new ArrayList<>(Arrays.asList(items));
    }

    /**
     * Returns the internal list, not a copy.
     */
    public ArrayList<StateItem> getStates() {
        return states;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "UserState"
            + " {"
            + "userId: " + userId
            + ", states: " + states
            + '}';
    }
}
