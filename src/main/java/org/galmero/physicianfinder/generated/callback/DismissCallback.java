package org.galmero.physicianfinder.generated.callback;

/**
 * An AutoCompleteTextView drop-down dismissal that a binding handles, with the id of the expression that set it.
 */
public final class DismissCallback implements android.widget.AutoCompleteTextView.OnDismissListener {
    final DismissListener mListener;
    final int mSourceId;

    public DismissCallback(DismissListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onDismiss() {
        mListener._internalCallbackOnDismiss(mSourceId);
    }

    public interface DismissListener {
        void _internalCallbackOnDismiss(int sourceId);
    }
}
