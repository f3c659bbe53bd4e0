package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's log outputs: each added output gets the lines it accepts. */
public final class Logger4 {
    private static final List<CodeMessageCallback> trees = new CopyOnWriteArrayList<>();

    public static void addLogTree(CodeMessageCallback tree) {
        trees.add(LoggerProvider.checkNotNull(tree));
    }
}
