/*
 * Delivers a typed result through onSuccess, with onFinished as a separate end signal.
 */
package com.elvatra.lifepyramid.callback;

public interface Callback<T> {
    void onSuccess(T result);

    void onFinished();
}
