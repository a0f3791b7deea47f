/*
 * Holds the single Boolean result of adding a message to a case, with value equality on it and the
 * same builder and copy pattern as the request types.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AddCommunicationToCaseResponse private constructor(builder: Builder) {
    public val result: Boolean? = builder.result

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AddCommunicationToCaseResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AddCommunicationToCaseResponse(")
        append("result=$result")
        append(")")
    }

    override fun hashCode(): Int {
        // this. is required because the local result shadows the property; a null result hashes to
        // 0.
        var result = this.result?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AddCommunicationToCaseResponse

        // Compares with Boolean? equality, so null equals only null.
        if (result != other.result) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): AddCommunicationToCaseResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        // Null until set; build accepts a response whose result was never filled in.
        public var result: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: AddCommunicationToCaseResponse) : this() {
            this.result = x.result
        }

        @PublishedApi
        internal fun build(): AddCommunicationToCaseResponse = AddCommunicationToCaseResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
