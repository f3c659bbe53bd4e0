package unnamed;

public interface CountdownTimer extends CountdownCallback, CountdownListener {
}
