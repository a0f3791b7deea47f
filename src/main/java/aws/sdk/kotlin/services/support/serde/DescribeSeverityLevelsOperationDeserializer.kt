/*
 * Turns the HTTP response of DescribeSeverityLevels into a DescribeSeverityLevelsResponse. A
 * non-success status goes to throwDescribeSeverityLevelsError, which always throws, so the builder
 * is only reached for successful calls. The body is parsed into the builder, then correctErrors
 * runs, then build.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeSeverityLevelsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeSeverityLevelsOperationDeserializer : HttpDeserializer.NonStreaming<DescribeSeverityLevelsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeSeverityLevelsResponse {
        val response = call.response
        // throwDescribeSeverityLevelsError returns Nothing, so control never falls through to the
        // body parsing on a failed status.
        if (!response.status.isSuccess()) {
            throwDescribeSeverityLevelsError(context, call, payload)
        }
        val builder = DescribeSeverityLevelsResponse.Builder()
        // A missing payload leaves every response field at the builder's default instead of
        // failing.
        if (payload != null) {
            deserializeDescribeSeverityLevelsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
