// Stand-in for OpenInstall's clipboard bridge host (TaskRunnable 25, unreached).
package app.bridge;

import app.clip.FlagResult;

public interface BridgeHost {
    Source getSource();

    interface Source {
        FlagResult fetch(boolean withHtml);
    }
}
