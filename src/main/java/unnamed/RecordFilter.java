package unnamed;

public interface RecordFilter {
    /**
     * Determines whether this record will be included in a filtered result.
     *
     * @param event the message to evaluate
     * @return true if the record is accepted, false if it is rejected
     */
    boolean accept(CloudMessage event);
}
