// Stand-in for the SDK runtime's business metrics interceptors package, written from this project's
// calls: the metrics an operation recorded go to the User-Agent header as `m/<ids>`.
package aws.sdk.kotlin.runtime.http.interceptors.businessmetrics

import aws.smithy.kotlin.runtime.businessmetrics.BusinessMetric
import aws.smithy.kotlin.runtime.businessmetrics.BusinessMetrics
import aws.smithy.kotlin.runtime.http.operation.HttpInterceptor
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public object AwsBusinessMetric {
    public enum class Credentials(override val identifier: String) : BusinessMetric {
        CREDENTIALS_CODE("e"),
    }
}

public class BusinessMetricsInterceptor : HttpInterceptor {
    override fun modifyBeforeTransmit(context: ExecutionContext, request: HttpRequestBuilder) {
        val metrics = context.getOrNull(BusinessMetrics)?.takeIf { it.isNotEmpty() } ?: return
        val userAgent = request.headers["User-Agent"] ?: return
        request.headers["User-Agent"] = "$userAgent m/${metrics.joinToString(",") { it.identifier }}"
    }
}
