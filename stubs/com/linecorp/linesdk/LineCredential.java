// Stand-in for LINE SDK 5.x (not served): plain sign-in stand-in; the token with its scopes.
package com.linecorp.linesdk;

import java.util.List;

public class LineCredential {
    private final LineAccessToken accessToken;
    private final List<Scope> scopes;

    public LineCredential(LineAccessToken accessToken, List<Scope> scopes) {
        this.accessToken = accessToken;
        this.scopes = scopes;
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }

    public List<Scope> getScopes() {
        return scopes;
    }
}
