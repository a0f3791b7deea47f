// Stand-in for the runtime library's http.auth package, written from this project's calls: auth
// schemes, and the SigV4 scheme that signs with the region and service in the operation's context.
package aws.smithy.kotlin.runtime.http.auth

import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigner
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigningAttributes
import aws.smithy.kotlin.runtime.auth.awssigning.Credentials
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public interface AuthScheme {
    public val schemeId: AuthSchemeId

    public fun sign(context: ExecutionContext, request: HttpRequestBuilder, credentials: Credentials)
}

public class SigV4AuthScheme(private val signer: AwsSigner, private val serviceName: String) : AuthScheme {
    override val schemeId: AuthSchemeId = AuthSchemeId.AwsSigV4

    override fun sign(context: ExecutionContext, request: HttpRequestBuilder, credentials: Credentials) {
        val region = context.getOrNull(AwsSigningAttributes.SigningRegion)
            ?: throw IllegalStateException("No signing region: set region on the client")
        signer.sign(request, credentials, region, context.getOrNull(AwsSigningAttributes.SigningService) ?: serviceName)
    }
}
