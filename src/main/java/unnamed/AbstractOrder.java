/*
 * Holds a final order id and a mutable callback field; the two-argument constructor also logs a
 * FileLog warning when the order is flagged unregistered.
 */
package unnamed;

public abstract class AbstractOrder {

    public final String orderId;
    public Runnable callback = null;

    public AbstractOrder(String orderId, boolean isUnregisteredOrder) {
        this.orderId = orderId;
        if (isUnregisteredOrder) {
            FileLog.warn(this, "do not handle ORDER any more, %s", orderId);
        }
    }

    public final String getOrderId() {
        return orderId;
    }

    public AbstractOrder(String orderId) {
        this.orderId = orderId;
    }
}
