package unnamed;

/** A native ad the ad event callbacks report on. */
public interface NotificationBundle {
}
