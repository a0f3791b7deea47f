/*
 * Holds one case as listed by describeCases: identifiers, subject, status, the service, category
 * and severity codes, who opened it and when, its recent communications, copied addresses and
 * language. timeCreated is a String rather than a parsed time, and status is a String rather than
 * an enum. Equality and hashing cover all twelve fields in declaration order, including the nested
 * communications. Instances are made only through the builder, either fresh or from copy.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CaseDetails private constructor(builder: Builder) {
    public val caseId: String? = builder.caseId
    /**
     * Separate from caseId; the example prints both, displayId first.
     */
    public val displayId: String? = builder.displayId
    public val subject: String? = builder.subject
    public val status: String? = builder.status
    public val serviceCode: String? = builder.serviceCode
    public val categoryCode: String? = builder.categoryCode
    public val severityCode: String? = builder.severityCode
    public val submittedBy: String? = builder.submittedBy
    public val timeCreated: String? = builder.timeCreated
    /**
     * Nullable, so readers go through a safe call, as the example does with ?. and orEmpty().
     */
    public val recentCommunications: RecentCaseCommunications? = builder.recentCommunications
    public val ccEmailAddresses: List<String>? = builder.ccEmailAddresses
    public val language: String? = builder.language

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CaseDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CaseDetails(")
        append("caseId=$caseId,")
        append("displayId=$displayId,")
        append("subject=$subject,")
        append("status=$status,")
        append("serviceCode=$serviceCode,")
        append("categoryCode=$categoryCode,")
        append("severityCode=$severityCode,")
        append("submittedBy=$submittedBy,")
        append("timeCreated=$timeCreated,")
        append("recentCommunications=$recentCommunications,")
        append("ccEmailAddresses=$ccEmailAddresses,")
        append("language=$language")
        append(")")
    }

    override fun hashCode(): Int {
        // The twelve fields are folded in declaration order with a factor of 31, and overflow
        // wraps. With only language set, every earlier term is 0 and the hash equals
        // language.hashCode().
        var result = caseId?.hashCode() ?: 0
        result = 31 * result + (displayId?.hashCode() ?: 0)
        result = 31 * result + (subject?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (serviceCode?.hashCode() ?: 0)
        result = 31 * result + (categoryCode?.hashCode() ?: 0)
        result = 31 * result + (severityCode?.hashCode() ?: 0)
        result = 31 * result + (submittedBy?.hashCode() ?: 0)
        result = 31 * result + (timeCreated?.hashCode() ?: 0)
        result = 31 * result + (recentCommunications?.hashCode() ?: 0)
        result = 31 * result + (ccEmailAddresses?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CaseDetails

        if (caseId != other.caseId) return false
        if (displayId != other.displayId) return false
        if (subject != other.subject) return false
        if (status != other.status) return false
        if (serviceCode != other.serviceCode) return false
        if (categoryCode != other.categoryCode) return false
        if (severityCode != other.severityCode) return false
        if (submittedBy != other.submittedBy) return false
        if (timeCreated != other.timeCreated) return false
        // Uses RecentCaseCommunications' own equals, so this comparison goes only as deep as that
        // class makes it.
        if (recentCommunications != other.recentCommunications) return false
        if (ccEmailAddresses != other.ccEmailAddresses) return false
        if (language != other.language) return false

        return true
    }

    /**
     * Reuses the nested communications and the list references. Setting a field in the block
     * replaces the reference rather than changing the original.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CaseDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var caseId: String? = null
        public var displayId: String? = null
        public var subject: String? = null
        public var status: String? = null
        public var serviceCode: String? = null
        public var categoryCode: String? = null
        public var severityCode: String? = null
        public var submittedBy: String? = null
        public var timeCreated: String? = null
        public var recentCommunications: RecentCaseCommunications? = null
        public var ccEmailAddresses: List<String>? = null
        public var language: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CaseDetails) : this() {
            this.caseId = x.caseId
            this.displayId = x.displayId
            this.subject = x.subject
            this.status = x.status
            this.serviceCode = x.serviceCode
            this.categoryCode = x.categoryCode
            this.severityCode = x.severityCode
            this.submittedBy = x.submittedBy
            this.timeCreated = x.timeCreated
            // Shares the nested object rather than rebuilding it.
            this.recentCommunications = x.recentCommunications
            this.ccEmailAddresses = x.ccEmailAddresses
            this.language = x.language
        }

        // Builds a fresh RecentCaseCommunications from the block and replaces any value set
        // before, so calling it twice keeps only the second.
        public fun recentCommunications(block: RecentCaseCommunications.Builder.() -> kotlin.Unit) {
            this.recentCommunications = RecentCaseCommunications.invoke(block)
        }

        // No required-field check: an empty builder yields a CaseDetails with every field null.
        @PublishedApi
        internal fun build(): CaseDetails = CaseDetails(this)

        // Returns this builder as it is; no field is altered.
        internal fun correctErrors(): Builder = this
    }
}
