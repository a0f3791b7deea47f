/*
 * Collects the filters and paging settings for listing support cases: explicit case ids, a display
 * id, a time window as strings, flags for resolved cases and communications, a page token, a page
 * size and a language. Values flow from a Builder, filled in a block passed to invoke or copy,
 * into read-only vals when build runs. Nothing here validates them, so a request with all fields
 * null builds normally, and unset stays distinct from false.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeCasesRequest private constructor(builder: Builder) {
    public val caseIdList: List<String>? = builder.caseIdList
    public val displayId: String? = builder.displayId
    public val afterTime: String? = builder.afterTime
    public val beforeTime: String? = builder.beforeTime
    /**
     * Boolean? has three states, and null and false are different values, so a request with
     * includeResolvedCases = false is not equal to an empty one and hashes differently (false
     * contributes 1237, null contributes 0).
     */
    public val includeResolvedCases: Boolean? = builder.includeResolvedCases
    /**
     * Holds the page token as an opaque string, stored and compared as given with no parsing.
     */
    public val nextToken: String? = builder.nextToken
    /**
     * No range check applies here: zero, negative or very large sizes are stored as given.
     */
    public val maxResults: Int? = builder.maxResults
    public val language: String? = builder.language
    public val includeCommunications: Boolean? = builder.includeCommunications

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeCasesRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeCasesRequest(")
        append("caseIdList=$caseIdList,")
        append("displayId=$displayId,")
        append("afterTime=$afterTime,")
        append("beforeTime=$beforeTime,")
        append("includeResolvedCases=$includeResolvedCases,")
        append("nextToken=$nextToken,")
        append("maxResults=$maxResults,")
        append("language=$language,")
        append("includeCommunications=$includeCommunications")
        append(")")
    }

    /**
     * Example with only maxResults = 10 set: result stays 0 through the first six fields, becomes
     * 31 * 0 + 10 = 10, and the last two null fields then give 310 and 9610.
     */
    override fun hashCode(): Int {
        var result = caseIdList?.hashCode() ?: 0
        result = 31 * result + (displayId?.hashCode() ?: 0)
        result = 31 * result + (afterTime?.hashCode() ?: 0)
        result = 31 * result + (beforeTime?.hashCode() ?: 0)
        result = 31 * result + (includeResolvedCases?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (includeCommunications?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeCasesRequest

        if (caseIdList != other.caseIdList) return false
        if (displayId != other.displayId) return false
        if (afterTime != other.afterTime) return false
        if (beforeTime != other.beforeTime) return false
        if (includeResolvedCases != other.includeResolvedCases) return false
        if (nextToken != other.nextToken) return false
        if (maxResults != other.maxResults) return false
        if (language != other.language) return false
        if (includeCommunications != other.includeCommunications) return false

        return true
    }

    /**
     * To fetch a following page without rebuilding the filters, call copy with a block that sets
     * only nextToken; every other field carries over from this request.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeCasesRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var caseIdList: List<String>? = null
        public var displayId: String? = null
        public var afterTime: String? = null
        public var beforeTime: String? = null
        public var includeResolvedCases: Boolean? = null
        public var nextToken: String? = null
        public var maxResults: Int? = null
        public var language: String? = null
        public var includeCommunications: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeCasesRequest) : this() {
            this.caseIdList = x.caseIdList
            this.displayId = x.displayId
            this.afterTime = x.afterTime
            this.beforeTime = x.beforeTime
            this.includeResolvedCases = x.includeResolvedCases
            this.nextToken = x.nextToken
            this.maxResults = x.maxResults
            this.language = x.language
            this.includeCommunications = x.includeCommunications
        }

        @PublishedApi
        internal fun build(): DescribeCasesRequest = DescribeCasesRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
