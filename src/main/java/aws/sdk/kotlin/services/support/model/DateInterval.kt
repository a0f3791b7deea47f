/*
 * Holds a start and an end date-time as raw strings, with no parsing and no check that the start
 * comes before the end. It is built through invoke or copy via Builder.build and compared by both
 * strings.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DateInterval private constructor(builder: Builder) {
    public val startDateTime: String? = builder.startDateTime
    /**
     * Because the values are plain strings, two texts for the same instant that are written
     * differently compare as unequal.
     */
    public val endDateTime: String? = builder.endDateTime

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DateInterval = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DateInterval(")
        append("startDateTime=$startDateTime,")
        append("endDateTime=$endDateTime")
        append(")")
    }

    /**
     * For a start hash of 1 and a null end, the result is 31 * 1 + 0 = 31; swapping start and end
     * generally changes the hash.
     */
    override fun hashCode(): Int {
        var result = startDateTime?.hashCode() ?: 0
        result = 31 * result + (endDateTime?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DateInterval

        if (startDateTime != other.startDateTime) return false
        if (endDateTime != other.endDateTime) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DateInterval = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var startDateTime: String? = null
        public var endDateTime: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DateInterval) : this() {
            this.startDateTime = x.startDateTime
            this.endDateTime = x.endDateTime
        }

        @PublishedApi
        internal fun build(): DateInterval = DateInterval(this)

        internal fun correctErrors(): Builder = this
    }
}
