// Stand-in for the runtime library's business metrics package, written from this project's calls:
// the metrics an operation records in its context.
package aws.smithy.kotlin.runtime.businessmetrics

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public interface BusinessMetric {
    public val identifier: String
}

public val BusinessMetrics: AttributeKey<MutableSet<BusinessMetric>> = AttributeKey("BusinessMetrics")

public fun ExecutionContext.emitBusinessMetric(metric: BusinessMetric) {
    (getOrNull(BusinessMetrics) ?: mutableSetOf<BusinessMetric>().also { this[BusinessMetrics] = it }).add(metric)
}
