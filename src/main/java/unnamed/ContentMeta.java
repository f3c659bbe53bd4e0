package unnamed;

/** An entry of the content feed list: a content item or an ad slot. */
public interface ContentMeta {
}
