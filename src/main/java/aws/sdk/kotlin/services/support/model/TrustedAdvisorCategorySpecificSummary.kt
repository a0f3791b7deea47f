/*
 * Wraps one optional TrustedAdvisorCostOptimizingSummary in an immutable object built through a
 * Builder. Equality, hashing and toString delegate to that nested value. The Builder accepts
 * either a ready-made object or a lambda that builds one in place.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TrustedAdvisorCategorySpecificSummary private constructor(builder: Builder) {
    public val costOptimizing: TrustedAdvisorCostOptimizingSummary? = builder.costOptimizing

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TrustedAdvisorCategorySpecificSummary = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TrustedAdvisorCategorySpecificSummary(")
        append("costOptimizing=$costOptimizing")
        append(")")
    }

    override fun hashCode(): Int {
        // With no nested value the hash is 0. Otherwise it is the nested object's own hash, so two
        // wrappers match exactly when their nested summaries are equal.
        var result = costOptimizing?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TrustedAdvisorCategorySpecificSummary

        if (costOptimizing != other.costOptimizing) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): TrustedAdvisorCategorySpecificSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var costOptimizing: TrustedAdvisorCostOptimizingSummary? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: TrustedAdvisorCategorySpecificSummary) : this() {
            this.costOptimizing = x.costOptimizing
        }

        // Replaces any earlier value with a fresh object built only from this lambda. Fields of a
        // previously set summary are not merged in.
        public fun costOptimizing(block: TrustedAdvisorCostOptimizingSummary.Builder.() -> Unit) {
            this.costOptimizing = TrustedAdvisorCostOptimizingSummary.invoke(block)
        }

        @PublishedApi
        internal fun build(): TrustedAdvisorCategorySpecificSummary = TrustedAdvisorCategorySpecificSummary(this)

        internal fun correctErrors(): Builder = this
    }
}
