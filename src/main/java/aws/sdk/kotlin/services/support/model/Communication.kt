/*
 * Holds one message on a case: its case id, body, sender, creation time as an unparsed string, and
 * a list of attachment details. Instances come only from Builder.build, reached through invoke
 * with a block or through copy, which first loads the current values into a Builder. Every field
 * may be null, and nothing here validates them.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Communication private constructor(builder: Builder) {
    public val caseId: String? = builder.caseId
    public val body: String? = builder.body
    public val submittedBy: String? = builder.submittedBy
    public val timeCreated: String? = builder.timeCreated
    /**
     * The list reference from the builder is kept as is, so a mutable list changed after build
     * also changes what this instance reports and its hash.
     */
    public val attachmentSet: List<AttachmentDetails>? = builder.attachmentSet

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Communication = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Communication(")
        append("caseId=$caseId,")
        append("body=$body,")
        append("submittedBy=$submittedBy,")
        append("timeCreated=$timeCreated,")
        append("attachmentSet=$attachmentSet")
        append(")")
    }

    /**
     * Each field folds in as result = 31 * result + hash, with null as 0; Int overflow wraps
     * silently, so the same values always give the same hash.
     */
    override fun hashCode(): Int {
        var result = caseId?.hashCode() ?: 0
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (submittedBy?.hashCode() ?: 0)
        result = 31 * result + (timeCreated?.hashCode() ?: 0)
        result = 31 * result + (attachmentSet?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Communication

        if (caseId != other.caseId) return false
        if (body != other.body) return false
        if (submittedBy != other.submittedBy) return false
        if (timeCreated != other.timeCreated) return false
        // List equality is element-wise and depends on order, so the same attachments in another
        // order make two communications unequal.
        if (attachmentSet != other.attachmentSet) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Communication = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var caseId: String? = null
        public var body: String? = null
        public var submittedBy: String? = null
        public var timeCreated: String? = null
        public var attachmentSet: List<AttachmentDetails>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Communication) : this() {
            this.caseId = x.caseId
            this.body = x.body
            this.submittedBy = x.submittedBy
            this.timeCreated = x.timeCreated
            this.attachmentSet = x.attachmentSet
        }

        @PublishedApi
        internal fun build(): Communication = Communication(this)

        internal fun correctErrors(): Builder = this
    }
}
