/*
 * Carries user ids back from native code: the no-argument constructor starts empty, and native
 * code can build it from, or replace its contents with, a String array copied into a mutable list.
 */
package io.agora.rtm.internal;

import io.agora.common.internal.CalledByNative;

import java.util.ArrayList;
import java.util.Arrays;

public class UserList {

    public ArrayList<String> users;

    public UserList(){
        users = new ArrayList<String>();
    }

    @CalledByNative
    public UserList(String[] userList){
        users = new ArrayList<String>(Arrays.asList(userList));
    }

    @CalledByNative
    public void setUsers(String[] userList){
        users = new ArrayList<String>(Arrays.asList(userList));
    }
}
