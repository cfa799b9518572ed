/*
 * When run, picks one static call by kind. Kinds 0, 1 and 2 each cast target to a fixed type
 * before calling; every other kind, negative ones included, takes the last call. A target of the
 * wrong type for its kind fails with ClassCastException.
 */
package ui.dispatch;

import ads.AdHolder;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mediationsdk.testSuite.webView.c_2;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.vungle.ads.t0_2;
import com.vungle.ads.t0_2$b;

/**
 * Runs one of several callbacks on its target, chosen by kind.
 */
public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Note the argument order: target comes before kind.
     */
    public RunnableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                TestSuiteActivity.d((TestSuiteActivity) target);
                break;
            case 1:
                c_2.c((AdHolder) target);
                break;
            case 2:
                ScarBannerContainer.a((ScarBannerContainer) target);
                break;
            default:
                t0_2$b.e((t0_2) target);
                break;
        }
    }
}
