/*
 * Carries one optional check id string as an immutable value, created only through its Builder by
 * the companion invoke or by copy.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RefreshTrustedAdvisorCheckRequest private constructor(builder: Builder) {
    public val checkId: String? = builder.checkId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RefreshTrustedAdvisorCheckRequest = Builder().apply(block).build()
    }

    /**
     * A null checkId is printed as the text null, so an unset request reads
     * RefreshTrustedAdvisorCheckRequest(checkId=null).
     */
    override fun toString(): String = buildString {
        append("RefreshTrustedAdvisorCheckRequest(")
        append("checkId=$checkId")
        append(")")
    }

    override fun hashCode(): Int {
        var result = checkId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Returns false for null or any other class before the cast, so the cast below cannot
        // throw.
        if (other == null || this::class != other::class) return false

        other as RefreshTrustedAdvisorCheckRequest

        if (checkId != other.checkId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): RefreshTrustedAdvisorCheckRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        // The field is read once by the private constructor during build, so later changes to the
        // Builder leave already built requests unchanged.
        public var checkId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: RefreshTrustedAdvisorCheckRequest) : this() {
            this.checkId = x.checkId
        }

        @PublishedApi
        internal fun build(): RefreshTrustedAdvisorCheckRequest = RefreshTrustedAdvisorCheckRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
