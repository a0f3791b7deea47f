/*
 * Carries one optional language string as an immutable value, created through the Builder that the
 * companion invoke and copy set up.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeTrustedAdvisorChecksRequest private constructor(builder: Builder) {
    public val language: String? = builder.language

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeTrustedAdvisorChecksRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeTrustedAdvisorChecksRequest(")
        append("language=$language")
        append(")")
    }

    override fun hashCode(): Int {
        // A null language hashes to 0; otherwise the string's own hash is used, so two requests
        // with the same language text share a hash.
        var result = language?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeTrustedAdvisorChecksRequest

        if (language != other.language) return false

        return true
    }

    /**
     * For example, copy { language = null } yields a request equal to one built with no fields
     * set.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): DescribeTrustedAdvisorChecksRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var language: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeTrustedAdvisorChecksRequest) : this() {
            this.language = x.language
        }

        @PublishedApi
        internal fun build(): DescribeTrustedAdvisorChecksRequest = DescribeTrustedAdvisorChecksRequest(this)

        // Returns the Builder unchanged.
        internal fun correctErrors(): Builder = this
    }
}
