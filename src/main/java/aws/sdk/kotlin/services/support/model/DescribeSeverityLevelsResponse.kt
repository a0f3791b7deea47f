/*
 * Wraps the optional list of SeverityLevel values in an immutable value built through its Builder.
 * Equality and hashing delegate to the list, and through it to each SeverityLevel's equals and
 * hashCode.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeSeverityLevelsResponse private constructor(builder: Builder) {
    public val severityLevels: List<SeverityLevel>? = builder.severityLevels

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeSeverityLevelsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeSeverityLevelsResponse(")
        append("severityLevels=$severityLevels")
        append(")")
    }

    override fun hashCode(): Int {
        var result = severityLevels?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check means only another DescribeSeverityLevelsResponse can be equal. A
        // null argument returns false before the cast below.
        if (other == null || this::class != other::class) return false

        other as DescribeSeverityLevelsResponse

        if (severityLevels != other.severityLevels) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeSeverityLevelsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var severityLevels: List<SeverityLevel>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeSeverityLevelsResponse) : this() {
            // The copy receives this instance's list reference, so source and copy share one list
            // until the block assigns another.
            this.severityLevels = x.severityLevels
        }

        @PublishedApi
        internal fun build(): DescribeSeverityLevelsResponse = DescribeSeverityLevelsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
