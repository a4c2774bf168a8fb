/*
 * Implemented by ProgressSubscriber, where onCancelProgress unsubscribes from the running request.
 */
package com.example.meiyue.modle.net.net_retrofit;

//取消进度框时的回调
public interface ProgressCancelListener {
    void onCancelProgress();
}
