/*
 * Turns the HTTP response of a DescribeCreateCaseOptions call into a response object. A
 * non-success status is handed to throwDescribeCreateCaseOptionsError first; otherwise a present
 * payload is read into the builder, a null payload leaves every field unset, and correctErrors
 * runs before build.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeCreateCaseOptionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeCreateCaseOptionsOperationDeserializer : HttpDeserializer.NonStreaming<DescribeCreateCaseOptionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeCreateCaseOptionsResponse {
        if (!call.response.status.isSuccess()) throwDescribeCreateCaseOptionsError(context, call, payload)
        val builder = DescribeCreateCaseOptionsResponse.Builder()
        if (payload != null) deserializeDescribeCreateCaseOptionsOperationBody(builder, payload)

        builder.correctErrors()
        return builder.build()
    }
}
