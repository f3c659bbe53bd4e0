package unnamed;

/** The title bar a page asks its base page for (pages here show none and hand back null). */
public class TitleBarOptions {
}
