/*
 * Wraps the optional list of TrustedAdvisorCheckDescription values in an immutable value built
 * through its Builder. Equality, hashing and the text form are all taken from that one list.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeTrustedAdvisorChecksResponse private constructor(builder: Builder) {
    public val checks: List<TrustedAdvisorCheckDescription>? = builder.checks

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeTrustedAdvisorChecksResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeTrustedAdvisorChecksResponse(")
        // The list prints through its own toString, so a response holding two descriptions shows
        // both inside square brackets after checks=.
        append("checks=$checks")
        append(")")
    }

    override fun hashCode(): Int {
        var result = checks?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeTrustedAdvisorChecksResponse

        if (checks != other.checks) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): DescribeTrustedAdvisorChecksResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var checks: List<TrustedAdvisorCheckDescription>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeTrustedAdvisorChecksResponse) : this() {
            // The Builder takes the same list reference, so a response and its copy share one list
            // unless the copy block assigns checks.
            this.checks = x.checks
        }

        @PublishedApi
        internal fun build(): DescribeTrustedAdvisorChecksResponse = DescribeTrustedAdvisorChecksResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
