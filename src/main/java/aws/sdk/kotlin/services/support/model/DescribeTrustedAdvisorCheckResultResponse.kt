/*
 * Wraps one optional TrustedAdvisorCheckResult in an immutable value. Its Builder accepts the
 * result either as a finished object through the property or built in place through result(block).
 * build then passes the Builder to the private constructor.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeTrustedAdvisorCheckResultResponse private constructor(builder: Builder) {
    public val result: TrustedAdvisorCheckResult? = builder.result

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeTrustedAdvisorCheckResultResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeTrustedAdvisorCheckResultResponse(")
        append("result=$result")
        append(")")
    }

    override fun hashCode(): Int {
        // this.result names the property explicitly, because the local variable on this line has
        // the same name.
        var result = this.result?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeTrustedAdvisorCheckResultResponse

        if (result != other.result) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): DescribeTrustedAdvisorCheckResultResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var result: TrustedAdvisorCheckResult? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeTrustedAdvisorCheckResultResponse) : this() {
            this.result = x.result
        }

        // Builds a TrustedAdvisorCheckResult through that type's companion invoke and replaces
        // whatever result was set before, so calling it twice keeps only the second.
        public fun result(block: TrustedAdvisorCheckResult.Builder.() -> Unit) {
            this.result = TrustedAdvisorCheckResult.invoke(block)
        }

        @PublishedApi
        internal fun build(): DescribeTrustedAdvisorCheckResultResponse = DescribeTrustedAdvisorCheckResultResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
