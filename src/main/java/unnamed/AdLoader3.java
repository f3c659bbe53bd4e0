package unnamed;

/** Decides whether a found update is offered to the user in a dialog. */
public interface AdLoader3 {
    boolean shouldPrompt(UpdateInfo info);
}
