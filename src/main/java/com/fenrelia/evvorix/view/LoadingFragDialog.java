/*
 * Wraps LoadingDialog in a DialogFragment with LoadingDialogStyle, so the fragment manager shows
 * it and recreates it across configuration changes.
 */
package com.fenrelia.evvorix.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.fenrelia.evvorix.R;

public class LoadingFragDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new LoadingDialog(getActivity(), R.style.LoadingDialogStyle);
    }
}
