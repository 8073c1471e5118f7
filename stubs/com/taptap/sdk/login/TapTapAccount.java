// Stand-in for the TapTap SDK (a sign-in service, not served here).
package com.taptap.sdk.login;

public class TapTapAccount {
    private final String openId;
    private final String unionId;
    private final AccessToken accessToken;

    public TapTapAccount(String openId, String unionId, AccessToken accessToken) {
        this.openId = openId;
        this.unionId = unionId;
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    /**
     * A MAC token: kid names it and macKey signs requests with it.
     */
    public static class AccessToken {
        private final String kid;
        private final String macKey;

        public AccessToken(String kid, String macKey) {
            this.kid = kid;
            this.macKey = macKey;
        }

        public String getKid() {
            return kid;
        }

        public String getMacKey() {
            return macKey;
        }

        /**
         * The token as text, which the game receives as "token".
         */
        @Override
        public String toString() {
            return "{\"kid\":\"" + kid + "\",\"mac_key\":\"" + macKey + "\",\"token_type\":\"mac\"}";
        }
    }
}
