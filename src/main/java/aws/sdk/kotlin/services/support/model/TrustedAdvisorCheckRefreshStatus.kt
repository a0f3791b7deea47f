/*
 * Holds a check id, a status and an optional millisecond count as an immutable object built
 * through its Builder. Equality, hashing and toString cover the three fields in that order, and
 * copy keeps any field its lambda does not set.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TrustedAdvisorCheckRefreshStatus private constructor(builder: Builder) {
    public val checkId: String? = builder.checkId
    public val status: String? = builder.status
    /**
     * The count is kept as a nullable Long, so null marks it unset and is distinct from 0 in
     * equals, hashCode and toString.
     */
    public val millisUntilNextRefreshable: Long? = builder.millisUntilNextRefreshable

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TrustedAdvisorCheckRefreshStatus = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TrustedAdvisorCheckRefreshStatus(")
        append("checkId=$checkId,")
        append("status=$status,")
        append("millisUntilNextRefreshable=$millisUntilNextRefreshable")
        append(")")
    }

    override fun hashCode(): Int {
        var result = checkId?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        // Long values hash by folding the high 32 bits into the low 32. So 5 adds 5, while 2^32
        // adds 1 because its single high bit folds down onto bit 0.
        result = 31 * result + (millisUntilNextRefreshable?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TrustedAdvisorCheckRefreshStatus

        if (checkId != other.checkId) return false
        if (status != other.status) return false
        if (millisUntilNextRefreshable != other.millisUntilNextRefreshable) return false

        return true
    }

    /**
     * Useful for changing only the status or the count while keeping the other fields from this
     * object.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): TrustedAdvisorCheckRefreshStatus = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var checkId: String? = null
        public var status: String? = null
        public var millisUntilNextRefreshable: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: TrustedAdvisorCheckRefreshStatus) : this() {
            this.checkId = x.checkId
            this.status = x.status
            this.millisUntilNextRefreshable = x.millisUntilNextRefreshable
        }

        @PublishedApi
        internal fun build(): TrustedAdvisorCheckRefreshStatus = TrustedAdvisorCheckRefreshStatus(this)

        internal fun correctErrors(): Builder = this
    }
}
