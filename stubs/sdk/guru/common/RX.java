// Stand-in for Chat SDK's RX helper (sdk.guru.common), not served here: the RxJava 2 scheduler of
// the main thread (from the served RxAndroid 2).
package sdk.guru.common;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RX {

    private RX() {
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
