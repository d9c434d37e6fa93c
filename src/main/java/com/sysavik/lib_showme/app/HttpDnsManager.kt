/*
 * Turns hostnames into InetAddress lists using the MSDK HttpDNS resolver. It falls back to
 * Dns.SYSTEM and then to HttpDnsCache when HttpDNS gives no usable address. Each successful lookup
 * is written to HttpDnsCache, which gives the fallback its data. init must configure the resolver
 * before resolveAddresses runs.
 */
package com.sysavik.lib_showme.app

import android.content.Context
import com.tencent.msdk.dns.DnsConfig
import com.tencent.msdk.dns.MSDKDnsResolver
import com.sysavik.lib_common.http.HttpDnsCache
import java.net.InetAddress
import okhttp3.Dns
import com.sysavik.lib_common.util.AppConfig
import logging.LoggerFactory

object HttpDnsManager {

private val LOG = LoggerFactory.getLogger("HttpDnsMgr")

fun resolveIps(host: String) = MSDKDnsResolver.getInstance().getAddrByName(host)

@JvmStatic
fun resolveAddresses(hostname: String): List<InetAddress> {
    val ips = resolveIps(hostname)
    LOG.log("[getAddrFullSupport]HttpDns hostname:$hostname ip:$ips")
    val result = mutableListOf<InetAddress>()
    val ipArray = ips.split(";")
    val isIpv4 = 2 == ipArray.size
    if (!isIpv4 || "0" == ipArray[0]) {
        // HttpDNS 未返回可用地址时，回退到系统 DNS，失败则取缓存
        return try {
            val systemDns = Dns.SYSTEM
            val lookup = systemDns.lookup(hostname)
            HttpDnsCache.putInetAddresses(hostname, lookup)
            lookup
        } catch (e: Exception) {
            LOG.error("[getAddrFullSupportsystem lookup error host:$hostname")
            HttpDnsCache.getInetAddresses(hostname)
        }
    } else {
        // 逐个解析 HttpDNS 返回的 IP，跳过 "0"
        for (ip in ipArray) {
            if ("0" == ip) {
                continue
            }
            try {
                // A literal IP is parsed here without a network lookup. If it is invalid, only
                // that entry is dropped.
                val allByName = InetAddress.getAllByName(ip)
                result.addAll(allByName.toList())
            } catch (e: Exception) {
                LOG.error("[getAddrFullSupport]InetAddress.getAllByName error", e)
            }
        }
        // The list is cached even if every entry failed and it is empty.
        HttpDnsCache.putInetAddresses(hostname, result)
        return result
    }
}

@JvmStatic
fun init(context: Context) {
    // The server IP for the resolver comes from AppConfig key "http_dns_ip". The listed domains
    // are resolved ahead of time.
    val mDnsConfig = DnsConfig.Builder()
        .dnsId("YOUR_DNS_ID")
        .appId("YOUR_APP_ID")
        .dnsKey("YOUR_DNS_KEY")
        .dnsIp(AppConfig.getInstance().getString("http_dns_ip"))
        .desHttp()
        .preLookupDomains("api.example", "cdn.example", "socket.example") //要预解析的域名
        .setUseExpiredIpEnable(true) //允许使用过期IP
        .setCachedIpEnable(true) //允许缓存到本地
        .build()
    MSDKDnsResolver.getInstance().init(context, mDnsConfig)
}
}
