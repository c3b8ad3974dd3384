// Stand-in for Kotlin's ClassBasedDeclarationContainer: the Java class behind a KClass.
package j5;

public interface JavaClassHolder {
    Class getJavaClass();
}
