/*
 * Holds four optional resource counts as Longs in an immutable object built through a Builder.
 * Equality, hashing and toString use all four counts in declaration order. Nothing relates the
 * counts to each other: no check makes the flagged, ignored or suppressed counts add up to the
 * processed count.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TrustedAdvisorResourcesSummary private constructor(builder: Builder) {
    /**
     * Each count is null when unset. That differs from 0 in equals and in toString, where it
     * prints as null.
     */
    public val resourcesProcessed: Long? = builder.resourcesProcessed
    public val resourcesFlagged: Long? = builder.resourcesFlagged
    public val resourcesIgnored: Long? = builder.resourcesIgnored
    public val resourcesSuppressed: Long? = builder.resourcesSuppressed

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TrustedAdvisorResourcesSummary = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TrustedAdvisorResourcesSummary(")
        append("resourcesProcessed=$resourcesProcessed,")
        append("resourcesFlagged=$resourcesFlagged,")
        append("resourcesIgnored=$resourcesIgnored,")
        append("resourcesSuppressed=$resourcesSuppressed")
        append(")")
    }

    override fun hashCode(): Int {
        var result = resourcesProcessed?.hashCode() ?: 0
        result = 31 * result + (resourcesFlagged?.hashCode() ?: 0)
        result = 31 * result + (resourcesIgnored?.hashCode() ?: 0)
        result = 31 * result + (resourcesSuppressed?.hashCode() ?: 0)
        // For counts 10, 2, 0, 0 the steps give 10, 312, 9672 and 299832, since small Longs hash
        // to their own value.
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TrustedAdvisorResourcesSummary

        if (resourcesProcessed != other.resourcesProcessed) return false
        if (resourcesFlagged != other.resourcesFlagged) return false
        if (resourcesIgnored != other.resourcesIgnored) return false
        if (resourcesSuppressed != other.resourcesSuppressed) return false

        return true
    }

    /**
     * Handy for adjusting one count while keeping the other three from this object.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): TrustedAdvisorResourcesSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var resourcesProcessed: Long? = null
        public var resourcesFlagged: Long? = null
        public var resourcesIgnored: Long? = null
        public var resourcesSuppressed: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: TrustedAdvisorResourcesSummary) : this() {
            this.resourcesProcessed = x.resourcesProcessed
            this.resourcesFlagged = x.resourcesFlagged
            this.resourcesIgnored = x.resourcesIgnored
            this.resourcesSuppressed = x.resourcesSuppressed
        }

        @PublishedApi
        internal fun build(): TrustedAdvisorResourcesSummary = TrustedAdvisorResourcesSummary(this)

        internal fun correctErrors(): Builder = this
    }
}
