package unnamed;

public abstract class Checker {

    /**
     * @param updateInfo 升级信息
     * @return 条件是否满足
     */
    public abstract boolean check(UpdateInfo updateInfo) throws Exception;

}
