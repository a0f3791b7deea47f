// Stand-in for the SDK runtime's http package, written from this project's calls: the API and
// environment that make up the client's user agent.
package aws.sdk.kotlin.runtime.http

public class ApiMetadata(public val serviceId: String, public val version: String)

public class AwsUserAgentMetadata private constructor(public val userAgent: String) {
    public companion object {
        public fun fromEnvironment(api: ApiMetadata, appId: String?): AwsUserAgentMetadata {
            val parts = listOf(
                "api/${api.serviceId.replace(' ', '-').lowercase()}#${api.version}",
                "os/${System.getProperty("os.name").replace(' ', '-').lowercase()}#${System.getProperty("os.version")}",
                "lang/kotlin#${KotlinVersion.CURRENT}",
                "md/jvm#${System.getProperty("java.version")}",
            ) + listOfNotNull(appId?.let { "app/$it" })
            return AwsUserAgentMetadata(parts.joinToString(" "))
        }
    }
}
