package unnamed;

/** The news channel the list pages open with, and the account the content pages are made for. */
public class ChannelProvider {
    private static final ChannelProvider INSTANCE = new ChannelProvider();
    public final UserAccount userAccount = new UserAccount();

    public static ChannelProvider getInstance() {
        return INSTANCE;
    }

    /** The default news channel. */
    public static Channel channel() {
        return new Channel(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static class UserAccount {
        public long userId;
    }

    public static class Channel {
        private final String id;

        Channel(String id) {
            this.id = id;
        }

        public Title title() {
            return new Title(id);
        }
    }

    public static class Title {
        private final String value;

        Title(String value) {
            this.value = value;
        }

        public String title() {
            return value;
        }
    }
}
