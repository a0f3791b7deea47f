/*
 * Holds the attachment set ID and its expiry time, both kept as plain strings. Values are set on a
 * Builder inside a lambda, and build then reads them into a new instance that does not change
 * afterwards. Equality and hashing use both fields, in the order they are declared.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

class AddAttachmentsToSetResponse private constructor(builder: Builder) {

    /**
     * The ID of the attachment set.
     */
    val attachmentSetId: String? = builder.attachmentSetId

    /**
     * The time and date when the attachment set expires.
     */
    val expiryTime: String? = builder.expiryTime

    companion object {
        /**
         * Lets callers write AddAttachmentsToSetResponse { expiryTime = value }, starting from a
         * builder with both fields null.
         */
        operator inline fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AddAttachmentsToSetResponse(")
        append("attachmentSetId=$attachmentSetId,")
        append("expiryTime=$expiryTime)")
    }

    override fun hashCode(): Int {
        var result = attachmentSetId?.hashCode() ?: 0
        // If both fields are null the hash is 0. If only expiryTime is null the hash is 31 times
        // the ID's hash.
        result = 31 * result + (expiryTime?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null argument or any other runtime class returns false before the cast on the next
        // line, so that cast cannot fail.
        if (other == null || this::class != other::class) return false

        other as AddAttachmentsToSetResponse

        if (attachmentSetId != other.attachmentSetId) return false
        if (expiryTime != other.expiryTime) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): AddAttachmentsToSetResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * The ID of the attachment set.
         */
        var attachmentSetId: String? = null

        /**
         * The time and date when the attachment set expires.
         */
        var expiryTime: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: AddAttachmentsToSetResponse) : this() {
            this.attachmentSetId = x.attachmentSetId
            this.expiryTime = x.expiryTime
        }

        @PublishedApi
        internal fun build(): AddAttachmentsToSetResponse = AddAttachmentsToSetResponse(this)

        // Returns the builder unchanged and does not fill in or check any field.
        internal fun correctErrors(): Builder = this
    }
}
