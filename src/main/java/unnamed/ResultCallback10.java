package unnamed;

/** Told whether the device id (query id) is known, with the app token. */
public interface ResultCallback10 {
    void onResult(boolean success, String token);
}
