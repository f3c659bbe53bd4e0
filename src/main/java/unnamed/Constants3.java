package unnamed;

public class Constants3 {

    public interface Switches {

        int ON  = 1;

        int OFF = 0;
    }

    public interface Toggles {

        int ON  = 1;

        int OFF = 0;
    }
}
