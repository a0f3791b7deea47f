/*
 * Holds the input for adding a message to an existing case: the case, the text, extra addresses to
 * copy and an optional attachment set. Instances are built only through the companion's builder
 * block or through copy. Both fill a Builder and call build. They are value objects whose equality
 * and hash cover all four fields.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AddCommunicationToCaseRequest private constructor(builder: Builder) {
    public val caseId: String? = builder.caseId
    public val communicationBody: String? = builder.communicationBody
    public val ccEmailAddresses: List<String>? = builder.ccEmailAddresses
    /**
     * Takes the attachmentSetId returned by addAttachmentsToSet; when it is null, no set is
     * linked.
     */
    public val attachmentSetId: String? = builder.attachmentSetId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AddCommunicationToCaseRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AddCommunicationToCaseRequest(")
        append("caseId=$caseId,")
        append("communicationBody=$communicationBody,")
        append("ccEmailAddresses=$ccEmailAddresses,")
        append("attachmentSetId=$attachmentSetId")
        append(")")
    }

    override fun hashCode(): Int {
        // Fields are folded in order with a factor of 31, and null counts as 0. With only
        // attachmentSetId set, the hash equals attachmentSetId.hashCode().
        var result = caseId?.hashCode() ?: 0
        result = 31 * result + (communicationBody?.hashCode() ?: 0)
        result = 31 * result + (ccEmailAddresses?.hashCode() ?: 0)
        result = 31 * result + (attachmentSetId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AddCommunicationToCaseRequest

        if (caseId != other.caseId) return false
        if (communicationBody != other.communicationBody) return false
        if (ccEmailAddresses != other.ccEmailAddresses) return false
        if (attachmentSetId != other.attachmentSetId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): AddCommunicationToCaseRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var caseId: String? = null
        public var communicationBody: String? = null
        public var ccEmailAddresses: List<String>? = null
        public var attachmentSetId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: AddCommunicationToCaseRequest) : this() {
            this.caseId = x.caseId
            this.communicationBody = x.communicationBody
            this.ccEmailAddresses = x.ccEmailAddresses
            this.attachmentSetId = x.attachmentSetId
        }

        // No field is checked, so a request without caseId or communicationBody builds without
        // error.
        @PublishedApi
        internal fun build(): AddCommunicationToCaseRequest = AddCommunicationToCaseRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
