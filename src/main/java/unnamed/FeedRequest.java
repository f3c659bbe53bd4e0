package unnamed;

/** Request of a news channel list: its title, channel, page URL and description. */
public class FeedRequest {
    public String title;
    public String channel;
    public String url;
    public String description;
}
