/*
 * An empty final subclass of BaseFactory, used for file loading.
 */
package app.fetch;

import load.BaseFactory;

public final class FileFactory extends BaseFactory {}
