// Stand-in for Firebase In-App Messaging's message action (firebase-inappmessaging, not served
// here): the action a clicked message hands its click listeners.
package com.google.firebase.inappmessaging.model;

public class Action {}
