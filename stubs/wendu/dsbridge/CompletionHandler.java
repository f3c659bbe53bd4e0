// Stand-in for DSBridge: hands a native method's answer back to the JavaScript caller.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
