package aws.sdk.kotlin.services.support.model

public class ResolveCaseRequest private constructor(builder: Builder) {
    /**
     * <p>The support case ID requested or returned in the call. The case ID is an alphanumeric string formatted as shown in this example: case-<i>12345678910-2013-c4c1d2bf33c5cf47</i> </p>
     */
    public val caseId: kotlin.String? = builder.caseId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.support.model.ResolveCaseRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ResolveCaseRequest(")
        append("caseId=$caseId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null caseId hashes to 0, which agrees with equals treating two null ids as equal.
        var result = caseId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares runtime classes, so an object of another type is unequal even if it holds the
        // same caseId.
        if (other == null || this::class != other::class) return false

        other as ResolveCaseRequest

        if (caseId != other.caseId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ResolveCaseRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * <p>The support case ID requested or returned in the call. The case ID is an alphanumeric string formatted as shown in this example: case-<i>12345678910-2013-c4c1d2bf33c5cf47</i> </p>
         */
        public var caseId: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.support.model.ResolveCaseRequest) : this() {
            // This is the starting point for copy, so the block overrides only what it sets and
            // caseId otherwise keeps its original value.
            this.caseId = x.caseId
        }
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.support.model.ResolveCaseRequest = ResolveCaseRequest(this)

        // Nothing is checked here; a null caseId passes through to build unchanged.
        internal fun correctErrors(): Builder = this
    }
}
