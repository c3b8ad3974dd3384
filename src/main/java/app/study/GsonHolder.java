/*
 * Holds one Gson instance, shared through a static field.
 */
package app.study;

import com.google.gson.Gson;

public abstract class GsonHolder {
    public static final Gson gson = new Gson();
}
