package aws.sdk.kotlin.services.support.model

/**
 * <p>Information about an AWS service returned by the <a>DescribeServices</a> operation.</p>
 */
public class Service private constructor(builder: Builder) {
    /**
     * <p>A list of categories that describe the type of support issue a case describes. Categories consist of a category name and a category code. Category names and codes are passed to AWS Support when you call <a>CreateCase</a>.</p>
     */
    public val categories: List<aws.sdk.kotlin.services.support.model.Category>? = builder.categories

    /**
     * <p>The code for an AWS service returned by the <a>DescribeServices</a> response. The <code>Name</code> element contains the corresponding friendly name.</p>
     */
    public val code: kotlin.String? = builder.code

    /**
     * <p>The friendly name for an AWS service. The <code>Code</code> element contains the corresponding code.</p>
     */
    public val name: kotlin.String? = builder.name

    public companion object {
        /**
         * All three fields may stay null. An empty categories list differs from null in equals, in
         * hashCode, and in toString ("[]" vs "null").
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.support.model.Service = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("Service(")
        append("categories=$categories,")
        append("code=$code,")
        append("name=$name")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A list hash depends on element order, so the same categories in another order hash
        // differently and compare unequal. An empty list hashes to 1, while null hashes to 0.
        var result = categories?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        // With categories null, code "a" and name null, the hash is 31*(31*0+97)+0 = 3007. Moving
        // "a" to name gives 97.
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Only the exact runtime class passes this check; after it, equality is decided field by
        // field over categories, code and name.
        if (other == null || this::class != other::class) return false

        other as Service

        if (categories != other.categories) return false
        if (code != other.code) return false
        if (name != other.name) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Service = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * <p>A list of categories that describe the type of support issue a case describes. Categories consist of a category name and a category code. Category names and codes are passed to AWS Support when you call <a>CreateCase</a>.</p>
         */
        public var categories: List<aws.sdk.kotlin.services.support.model.Category>? = null

        /**
         * <p>The code for an AWS service returned by the <a>DescribeServices</a> response. The <code>Name</code> element contains the corresponding friendly name.</p>
         */
        public var code: kotlin.String? = null

        /**
         * <p>The friendly name for an AWS service. The <code>Code</code> element contains the corresponding code.</p>
         */
        public var name: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.support.model.Service) : this() {
            // The copy shares the original's list instance rather than copying its elements.
            this.categories = x.categories
            this.code = x.code
            this.name = x.name
        }
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.support.model.Service = Service(this)

        // Nothing is checked or filled in here; null fields stay null.
        internal fun correctErrors(): Builder = this
    }
}
