/*
 * Passes an AdapterView item click to a binding's listener, tagged with the source id fixed at
 * construction, so one listener can serve several expressions and tell them apart.
 */
package org.galmero.physicianfinder.generated.callback;

/**
 * An AdapterView item click that a binding handles, with the id of the expression that set it.
 */
public final class ItemClickCallback implements android.widget.AdapterView.OnItemClickListener {
    final ItemClickListener mListener;
    final int mSourceId;

    public ItemClickCallback(ItemClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onItemClick(android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2,
            long callbackArg_3) {
        // The four click arguments pass through unchanged, in OnItemClickListener's order: parent,
        // clicked view, position, row id.
        mListener._internalCallbackOnItemClick(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }

    public interface ItemClickListener {
        void _internalCallbackOnItemClick(int sourceId, android.widget.AdapterView callbackArg_0,
                android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3);
    }
}
