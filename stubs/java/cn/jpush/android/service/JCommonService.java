// Stand-in for the JPush SDK (cn.jpush.android.service.JCommonService): the service an app extends so JPush can
// run in its process. Without push it does nothing and cannot be bound.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
