// Stand-in for the support library's LocalBroadcastManager, which isn't served here: a broadcast
// reaches the receivers whose IntentFilter matches it, on the main thread, inside this process.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class LocalBroadcastManager {
    private static LocalBroadcastManager mInstance;
    private final Context mAppContext;
    private final Map<BroadcastReceiver, IntentFilter> mReceivers = new LinkedHashMap<>();

    private LocalBroadcastManager(Context context) {
        mAppContext = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new LocalBroadcastManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // A receiver registered again with another filter replaces its earlier filter here,
        // whereas the support library's LocalBroadcastManager keeps every filter registered for
        // that receiver.
        mReceivers.put(receiver, filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        mReceivers.remove(receiver);
    }

    public synchronized boolean sendBroadcast(Intent intent) {
        boolean sent = false;
        for (Map.Entry<BroadcastReceiver, IntentFilter> entry : mReceivers.entrySet()) {
            if (entry.getValue().match(mAppContext.getContentResolver(), intent, false, "LocalBroadcastManager") >= 0) {
                BroadcastReceiver receiver = entry.getKey();
                new Handler(Looper.getMainLooper()).post(() -> receiver.onReceive(mAppContext, intent));
                sent = true;
            }
        }
        return sent;
    }
}
