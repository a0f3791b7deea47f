// Shows a support case's life through the client against the local stand-in server: open with an attachment, reply, list, resolve.
package example

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.services.support.SupportClient
import aws.sdk.kotlin.services.support.model.AddAttachmentsToSetRequest
import aws.sdk.kotlin.services.support.model.AddCommunicationToCaseRequest
import aws.sdk.kotlin.services.support.model.Attachment
import aws.sdk.kotlin.services.support.model.CreateCaseRequest
import aws.sdk.kotlin.services.support.model.DescribeCasesRequest
import aws.sdk.kotlin.services.support.model.ResolveCaseRequest
import kotlinx.coroutines.runBlocking
import stubs.server.SupportServer

/**
 * Both the server and the client's static credentials are built from this pair, so the client
 * signs with the keys the server was started with.
 */
private const val KEY_ID = "example-key-id"
private const val SECRET = "example-secret"

/**
 * runBlocking keeps main on a coroutine until every suspend call below has finished, so the
 * client's suspend operations can be called directly.
 */
fun main() = runBlocking {
    val server = SupportServer(KEY_ID, SECRET).start()
    val client = SupportClient {
        region = "us-east-1"
        credentialsProvider = StaticCredentialsProvider(KEY_ID, SECRET)
        // Setting endpointUrl makes the endpoint resolver skip the regional address, so each call
        // goes to the port the started server reports.
        endpointUrl = "http://127.0.0.1:${server.port}"
    }
    // The finally block closes the client and then stops the server, even when one of the calls
    // throws.
    try {
        // Open a case whose first message carries one attachment.
        val set = client.addAttachmentsToSet(AddAttachmentsToSetRequest {
            attachments = listOf(Attachment {
                fileName = "error.log"
                data = "12:00:01 connection refused\n".encodeToByteArray()
            })
        })
        val caseId = client.createCase(CreateCaseRequest {
            subject = "Cannot reach my instance"
            communicationBody = "Connections have been refused since noon; the log is attached."
            serviceCode = "compute"
            categoryCode = "instance-issue"
            severityCode = "normal"
            // Links the case's first message to the set built above, so createCase must run after
            // addAttachmentsToSet.
            attachmentSetId = set.attachmentSetId
        }).caseId
        println("Opened case $caseId")

        client.addCommunicationToCase(AddCommunicationToCaseRequest {
            // Inside the builder lambda a bare caseId names the builder's own property, so this.
            // is needed to assign the local value to it.
            this.caseId = caseId
            communicationBody = "It works again after a restart."
        })

        // List the case with its communications, newest first.
        val cases = client.describeCases(DescribeCasesRequest { includeCommunications = true }).cases.orEmpty()
        for (case in cases) {
            println("Case ${case.displayId} ${case.caseId} [${case.status}] ${case.subject}")
            // A case whose recentCommunications is null yields an empty list, so the inner loop
            // runs zero times.
            for (c in case.recentCommunications?.communications.orEmpty()) {
                val files = c.attachmentSet.orEmpty().joinToString { it.fileName.orEmpty() }
                // joinToString on an empty attachment list gives an empty string, which drops the
                // attached suffix.
                println("  ${c.timeCreated} ${c.submittedBy}: ${c.body}" + if (files.isEmpty()) "" else " (attached: $files)")
            }
        }

        val resolved = client.resolveCase(ResolveCaseRequest { this.caseId = caseId })
        println("Case status: ${resolved.initialCaseStatus} -> ${resolved.finalCaseStatus}")
    } finally {
        client.close()
        server.stop()
    }
}
