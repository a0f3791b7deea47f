/*
 * Turns an HTTP call for the add-attachments-to-set operation into a response object: a
 * non-success status goes to the error function, which throws in every branch, and otherwise the
 * optional JSON body fills a builder that is passed through correctErrors and then built.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.AddAttachmentsToSetResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AddAttachmentsToSetOperationDeserializer : HttpDeserializer.NonStreaming<AddAttachmentsToSetResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AddAttachmentsToSetResponse {
        val response = call.response

        if (!response.status.isSuccess()) {
            throwAddAttachmentsToSetError(context, call, payload)
        }

        val builder = AddAttachmentsToSetResponse.Builder()
        // A null payload skips body reading and leaves the response fields unset.
        if (payload != null) {
            deserializeAddAttachmentsToSetOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
