package aws.sdk.kotlin.services.support

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import stubs.server.SupportServer

internal const val KEY_ID = "AKIDEXAMPLE"
internal const val SECRET = "stand-in-secret"

/**
 * A client set up as a caller sets it up, pointed at this stand-in.
 */
internal fun SupportServer.client(secret: String = SECRET, block: SupportClient.Config.Builder.() -> Unit = {}): SupportClient = SupportClient {
    region = "us-east-1"
    credentialsProvider = StaticCredentialsProvider(KEY_ID, secret)
    endpointUrl = "http://127.0.0.1:$port"
    block()
}
