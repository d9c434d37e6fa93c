/*
 * Declares the operations of a login client: signing in, issuing and refreshing access tokens, and
 * reading the credential, tickets and profiles. It also covers requesting a token for scopes and
 * logging out. Every method returns a non-null ApiCall that wraps its result, and logout leaves
 * its result type open.
 */
package app.lineapi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;

import app.linemodel.ApiCall;
import app.linemodel.AuthInfo;
import app.linemodel.Friend;
import app.linemodel.LoginResult;
import app.linemodel.LoginType;
import app.linemodel.Ticket;
import app.linescope.Scope;

import java.util.List;

public interface LineApi {

    @NonNull
    ApiCall<LoginResult> login(@NonNull LoginType loginType, @Nullable String botPrompt);

    @NonNull
    ApiCall<AuthInfo> getAuthInfo();

    @NonNull
    ApiCall<LoginResult> issueToken(@NonNull String id, @Nullable String nonce);

    @NonNull
    ApiCall<LineCredential> getCredential();

    @NonNull
    ApiCall<LineAccessToken> getAccessToken();

    /**
     * Here the id may be null, unlike in issueToken and requestToken.
     */
    @NonNull
    ApiCall<Ticket> getTicket(@Nullable String id);

    @NonNull
    ApiCall<LineAccessToken> refreshToken();

    /**
     * Both the id list and the scope list are declared non-null.
     */
    @NonNull
    ApiCall<List<Friend>> getProfiles(
            @NonNull List<String> openChatIds, @NonNull List<Scope> scopes);

    @NonNull
    ApiCall<LoginResult> loginWithRefresh(@NonNull LoginType loginType, @Nullable String botPrompt);

    @NonNull
    ApiCall<LineProfile> getProfile();

    @NonNull
    ApiCall<String> requestToken(@NonNull String id, @NonNull List<Scope> scopes);

    @NonNull
    ApiCall<?> logout();
}
