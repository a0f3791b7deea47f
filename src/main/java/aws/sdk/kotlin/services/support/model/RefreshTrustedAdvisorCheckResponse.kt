package aws.sdk.kotlin.services.support.model

/**
 * Every instance comes from a builder's build (through invoke, copy or the deserializer), which reads
 * the builder once, so later changes to that builder never reach a built response.
 */
public class RefreshTrustedAdvisorCheckResponse private constructor(builder: Builder) {
    /**
     * <p>The current refresh status of a Trusted Advisor check.</p>
     */
    public val status: aws.sdk.kotlin.services.support.model.TrustedAdvisorCheckRefreshStatus? = builder.status

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.support.model.RefreshTrustedAdvisorCheckResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("RefreshTrustedAdvisorCheckResponse(")
        append("status=$status")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = status?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RefreshTrustedAdvisorCheckResponse

        if (status != other.status) return false

        return true
    }

    /**
     * Because copy is inline, the internal Builder constructor and build are marked PublishedApi
     * so the inlined code can call them.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): RefreshTrustedAdvisorCheckResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * <p>The current refresh status of a Trusted Advisor check.</p>
         */
        public var status: aws.sdk.kotlin.services.support.model.TrustedAdvisorCheckRefreshStatus? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.support.model.RefreshTrustedAdvisorCheckResponse) : this() {
            this.status = x.status
        }

        /**
         * The current refresh status of a Trusted Advisor check.
         */
        public fun status(block: aws.sdk.kotlin.services.support.model.TrustedAdvisorCheckRefreshStatus.Builder.() -> kotlin.Unit) {
            // Replaces any earlier status with one built from this block alone; fields set on the
            // previous status are not kept.
            this.status = aws.sdk.kotlin.services.support.model.TrustedAdvisorCheckRefreshStatus.invoke(block)
        }
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.support.model.RefreshTrustedAdvisorCheckResponse = RefreshTrustedAdvisorCheckResponse(this)

        // No field is required, so nothing is corrected and the same builder is returned.
        internal fun correctErrors(): Builder = this
    }
}
