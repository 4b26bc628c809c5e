/*
 * Upload progress listener, called on the main thread with byte counts.
 */
package com.elvatra.framework.http;

public interface ProgressCallBack {
    void onProgress(long total, long current);
}
