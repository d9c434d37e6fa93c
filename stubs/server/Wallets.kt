// Part of the app server's stand-in (see StubServer.kt): the wallets that several jobs share. A balance per user and
// coin type (0 coins, 1 beans, as the app's coinType), 0 for a new account, credited only by a recharge that the
// billing stand-in reports paid and debited by what the user spends (gifts, paid rooms); and the earnings a host
// takes from what is spent on it.
package server

import java.util.concurrent.ConcurrentHashMap

object Wallets {
    const val COIN = 0
    const val BEAN = 1

    private val balances = ConcurrentHashMap<String, Long>()
    private val earnings = ConcurrentHashMap<Long, Long>()

    fun balance(uid: Long, coinType: Int = COIN): Long = balances["$uid:$coinType"] ?: 0L

    fun credit(uid: Long, amount: Long, coinType: Int = COIN) {
        balances.merge("$uid:$coinType", amount, Long::plus)
    }

    /** Takes [amount] from the balance; false (and nothing taken) when the balance is short. */
    @Synchronized
    fun debit(uid: Long, amount: Long, coinType: Int = COIN): Boolean {
        val have = balance(uid, coinType)
        if (amount > have) return false
        balances["$uid:$coinType"] = have - amount
        return true
    }

    /** What [uid] has earned as a host. */
    fun earnings(uid: Long): Long = earnings[uid] ?: 0L

    fun earn(uid: Long, amount: Long) {
        earnings.merge(uid, amount, Long::plus)
    }
}
