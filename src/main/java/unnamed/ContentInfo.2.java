package unnamed;

public interface ContentInfo {
    String getTitle();
    String getDescription();
    String getUrl();
    String getImageUrl();
    String getAuthor();
    String getContent();
    String getDate();

    String getId();

    String getCategory();
}
