/*
 * Closes the given LoadTipDialog when its submit button is clicked and ignores clicks on every
 * other view.
 */
package com.fenrelia.evvorix.adapter

import android.view.View
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.view.LoadTipDialog

class DismissClickListener(private val dialog: LoadTipDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_submit -> dialog.dismiss()
        }
    }
}
