package unnamed;

/** Account binding of the user: the bound account, the text shown for it and the text shown otherwise. */
public class BindInfo {
    public String primaryInfo;
    public String primaryText;
    public String fallbackText;
}
