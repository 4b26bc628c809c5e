/*
 * Reports a single String result, named id, through onSuccess.
 */
package com.elvatra.lifepyramid.callback;

public interface StringCallback {
    void onSuccess(String id);

}
