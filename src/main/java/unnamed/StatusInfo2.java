package unnamed;

/**
 * Name and code pair with a text form for logging; the no-arg constructor leaves name null and
 * code 0.
 */
public class StatusInfo2 {
    private String name;
    private int code;

    public StatusInfo2() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Joins decoded fragments around code and name, then closes with a quote and a brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                code +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + name + '\'' +
                '}';
    }

    public StatusInfo2(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
