/*
 * Holds one file to upload, its name and its raw bytes. Two attachments are equal when their names
 * match and their byte contents match, not when their arrays are the same object.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Attachment private constructor(builder: Builder) {
    public val fileName: String? = builder.fileName
    public val data: ByteArray? = builder.data

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Attachment = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Attachment(")
        append("fileName=$fileName,")
        // A ByteArray prints in its default JVM form, a type tag and an identity hash, so the
        // bytes themselves never appear here.
        append("data=$data")
        append(")")
    }

    override fun hashCode(): Int {
        var result = fileName?.hashCode() ?: 0
        // contentHashCode keeps hashCode consistent with the contentEquals test in equals.
        result = 31 * result + (data?.contentHashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Attachment

        if (fileName != other.fileName) return false
        // Two null arrays are equal; a null array and a non-null one are not.
        if (data != null) {
            if (other.data == null) return false
            if (!data.contentEquals(other.data)) return false
        } else if (other.data != null) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Attachment = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var fileName: String? = null
        public var data: ByteArray? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Attachment) : this() {
            this.fileName = x.fileName
            // The array reference is shared, so writing into the copy's bytes also changes the
            // original's bytes.
            this.data = x.data
        }

        @PublishedApi
        internal fun build(): Attachment = Attachment(this)

        internal fun correctErrors(): Builder = this
    }
}
