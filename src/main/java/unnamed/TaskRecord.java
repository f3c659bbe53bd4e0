package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;

/** A connection row of a download (the library's {@link ConnectionModel}) as a {@link PendingTask}: its group is the download id, its task the connection index, its delay the current offset. */
public class TaskRecord extends ConnectionModel implements PendingTask {
    public TaskRecord(ConnectionModel row) {
        setId(row.getId());
        setIndex(row.getIndex());
        setStartOffset(row.getStartOffset());
        setCurrentOffset(row.getCurrentOffset());
        setEndOffset(row.getEndOffset());
    }

    @Override
    public int getGroupId() {
        return getId();
    }

    @Override
    public int getTaskId() {
        return getIndex();
    }

    @Override
    public void setDelayMillis(long delayMillis) {
        setCurrentOffset(delayMillis);
    }
}
