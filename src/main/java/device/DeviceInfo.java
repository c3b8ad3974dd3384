package device;

/**
 * Labels sent with every analytics event.
 */
public class DeviceInfo {
    public String installId;
    public String sessionId;
    public String appChannel;
}
