/*
 * Holds one check result as an immutable object: three text fields, two nested summary objects and
 * a list of TrustedAdvisorResourceDetail, all optional and set through a Builder. Nested values
 * can be set as built objects or through lambdas that build them with their own types' invoke.
 * Equality and hashing reach into nested objects and each list element through their equals and
 * hashCode. toString prints nested values with their own toString, so the output nests, as in
 * resourcesSummary=TrustedAdvisorResourcesSummary(...).
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TrustedAdvisorCheckResult private constructor(builder: Builder) {
    public val checkId: String? = builder.checkId
    /**
     * The timestamp stays a plain string; nothing here parses or checks its format.
     */
    public val timestamp: String? = builder.timestamp
    public val status: String? = builder.status
    public val resourcesSummary: TrustedAdvisorResourcesSummary? = builder.resourcesSummary
    public val categorySpecificSummary: TrustedAdvisorCategorySpecificSummary? = builder.categorySpecificSummary
    /**
     * Unlike the metadata lists in other types, elements here are non-null; only the list as a
     * whole may be null.
     */
    public val flaggedResources: List<TrustedAdvisorResourceDetail>? = builder.flaggedResources

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TrustedAdvisorCheckResult = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TrustedAdvisorCheckResult(")
        append("checkId=$checkId,")
        append("timestamp=$timestamp,")
        append("status=$status,")
        append("resourcesSummary=$resourcesSummary,")
        append("categorySpecificSummary=$categorySpecificSummary,")
        append("flaggedResources=$flaggedResources")
        append(")")
    }

    override fun hashCode(): Int {
        var result = checkId?.hashCode() ?: 0
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (resourcesSummary?.hashCode() ?: 0)
        result = 31 * result + (categorySpecificSummary?.hashCode() ?: 0)
        // Each step multiplies the running value by 31 before adding the next field, so the same
        // values in different fields give different hashes. Six null fields give 0.
        result = 31 * result + (flaggedResources?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TrustedAdvisorCheckResult

        if (checkId != other.checkId) return false
        if (timestamp != other.timestamp) return false
        if (status != other.status) return false
        if (resourcesSummary != other.resourcesSummary) return false
        if (categorySpecificSummary != other.categorySpecificSummary) return false
        if (flaggedResources != other.flaggedResources) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): TrustedAdvisorCheckResult = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var checkId: String? = null
        public var timestamp: String? = null
        public var status: String? = null
        public var resourcesSummary: TrustedAdvisorResourcesSummary? = null
        public var categorySpecificSummary: TrustedAdvisorCategorySpecificSummary? = null
        public var flaggedResources: List<TrustedAdvisorResourceDetail>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: TrustedAdvisorCheckResult) : this() {
            this.checkId = x.checkId
            this.timestamp = x.timestamp
            this.status = x.status
            this.resourcesSummary = x.resourcesSummary
            this.categorySpecificSummary = x.categorySpecificSummary
            // Nested objects and the list are shared by reference with the source object rather
            // than rebuilt.
            this.flaggedResources = x.flaggedResources
        }

        // Builds a new summary from the lambda alone and overwrites the field, so counts held in
        // an earlier summary are dropped.
        public fun resourcesSummary(block: TrustedAdvisorResourcesSummary.Builder.() -> Unit) {
            this.resourcesSummary = TrustedAdvisorResourcesSummary.invoke(block)
        }

        public fun categorySpecificSummary(block: TrustedAdvisorCategorySpecificSummary.Builder.() -> Unit) {
            this.categorySpecificSummary = TrustedAdvisorCategorySpecificSummary.invoke(block)
        }

        @PublishedApi
        internal fun build(): TrustedAdvisorCheckResult = TrustedAdvisorCheckResult(this)

        internal fun correctErrors(): Builder = this
    }
}
