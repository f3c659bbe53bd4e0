/*
 * Plain holder for one app update: title, content, download URL, version code and name, and the
 * forced and ignore flags, each with its own accessor. DownloadTask2 reads the update URL from it
 * and passes the whole object to the file creator and checker.
 */
package unnamed;

public class UpdateInfo {
    /**
     * 是否强制更新
     */
    private boolean forced;
    /**
     * 更新内容
     */
    private String updateContent;
    /**
     * 更新app的url
     */
    private String updateUrl;
    /**
     * 更新版本号
     */
    private int versionCode;
    /**
     * 更新版本名称
     */
    private String versionName;

    /**
     * 是否忽略这个版本
     */
    private boolean ignore;

    /**
     * 更新标题
     */
    private String title;

    /**
     * Read by getMd5, but no method in this class assigns it, so it stays null through these
     * accessors.
     */
    private String md5;

    public String getMd5() {
        return md5;
    }

    /**
     * All fields start at Java defaults: null strings, version code 0, false flags.
     */
    public UpdateInfo() {
    }

    public void setVersionName(String version) {
        this.versionName = version;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateContent(String content) {
        this.updateContent = content;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public boolean isForced() {
        return forced;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIgnore() {
        return ignore;
    }

    @Override
    public String toString() {
        // Example: a default instance prints Update{, forced=false, updateContent='null', …
        // ignore=false}. Title and md5 are not included.
        return "Update{" +
                ", forced=" + forced +
                ", updateContent='" + updateContent + '\'' +
                ", updateUrl='" + updateUrl + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", ignore=" + ignore +
                '}';
    }

}
