/*
 * Holds a nullable string and a nullable list of CommunicationTypeOptions as an immutable value
 * built through its Builder. invoke builds from an empty Builder, and copy builds from one seeded
 * with this instance's fields. build hands the Builder to the private constructor.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeCreateCaseOptionsResponse private constructor(builder: Builder) {
    public val languageAvailability: String? = builder.languageAvailability
    public val communicationTypes: List<CommunicationTypeOptions>? = builder.communicationTypes

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeCreateCaseOptionsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeCreateCaseOptionsResponse(")
        append("languageAvailability=$languageAvailability,")
        append("communicationTypes=$communicationTypes")
        append(")")
    }

    override fun hashCode(): Int {
        var result = languageAvailability?.hashCode() ?: 0
        // Two null fields hash to 0, and a null list with languageAvailability hash h gives 31 *
        // h. The list hash comes from the list's own hashCode, so both element order and contents
        // count.
        result = 31 * result + (communicationTypes?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeCreateCaseOptionsResponse

        if (languageAvailability != other.languageAvailability) return false
        if (communicationTypes != other.communicationTypes) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeCreateCaseOptionsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var languageAvailability: String? = null
        public var communicationTypes: List<CommunicationTypeOptions>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeCreateCaseOptionsResponse) : this() {
            this.languageAvailability = x.languageAvailability
            this.communicationTypes = x.communicationTypes
        }

        @PublishedApi
        internal fun build(): DescribeCreateCaseOptionsResponse = DescribeCreateCaseOptionsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
