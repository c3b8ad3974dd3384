/*
 * An empty final subclass of BaseFactory, used for HTTP loading.
 */
package app.fetch;

import load.BaseFactory;

public final class HttpFactory extends BaseFactory {}
