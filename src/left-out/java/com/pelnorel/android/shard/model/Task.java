/*
 * Holds one task and converts it between four forms: a database cursor row, a server JSON object,
 * a Parcel, and ContentValues for storage. fetchMyTasks sends a single batch request that carries
 * two sub-requests. It builds a MyTasks from their two results, keyed by task id. compareByLimit
 * orders tasks by time limit, then by whether the current account is the assignee, then by id.
 */
package com.pelnorel.android.shard.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorel.android.shard.api.ApiClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

public class Task extends BaseModel implements Parcelable {

  private static final String TAG = Task.class.getSimpleName();

  /**
   * Reads columns by position, so the query that produced the cursor must return them in exactly
   * this order, index 0 through 13. Integer flags count as true only when they equal 1, so a
   * stored 2 reads as false.
   */
  public static Task fromCursor(Cursor cursor) {
    Task task = new Task();
    task.id = cursor.getLong(0);
    task.text = cursor.getString(1);
    task.updatedAt = cursor.getLong(2);
    task.relatedIds = parseIdSet(cursor.getString(3));
    task.done = cursor.getInt(4) == 1;
    task.doneTime = cursor.getString(5);
    task.deleted = cursor.getInt(6) == 1;
    task.createdAt = cursor.getString(7);
    task.roomId = cursor.getLong(8);
    task.chatId = cursor.getLong(9);
    task.assigneeId = cursor.getLong(10);
    task.assignerId = cursor.getLong(11);
    task.status = cursor.getString(12);
    task.limitTime = cursor.getLong(13);
    return task;
  }

  public long chatId;
  public long assigneeId;
  public long assignerId;
  public String status;
  public long limitTime;

  public Task() {
    super();
  }

  /**
   * Each numeric field accepts either a JSON number or a numeric string such as "42". The keys id,
   * rid, cid, aid, bid and lt must be present, because a missing one leaves the element null and
   * the getAsLong call then throws. tn and st fall back to an empty string.
   */
  public Task(com.google.gson.JsonObject json) {

    com.google.gson.JsonElement jsonId = json.get("id");
    com.google.gson.JsonElement jsonRoomId = json.get("rid");
    com.google.gson.JsonElement jsonAssignerId = json.get("cid");
    com.google.gson.JsonElement jsonAssigneeId = json.get("aid");
    com.google.gson.JsonElement jsonChatId = json.get("bid");
    com.google.gson.JsonElement jsonTimeLimit = json.get("lt");

    this.id = (jsonId != null && jsonId instanceof com.google.gson.JsonPrimitive && ((com.google.gson.JsonPrimitive) jsonId).getAsJsonPrimitive().isString()) ? Long.parseLong(jsonId.getAsString()) : jsonId.getAsLong();
    this.text = (json.has("tn")) ? json.get("tn").getAsString() : "";
    this.roomId = (jsonRoomId != null && jsonRoomId instanceof com.google.gson.JsonPrimitive && ((com.google.gson.JsonPrimitive) jsonRoomId).getAsJsonPrimitive().isString()) ? Long.parseLong(jsonRoomId.getAsString()) : jsonRoomId.getAsLong();
    this.chatId = (jsonAssignerId != null && jsonAssignerId instanceof com.google.gson.JsonPrimitive && ((com.google.gson.JsonPrimitive) jsonAssignerId).getAsJsonPrimitive().isString()) ? Long.parseLong(jsonAssignerId.getAsString()) : jsonAssignerId.getAsLong();
    this.assigneeId = (jsonAssigneeId != null && jsonAssigneeId instanceof com.google.gson.JsonPrimitive && ((com.google.gson.JsonPrimitive) jsonAssigneeId).getAsJsonPrimitive().isString()) ? Long.parseLong(jsonAssigneeId.getAsString()) : jsonAssigneeId.getAsLong();
    this.assignerId = (jsonChatId != null && jsonChatId instanceof com.google.gson.JsonPrimitive && ((com.google.gson.JsonPrimitive) jsonChatId).getAsJsonPrimitive().isString()) ? Long.parseLong(jsonChatId.getAsString()) : jsonChatId.getAsLong();
    this.status = (json.has("st")) ? json.get("st").getAsString() : "";
    this.limitTime = (jsonTimeLimit != null && jsonTimeLimit instanceof com.google.gson.JsonPrimitive && ((com.google.gson.JsonPrimitive) jsonTimeLimit).getAsJsonPrimitive().isString()) ? Long.parseLong(jsonTimeLimit.getAsString()) : jsonTimeLimit.getAsLong();
  }

  /**
   * Reads fields in the same order that writeToParcel writes them, so a change to one must be
   * mirrored in the other. Fields that are not carried, such as updatedAt, done, deleted and
   * relatedIds, are not restored here.
   */
  public Task(Parcel in) {
    this.id = in.readLong();
    this.text = in.readString();
    this.roomId = in.readLong();
    this.chatId = in.readLong();
    this.assigneeId = in.readLong();
    this.assignerId = in.readLong();
    this.status = in.readString();
    this.limitTime = in.readLong();
  }

