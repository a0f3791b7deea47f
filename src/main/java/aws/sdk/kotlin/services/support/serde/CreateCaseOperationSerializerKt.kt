/*
 * Encodes a CreateCaseRequest as JSON bytes for the request body. Field descriptors are built on
 * each call and registered on an object descriptor. They are then written inside serializeStruct
 * in the order of the calls below. The JSON keys come from the JsonSerialName of each descriptor,
 * not from the Kotlin property names.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.CreateCaseRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeCreateCaseOperationBody(context: ExecutionContext, input: CreateCaseRequest): ByteArray {
    val serializer = JsonSerializer()
    val ATTACHMENTSETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("attachmentSetId"))
    val CATEGORYCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("categoryCode"))
    val CCEMAILADDRESSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ccEmailAddresses"))
    val COMMUNICATIONBODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("communicationBody"))
    val ISSUETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("issueType"))
    val LANGUAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("language"))
    val SERVICECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceCode"))
    val SEVERITYCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("severityCode"))
    val SUBJECT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("subject"))
    
    // Registering a field here gives it its index in the object descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHMENTSETID_DESCRIPTOR)
        field(CATEGORYCODE_DESCRIPTOR)
        field(CCEMAILADDRESSES_DESCRIPTOR)
        field(COMMUNICATIONBODY_DESCRIPTOR)
        field(ISSUETYPE_DESCRIPTOR)
        field(LANGUAGE_DESCRIPTOR)
        field(SERVICECODE_DESCRIPTOR)
        field(SEVERITYCODE_DESCRIPTOR)
        field(SUBJECT_DESCRIPTOR)
    }
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out of the JSON entirely rather than written as null; for
        // example, a request with only subject = "Help" set yields {"subject":"Help"}.
        input.attachmentSetId?.let { field(ATTACHMENTSETID_DESCRIPTOR, it) }
        input.categoryCode?.let { field(CATEGORYCODE_DESCRIPTOR, it) }
        // Each address is written as a JSON string in list order; an empty but non-null list still
        // produces an empty array under ccEmailAddresses.
        input.ccEmailAddresses?.let { it0 -> listField(CCEMAILADDRESSES_DESCRIPTOR) {
                for (el0 in it0) {
                    serializeString(el0)
                }
            } }
        input.communicationBody?.let { field(COMMUNICATIONBODY_DESCRIPTOR, it) }
        input.issueType?.let { field(ISSUETYPE_DESCRIPTOR, it) }
        input.language?.let { field(LANGUAGE_DESCRIPTOR, it) }
        input.serviceCode?.let { field(SERVICECODE_DESCRIPTOR, it) }
        input.severityCode?.let { field(SEVERITYCODE_DESCRIPTOR, it) }
        input.subject?.let { field(SUBJECT_DESCRIPTOR, it) }
    }

    // The bytes are taken only after serializeStruct returns, once the whole object, closing brace
    // included, has been written.
    return serializer.toByteArray()
}
