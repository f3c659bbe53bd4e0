package unnamed;

/** Content module that opens the KS short-video page (registered in {@link AdProvider2}). */
public interface SyncSceneModule extends BaseOptions, ContentLauncher {
}
