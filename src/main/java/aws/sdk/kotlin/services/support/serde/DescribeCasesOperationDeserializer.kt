/*
 * Turns a DescribeCases HTTP result into a DescribeCasesResponse. A non-success status is handed
 * to throwDescribeCasesError. Otherwise a present body is parsed into a new builder, which then
 * goes through correctErrors and build; a null body leaves the builder unset.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeCasesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeCasesOperationDeserializer : HttpDeserializer.NonStreaming<DescribeCasesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeCasesResponse {
        if (!call.response.status.isSuccess()) throwDescribeCasesError(context, call, payload)

        val builder = DescribeCasesResponse.Builder()

        if (payload != null) {
            deserializeDescribeCasesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
