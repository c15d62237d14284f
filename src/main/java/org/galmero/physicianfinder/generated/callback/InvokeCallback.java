package org.galmero.physicianfinder.generated.callback;

/**
 * A no-argument Kotlin lambda that a binding hands to a view: invoking it calls the binding with the id of the
 * expression that made it.
 */
public final class InvokeCallback implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    final InvokeCallbackListener mListener;
    final int mSourceId;

    public InvokeCallback(InvokeCallbackListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public kotlin.Unit invoke() {
        return mListener._internalCallbackInvoke(mSourceId);
    }

    public interface InvokeCallbackListener {
        kotlin.Unit _internalCallbackInvoke(int sourceId);
    }
}
