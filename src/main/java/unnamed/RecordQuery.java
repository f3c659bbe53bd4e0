package unnamed;

import java.util.List;

import org.json.JSONObject;

public interface RecordQuery extends TaskProvider{

    List<String> queryRecords(long beginTime, long endTime, JSONObject jsonObj);
}
