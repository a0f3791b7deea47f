// Stand-in for the SDK runtime's credentials package, written from this project's calls: credentials
// a caller gives directly, and those read from the environment.
package aws.sdk.kotlin.runtime.auth.credentials

import aws.smithy.kotlin.runtime.auth.awssigning.Credentials
import aws.smithy.kotlin.runtime.auth.awssigning.CredentialsProvider

public class StaticCredentialsProvider(accessKeyId: String, secretAccessKey: String) : CredentialsProvider {
    private val credentials = Credentials(accessKeyId, secretAccessKey)

    override suspend fun resolve(): Credentials = credentials
}

/**
 * Reads AWS_ACCESS_KEY_ID and AWS_SECRET_ACCESS_KEY at each call.
 */
public class EnvironmentCredentialsProvider : CredentialsProvider {
    override suspend fun resolve(): Credentials {
        val accessKeyId = System.getenv("AWS_ACCESS_KEY_ID")
        val secretAccessKey = System.getenv("AWS_SECRET_ACCESS_KEY")
        if (accessKeyId.isNullOrBlank() || secretAccessKey.isNullOrBlank()) {
            throw IllegalStateException("No credentials: set credentialsProvider, or AWS_ACCESS_KEY_ID and AWS_SECRET_ACCESS_KEY")
        }
        return Credentials(accessKeyId, secretAccessKey)
    }
}
