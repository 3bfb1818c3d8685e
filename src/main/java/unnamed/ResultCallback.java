/*
 * Callback with one success path carrying a string and two failure paths.
 */
package unnamed;

public interface ResultCallback {
    void onSuccess(String result);
    void onFailure(Exception e);
    void onException(Exception e);
}
