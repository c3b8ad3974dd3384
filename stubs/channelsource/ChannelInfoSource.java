// Stand-in for VasDolly's channel info source (ApkUtils keeps a field of this type; nothing sets it).
package channelsource;

public interface ChannelInfoSource {
}
