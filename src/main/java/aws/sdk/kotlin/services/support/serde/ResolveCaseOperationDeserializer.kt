/*
 * Turns the HTTP response of a ResolveCase call into a ResolveCaseResponse, or throws the
 * exception built from an error body.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.ResolveCaseResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ResolveCaseOperationDeserializer : HttpDeserializer.NonStreaming<ResolveCaseResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResolveCaseResponse {
        // Non-success statuses never reach the builder, because throwResolveCaseError returns
        // Nothing and so always throws.
        if (!call.response.status.isSuccess()) throwResolveCaseError(context, call, payload)

        val builder = ResolveCaseResponse.Builder()
        if (payload != null) {
            deserializeResolveCaseOperationBody(builder, payload)
        }

        // correctErrors runs even when the payload is null, just before build().
        builder.correctErrors()

        return builder.build()
    }
}
