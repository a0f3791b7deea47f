/*
 * Holds two optional Double amounts in an immutable object built through a Builder. Equality,
 * hashing and toString use both fields in order.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TrustedAdvisorCostOptimizingSummary private constructor(builder: Builder) {
    /**
     * Both values are plain Doubles with no range check, so negative values pass through build
     * unchanged.
     */
    public val estimatedMonthlySavings: Double? = builder.estimatedMonthlySavings
    public val estimatedPercentMonthlySavings: Double? = builder.estimatedPercentMonthlySavings

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TrustedAdvisorCostOptimizingSummary = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TrustedAdvisorCostOptimizingSummary(")
        // Doubles print with Kotlin's default formatting, so 12.5 prints as 12.5, while a whole
        // value such as 3.0 keeps its .0.
        append("estimatedMonthlySavings=$estimatedMonthlySavings,")
        append("estimatedPercentMonthlySavings=$estimatedPercentMonthlySavings")
        append(")")
    }

    override fun hashCode(): Int {
        var result = estimatedMonthlySavings?.hashCode() ?: 0
        // With both values set the result is 31 * hash(first) + hash(second); with only the second
        // set, it is that value's hash alone.
        result = 31 * result + (estimatedPercentMonthlySavings?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TrustedAdvisorCostOptimizingSummary

        if (estimatedMonthlySavings != other.estimatedMonthlySavings) return false
        if (estimatedPercentMonthlySavings != other.estimatedPercentMonthlySavings) return false

        return true
    }

    /**
     * Any amount the lambda does not set keeps this object's value, including null.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): TrustedAdvisorCostOptimizingSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var estimatedMonthlySavings: Double? = null
        public var estimatedPercentMonthlySavings: Double? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: TrustedAdvisorCostOptimizingSummary) : this() {
            this.estimatedMonthlySavings = x.estimatedMonthlySavings
            this.estimatedPercentMonthlySavings = x.estimatedPercentMonthlySavings
        }

        @PublishedApi
        internal fun build(): TrustedAdvisorCostOptimizingSummary = TrustedAdvisorCostOptimizingSummary(this)

        internal fun correctErrors(): Builder = this
    }
}
