package app.study;

public abstract class OssConfig
{
    public static String uploadHost;
    public static String uploadKey;
    /**
     * Built once when the class loads, from the scheme, the bucket and then the domain.
     */
    public static final String ossHost = String.format("https://%s.%s", "demo-bucket", "storage.example");
}
