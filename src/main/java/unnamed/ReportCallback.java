package unnamed;

import org.json.JSONObject;

/**
 * 帮助上层层业务进行日志的处理
 */
public interface ReportCallback {

    /**
     * 日志的处理，得到前缀路径
     */
    String[] parseResponse(JSONObject object);

    /**
     * 日志最后的处理
     *
     * @param prefixPath  前缀路径
     * @param reportMsg   日志具体内容
     */
    void sendReport(long allCount,long currCount,String prefixPath, Marker2 reportMsg);

    /**
     * 上报结果
     */
    void onResult( String prefixPath, String result);
}
