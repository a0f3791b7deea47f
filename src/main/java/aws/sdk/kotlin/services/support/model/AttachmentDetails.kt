/*
 * Describes an attachment by its id and file name only, without its bytes. It offers value
 * equality, hashing and a builder-based copy.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AttachmentDetails private constructor(builder: Builder) {
    /**
     * Null when never set; equals treats two nulls as a match.
     */
    public val attachmentId: String? = builder.attachmentId
    public val fileName: String? = builder.fileName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AttachmentDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AttachmentDetails(")
        append("attachmentId=$attachmentId,")
        append("fileName=$fileName")
        append(")")
    }

    override fun hashCode(): Int {
        var result = attachmentId?.hashCode() ?: 0
        // Example: a null id and a name n give 31*0 + n.hashCode(), which is just n.hashCode().
        result = 31 * result + (fileName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes makes an instance equal only to another
        // AttachmentDetails.
        if (other == null || this::class != other::class) return false

        other as AttachmentDetails

        if (attachmentId != other.attachmentId) return false
        if (fileName != other.fileName) return false

        return true
    }

    /**
     * With the default empty block, copy returns an equal but distinct instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): AttachmentDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var attachmentId: String? = null
        public var fileName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: AttachmentDetails) : this() {
            this.attachmentId = x.attachmentId
            this.fileName = x.fileName
        }

        // The only path from Builder to an instance, since the class constructor is private.
        @PublishedApi
        internal fun build(): AttachmentDetails = AttachmentDetails(this)

        internal fun correctErrors(): Builder = this
    }
}
