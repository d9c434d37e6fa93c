// Part of the app server's stand-in (see StubServer.kt): the media uploads. The STS token answer hands the app's OSS
// SDK (net.renvetro.oss.OssUploader, on the Alibaba OSS SDK) credentials for this server; the SDK's object upload
// then comes here. With an IP endpoint (oss_end_point=http://127.0.0.1:8080) the SDK addresses objects path-style,
// PUT /{bucket}/{key}; the bytes are stored (Store.files) and served back at file_base_url + "/" + key, as the app
// composes it (ImageUploadService), and at files/{name}. The request signature is accepted unchecked.
package server

import java.time.Instant
import java.time.temporal.ChronoUnit

object MediaOss {
    private val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    private fun random(n: Int) = (1..n).map { chars[Store.random.nextInt(chars.length)] }.joinToString("")

    fun register(s: StubServer) {
        s.post("system-service/oss/getStsToken") { call ->
            call.account()
            call.param("bucketName") ?: throw Refused(Reply.v2Error(400, "no bucket named"))
            Reply.v2(mapOf("accessKeyId" to "STS." + random(24), "accessKeySecret" to random(40), "securityToken" to random(64),
                "expiration" to Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString()))
        }
        // The SDK's PutObject; the object keys are "<folder>/<uuid>.<ext>" (MediaUploader).
        s.put("{bucket}/{folder}/{name}") { call ->
            val key = call.pathParams["folder"] + "/" + call.pathParams["name"]
            val name = "oss-" + call.pathParams["bucket"] + "-" + key.replace('/', '-')
            Store.putFile(name, call.body, call.header("Content-Type") ?: MediaVideos.contentType(key), MediaState.base(call))
            MediaState.objects[key] = name
            Reply.bytes(ByteArray(0), "application/xml")
        }
        // file_base_url + "/" + key: the base ends with '/', so the path starts with an empty segment.
        s.get("/{folder}/{name}") { call ->
            val f = MediaState.objects[call.pathParams["folder"] + "/" + call.pathParams["name"]]?.let { Store.files[it] }
                ?: throw Refused(Reply.status(404, "no such object"))
            Reply.bytes(f.second, f.first)
        }
    }
}
