/*
 * Carries an optional list of service code strings and an optional language as an immutable value.
 * Instances are created only through the Builder, by the companion invoke or by copy. Equality and
 * hashing compare both fields, the list by List equality, so order and duplicates matter.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeServicesRequest private constructor(builder: Builder) {
    public val serviceCodeList: List<String>? = builder.serviceCodeList
    public val language: String? = builder.language

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeServicesRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeServicesRequest(")
        append("serviceCodeList=$serviceCodeList,")
        append("language=$language")
        append(")")
    }

    override fun hashCode(): Int {
        // A null list and an empty list hash differently: null counts as 0 while an empty list
        // hashes to 1. With language null the two requests therefore hash to 0 and 1.
        var result = serviceCodeList?.hashCode() ?: 0
        result = 31 * result + (language?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeServicesRequest

        // The lists are compared element by element, so listOf("a", "b") and listOf("b", "a") make
        // unequal requests even though they hold the same codes.
        if (serviceCodeList != other.serviceCodeList) return false
        if (language != other.language) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeServicesRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var serviceCodeList: List<String>? = null
        public var language: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeServicesRequest) : this() {
            this.serviceCodeList = x.serviceCodeList
            this.language = x.language
        }

        @PublishedApi
        internal fun build(): DescribeServicesRequest = DescribeServicesRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
