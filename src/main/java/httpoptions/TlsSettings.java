package httpoptions;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

/**
 * TLS settings of the HTTP client (HttpClient.clientHolder.config), used for https requests.
 */
public class TlsSettings {
    public SSLContext sslContext;
    public HostnameVerifier hostnameVerifier;
}
