package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

/**
 * Key-value pair of the state items.
 */
public class StateItem {
    /**
     * The key of the state item.
     */
    private String key;
    /**
     * The value of the state item.
     */
    private String value;
    /**
     * Constructor of the class.
     */
    public StateItem() {
        // Both fields start as empty strings rather than null.
        key = "";
        value = "";
    }

    /**
     * Alternative constructor from the JNI side.
     * @param key The key string.
     * @param value The value string.
     */
    @CalledByNative    
    public StateItem(String key, String value) {
        // Key and value are stored as given, so a null passed in stays null in the getters.
        this.key = key;
        this.value = value;
    }

    /**
     * Get the key value.
     * @return The key string value.
     */
    @CalledByNative    
    public String getKey() {
        return key;
    }

    /**
     * Get the value.
     * @return The value string. 
     */
    @CalledByNative    
    public String getValue() {
        return value;
    }

    /**
     * Set the key.
     * @param key The key string 
     */
    public void setKey(String key) {
        // Setters store the new value without any check.
        this.key = key;
    }

    /**
     * Set the value.
     * @param value The value string 
     */
    public void setValue(String value) {
        this.value = value;
    }   
    @Override    
    public String toString() {
        return "StateItem {"
            + "key: " + key
            + ", value: " + value
            + '}';
    }
}
