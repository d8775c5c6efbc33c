/*
 * A pbandk protobuf message combining assignee ids, a status, an optional limitTime wrapped in
 * Int64Value, a list of Token messages, a limit type and an optional HiddenLineBreaks. Status and
 * LimitType are sealed enum wrappers whose UNRECOGNIZED subclass keeps numeric values outside the
 * known list. protoSize, equals, hashCode and toString each walk all six fields plus
 * unknownFields, so a new field has to be added to all four.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField
import pbandk.wkt.Int64Value

class Task(
    val assigneeUserIds: List<Long> = emptyList(),
    val status: Status = Status.values.find { it.value == 0 }
        ?: Status.UNRECOGNIZED(0),
    val limitTime: Long? = null,
    val description: List<Token> = emptyList(),
    val limitType: LimitType = LimitType.values.find { it.value == 0 }
        ?: LimitType.UNRECOGNIZED(0),
    val hiddenLineBreaks: HiddenLineBreaks? = null
) : Message<Task> {
    val unknownFields: Map<Int, UnknownField> = emptyMap()

    override val protoSize by lazy {
        var protoSize = 0
        // Packed encoding writes one tag, a length prefix, then all the varints, so ids [1, 300]
        // take 3 payload bytes plus 1 length byte and 1 tag byte, 5 in all.
        if (assigneeUserIds.isNotEmpty()) protoSize += Sizer.tagSize(1) + Sizer.packedRepeatedSize(assigneeUserIds, Sizer::int64Size)
        // negative enum values are encoded as 10-byte varints
        if (status.value != 0) protoSize += Sizer.tagSize(2) + (if (status.value >= 0) Sizer.uInt32Size(status.value) else 10)
        // A null limitTime leaves field 3 out, while 0 still writes an empty Int64Value of 1 tag
        // byte plus 1 length byte, so null and 0 stay distinguishable.
        if (limitTime != null) protoSize += Sizer.tagSize(3) + Sizer.messageSize(Int64Value(limitTime))
        // Repeated messages are not packed, so each Token repeats tag 4, and two Tokens of 3 bytes
        // each cost 2 tags plus 2 × (1 length + 3) = 10.
        if (description.isNotEmpty()) protoSize += description.size * Sizer.tagSize(4) + description.sumOf { Sizer.messageSize(it) }
        if (limitType.value != 0) protoSize += Sizer.tagSize(5) + (if (limitType.value >= 0) Sizer.uInt32Size(limitType.value) else 10)
        if (hiddenLineBreaks != null) protoSize += Sizer.tagSize(6) + Sizer.messageSize(
            hiddenLineBreaks
        )
        unknownFields.forEach { (_, value) -> protoSize += value.size() }
        protoSize
    }

    // Equality and hash go by value alone, so UNRECOGNIZED(1) equals OPEN. UNRECOGNIZED leaves
    // name null, which toString prints as UNRECOGNIZED.
    sealed class Status(val value: Int, val name: String? = null) {
        override fun equals(other: Any?): Boolean = other is Status && other.value == value
        override fun hashCode(): Int = value.hashCode()
        override fun toString(): String = "Task.Status.${name ?: "UNRECOGNIZED"}(value=$value)"

        object UNKNOWN_STATUS : Status(0, "UNKNOWN_STATUS")
        object OPEN : Status(1, "OPEN")
        object DONE : Status(2, "DONE")
        class UNRECOGNIZED(value: Int) : Status(value)

        companion object {
            val values by lazy { listOf(UNKNOWN_STATUS, OPEN, DONE) }
        }
    }

    // Same scheme as Status, so UNRECOGNIZED(2) equals DATE.
    sealed class LimitType(val value: Int, val name: String? = null) {
        override fun equals(other: Any?): Boolean = other is LimitType && other.value == value
        override fun hashCode(): Int = value.hashCode()
        override fun toString(): String = "Task.LimitType.${name ?: "UNRECOGNIZED"}(value=$value)"

        object UNKNOWN_LIMIT_TYPE : LimitType(0, "UNKNOWN_LIMIT_TYPE")
        object NONE : LimitType(1, "NONE")
        object DATE : LimitType(2, "DATE")
        object TIME : LimitType(3, "TIME")
        class UNRECOGNIZED(value: Int) : LimitType(value)

        companion object {
            val values by lazy { listOf(UNKNOWN_LIMIT_TYPE, NONE, DATE, TIME) }
        }
    }

    companion object {
        /**
         * Every field holds its default, so its protoSize is 0.
         */
        val defaultInstance: Task by lazy { Task() }
    }

    override fun equals(other: Any?) = other is Task &&
        assigneeUserIds == other.assigneeUserIds &&
        status == other.status &&
        limitTime == other.limitTime &&
        description == other.description &&
        limitType == other.limitType &&
        hiddenLineBreaks == other.hiddenLineBreaks &&
        unknownFields == other.unknownFields

    override fun hashCode(): Int {
        // Chains the fields with multiplier 31 in the order equals compares them, and each null
        // optional counts as 0.
        return 31 * (
            31 * (
                31 * (
                    31 * (
                        31 * (
                            31 * assigneeUserIds.hashCode() + status.hashCode()
                            ) + (limitTime?.hashCode() ?: 0)
                        ) + description.hashCode()
                    ) + limitType.hashCode()
                ) + (hiddenLineBreaks?.hashCode() ?: 0)
            ) + unknownFields.hashCode()
    }

    override fun toString() =
        "Task(assigneeUserIds=$assigneeUserIds, status=$status, limitTime=$limitTime, description=$description, limitType=$limitType, hiddenLineBreaks=$hiddenLineBreaks, unknownFields=$unknownFields)"
}
