package net.renvetro.oss

/**
 * Turns the raw body of the STS response into an OSSToken; StsCredentialsProvider wraps any
 * exception it throws as ClientException.
 */
interface TokenDecoder {
    fun decode(response: String): OSSToken
}
