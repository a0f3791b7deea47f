/*
 * Carries an optional list of check id strings as an immutable value, created through the nested
 * Builder by the companion invoke or by copy. Copy seeds a new Builder from this instance, so a
 * block that sets nothing yields an equal object. The list reference is taken straight from the
 * builder. toString, hashCode and equals read only that list.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeTrustedAdvisorCheckRefreshStatusesRequest private constructor(builder: Builder) {
    public val checkIds: List<String>? = builder.checkIds

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeTrustedAdvisorCheckRefreshStatusesRequest = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("DescribeTrustedAdvisorCheckRefreshStatusesRequest(")
        append("checkIds=$checkIds")
        append(")")
    }

    override fun hashCode(): Int {
        // With null checkIds the hash is 0; otherwise it is the list's own hash, so requests with
        // equal lists, or with both lists null, hash alike.
        var result = checkIds?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeTrustedAdvisorCheckRefreshStatusesRequest

        if (checkIds != other.checkIds) return false

        return true
    }

    public fun copy(block: Builder.() -> Unit = {}): DescribeTrustedAdvisorCheckRefreshStatusesRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var checkIds: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeTrustedAdvisorCheckRefreshStatusesRequest) : this() {
            this.checkIds = x.checkIds
        }

        @PublishedApi
        internal fun build(): DescribeTrustedAdvisorCheckRefreshStatusesRequest = DescribeTrustedAdvisorCheckRefreshStatusesRequest(this)

        // No defaults are filled in, since checkIds is allowed to stay null when built.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
