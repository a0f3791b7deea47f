/*
 * Holds three optional text values in an immutable object that can only be made through its nested
 * Builder. The companion invoke or copy fills a Builder through a lambda, and build passes that
 * builder to the private constructor, which reads each field once. Equality, hashing and toString
 * all use the same three fields in the same order.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SupportedLanguage private constructor(builder: Builder) {
    public val code: String? = builder.code
    public val language: String? = builder.language
    public val display: String? = builder.display

    public companion object {
        /**
         * Lets callers write SupportedLanguage { code = ... }; any field the lambda does not set
         * stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): SupportedLanguage = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SupportedLanguage(")
        append("code=$code,")
        append("language=$language,")
        append("display=$display")
        append(")")
    }

    override fun hashCode(): Int {
        // A null field hashes as 0. With only code set to a value hashing to h, the result is 961
        // * h, wrapping on Int overflow; with only display set, it is h.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (display?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SupportedLanguage

        if (code != other.code) return false
        if (language != other.language) return false
        if (display != other.display) return false

        return true
    }

    /**
     * Starts from a Builder that holds this object's values, so the lambda changes only what it
     * sets. With the default empty lambda the result equals this object.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SupportedLanguage = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var code: String? = null
        public var language: String? = null
        public var display: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SupportedLanguage) : this() {
            this.code = x.code
            this.language = x.language
            this.display = x.display
        }

        @PublishedApi
        internal fun build(): SupportedLanguage = SupportedLanguage(this)

        // Returns the builder unchanged, so build sees exactly the values the caller set.
        internal fun correctErrors(): Builder = this
    }
}
