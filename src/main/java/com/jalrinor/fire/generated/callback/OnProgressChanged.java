package com.jalrinor.fire.generated.callback;

/**
 * Seek bar progress listener made for a binding expression. It forwards each change to the
 * binding together with the id of the expression.
 */
public final class OnProgressChanged implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged {
    final Listener mListener;
    final int mSourceId;

    public OnProgressChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onProgressChanged(android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        mListener._internalCallbackOnProgressChanged(mSourceId , callbackArg_0, callbackArg_1, callbackArg_2);
    }

    public interface Listener {
        void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2);
    }
}
