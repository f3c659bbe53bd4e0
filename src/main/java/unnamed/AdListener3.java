package unnamed;

/** Result of a WeChat payment or share (see {@link AdRequestParams}). */
public interface AdListener3 extends AdRequestParams {
}
