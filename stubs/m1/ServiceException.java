// Stand-in for the Aliyun OSS SDK's server-side failure (an error status).
package m1;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
