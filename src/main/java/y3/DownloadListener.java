package y3;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import http.HttpRequest;

/**
 * Writes a downloaded body to its file (kind 1, the only one built).
 */
public class DownloadListener {
    final File file;

    public DownloadListener(HttpRequest request, int kind, File file) {
        this.file = file;
    }

    public void save(InputStream body) throws IOException {
        Files.copy(body, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
