// Part of the app server's stand-in (see StubServer.kt): sign-in by phone (password or SMS code; the first sign-in of
// a phone number creates its account), the captcha and the SMS codes (a code "sent" is written to this server's log,
// as a text message would carry it), and the account's security: the bound phone and the login password.
package server

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

object AccountRoutes {
    /** The captcha shown to each device (the uuid the app sends is its device id). */
    private val captchas = ConcurrentHashMap<String, String>()

    /** The SMS code last sent to each phone ("countryCode:mobile"), until a sign-in or binding uses it. */
    private val smsCodes = ConcurrentHashMap<String, String>()

    fun register(s: StubServer) {
        s.post("account-service/captcha/generate/v2") { call ->
            val code = digits(4)
            captchas[call.param("uuid") ?: throw Refused(Reply.v2Error(400, "No device id"))] = code
            Reply.v2(Base64.getEncoder().encodeToString(captchaPng(code)))
        }
        s.get("account-service/captcha/check") { call ->
            Reply.v2(call.param("imgVerifyCode")?.let { it == captchas[call.param("uuid")] } == true)
        }
        s.post("account-service/sms/send/v2") { call ->
            val uuid = call.param("uuid")
            if (uuid == null || call.param("imageVerifyCode")?.let { it == captchas[uuid] } != true) throw Refused(Reply.v2Error(400, "Wrong picture code"))
            captchas.remove(uuid)
            val phone = phone(call)
            val code = digits(4)
            smsCodes[phone] = code
            StubServer.log("SMS to +${phone.replace(':', ' ')} (${call.param("module")}): your verification code is $code")
            Reply.v2("")
        }
        s.get("account-service/sms/check") { call ->
            Reply.v2(call.param("smsCode")?.let { it == smsCodes[phone(call)] } == true)
        }

        s.post("account-service/login/mobile") { call ->
            requireSignature(call)
            takeSmsCode(phone(call), call.param("smsVerifyCode"))
            signIn(call, null)
        }
        s.post("account-service/login/normal") { call ->
            requireSignature(call)
            signIn(call, call.param("password") ?: throw Refused(Reply.v2Error(400, "Enter a password")))
        }

        s.post("account-service/binding/load") { call -> bindings(call.account()) }
        // Only the phone is ever bound here (the third-party sign-ins can't be had): nothing else to unbind.
        s.post("account-service/binding/connection/unbind") { call -> bindings(call.account()) }
        s.get("account-service/binding/mobile/check") { call ->
            val bound = Store.accountByPhone(call.param("countryCode") ?: "", call.param("mobile") ?: "") != null
            Reply.json(mapOf("code" to 0, "msg" to if (bound) "This phone number is already bound to an account" else "success", "detail" to bound))
        }
        s.post("account-service/binding/mobile/bind") { call ->
            val a = call.account()
            takeSmsCode(phone(call), call.param("smsVerifyCode"))
            bindPhone(a, call)
        }
        s.post("account-service/binding/password/bind") { call ->
            val a = call.account()
            if (a.password != call.param("password")) throw Refused(Reply.v2Error(401, "Wrong password"))
            takeSmsCode(phone(call), call.param("smsVerifyCode"))
            bindPhone(a, call)
        }
        s.post("account-service/binding/mobile/rebind") { call ->
            val a = call.account()
            val previous = "${call.param("preCountryCode")}:${call.param("preMobile")}"
            if (previous != "${a.countryCode}:${a.mobile}") throw Refused(Reply.v2Error(400, "This is not the bound phone number"))
            takeSmsCode(previous, call.param("preSmsVerifyCode"))
            takeSmsCode(phone(call), call.param("smsVerifyCode"))
            bindPhone(a, call)
        }

        s.post("account-service/login/password/check") { call ->
            val right = call.account().password == call.param("password")
            Reply.json(mapOf("code" to 0, "msg" to if (right) "success" else "Wrong password", "detail" to right))
        }
        s.post("account-service/login/password/set") { call ->
            val a = call.account()
            takeSmsCode("${a.countryCode}:${a.mobile}", call.param("smsVerifyCode"))
            a.password = call.param("password") ?: throw Refused(Reply.v2Error(400, "Enter a password"))
            Reply.v2()
        }
        s.post("account-service/login/password/reset") { call ->
            val a = call.account()
            if (a.password != call.param("previousPassword")) throw Refused(Reply.v2Error(401, "Wrong password"))
            a.password = call.param("password") ?: throw Refused(Reply.v2Error(400, "Enter a password"))
            Reply.v2()
        }
        s.post("account-service/login/password/forget") { call ->
            val a = Store.accountByPhone(call.param("countryCode") ?: "", call.param("mobile") ?: "")
                ?: throw Refused(Reply.v2Error(404, "No account has this phone number"))
            takeSmsCode(phone(call), call.param("smsVerifyCode"))
            a.password = call.param("password") ?: throw Refused(Reply.v2Error(400, "Enter a password"))
            Reply.v2()
        }
    }

