/*
 * Wraps an optional list of Service values as an immutable value built through its Builder.
 * Because there is one field, equality, hashing and the text form all reduce to that list.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeServicesResponse private constructor(builder: Builder) {
    public val services: List<Service>? = builder.services

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeServicesResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeServicesResponse(")
        append("services=$services")
        append(")")
    }

    override fun hashCode(): Int {
        // A null list hashes to 0 and an empty list to 1, so those two responses differ in both
        // hashCode and equals.
        var result = services?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeServicesResponse

        if (services != other.services) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeServicesResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var services: List<Service>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeServicesResponse) : this() {
            this.services = x.services
        }

        @PublishedApi
        internal fun build(): DescribeServicesResponse = DescribeServicesResponse(this)

        // Returns the same Builder with no field changed.
        internal fun correctErrors(): Builder = this
    }
}
