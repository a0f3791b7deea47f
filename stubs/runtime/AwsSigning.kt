// Stand-in for the runtime library's SigV4 signing package, written from this project's calls:
// credentials, the signing attributes, and a signer that computes Signature Version 4 with
// HMAC-SHA256 from javax.crypto.
package aws.smithy.kotlin.runtime.auth.awssigning

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

public class Credentials(public val accessKeyId: String, public val secretAccessKey: String)

public interface CredentialsProvider {
    public suspend fun resolve(): Credentials
}

public object AwsSigningAttributes {
    public val SigningRegion: AttributeKey<String> = AttributeKey("SigningRegion")
    public val SigningService: AttributeKey<String> = AttributeKey("SigningService")
    public val CredentialsProvider: AttributeKey<CredentialsProvider> = AttributeKey("CredentialsProvider")
}

/**
 * Signs a request builder in place with explicit credentials, region and service. The runtime
 * library's AwsSigner is instead a suspend function that takes a signing config and returns a
 * signing result.
 */
public interface AwsSigner {
    public fun sign(request: HttpRequestBuilder, credentials: Credentials, region: String, service: String)
}

private val amzDateFormat = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC)

/**
 * Signs the host, the content type and every x-amz-* header, with the body's SHA-256.
 */
public val defaultAwsSigner: AwsSigner = object : AwsSigner {
    override fun sign(request: HttpRequestBuilder, credentials: Credentials, region: String, service: String) {
        val amzDate = amzDateFormat.format(Instant.now())
        request.headers["X-Amz-Date"] = amzDate
        val signed = sortedMapOf("host" to request.url.authority)
        request.headers.entries().forEach { (name, values) ->
            val lower = name.lowercase()
            if (lower == "content-type" || lower.startsWith("x-amz-")) signed[lower] = values.joinToString(",")
        }
        val body = request.body.toByteArrayOrNull() ?: ByteArray(0)
        val signature = sigV4Signature(request.method.name, request.url.path.encoded, signed, body, amzDate, region, service, credentials.secretAccessKey)
        val scope = "${amzDate.take(8)}/$region/$service/aws4_request"
        request.headers["Authorization"] =
            "AWS4-HMAC-SHA256 Credential=${credentials.accessKeyId}/$scope, SignedHeaders=${signed.keys.joinToString(";")}, Signature=$signature"
    }
}

/**
 * The hex SigV4 signature of a request without a query string. [signedHeaders] maps lower-case
 * header names to their values; [amzDate] is the request's X-Amz-Date.
 */
public fun sigV4Signature(
    method: String,
    path: String,
    signedHeaders: Map<String, String>,
    body: ByteArray,
    amzDate: String,
    region: String,
    service: String,
    secretAccessKey: String,
): String {
    val headers = signedHeaders.toSortedMap()
    // The canonical query string is always empty, so query parameters would go unsigned. Standard
    // SigV4 includes the sorted, encoded query string here.
    val canonicalRequest = listOf(
        method,
        path,
        "",
        headers.entries.joinToString("") { (name, value) -> "$name:${value.trim().replace(Regex(" +"), " ")}\n" },
        headers.keys.joinToString(";"),
        sha256Hex(body),
    ).joinToString("\n")
    val date = amzDate.take(8)
    val stringToSign = "AWS4-HMAC-SHA256\n$amzDate\n$date/$region/$service/aws4_request\n${sha256Hex(canonicalRequest.toByteArray())}"
    var key = "AWS4$secretAccessKey".toByteArray()
    for (part in listOf(date, region, service, "aws4_request")) key = hmacSha256(key, part)
    return hmacSha256(key, stringToSign).toHex()
}

private fun sha256Hex(bytes: ByteArray): String = MessageDigest.getInstance("SHA-256").digest(bytes).toHex()

private fun hmacSha256(key: ByteArray, data: String): ByteArray =
    Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data.toByteArray())

private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
