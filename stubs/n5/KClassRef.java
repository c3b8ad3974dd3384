// Stand-in for Kotlin's KClass.
package n5;

public interface KClassRef {
}
