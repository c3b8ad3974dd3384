// Stand-in for the Aliyun OSS SDK's client settings (timeouts in ms; the stand-in does not retry).
package m1;

public class ClientConfig {
    public int connectionTimeout;
    public int socketTimeout;
    public int maxRetries;
}
