// Stand-in for AndroidAsync's DNS lookup callback (TaskRunnable 8/9, unreached).
package app.dns;

import java.net.InetAddress;

public interface LookupListener {
    void onLookup(Exception e, InetAddress[] addresses, Object extra);
}
