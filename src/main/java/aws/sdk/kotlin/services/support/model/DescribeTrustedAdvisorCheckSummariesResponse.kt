/*
 * Wraps the optional list of TrustedAdvisorCheckSummary values in an immutable value. invoke and
 * copy both go through the Builder and build, and equals and hashCode defer to the list and its
 * elements.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeTrustedAdvisorCheckSummariesResponse private constructor(builder: Builder) {
    public val summaries: List<TrustedAdvisorCheckSummary>? = builder.summaries

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeTrustedAdvisorCheckSummariesResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeTrustedAdvisorCheckSummariesResponse(")
        append("summaries=$summaries")
        append(")")
    }

    override fun hashCode(): Int {
        var result = summaries?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes keeps equals symmetric, and once this check has passed the cast
        // on the next line cannot fail.
        if (other == null || this::class != other::class) return false

        other as DescribeTrustedAdvisorCheckSummariesResponse

        if (summaries != other.summaries) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): DescribeTrustedAdvisorCheckSummariesResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var summaries: List<TrustedAdvisorCheckSummary>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeTrustedAdvisorCheckSummariesResponse) : this() {
            // The copy receives this instance's list reference. A block that assigns summaries
            // replaces that reference without affecting the source.
            this.summaries = x.summaries
        }

        @PublishedApi
        internal fun build(): DescribeTrustedAdvisorCheckSummariesResponse = DescribeTrustedAdvisorCheckSummariesResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
