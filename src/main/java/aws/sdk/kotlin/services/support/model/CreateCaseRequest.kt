/*
 * Collects the inputs for opening a support case: subject, service, severity, category and issue
 * type codes, the message body, CC addresses, language and an attachment set id. Callers fill a
 * Builder inside a block passed to invoke, and build copies each builder value into a read-only
 * val; copy takes the same path after seeding the Builder from this instance. Every field is
 * nullable and none is checked here, so a request with all fields null builds without error.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateCaseRequest private constructor(builder: Builder) {
    public val subject: String? = builder.subject
    public val serviceCode: String? = builder.serviceCode
    public val severityCode: String? = builder.severityCode
    public val categoryCode: String? = builder.categoryCode
    public val communicationBody: String? = builder.communicationBody
    /**
     * Addresses stay a plain list of strings with no format check; duplicates are kept and count
     * toward equality in their order.
     */
    public val ccEmailAddresses: List<String>? = builder.ccEmailAddresses
    public val language: String? = builder.language
    public val issueType: String? = builder.issueType
    public val attachmentSetId: String? = builder.attachmentSetId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateCaseRequest = Builder().apply(block).build()
    }

    /**
     * Prints every field, including the message body and CC addresses, so logging this string
     * exposes their full contents.
     */
    override fun toString(): String = buildString {
        append("CreateCaseRequest(")
        append("subject=$subject,")
        append("serviceCode=$serviceCode,")
        append("severityCode=$severityCode,")
        append("categoryCode=$categoryCode,")
        append("communicationBody=$communicationBody,")
        append("ccEmailAddresses=$ccEmailAddresses,")
        append("language=$language,")
        append("issueType=$issueType,")
        append("attachmentSetId=$attachmentSetId")
        append(")")
    }

    /**
     * Nine fields fold left to right as 31 * result + hash, with null as 0; reordering these lines
     * would change every hash value, though equality would stay the same.
     */
    override fun hashCode(): Int {
        var result = subject?.hashCode() ?: 0
        result = 31 * result + (serviceCode?.hashCode() ?: 0)
        result = 31 * result + (severityCode?.hashCode() ?: 0)
        result = 31 * result + (categoryCode?.hashCode() ?: 0)
        result = 31 * result + (communicationBody?.hashCode() ?: 0)
        result = 31 * result + (ccEmailAddresses?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (issueType?.hashCode() ?: 0)
        result = 31 * result + (attachmentSetId?.hashCode() ?: 0)
        return result
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false; the class
     * must match exactly, so only another CreateCaseRequest can be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateCaseRequest

        if (subject != other.subject) return false
        if (serviceCode != other.serviceCode) return false
        if (severityCode != other.severityCode) return false
        if (categoryCode != other.categoryCode) return false
        if (communicationBody != other.communicationBody) return false
        if (ccEmailAddresses != other.ccEmailAddresses) return false
        if (language != other.language) return false
        if (issueType != other.issueType) return false
        if (attachmentSetId != other.attachmentSetId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateCaseRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var subject: String? = null
        public var serviceCode: String? = null
        public var severityCode: String? = null
        public var categoryCode: String? = null
        public var communicationBody: String? = null
        public var ccEmailAddresses: List<String>? = null
        public var language: String? = null
        public var issueType: String? = null
        public var attachmentSetId: String? = null

        @PublishedApi
        internal constructor()

        // Backs copy: it must carry over every field, or copy would reset any omitted one to null.
        @PublishedApi
        internal constructor(x: CreateCaseRequest) : this() {
            this.subject = x.subject
            this.serviceCode = x.serviceCode
            this.severityCode = x.severityCode
            this.categoryCode = x.categoryCode
            this.communicationBody = x.communicationBody
            this.ccEmailAddresses = x.ccEmailAddresses
            this.language = x.language
            this.issueType = x.issueType
            this.attachmentSetId = x.attachmentSetId
        }

        // @PublishedApi on an internal member lets the public inline invoke and copy call build
        // and the constructors from caller code while keeping them out of the public API.
        @PublishedApi
        internal fun build(): CreateCaseRequest = CreateCaseRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
