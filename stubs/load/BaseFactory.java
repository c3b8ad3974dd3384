// Stand-in for Ion's SimpleLoader, the base of its file and HTTP loaders (app.fetch's FileFactory, HttpFactory); compile-only.
package load;

public class BaseFactory {
}
