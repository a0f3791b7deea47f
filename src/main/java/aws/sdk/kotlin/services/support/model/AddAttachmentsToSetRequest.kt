/*
 * Carries an attachment set ID and a list of attachments as read-only values. A mutable Builder is
 * filled inside a lambda, and build copies its fields once into a new instance. The companion
 * invoke and copy are the only public ways to create one.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

class AddAttachmentsToSetRequest private constructor(builder: Builder) {

    /**
     * The ID of the attachment set.
     */
    val attachmentSetId: String? = builder.attachmentSetId

    /**
     * The attachments to add to the set.
     */
    val attachments: List<Attachment>? = builder.attachments

    companion object {
        /**
         * An empty Builder is passed to the block, so any field the block does not set stays null.
         */
        operator inline fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AddAttachmentsToSetRequest(")
        append("attachmentSetId=$attachmentSetId,")
        append("attachments=$attachments)")
    }

    override fun hashCode(): Int {
        var result = attachmentSetId?.hashCode() ?: 0
        // Null fields count as 0. For example, if only attachments is null the hash is 31 times
        // the ID's hash.
        result = 31 * result + (attachments?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes means an instance of a subclass is never equal to this
        // one.
        if (other == null || this::class != other::class) return false

        other as AddAttachmentsToSetRequest

        if (attachmentSetId != other.attachmentSetId) return false
        if (attachments != other.attachments) return false

        return true
    }

    /**
     * The builder starts from this instance's values, so the block sets only what changes and the
     * original object stays the same.
     */
    inline fun copy(block: Builder.() -> Unit = {}): AddAttachmentsToSetRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * The ID of the attachment set.
         */
        var attachmentSetId: String? = null

        /**
         * The attachments to add to the set.
         */
        var attachments: List<Attachment>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: AddAttachmentsToSetRequest) : this() {
            this.attachmentSetId = x.attachmentSetId
            this.attachments = x.attachments
        }

        @PublishedApi
        internal fun build(): AddAttachmentsToSetRequest = AddAttachmentsToSetRequest(this)

        // Returns this same builder and leaves both fields as they were.
        internal fun correctErrors(): Builder = this
    }
}
