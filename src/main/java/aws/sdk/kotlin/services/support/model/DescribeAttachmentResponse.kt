/*
 * Holds the attachment returned by a lookup. Its Builder can take an Attachment directly or build
 * one in place with a nested block, and build turns it into a read-only response. equals and
 * hashCode defer to the attachment's own equality.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeAttachmentResponse private constructor(builder: Builder) {
    public val attachment: Attachment? = builder.attachment

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeAttachmentResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeAttachmentResponse(")
        append("attachment=$attachment")
        append(")")
    }

    /**
     * A null attachment hashes to 0; otherwise the result is the attachment's own hashCode,
     * unchanged.
     */
    override fun hashCode(): Int {
        var result = attachment?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeAttachmentResponse

        if (attachment != other.attachment) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeAttachmentResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var attachment: Attachment? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeAttachmentResponse) : this() {
            this.attachment = x.attachment
        }

        // Each call assigns a new value from Attachment.invoke(block), replacing whatever
        // attachment was set before, including one loaded by copy.
        public fun attachment(block: Attachment.Builder.() -> kotlin.Unit) {
            this.attachment = Attachment.invoke(block)
        }

        @PublishedApi
        internal fun build(): DescribeAttachmentResponse = DescribeAttachmentResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
