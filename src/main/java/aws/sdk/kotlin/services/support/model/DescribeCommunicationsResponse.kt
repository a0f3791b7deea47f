/*
 * Holds one page of a case's communications and an optional token, as a read-only value built from
 * a Builder reached through invoke or copy. Equality and hashing cover both fields, comparing the
 * communications list element by element with Communication's own equals.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeCommunicationsResponse private constructor(builder: Builder) {
    /**
     * Kept as the same list reference the builder held; duplicate communications are stored as
     * given and count toward equality.
     */
    public val communications: List<Communication>? = builder.communications
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeCommunicationsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeCommunicationsResponse(")
        append("communications=$communications,")
        append("nextToken=$nextToken")
        append(")")
    }

    /**
     * A null list and a null token give 0, while an empty list and a null token give 31 * 1 + 0 =
     * 31, since an empty List hashes to 1.
     */
    override fun hashCode(): Int {
        var result = communications?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeCommunicationsResponse

        if (communications != other.communications) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeCommunicationsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var communications: List<Communication>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeCommunicationsResponse) : this() {
            this.communications = x.communications
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): DescribeCommunicationsResponse = DescribeCommunicationsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
