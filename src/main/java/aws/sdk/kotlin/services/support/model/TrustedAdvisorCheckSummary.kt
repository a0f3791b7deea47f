/*
 * Summarises one check as an immutable object: id, timestamp and status strings, a flag, and two
 * nested summaries, all optional and set through a Builder. It mirrors TrustedAdvisorCheckResult,
 * but has a Boolean flag in place of the list of flagged resources. Because equals checks the
 * exact class, the two types never compare equal even when their shared fields match. Equality,
 * hashing and toString walk the six fields in declaration order.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TrustedAdvisorCheckSummary private constructor(builder: Builder) {
    public val checkId: String? = builder.checkId
    public val timestamp: String? = builder.timestamp
    public val status: String? = builder.status
    /**
     * Being nullable, the flag has three states: true, false and unset.
     */
    public val hasFlaggedResources: Boolean? = builder.hasFlaggedResources
    public val resourcesSummary: TrustedAdvisorResourcesSummary? = builder.resourcesSummary
    public val categorySpecificSummary: TrustedAdvisorCategorySpecificSummary? = builder.categorySpecificSummary

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TrustedAdvisorCheckSummary = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TrustedAdvisorCheckSummary(")
        append("checkId=$checkId,")
        append("timestamp=$timestamp,")
        append("status=$status,")
        append("hasFlaggedResources=$hasFlaggedResources,")
        append("resourcesSummary=$resourcesSummary,")
        append("categorySpecificSummary=$categorySpecificSummary")
        append(")")
    }

    override fun hashCode(): Int {
        var result = checkId?.hashCode() ?: 0
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        // Boolean hashes are fixed values, 1231 for true and 1237 for false, and null adds 0. So
        // each of the flag's three states adds a different amount.
        result = 31 * result + (hasFlaggedResources?.hashCode() ?: 0)
        result = 31 * result + (resourcesSummary?.hashCode() ?: 0)
        result = 31 * result + (categorySpecificSummary?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TrustedAdvisorCheckSummary

        if (checkId != other.checkId) return false
        if (timestamp != other.timestamp) return false
        if (status != other.status) return false
        if (hasFlaggedResources != other.hasFlaggedResources) return false
        if (resourcesSummary != other.resourcesSummary) return false
        if (categorySpecificSummary != other.categorySpecificSummary) return false

        return true
    }

    /**
     * Nested summaries are carried over by reference. Passing a lambda to resourcesSummary or
     * categorySpecificSummary replaces one with a freshly built object.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): TrustedAdvisorCheckSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var checkId: String? = null
        public var timestamp: String? = null
        public var status: String? = null
        public var hasFlaggedResources: Boolean? = null
        public var resourcesSummary: TrustedAdvisorResourcesSummary? = null
        public var categorySpecificSummary: TrustedAdvisorCategorySpecificSummary? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: TrustedAdvisorCheckSummary) : this() {
            this.checkId = x.checkId
            this.timestamp = x.timestamp
            this.status = x.status
            this.hasFlaggedResources = x.hasFlaggedResources
            this.resourcesSummary = x.resourcesSummary
            this.categorySpecificSummary = x.categorySpecificSummary
        }

        public fun resourcesSummary(block: TrustedAdvisorResourcesSummary.Builder.() -> Unit) {
            this.resourcesSummary = TrustedAdvisorResourcesSummary.invoke(block)
        }

        // Builds the nested value through TrustedAdvisorCategorySpecificSummary's own invoke, so
        // calls can nest, e.g. categorySpecificSummary { costOptimizing { estimatedMonthlySavings
        // = 12.5 } }.
        public fun categorySpecificSummary(block: TrustedAdvisorCategorySpecificSummary.Builder.() -> Unit) {
            this.categorySpecificSummary = TrustedAdvisorCategorySpecificSummary.invoke(block)
        }

        @PublishedApi
        internal fun build(): TrustedAdvisorCheckSummary = TrustedAdvisorCheckSummary(this)

        internal fun correctErrors(): Builder = this
    }
}
