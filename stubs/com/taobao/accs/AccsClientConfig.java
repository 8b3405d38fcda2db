// Stand-in for the Alibaba ACCS push channel bundled with Umeng push (a push service that cannot be
// reached here): configuration is kept, no connection is made.
package com.taobao.accs;

public class AccsClientConfig {

    public static class Builder {
        public Builder setAppKey(String appKey) {
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            return this;
        }

        public Builder setTag(String tag) {
            return this;
        }

        public AccsClientConfig build() {
            return new AccsClientConfig();
        }
    }
}
