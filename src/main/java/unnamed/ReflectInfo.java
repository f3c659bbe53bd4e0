/*
 * Holds fields describing a method: owner, signature, name, return type, modifiers.
 */
package unnamed;

public class ReflectInfo {

    public Class<?> ownerClass;
    public String signature;
    public String methodName;
    public Class<?> returnType;
    public int modifiers;

}
