/*
 * Holds the two case statuses reported for a ResolveCase call as an immutable value that can only
 * be made through its Builder. Callers fill a Builder through invoke or copy, and build reads it
 * once; equals, hashCode and toString all use the same two fields, so equal values hash alike.
 */
package aws.sdk.kotlin.services.support.model

public class ResolveCaseResponse private constructor(builder: Builder) {
    /**
     * <p>The status of the case after the <code>ResolveCase</code> request was processed.</p>
     */
    public val finalCaseStatus: kotlin.String? = builder.finalCaseStatus

    /**
     * <p>The status of the case when the <code>ResolveCase</code> request was sent.</p>
     */
    public val initialCaseStatus: kotlin.String? = builder.initialCaseStatus

    public companion object {
        /**
         * Starts from an empty Builder, so any status the block leaves unset stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.support.model.ResolveCaseResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ResolveCaseResponse(")
        // With finalCaseStatus "a" and no initial status, the output is
        // ResolveCaseResponse(finalCaseStatus=a,initialCaseStatus=null).
        append("finalCaseStatus=$finalCaseStatus,")
        append("initialCaseStatus=$initialCaseStatus")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = finalCaseStatus?.hashCode() ?: 0
        // A null status counts as 0, so when only finalCaseStatus is set with hash h, the result
        // is 31 * h.
        result = 31 * result + (initialCaseStatus?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so only another ResolveCaseResponse can be equal.
        if (other == null || this::class != other::class) return false

        other as ResolveCaseResponse

        if (finalCaseStatus != other.finalCaseStatus) return false
        if (initialCaseStatus != other.initialCaseStatus) return false

        return true
    }

    /**
     * Seeds the Builder with this instance's statuses, so the block changes only what it sets, and
     * the default empty block yields an equal, separate instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ResolveCaseResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * <p>The status of the case after the <code>ResolveCase</code> request was processed.</p>
         */
        public var finalCaseStatus: kotlin.String? = null

        /**
         * <p>The status of the case when the <code>ResolveCase</code> request was sent.</p>
         */
        public var initialCaseStatus: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.support.model.ResolveCaseResponse) : this() {
            this.finalCaseStatus = x.finalCaseStatus
            this.initialCaseStatus = x.initialCaseStatus
        }
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.support.model.ResolveCaseResponse = ResolveCaseResponse(this)

        // Returns the builder unchanged and fills no missing statuses.
        internal fun correctErrors(): Builder = this
    }
}
