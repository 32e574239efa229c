// Stand-in for a TapTap access token (not the real SDK).
package com.taptap.sdk.login;

public class AccessToken {
    private final String kid;

    public AccessToken(String kid) {
        this.kid = kid;
    }

    public String getKid() {
        return kid;
    }
}
