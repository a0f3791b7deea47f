/*
 * Turns an HTTP call for the add-communication-to-case operation into a response object: a
 * non-success status goes to the operation's error function, and otherwise the optional JSON body
 * fills a builder that is corrected and built.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.AddCommunicationToCaseResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AddCommunicationToCaseOperationDeserializer : HttpDeserializer.NonStreaming<AddCommunicationToCaseResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AddCommunicationToCaseResponse {
        val response = call.response

        if (!response.status.isSuccess()) {
            throwAddCommunicationToCaseError(context, call, payload)
        }

        val builder = AddCommunicationToCaseResponse.Builder()
        // A null payload skips body reading, so no response fields are filled.
        if (payload != null) {
            deserializeAddCommunicationToCaseOperationBody(builder, payload)
        }

        // correctErrors runs whether or not a body was read.
        builder.correctErrors()

        return builder.build()
    }
}
