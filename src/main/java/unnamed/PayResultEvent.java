package unnamed;

/** EventBus event with the result code and message of a WeChat payment. */
public class PayResultEvent {
    public int code;
    public String message;
}
