/*
 * Keeps a process-wide host-to-IP table for DNS lookups, seeded from built-in defaults and then
 * overlaid with entries saved in preferences. Values are ";"-joined IP strings. getInetAddresses
 * turns them back into addresses and appends the host's defaults. putInetAddresses stores new
 * results and rewrites the whole saved table only when a host's value changes. The saved form is a
 * JSON array of {host, ips} objects, read once when the object is initialised.
 */
package com.sysavik.lib_common.http

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sysavik.lib_common.util.PrefUtils
import logging.LoggerFactory
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap

object HttpDnsCache {

    private val LOGGER = LoggerFactory.getLogger("HttpDNSCache")
    private const val CACHE_SP_KEY = "HttpDNSCache"

    /**
     * Keys are host names and values are ";"-joined IP strings. ConcurrentHashMap allows
     * concurrent reads and puts without external locking.
     */
    private val cache = ConcurrentHashMap<String, String>()

    //default cache
    private val defaultCache = mapOf(
        "api.app.example" to "203.0.113.10;203.0.113.11",
        "im.app.example" to "203.0.113.20",
        "metric-collector.app.example" to "203.0.113.20",
        "ws.app.example" to "203.0.113.20;203.0.113.21",
    )

    /**
     * Defaults are loaded first, so a saved entry for the same host replaces its default in the
     * cache.
     */
    init {
        defaultCache.forEach { cache[it.key] = it.value }
        LOGGER.info("[init]defaultCache -> $cache")
        restoreCacheFromSp()
        LOGGER.info("[init]defaultCache restored -> $cache")
    }

    private fun restoreCacheFromSp() {
        LOGGER.info("[restoreCacheFromSp]")
        val sp = PrefUtils.getString(CACHE_SP_KEY, "")
        if (sp.isNotEmpty()) {
            try {
                // A malformed or non-array string yields null and restores nothing. Each element
                // has its own try, so an entry missing "host" or "ips" drops only itself.
                val jsonArray = try {
                    JsonParser.parseString(sp).asJsonArray
                } catch (e: Exception) {
                    LOGGER.error("[restoreCacheFromSp]error", e)
                    null
                }
                jsonArray?.forEach {
                    try {
                        val ob = it.asJsonObject
                        val host = ob.get("host").asString
                        val ips = ob.get("ips").asString
                        cache[host] = ips
                    } catch (e: Exception) {
                        LOGGER.error("[restoreCacheFromSp]put error", e)
                    }
                }
            } catch (e: Exception) {
                LOGGER.error("[restoreCacheFromSp]error", e)
            }
        }
    }

    /**
     * Serializes the whole map on every call and overwrites the previous preference value.
     */
    private fun saveCacheToSp(cache: ConcurrentHashMap<String, String>) {
        LOGGER.info("[saveCacheToSp]begin")
        try {
            val jsonArray = JsonArray()
            for (item in cache) {
                val host = item.key
                val ips = item.value
                val jsonObject = JsonObject()
                jsonObject.addProperty("host", host)
                jsonObject.addProperty("ips", ips)
                jsonArray.add(jsonObject)
            }
            val value = jsonArray.toString()
            LOGGER.info("[saveCacheToSp] -> $value")
            PrefUtils.putString(CACHE_SP_KEY, value)
        } catch (e: Exception) {
            LOGGER.error("[saveCacheToSp]error", e)
        }
    }

    fun getInetAddresses(host: String): List<InetAddress> {
        return try {
            val ips = cache[host]
            val list = ips?.toInetAddressList()
            if (list != null) {
                // A host with a cached value still gets its default IPs appended after the cached
                // ones. For example, cached "A" with default "B;C" gives [A, B, C]; duplicates are
                // not removed. This relies on toInetAddressList returning a mutable list.
                defaultCache[host]?.let { if (it.isNotEmpty()) list.addAll(it.toInetAddressList()) }
                LOGGER.info("[get]$host -> $list")
                return list
            } else {
                val defaultList = defaultCache[host]?.toInetAddressList()
                LOGGER.info("[get]default cache $host -> $defaultList")
                // With no cached value and no default, the result is an empty list, as it is on
                // any exception.
                defaultList ?: emptyList()
            }
        } catch (e: Exception) {
            LOGGER.error("[get]error", e)
            emptyList()
        }
    }

    fun putInetAddresses(host: String, ips: List<InetAddress>) {
        try {
            val ipString = ips.joinHostAddresses()
            val oldV = cache.put(host, ipString)
            // Writes to preferences only when the host is new or its joined string differs, so
            // repeated identical puts cause no writes.
            if (oldV == null || oldV != ipString) saveCacheToSp(cache)
            LOGGER.debug("[put] $host -> $ipString")
        } catch (e: Exception) {
            LOGGER.error("[put]error", e)
        }
    }

    /**
     * Splits on ";" and skips empty pieces, so "A;;B;" yields two lookups. getAllByName parses an
     * IP literal without a DNS query. A piece that fails is logged and dropped rather than failing
     * the whole list.
     */
    fun String.toInetAddressList(): MutableList<InetAddress> {
        val split = this.split(";")
        if (split.isNotEmpty()) {
            val list = ArrayList<InetAddress>()
            for (ip in split) {
                if (ip.isEmpty()) continue
                try {
                    list.addAll(InetAddress.getAllByName(ip))
                } catch (e: Exception) {
                    LOGGER.error("[toInetAddressList]InetAddress.getAllByName error", e)
                }
            }
            return list
        }
        return ArrayList()
    }

    /**
     * This is the inverse of toInetAddressList: [A, B] becomes "A;B".
     */
    fun List<InetAddress>.joinHostAddresses(): String {
        return this.joinToString(";") { it.hostAddress }
    }
}
