/*
 * Collects the inputs for listing one case's communications: the case id, a before and an after
 * time as strings, a page token and a page size. A Builder filled through invoke or copy supplies
 * the values, and build fixes them into read-only vals. All five fields are nullable and none is
 * checked here.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeCommunicationsRequest private constructor(builder: Builder) {
    public val caseId: String? = builder.caseId
    public val beforeTime: String? = builder.beforeTime
    /**
     * Field order here differs from DescribeCasesRequest, where afterTime comes first; hashCode
     * follows this class's own order, beforeTime then afterTime.
     */
    public val afterTime: String? = builder.afterTime
    public val nextToken: String? = builder.nextToken
    /**
     * Stored as given with no range check; null and 0 are different values for equality.
     */
    public val maxResults: Int? = builder.maxResults

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeCommunicationsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeCommunicationsRequest(")
        append("caseId=$caseId,")
        append("beforeTime=$beforeTime,")
        append("afterTime=$afterTime,")
        append("nextToken=$nextToken,")
        append("maxResults=$maxResults")
        append(")")
    }

    /**
     * For a caseId hash h with only maxResults = 5 also set, the steps give 31h, 961h, 29791h,
     * then 923521h + 5, all in wrapping Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = caseId?.hashCode() ?: 0
        result = 31 * result + (beforeTime?.hashCode() ?: 0)
        result = 31 * result + (afterTime?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeCommunicationsRequest

        if (caseId != other.caseId) return false
        if (beforeTime != other.beforeTime) return false
        if (afterTime != other.afterTime) return false
        if (nextToken != other.nextToken) return false
        if (maxResults != other.maxResults) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeCommunicationsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var caseId: String? = null
        public var beforeTime: String? = null
        public var afterTime: String? = null
        public var nextToken: String? = null
        public var maxResults: Int? = null

        @PublishedApi
        internal constructor()

        // Seeds a Builder with all five current values, so copy changes only what its block sets.
        @PublishedApi
        internal constructor(x: DescribeCommunicationsRequest) : this() {
            this.caseId = x.caseId
            this.beforeTime = x.beforeTime
            this.afterTime = x.afterTime
            this.nextToken = x.nextToken
            this.maxResults = x.maxResults
        }

        @PublishedApi
        internal fun build(): DescribeCommunicationsRequest = DescribeCommunicationsRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
