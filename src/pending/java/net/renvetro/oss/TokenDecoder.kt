package net.renvetro.oss

/**
 * Turns the raw body of the STS response into an OSSToken; StsCredentialsProvider wraps any
 * exception it throws as r.b_2.
 */
interface TokenDecoder {
    fun decode(response: String): OSSToken
}
