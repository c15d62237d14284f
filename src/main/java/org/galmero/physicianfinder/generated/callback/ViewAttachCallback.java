package org.galmero.physicianfinder.generated.callback;

/**
 * A view's attachment to its window that a binding handles, with the id of the expression that set it.
 */
public final class ViewAttachCallback implements androidx.databinding.adapters.ViewBindingAdapter.OnViewAttachedToWindow {
    final AttachListener mListener;
    final int mSourceId;

    public ViewAttachCallback(AttachListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onViewAttachedToWindow(android.view.View callbackArg_0) {
        mListener._internalCallbackOnViewAttachedToWindow(mSourceId, callbackArg_0);
    }

    public interface AttachListener {
        void _internalCallbackOnViewAttachedToWindow(int sourceId, android.view.View callbackArg_0);
    }
}
