package unnamed;

public class StackTraceFormatter implements Converter {

    @Override
    public String convert(Object o) {
        return ThrowableHelper.getStackTraceString((Throwable) o);
    }

}
