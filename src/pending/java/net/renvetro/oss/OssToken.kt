package net.renvetro.oss

data class OSSToken(
    private val tempAk: String? = null,

    private val tempSk: String? = null,

    private val securityToken: String? = null,

    private val expiration: String? = null
) {
    /**
     * Null fields are passed on unchanged to u.f_2.
     */
    fun toCredentials(): u.f_2 = u.f_2(tempAk, tempSk, securityToken, expiration)
}
