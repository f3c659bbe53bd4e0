package unnamed;

/** Error of an ad request or show: a code and its message. */
public class DataRecord {
    private int code;
    private String label;

    public DataRecord() {
    }

    public DataRecord(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return code + ":" + label;
    }
}
