/*
 * Declares the callbacks that native code invokes, as the @CalledByNative marks show, to deliver
 * request results and asynchronous events to Java. Every method named as a result except
 * onLoginResult takes the requestId of the request it answers and an int errorCode. The lock and
 * presence wrappers use ids of this kind as keys when they park a ResultCallback in the client's
 * maps, so an implementation can look a callback up by id. Event methods such as onMessageEvent,
 * onPresenceEvent, onTopicEvent, onStorageEvent and onLockEvent carry a single event object and no
 * request id.
 */
package io.agora.rtm.internal;

import io.agora.common.internal.CalledByNative;
import io.agora.rtm.ChannelInfo;
import io.agora.rtm.LockDetail;
import io.agora.rtm.LockEvent;
import io.agora.rtm.MessageEvent;
import io.agora.rtm.PresenceEvent;
import io.agora.rtm.StorageEvent;
import io.agora.rtm.TopicEvent;
import io.agora.rtm.UserState;

interface IRtmEventHandler {
	@CalledByNative
	void onLoginResult(int errorCode);
	@CalledByNative
	void onPublishResult(long requestId, int errorCode);
	@CalledByNative
	void onSubscribeResult(long requestId, int errorCode);
	/**
	 * Carries per-topic outcomes in succeedTopics and failedTopics as well as one errorCode for
	 * the whole request.
	 */
	@CalledByNative
	void onSubscribeTopicResult(long requestId, String[] succeedTopics, String[] failedTopics,
								int errorCode);
	@CalledByNative
	void onJoinTopicResult(long requestId, int errorCode);
	@CalledByNative
	void onLeaveTopicResult(long requestId, int errorCode);
	@CalledByNative
	void onPresenceSetStateResult(long requestId, int errorCode);
	@CalledByNative
	void onPresenceGetStateResult(long requestId, UserState userState, int errorCode);
	@CalledByNative
	void onPresenceRemoveStateResult(long requestId, int errorCode);
	/**
	 * Carries the matching user states plus a long totalCount and a nextPage string.
	 */
	@CalledByNative
	void onWhoNowResult(long requestId, UserState[] userStates, long totalCount,
						String nextPage, int errorCode);
	@CalledByNative
	void onWhereNowResult(long requestId, ChannelInfo[] channelInfos, long totalCount, int errorCode);
	@CalledByNative
	void onGetUserChannelsResult(long requestId, ChannelInfo[] channelInfos, long totalCount,
								 int errorCode);
	@CalledByNative
	void onMessageEvent(MessageEvent event);
	@CalledByNative
	void onPresenceEvent(PresenceEvent event);
	@CalledByNative
	void onTopicEvent(TopicEvent event);
	@CalledByNative
	void onGetChannelMetadataResult(long requestId, long ts, int errorCode);
	@CalledByNative
	void onRemoveChannelMetadataResult(long requestId, int errorCode);
	@CalledByNative
	void onSetChannelMetadataResult(long requestId, int errorCode);
	@CalledByNative
	void onUpdateChannelMetadataResult(long requestId, int errorCode);
	@CalledByNative
	void onJoinResult(long requestId, int errorCode);
	@CalledByNative
	void onLeaveResult(long requestId, int errorCode);
	/**
	 * Not tied to a request id; state and reason arrive as raw ints for a named channel.
	 */
	@CalledByNative
	void onConnectionStateChanged(String channelName, int state, int reason);
	/**
	 * Has the same shape as onWhoNowResult: user states, a count and a nextPage string.
	 */
	@CalledByNative
	void onGetOnlineUsersResult(long requestId, UserState[] userStates, long count,
								String nextPage, int errorCode);
	@CalledByNative
	void onStorageEvent(StorageEvent event);
	@CalledByNative
	void onGetUserMetadataResult(long requestId, long ts, int errorCode);
	@CalledByNative
	void onRemoveUserMetadataResult(long requestId, int errorCode);
	@CalledByNative
	void onSetUserMetadataResult(long requestId, int errorCode);
	@CalledByNative
	void onSubscribeUserMetadataResult(long requestId, int errorCode);
	@CalledByNative
	void onUpdateUserMetadataResult(long requestId, int errorCode);
	@CalledByNative
	void onLockEvent(LockEvent event);
	@CalledByNative
	void onGetLocksResult(long requestId, LockDetail[] lockDetails, int errorCode);
	@CalledByNative
	void onSetLockResult(long requestId, int errorCode);
	/**
	 * Unlike the other lock results, it also carries the lock name.
	 */
	@CalledByNative
	void onAcquireLockResult(long requestId, String lockName, int errorCode);
	@CalledByNative
	void onReleaseLockResult(long requestId, int errorCode);
	@CalledByNative
	void onRevokeLockResult(long requestId, int errorCode);
	@CalledByNative
	void onRemoveLockResult(long requestId, int errorCode);
	/**
	 * Carries only a channel name, with no request id or error code.
	 */
	@CalledByNative
	void onTokenPrivilegeWillExpire(String channelName);
}
