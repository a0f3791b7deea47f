/*
 * Holds an immutable, possibly null list of SupportedLanguage values, which can only be created
 * through the nested Builder. The companion invoke and copy both run a caller block on a Builder
 * and then build. Because copy starts from the current list, it changes only what the block sets.
 * Equality, hashing and the text form all depend on that one list alone.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeSupportedLanguagesResponse private constructor(builder: Builder) {
    public val supportedLanguages: List<SupportedLanguage>? = builder.supportedLanguages

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeSupportedLanguagesResponse = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("DescribeSupportedLanguagesResponse(")
        append("supportedLanguages=$supportedLanguages")
        append(")")
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, and any other list gives its own hash, so two responses with
        // equal lists hash alike.
        var result = supportedLanguages?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeSupportedLanguagesResponse

        if (supportedLanguages != other.supportedLanguages) return false

        return true
    }

    public fun copy(block: Builder.() -> Unit = {}): DescribeSupportedLanguagesResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var supportedLanguages: List<SupportedLanguage>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeSupportedLanguagesResponse) : this() {
            this.supportedLanguages = x.supportedLanguages
        }

        @PublishedApi
        internal fun build(): DescribeSupportedLanguagesResponse = DescribeSupportedLanguagesResponse(this)

        // Nothing is repaired here because the single field may stay null, so the builder comes
        // back unchanged and build accepts it as is.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
