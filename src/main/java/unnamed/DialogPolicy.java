package unnamed;

/** The main module's rule for which dialogs may show; the module offers none (createDialogPolicy answers null). */
public interface DialogPolicy {
}
