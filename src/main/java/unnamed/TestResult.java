package unnamed;

/** A report sent once per owner and test name: its three request parameters. */
public class TestResult {
    public String owner;
    public String testName;
    public String paramOne;
    public String paramTwo;
    public String paramThree;
}
