// Stand-in for a reactive library's observer (shrunk name), with only the members this project calls.
package r8;

import t8.b_2;

public interface r_2 {
    void onSubscribe(b_2 disposable);

    void onError(Throwable error);

    void onComplete();
}
