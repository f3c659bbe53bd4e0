package unnamed;

/** An entry of the dynamic section of an ELF file: its tag and value. */
public abstract class BlockResult {
    public long offset;
    public long length;
}
