/*
 * Wraps a required list of TrustedAdvisorCheckRefreshStatus entries, and building fails with
 * IllegalArgumentException when the Builder's statuses is still null. Both the companion invoke
 * and copy go through Builder.build, so every instance passes this check. correctErrors is the
 * only step that turns a missing list into an empty one, so calling it before build lets an unset
 * field through.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeTrustedAdvisorCheckRefreshStatusesResponse private constructor(builder: Builder) {
    /**
     * The check runs in the constructor, so build() itself throws: a Builder with nothing set
     * fails, while statuses = emptyList() succeeds.
     */
    public val statuses: List<TrustedAdvisorCheckRefreshStatus> = builder.statuses
        ?: throw kotlin.IllegalArgumentException("A non-null value must be provided for statuses")

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeTrustedAdvisorCheckRefreshStatusesResponse = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("DescribeTrustedAdvisorCheckRefreshStatusesResponse(")
        append("statuses=$statuses")
        append(")")
    }

    override fun hashCode(): Int {
        // No null fallback is needed because the constructor already refused a null list.
        var result = statuses.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeTrustedAdvisorCheckRefreshStatusesResponse

        if (statuses != other.statuses) return false

        return true
    }

    public fun copy(block: Builder.() -> Unit = {}): DescribeTrustedAdvisorCheckRefreshStatusesResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var statuses: List<TrustedAdvisorCheckRefreshStatus>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeTrustedAdvisorCheckRefreshStatusesResponse) : this() {
            this.statuses = x.statuses
        }

        @PublishedApi
        internal fun build(): DescribeTrustedAdvisorCheckRefreshStatusesResponse = DescribeTrustedAdvisorCheckRefreshStatusesResponse(this)

        internal fun correctErrors(): Builder {
            if (statuses == null) statuses = emptyList()
            return this
        }
    }
}
