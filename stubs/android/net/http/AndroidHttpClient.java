// Stand-in for Android's old AndroidHttpClient, which android-all 35 lacks: Volley.newRequestQueue
// names it in a branch for old Android versions, and the JVM's verifier loads it. Never used.
package android.net.http;

import org.apache.http.client.HttpClient;

public abstract class AndroidHttpClient implements HttpClient {
}
