/*
 * Result callback delivering a path on success or a ContentItem2 on failure.
 */
package unnamed;

public interface ResultCallback3 {

    /**
     * 成功的返回。
     *
     */
    void onSuccess(String path);

    /**
     * 失败的返回
     *
     */
    void onFailure(ContentItem2 e);

}
