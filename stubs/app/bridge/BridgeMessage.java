// Stand-in for OpenInstall's bridge message (TaskRunnable 24, unreached).
package app.bridge;

public class BridgeMessage {
}
