/*
 * Holds the checkId and language values for a DescribeTrustedAdvisorCheckResult request, both
 * optional and fixed once built. Instances come from the nested Builder through the companion
 * invoke or through copy. Copy seeds the builder from the existing values before the block runs.
 * equals, hashCode and toString all take both fields into account, in the order checkId then
 * language.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * <p>The request parameters for the <code>DescribeTrustedAdvisorCheckResult</code> operation.</p>
 */
public class DescribeTrustedAdvisorCheckResultRequest private constructor(builder: Builder) {
    /**
     * <p>The unique identifier for the Trusted Advisor check.</p>
     */
    public val checkId: String? = builder.checkId
    /**
     * Copied from the builder without checks, so null or any string is kept as given.
     */
    public val language: String? = builder.language

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeTrustedAdvisorCheckResultRequest = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("DescribeTrustedAdvisorCheckResultRequest(")
        append("checkId=$checkId,")
        append("language=$language")
        append(")")
    }

    override fun hashCode(): Int {
        var result = checkId?.hashCode() ?: 0
        // Uses the usual 31-multiplier mix, where a null field counts as 0. With both fields null
        // the result is 0, and with checkId null and language set it is just the language's hash.
        result = 31 * result + (language?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeTrustedAdvisorCheckResultRequest

        if (checkId != other.checkId) return false
        if (language != other.language) return false

        return true
    }

    public fun copy(block: Builder.() -> Unit = {}): DescribeTrustedAdvisorCheckResultRequest = Builder(this).apply(block).build()

    /**
     * The request parameters for the <code>DescribeTrustedAdvisorCheckResult</code> operation.
     */
    @SdkDsl
    public class Builder {
        /**
         * <p>The unique identifier for the Trusted Advisor check.</p>
         */
        public var checkId: String? = null
        public var language: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeTrustedAdvisorCheckResultRequest) : this() {
            this.checkId = x.checkId
            this.language = x.language
        }

        @PublishedApi
        internal fun build(): DescribeTrustedAdvisorCheckResultRequest = DescribeTrustedAdvisorCheckResultRequest(this)

        // Nothing is defaulted because both fields may stay null, so the builder is returned
        // unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
