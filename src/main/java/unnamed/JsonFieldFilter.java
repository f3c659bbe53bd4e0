/*
 * Decides, property by property, whether fastjson writes a property while serializing. The
 * constructor collects the @JSONField names declared on one BaseResponse subclass. apply lets
 * through null objects and objects of any other class, drops excluded names, and otherwise keeps
 * every name when no field is annotated or only the annotated names. The excluded set starts empty
 * and is reachable only through getExcludedNames, which returns the live set, so names added there
 * affect later serializations.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {
    private final Class<?> targetClass;
    private final Set<String> annotatedNames = new HashSet<>();
    private final Set<String> excludedNames = new HashSet<>();

    public JsonFieldFilter(Class<? extends BaseResponse> targetClass) {
        this.targetClass = targetClass;
        // 存储注解字段名称
        Field[] declaredFields = targetClass.getDeclaredFields();
        // getDeclaredFields skips inherited fields, so annotations on superclass fields never
        // enter the whitelist.
        for (Field field : declaredFields) {
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null) {
                // The annotation's name() is stored, so a field renamed to user_id is matched as
                // user_id and not by its Java name.
                annotatedNames.add(annotation.name());
            }
        }
    }

    /**
     * Returns true to write the property and false to skip it; the checks run as null, class,
     * exclusion, then whitelist, so an excluded name is dropped even when it is annotated.
     */
    @Override
    public boolean apply(JSONSerializer serializer, Object object, String name) {
        long startTime = System.currentTimeMillis();
        if (object == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }

        // 只对指定的类应用过滤器
        if (targetClass != null && !targetClass.isInstance(object)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }

        if (excludedNames.contains(name)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // Example: with annotated names {id, title}, title is kept and an unannotated cache field
        // is dropped; with no annotations, every name that is not excluded passes.
        if (annotatedNames.size() == 0 || annotatedNames.contains(name)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the filter's own set, not a copy, so changes made by callers alter later filtering.
     */
    public Set<String> getAnnotatedNames() {
        long startTime = System.currentTimeMillis();
        Set<String> names = annotatedNames;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return names;
    }

    public Set<String> getExcludedNames() {
        long startTime = System.currentTimeMillis();
        Set<String> names = excludedNames;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return names;
    }

    public Class<?> getTargetClass() {
        long startTime = System.currentTimeMillis();
        Class<?> target = targetClass;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return target;
    }
}
