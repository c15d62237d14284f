package org.galmero.physicianfinder.generated.callback;

/**
 * A view click that a binding handles: it hands the click to the binding with the id of the expression that set it.
 */
public final class ClickCallback implements android.view.View.OnClickListener {
    final ClickListener mListener;
    final int mSourceId;

    public ClickCallback(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickListener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
