/*
 * Turns an AddCommunicationToCaseRequest into a JSON object body. Field descriptors give each
 * member its JSON name and kind, serializeStruct writes only the members that are set, and the
 * bytes are returned for the HTTP body.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.AddCommunicationToCaseRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAddCommunicationToCaseOperationBody(context: ExecutionContext, input: AddCommunicationToCaseRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on each call. The JSON keys come from these names, such as
    // caseId, not from the Kotlin property names.
    val ATTACHMENTSETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("attachmentSetId"))
    val CASEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("caseId"))
    val CCEMAILADDRESSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ccEmailAddresses"))
    val COMMUNICATIONBODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("communicationBody"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHMENTSETID_DESCRIPTOR)
        field(CASEID_DESCRIPTOR)
        field(CCEMAILADDRESSES_DESCRIPTOR)
        field(COMMUNICATIONBODY_DESCRIPTOR)
    }

    // Members are written in the order of these calls, so a request with only caseId and
    // communicationBody set gives {"caseId":...,"communicationBody":...}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out rather than written as JSON null.
        input.attachmentSetId?.let { field(ATTACHMENTSETID_DESCRIPTOR, it) }
        input.caseId?.let { field(CASEID_DESCRIPTOR, it) }
        // An empty list is still written as []. Only a null list is left out.
        input.ccEmailAddresses?.let { it0 -> listField(CCEMAILADDRESSES_DESCRIPTOR) {
                for (el0 in it0) {
                    // Each address is written as a JSON string in list order, and duplicates are
                    // kept.
                    serializeString(el0)
                }
            } }
        input.communicationBody?.let { field(COMMUNICATIONBODY_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
