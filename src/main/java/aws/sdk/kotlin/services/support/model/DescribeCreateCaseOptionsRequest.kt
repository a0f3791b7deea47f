/*
 * Holds four optional strings as an immutable value built through its mutable Builder. The
 * companion invoke starts a Builder with every field null, and copy starts one from an existing
 * instance. In both cases build passes the Builder to the private constructor, which reads each
 * field once. Equality, hashing and the text form cover the same four fields in declaration order.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeCreateCaseOptionsRequest private constructor(builder: Builder) {
    public val issueType: String? = builder.issueType
    public val serviceCode: String? = builder.serviceCode
    public val language: String? = builder.language
    public val categoryCode: String? = builder.categoryCode

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeCreateCaseOptionsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeCreateCaseOptionsRequest(")
        append("issueType=$issueType,")
        append("serviceCode=$serviceCode,")
        append("language=$language,")
        append("categoryCode=$categoryCode")
        append(")")
    }

    /**
     * The fields are folded in declaration order with multiplier 31, and a null field counts as 0.
     * If only issueType is set, to a string with hash h, the result is 29791 * h, wrapping on Int
     * overflow. If all fields are null the result is 0.
     */
    override fun hashCode(): Int {
        var result = issueType?.hashCode() ?: 0
        result = 31 * result + (serviceCode?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (categoryCode?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeCreateCaseOptionsRequest

        if (issueType != other.issueType) return false
        if (serviceCode != other.serviceCode) return false
        if (language != other.language) return false
        if (categoryCode != other.categoryCode) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeCreateCaseOptionsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var issueType: String? = null
        public var serviceCode: String? = null
        public var language: String? = null
        public var categoryCode: String? = null

        @PublishedApi
        internal constructor()

        // This constructor seeds the Builder from an existing request, so copy changes only what
        // its block assigns. It is @PublishedApi so that the public inline copy may call it.
        @PublishedApi
        internal constructor(x: DescribeCreateCaseOptionsRequest) : this() {
            this.issueType = x.issueType
            this.serviceCode = x.serviceCode
            this.language = x.language
            this.categoryCode = x.categoryCode
        }

        @PublishedApi
        internal fun build(): DescribeCreateCaseOptionsRequest = DescribeCreateCaseOptionsRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