    private fun digits(n: Int) = (1..n).joinToString("") { Store.random.nextInt(10).toString() }

    /** The request's phone as the codes are kept: "countryCode:mobile". */
    private fun phone(call: Call): String {
        val cc = call.param("countryCode")
        val mobile = call.param("mobile")
        if (cc.isNullOrEmpty() || mobile.isNullOrEmpty()) throw Refused(Reply.v2Error(400, "Enter a phone number"))
        return "$cc:$mobile"
    }

    /** Uses up the SMS code sent to [phone]; a wrong or missing code is refused. */
    private fun takeSmsCode(phone: String, code: String?) {
        if (code == null || !smsCodes.remove(phone, code)) throw Refused(Reply.v2Error(401, "Wrong SMS code"))
    }

    /** A sign-in request carries the request signature (skey) that the app makes for it. */
    private fun requireSignature(call: Call) {
        if (call.header("skey").isNullOrEmpty()) throw Refused(Reply.v2Error(400, "The request is not signed"))
    }

    /**
     * Signs in the phone's account (checking [password], none for an SMS sign-in), or creates it at the phone's first
     * sign-in. LoginInfo: the token, and the user's profile with the keys of the encrypted requests (sk, ak).
     */
    private fun signIn(call: Call, password: String?): Reply {
        val (cc, mobile) = phone(call).split(':')
        val existing = Store.accountByPhone(cc, mobile)
        if (password != null && existing != null && existing.password != password) throw Refused(Reply.v2Error(401, "Wrong password"))
        // a new sign-in ends the account's other session: its old token is refused from now on (code 10000), and its IM
        // connection ends (the other device's next poll is answered that the connection was taken)
        val a = existing?.apply { token = UUID.randomUUID().toString(); ImHub.connected[uid]?.let(ImHub::disconnect) }
            ?: newAccount(cc, mobile, password ?: "")
        return Reply.v2(LinkedHashMap(Store.user(a.uid)).apply {
            put("countryCode", a.countryCode)
            put("mobile", a.mobile)
            put("sk", Crypto.sk)
            put("ak", a.ak)
            put("userSig", a.token)
            put("first", existing == null)
            putAll(MessageGuild.adminProfile(a, MainRoutes.base(call)))
            put("userLevelPageUrl", MainRoutes.base(call) + "h5/user-level")
        }, "token" to a.token)
    }

    /** The account of a first sign-in, with the profile a new user starts with. */
    private fun newAccount(countryCode: String, mobile: String, password: String): Account =
        Store.createAccount(countryCode, mobile, password).apply {
            profile["nickname"] = "User" + mobile.takeLast(4)
            profile["avatar"] = ""
            profile["sex"] = "NONE"
            profile["signature"] = ""
            profile["level"] = 1
            profile["version"] = 1
            profile["isHiddenUser"] = 0 // not hidden: its room entries are greeted
            Store.catalogue.getAsJsonArray("countries")?.map { it.asJsonObject }
                ?.firstOrNull { it.get("areaCode")?.asString == countryCode }?.let { profile["country"] = it.get("country").asString }
        }

    /** BindLoad: what the account is bound to (its phone). */
    private fun bindings(a: Account): Reply = Reply.v2(null, "items" to listOfNotNull(
        if (a.mobile.isEmpty()) null else mapOf("type" to "Mobile", "countryCode" to a.countryCode, "phoneNumber" to a.mobile)))

    private fun bindPhone(a: Account, call: Call): Reply {
        val cc = call.param("countryCode")!!
        val mobile = call.param("mobile")!!
        val other = Store.accountByPhone(cc, mobile)
        if (other != null && other !== a) throw Refused(Reply.v2Error(409, "This phone number is already bound to an account"))
        Store.changePhone(a, cc, mobile)
        return Reply.v2()
    }

    /** The captcha as a PNG: the digits drawn as seven-segment figures. */
    private fun captchaPng(code: String): ByteArray {
        val img = BufferedImage(24 * code.length + 8, 48, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, img.width, img.height)
        g.color = Color.DARK_GRAY
        // the bars a..g of a 16x36 figure (x, y, width, height), and the bars lit for each digit
        val bars = arrayOf(intArrayOf(0, 0, 16, 3), intArrayOf(13, 0, 3, 18), intArrayOf(13, 18, 3, 18), intArrayOf(0, 33, 16, 3),
            intArrayOf(0, 18, 3, 18), intArrayOf(0, 0, 3, 18), intArrayOf(0, 17, 16, 3))
        val lit = intArrayOf(0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F)
        code.forEachIndexed { i, ch ->
            bars.forEachIndexed { b, r -> if ((lit[ch - '0'] shr b) and 1 == 1) g.fillRect(8 + 24 * i + r[0], 6 + r[1], r[2], r[3]) }
        }
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }
}
