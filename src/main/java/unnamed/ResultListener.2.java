package unnamed;

public interface ResultListener {
    void handle(AdConfig5 result);
}
