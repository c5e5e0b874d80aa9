/*
 * Callback that receives one string result from an invoked call.
 */
package com.follow.clash.core;

public interface InvokeInterface {
    void onResult(String result);
}
