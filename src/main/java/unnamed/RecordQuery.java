/*
 * ARouter provider service returning string records between two times, filtered by a JSON object.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import org.json.JSONObject;

public interface RecordQuery extends IProvider{

    List<String> queryRecords(long beginTime, long endTime, JSONObject jsonObj);
}
