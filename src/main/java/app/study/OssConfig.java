package app.study;

public abstract class OssConfig
{
    public static String accessKeySecret;
    public static String accessKeyId;
    // All from one setting (-Dxxbaby.server), read once when the class loads; tests may reassign them.
    public static String server = System.getProperty("xxbaby.server", "http://127.0.0.1:8080");
    public static String apiBaseUrl = server + "/app";
    public static String ossHost = server + "/demo-bucket";
    public static String storyTextBaseUrl = ossHost;
}
