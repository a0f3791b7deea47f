/*
 * Turns a DescribeCasesRequest into the JSON body bytes that DescribeCasesOperationSerializer
 * posts. Descriptors are built on each call and register the nine request members. The struct
 * block then writes each non-null member in a fixed order, and toByteArray returns the finished
 * document.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeCasesRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeCasesOperationBody(context: ExecutionContext, input: DescribeCasesRequest): ByteArray {
    // A fresh serializer per call means no output is shared between requests.
    val serializer = JsonSerializer()
    val AFTERTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("afterTime"))
    val BEFORETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("beforeTime"))
    val CASEIDLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("caseIdList"))
    val DISPLAYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("displayId"))
    // Boolean and Integer kinds are written as JSON true/false and numbers, not as quoted strings.
    val INCLUDECOMMUNICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("includeCommunications"))
    val INCLUDERESOLVEDCASES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("includeResolvedCases"))
    val LANGUAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("language"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AFTERTIME_DESCRIPTOR)
        field(BEFORETIME_DESCRIPTOR)
        field(CASEIDLIST_DESCRIPTOR)
        field(DISPLAYID_DESCRIPTOR)
        field(INCLUDECOMMUNICATIONS_DESCRIPTOR)
        field(INCLUDERESOLVEDCASES_DESCRIPTOR)
        field(LANGUAGE_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    // Members appear in the order of these calls, so a request with only maxResults = 10 and
    // language = "en" gives {"language":"en","maxResults":10}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out rather than written as JSON null; a false Boolean is still
        // written.
        input.afterTime?.let { field(AFTERTIME_DESCRIPTOR, it) }
        input.beforeTime?.let { field(BEFORETIME_DESCRIPTOR, it) }
        // An empty list is still written as []. Only a null list is left out.
        input.caseIdList?.let { it0 -> listField(CASEIDLIST_DESCRIPTOR) {
                for (el0 in it0) {
                    // Each case ID is written as a JSON string in list order, so ["1", "2"] stays
                    // ["1","2"].
                    serializeString(el0)
                }
            } }
        input.displayId?.let { field(DISPLAYID_DESCRIPTOR, it) }
        input.includeCommunications?.let { field(INCLUDECOMMUNICATIONS_DESCRIPTOR, it) }
        input.includeResolvedCases?.let { field(INCLUDERESOLVEDCASES_DESCRIPTOR, it) }
        input.language?.let { field(LANGUAGE_DESCRIPTOR, it) }
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }

    // With every member null, the struct block still writes its braces, so the result is {} rather
    // than no bytes.
    return serializer.toByteArray()
}
