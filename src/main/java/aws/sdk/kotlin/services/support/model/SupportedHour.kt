/*
 * Holds optional startTime and endTime strings as an immutable value built through its Builder.
 * Both are plain strings, so nothing here parses them or checks their order. Equality is exact
 * text comparison.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SupportedHour private constructor(builder: Builder) {
    public val startTime: String? = builder.startTime
    public val endTime: String? = builder.endTime

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): SupportedHour = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SupportedHour(")
        append("startTime=$startTime,")
        append("endTime=$endTime")
        append(")")
    }

    override fun hashCode(): Int {
        var result = startTime?.hashCode() ?: 0
        // Swapping the two times changes the hash. A start hash a and end hash b give 31 * a + b,
        // while the swap gives 31 * b + a.
        result = 31 * result + (endTime?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SupportedHour

        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SupportedHour = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var startTime: String? = null
        public var endTime: String? = null

        @PublishedApi
        internal constructor()

        // This constructor is used by copy, so copy { endTime = x } keeps the start time and
        // replaces only the end.
        @PublishedApi
        internal constructor(x: SupportedHour) : this() {
            this.startTime = x.startTime
            this.endTime = x.endTime
        }

        @PublishedApi
        internal fun build(): SupportedHour = SupportedHour(this)

        internal fun correctErrors(): Builder = this
    }
}
