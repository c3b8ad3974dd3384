// Stand-in for the Aliyun OSS SDK's request base class.
package s1;

public class BaseRequest {
}
