/*
 * Holds temporary STS keys, a security token and an expiration, and converts them into the SDK's
 * OSSFederationToken.
 */
package net.renvetro.oss

import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken

data class OSSToken(
    private val tempAk: String? = null,

    private val tempSk: String? = null,

    private val securityToken: String? = null,

    private val expiration: String? = null
) {
    /**
     * Null fields are passed on unchanged to OSSFederationToken.
     */
    fun toCredentials(): OSSFederationToken = OSSFederationToken(tempAk, tempSk, securityToken, expiration)
}
