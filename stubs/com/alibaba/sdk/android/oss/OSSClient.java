// Stand-in for the Aliyun OSS SDK client: putObject PUTs the file to <endpoint>/<bucketName>/<objectKey>.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public class OSSClient {
    final String endpoint;
    final ClientConfiguration config;

    /**
     * The context and credentials are ignored, so requests go unsigned, unlike the OSS SDK, which
     * signs each request with the provider's keys.
     */
    public OSSClient(Context context, String endpoint, OSSPlainTextAKSKCredentialProvider credentials, ClientConfiguration config) {
        this.endpoint = endpoint;
        this.config = config;
    }

    // Runs on a background thread; the callback gets onSuccess, or onFailure with a
    // ClientException (no answer) or a ServiceException (an error status).
    public void putObject(PutObjectRequest request, OSSCompletedCallback callback) {
        new Thread(() -> {
            try {
                // Builds a path-style address, whereas the SDK puts the bucket name in front of
                // the endpoint host.
                HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + "/" + request.bucketName + "/" + request.objectKey).openConnection();
                connection.setConnectTimeout(config.connectionTimeout);
                connection.setReadTimeout(config.socketTimeout);
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(Files.readAllBytes(Paths.get(request.uploadFilePath)));
                }
                int status = connection.getResponseCode();
                if (status / 100 == 2) {
                    callback.onSuccess(request);
                } else {
                    callback.onFailure(request, null, new ServiceException("HTTP " + status));
                }
            } catch (Exception e) {
                callback.onFailure(request, new ClientException(e), null);
            }
        }).start();
    }
}
