/*
 * Carries an optional list of check id strings as an immutable value built through its Builder.
 * The list's elements may themselves be null, and equality and hashing delegate to the list.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeTrustedAdvisorCheckSummariesRequest private constructor(builder: Builder) {
    public val checkIds: List<String?>? = builder.checkIds

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeTrustedAdvisorCheckSummariesRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeTrustedAdvisorCheckSummariesRequest(")
        append("checkIds=$checkIds")
        append(")")
    }

    override fun hashCode(): Int {
        // List hashing includes null elements, each counting as 0. So listOf(null) hashes to 31
        // and emptyList() to 1, and the two are unequal.
        var result = checkIds?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeTrustedAdvisorCheckSummariesRequest

        if (checkIds != other.checkIds) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): DescribeTrustedAdvisorCheckSummariesRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var checkIds: List<String?>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeTrustedAdvisorCheckSummariesRequest) : this() {
            // The copy shares this instance's list reference; assigning checkIds in the copy block
            // swaps in another list without affecting the source.
            this.checkIds = x.checkIds
        }

        @PublishedApi
        internal fun build(): DescribeTrustedAdvisorCheckSummariesRequest = DescribeTrustedAdvisorCheckSummariesRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
