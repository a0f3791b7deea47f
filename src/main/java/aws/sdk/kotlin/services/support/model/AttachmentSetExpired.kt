/*
 * Error type for an attachment set that has expired, carrying only a message. Construction runs
 * through Builder: the companion or copy fills it, and build calls the private constructor. The
 * message then reaches both SupportException and the overriding property.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AttachmentSetExpired private constructor(builder: Builder) : SupportException(builder.message) {
    override val message: String? = builder.message

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AttachmentSetExpired = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AttachmentSetExpired(")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        return result
    }

    /**
     * The identity check comes first; otherwise only an AttachmentSetExpired with the same message
     * matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AttachmentSetExpired

        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): AttachmentSetExpired = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        // Copies the message so that copy can start from this instance's text.
        @PublishedApi
        internal constructor(x: AttachmentSetExpired) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): AttachmentSetExpired = AttachmentSetExpired(this)

        internal fun correctErrors(): Builder = this
    }
}
