/*
 * Carries the single attachment id for an attachment lookup. It is a read-only value built from a
 * Builder through invoke or copy, and it is compared and hashed by that id alone.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeAttachmentRequest private constructor(builder: Builder) {
    /**
     * Null is allowed and not rejected here; a request built from an empty block has a null id and
     * a hash of 0.
     */
    public val attachmentId: String? = builder.attachmentId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeAttachmentRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeAttachmentRequest(")
        append("attachmentId=$attachmentId")
        append(")")
    }

    override fun hashCode(): Int {
        var result = attachmentId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeAttachmentRequest

        if (attachmentId != other.attachmentId) return false

        return true
    }

    /**
     * The default empty block makes copy() a plain duplicate, equal to the original but a
     * different object.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeAttachmentRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var attachmentId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeAttachmentRequest) : this() {
            this.attachmentId = x.attachmentId
        }

        @PublishedApi
        internal fun build(): DescribeAttachmentRequest = DescribeAttachmentRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
