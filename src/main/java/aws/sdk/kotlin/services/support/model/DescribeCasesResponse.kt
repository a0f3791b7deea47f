/*
 * Holds one page of case details plus an optional token. It is a read-only value built from a
 * Builder via invoke or copy and compared by both fields.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeCasesResponse private constructor(builder: Builder) {
    /**
     * The list is the builder's list reference, not a copy; an empty list and null are distinct
     * for equals and hashCode.
     */
    public val cases: List<CaseDetails>? = builder.cases
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeCasesResponse = Builder().apply(block).build()
    }

    /**
     * Prints the whole case list through each element's own toString, so the output grows with the
     * number of cases.
     */
    override fun toString(): String = buildString {
        append("DescribeCasesResponse(")
        append("cases=$cases,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        var result = cases?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeCasesResponse

        // Case lists compare element by element in order, using each CaseDetails' equals.
        if (cases != other.cases) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeCasesResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var cases: List<CaseDetails>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeCasesResponse) : this() {
            this.cases = x.cases
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): DescribeCasesResponse = DescribeCasesResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