  /**
   * Fetch my tasks.
   *
   * @return Promis
   */
  public static f.a_2<MyTasks> fetchMyTasks() {

    // The two sub-requests are read back by position in the callback. Index 0 fills ret.assigned
    // and index 1 fills ret.assignedBy, so their order in this list must not change. When the call
    // fails, the response is not read and a RuntimeException is produced instead.
    final f.i.a_2<MyTasks> deferred = f.i.a_2.b();
    ArrayList<Object> requestMethods = new ArrayList<>(2);
    requestMethods.add(new AssignedTasksRequest());
    requestMethods.add(new AssignedByTasksRequest());
    android.support.v4.g.a_2<String, Object> params = new android.support.v4.g.a_2<>(1);
    params.put("batch", requestMethods);

    ApiClient.request("batch_request", params, (success, response) -> {
      if (success) {

        MyTasks ret = new MyTasks();

        com.google.gson.JsonArray batchResult = response.get("batch").getAsJsonArray();

        com.google.gson.JsonObject assignedResult = batchResult.get(0).getAsJsonObject().get("result").getAsJsonObject();
        com.google.gson.JsonObject assignedByResult = batchResult.get(1).getAsJsonObject().get("result").getAsJsonObject();

        com.google.gson.JsonElement assignedResultTaskJson = assignedResult.get("task_dat");

        // instanceof is false for null and for non-object values, so a missing or non-object
        // task_dat leaves that map empty instead of throwing.
        if (assignedResultTaskJson instanceof com.google.gson.JsonObject) {
          com.google.gson.JsonObject taskJsons = assignedResultTaskJson.getAsJsonObject();
          for (Map.Entry<String, com.google.gson.JsonElement> entry : taskJsons.entrySet()) {
            com.google.gson.JsonObject taskJson = entry.getValue().getAsJsonObject();
            Task task = new Task(taskJson);
            ret.assigned.put(task.id, task);
          }
        }

        com.google.gson.JsonElement assignedByResultTaskJson = assignedByResult.get("task_dat");

        if (assignedByResultTaskJson instanceof com.google.gson.JsonObject) {
          com.google.gson.JsonObject taskJsons = assignedByResultTaskJson.getAsJsonObject();
          for (Map.Entry<String, com.google.gson.JsonElement> entry : taskJsons.entrySet()) {
            com.google.gson.JsonObject taskJson = entry.getValue().getAsJsonObject();
            Task task = new Task(taskJson);
            ret.assignedBy.put(task.id, task);
          }
        }

        deferred.a_(ret);
      } else {
        deferred.a(new RuntimeException("Get my tasks is failure"));
      }
      deferred.c();
    });

    return deferred.a(f.d.a.k.a);
  }

  /**
   * Compares only against the session's account id; assignerId plays no part.
   */
  public final boolean isAssignedToMe() {
    return Session.getAccountId() == assigneeId;
  }

  /**
   * Transform to ContentValues.
   *
   * @return ContentValues
   */
  @Override
  public final ContentValues toContentValues() {
    ContentValues cv = super.toContentValues();
    cv.put("chatId", this.chatId);
    cv.put("assigneeId", this.assigneeId);
    cv.put("assignerId", this.assignerId);
    cv.put("status", this.status);
    cv.put("limitTime", this.limitTime);
    return cv;
  }

  /**
   * Get related ids.
   *
   * @return relatedIds
   */
  @Override
  public final HashSet<Long> getRelatedIds() {
    // The base call's return value is ignored; assignee and assigner are added to the relatedIds
    // set that is returned. Because it is a HashSet, repeated calls or equal ids add no
    // duplicates.
    super.getRelatedIds();
    relatedIds.add(assigneeId);
    relatedIds.add(assignerId);
    return relatedIds;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeLong(this.id);
    out.writeString(this.text);
    out.writeLong(this.roomId);
    out.writeLong(this.chatId);
    out.writeLong(this.assigneeId);
    out.writeLong(this.assignerId);
    out.writeString(this.status);
    out.writeLong(this.limitTime);
  }

  public static final Creator CREATOR = new Creator() {
    @Override
    public Task createFromParcel(Parcel in) {
      return new Task(in);
    }

    @Override
    public Task[] newArray(int size) {
      return new Task[size];
    }
  };

  /**
   * A limitTime of zero means no limit. With backwards false the operands are swapped, which gives
   * ascending limits with unlimited tasks last. For example, a.limitTime 100 and b.limitTime 200
   * give aLimitTime 200 and bLimitTime 100, so the result is -1 and a comes first. With backwards
   * true the same pair returns 1, so later limits come first and unlimited tasks lead.
   */
  public static int compareByLimit(Task a, Task b, boolean backwards) {
    long aLimitTime = backwards ? a.limitTime : b.limitTime;
    long bLimitTime = backwards ? b.limitTime : a.limitTime;

    if (aLimitTime != 0 && bLimitTime == 0) {
      return 1;
    } else if (bLimitTime != 0 && aLimitTime == 0) {
      return -1;
    } else {
      if (aLimitTime < bLimitTime || aLimitTime > bLimitTime) {
        return (aLimitTime < bLimitTime) ? 1 : -1;
      } else {
        // Ties on limit ignore backwards: a task assigned to the current account sorts after one
        // that is not, and remaining ties fall back to ascending id.
        if (a.isAssignedToMe() && !b.isAssignedToMe()) {
          return 1;
        } else if (!a.isAssignedToMe() && b.isAssignedToMe()) {
          return -1;
        } else {
          return (a.id < b.id) ? -1 : ((a.id == b.id) ? 0 : 1);
        }
      }
    }
  }

}
