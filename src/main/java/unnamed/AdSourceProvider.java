package unnamed;

public interface AdSourceProvider extends AdEventListener {
    AdEventListener2 getSource();
}
