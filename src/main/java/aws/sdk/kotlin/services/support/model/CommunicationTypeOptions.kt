/*
 * Describes one way of reaching support: a type string, the hours when it is offered, and the
 * intervals with no support. invoke and copy both fill a Builder and call build. The built object
 * exposes read-only vals, while the Builder's vars stay mutable. Equality and hashing cover all
 * three fields.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CommunicationTypeOptions private constructor(builder: Builder) {
    public val type: String? = builder.type
    public val supportedHours: List<SupportedHour>? = builder.supportedHours
    /**
     * Like supportedHours, this holds the builder's list rather than a copy; an empty list and
     * null are different values for equals and hashCode.
     */
    public val datesWithoutSupport: List<DateInterval>? = builder.datesWithoutSupport

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CommunicationTypeOptions = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CommunicationTypeOptions(")
        append("type=$type,")
        append("supportedHours=$supportedHours,")
        append("datesWithoutSupport=$datesWithoutSupport")
        append(")")
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (supportedHours?.hashCode() ?: 0)
        result = 31 * result + (datesWithoutSupport?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CommunicationTypeOptions

        if (type != other.type) return false
        if (supportedHours != other.supportedHours) return false
        if (datesWithoutSupport != other.datesWithoutSupport) return false

        return true
    }

    /**
     * copy leaves this instance unchanged: Builder(this) starts from the current three values, the
     * block overrides only what it sets, and build returns a new object.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CommunicationTypeOptions = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var type: String? = null
        public var supportedHours: List<SupportedHour>? = null
        public var datesWithoutSupport: List<DateInterval>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CommunicationTypeOptions) : this() {
            this.type = x.type
            this.supportedHours = x.supportedHours
            this.datesWithoutSupport = x.datesWithoutSupport
        }

        @PublishedApi
        internal fun build(): CommunicationTypeOptions = CommunicationTypeOptions(this)

        internal fun correctErrors(): Builder = this
    }
}
