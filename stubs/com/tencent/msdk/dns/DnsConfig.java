// Stand-in for Tencent HTTPDNS SDK (not served): plain stand-in, resolves nothing itself; the resolver settings.
package com.tencent.msdk.dns;

public class DnsConfig {
    final String dnsId;
    final String dnsIp;

    private DnsConfig(String dnsId, String dnsIp) {
        this.dnsId = dnsId;
        this.dnsIp = dnsIp;
    }

    public static class Builder {
        private String dnsId;
        private String dnsIp;

        public Builder dnsId(String dnsId) {
            this.dnsId = dnsId;
            return this;
        }

        /**
         * Unlike the SDK builder, this setter and the ones below it, except dnsIp, keep nothing in
         * this stub.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder dnsKey(String dnsKey) {
            return this;
        }

        public Builder dnsIp(String dnsIp) {
            this.dnsIp = dnsIp;
            return this;
        }

        public Builder desHttp() {
            return this;
        }

        public Builder preLookupDomains(String... domains) {
            return this;
        }

        public Builder setUseExpiredIpEnable(boolean enable) {
            return this;
        }

        public Builder setCachedIpEnable(boolean enable) {
            return this;
        }

        public DnsConfig build() {
            return new DnsConfig(dnsId, dnsIp);
        }
    }
}
