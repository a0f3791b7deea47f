/*
 * Wraps the single case id returned when a case is created; it is built through Builder, invoke
 * and copy and compared by that id.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateCaseResponse private constructor(builder: Builder) {
    public val caseId: String? = builder.caseId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateCaseResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateCaseResponse(")
        append("caseId=$caseId")
        append(")")
    }

    /**
     * With one field, the hash is just the case id's hash, or 0 when it is null.
     */
    override fun hashCode(): Int {
        var result = caseId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateCaseResponse

        if (caseId != other.caseId) return false

        return true
    }

    /**
     * copy with an empty block yields a distinct object that is equal to this one and has the same
     * hash, since all three methods see the same caseId.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateCaseResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var caseId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateCaseResponse) : this() {
            this.caseId = x.caseId
        }

        @PublishedApi
        internal fun build(): CreateCaseResponse = CreateCaseResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
