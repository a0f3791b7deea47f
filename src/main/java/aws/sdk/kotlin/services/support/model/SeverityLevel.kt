/*
 * Holds an optional code and an optional name string as an immutable value built through its
 * Builder. equals, hashCode and toString all cover both fields, code first and then name.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SeverityLevel private constructor(builder: Builder) {
    public val code: String? = builder.code
    public val name: String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): SeverityLevel = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SeverityLevel(")
        append("code=$code,")
        append("name=$name")
        append(")")
    }

    override fun hashCode(): Int {
        // For example, a code with hash 2 and a null name give 31 * 2 + 0 = 62. A null code and a
        // name with hash 62 give the same 62, so distinct levels can share a hash and equals
        // decides between them.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SeverityLevel

        if (code != other.code) return false
        if (name != other.name) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SeverityLevel = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var code: String? = null
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SeverityLevel) : this() {
            this.code = x.code
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): SeverityLevel = SeverityLevel(this)

        // Returns the Builder with no field changed.
        internal fun correctErrors(): Builder = this
    }
}
