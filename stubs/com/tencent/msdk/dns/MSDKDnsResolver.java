// Stand-in for Tencent HTTPDNS SDK (not served): plain stand-in, resolves nothing itself; every lookup answers "0;0" (no address), so callers fall back to the system resolver.
package com.tencent.msdk.dns;

import android.content.Context;

public class MSDKDnsResolver {
    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();
    private DnsConfig config;

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    public void init(Context context, DnsConfig config) {
        this.config = config;
    }

    public String getAddrByName(String domain) {
        return "0;0";
    }
}
