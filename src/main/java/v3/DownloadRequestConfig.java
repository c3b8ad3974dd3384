package v3;

import java.io.File;

import n3.RequestPayload;

/**
 * What a file download sends and where it saves the body.
 */
public class DownloadRequestConfig {
    public RequestPayload payload;
    public Object tag;
    public File targetFile;
}
