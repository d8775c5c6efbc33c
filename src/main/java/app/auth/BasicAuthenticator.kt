package app.auth

import java.nio.charset.StandardCharsets
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okio.ByteString.Companion.encode

class BasicAuthenticator : okhttp3.Authenticator {  // リクエストにBASIC認証を付与する
    override fun authenticate(route: Route?, response: Response): Request? {
        // The two parts are joined with a colon, encoded as ISO-8859-1 bytes, then Base64, as the
        // Basic scheme expects.
        val credential =
                ("" +
                        ":" +
                        "")
                        .encode(StandardCharsets.ISO_8859_1)
        // Returns null when the failed request already carried this header; otherwise resends the
        // failed response's request with the header added.
        if (response.request.header("Authorization") == "Basic " + credential.base64()) return null
        return response.request
                .newBuilder()
                .header("Authorization", "Basic " + credential.base64())
                .build()
    }
}
