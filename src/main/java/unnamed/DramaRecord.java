package unnamed;

/** A data-center model that is only passed along (fastjson bean). */
public class DramaRecord {
}
