/*
 * Describes one resource in a check result as an immutable object of three text fields, a flag and
 * a list of strings that may be null, all optional and set through a Builder. Equality, hashing
 * and toString cover all five fields in declaration order. Instances are the elements of
 * TrustedAdvisorCheckResult.flaggedResources.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TrustedAdvisorResourceDetail private constructor(builder: Builder) {
    public val status: String? = builder.status
    public val region: String? = builder.region
    public val resourceId: String? = builder.resourceId
    /**
     * Unset, true and false are three separate values here; equals treats null and false as
     * different.
     */
    public val isSuppressed: Boolean? = builder.isSuppressed
    /**
     * Entries may be null, and equality compares by position, so the same strings in a different
     * order make two objects unequal.
     */
    public val metadata: List<String?>? = builder.metadata

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TrustedAdvisorResourceDetail = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TrustedAdvisorResourceDetail(")
        append("status=$status,")
        append("region=$region,")
        append("resourceId=$resourceId,")
        append("isSuppressed=$isSuppressed,")
        // A list prints as [a, null, b], so null entries show up in toString.
        append("metadata=$metadata")
        append(")")
    }

    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        result = 31 * result + (isSuppressed?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TrustedAdvisorResourceDetail

        if (status != other.status) return false
        if (region != other.region) return false
        if (resourceId != other.resourceId) return false
        if (isSuppressed != other.isSuppressed) return false
        if (metadata != other.metadata) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): TrustedAdvisorResourceDetail = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var status: String? = null
        public var region: String? = null
        public var resourceId: String? = null
        public var isSuppressed: Boolean? = null
        public var metadata: List<String?>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: TrustedAdvisorResourceDetail) : this() {
            this.status = x.status
            this.region = x.region
            this.resourceId = x.resourceId
            this.isSuppressed = x.isSuppressed
            // The list reference is shared with the source object, not copied.
            this.metadata = x.metadata
        }

        @PublishedApi
        internal fun build(): TrustedAdvisorResourceDetail = TrustedAdvisorResourceDetail(this)

        internal fun correctErrors(): Builder = this
    }
}
