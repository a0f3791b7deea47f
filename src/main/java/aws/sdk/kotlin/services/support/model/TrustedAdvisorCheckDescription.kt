/*
 * Holds four optional text fields and an optional list of strings that may be null, as an
 * immutable object made through its Builder by invoke or copy. Equality, hashing and toString
 * cover all five fields in declaration order. The list is compared and hashed element by element.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TrustedAdvisorCheckDescription private constructor(builder: Builder) {
    public val id: String? = builder.id
    public val name: String? = builder.name
    public val description: String? = builder.description
    public val category: String? = builder.category
    /**
     * Both the list itself and any of its entries may be null. The object keeps the list the
     * builder held without copying it.
     */
    public val metadata: List<String?>? = builder.metadata

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TrustedAdvisorCheckDescription = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TrustedAdvisorCheckDescription(")
        append("id=$id,")
        append("name=$name,")
        append("description=$description,")
        append("category=$category,")
        append("metadata=$metadata")
        append(")")
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        // A null list adds 0 while an empty list adds 1, so the two give different hashes. This
        // matches equals, which also tells them apart.
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TrustedAdvisorCheckDescription

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (category != other.category) return false
        if (metadata != other.metadata) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): TrustedAdvisorCheckDescription = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var id: String? = null
        public var name: String? = null
        public var description: String? = null
        public var category: String? = null
        public var metadata: List<String?>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: TrustedAdvisorCheckDescription) : this() {
            this.id = x.id
            this.name = x.name
            this.description = x.description
            this.category = x.category
            // Copies the list reference, so a copy and the original share one list.
            this.metadata = x.metadata
        }

        @PublishedApi
        internal fun build(): TrustedAdvisorCheckDescription = TrustedAdvisorCheckDescription(this)

        internal fun correctErrors(): Builder = this
    }
}
