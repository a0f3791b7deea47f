package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeSupportedLanguagesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeSupportedLanguagesOperationDeserializer : HttpDeserializer.NonStreaming<DescribeSupportedLanguagesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeSupportedLanguagesResponse {
        val response = call.response
        // The throw helper returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!response.status.isSuccess()) {
            throwDescribeSupportedLanguagesError(context, call, payload)
        }
        val builder = DescribeSupportedLanguagesResponse.Builder()
        // A success without a body still yields a response, built from defaults after
        // correctErrors.
        if (payload != null) {
            deserializeDescribeSupportedLanguagesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
