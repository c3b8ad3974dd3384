// Stand-in for OpenInstall's bridge message consumer (TaskRunnable 24, unreached).
package app.consumer;

import app.bridge.BridgeMessage;

public interface MessageConsumer {
    void consume(BridgeMessage message);
}
