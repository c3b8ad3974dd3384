// Stand-in for AndroidAsync's request details handed to an error callback (nothing implements it).
package app.net;

public class RequestInfo {
}
