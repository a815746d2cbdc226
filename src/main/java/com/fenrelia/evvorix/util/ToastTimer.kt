/*
 * Shows a centered long toast on construction and cancels it when the countdown ends. start() from
 * CountDownTimer must still be called; onFinish then sets the finished flag, cancels the toast and
 * notifies the listener, while dismiss() cancels the toast and the countdown without notifying
 * anyone.
 */
package com.fenrelia.evvorix.util

import android.content.Context
import android.content.res.Resources
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.fenrelia.evvorix.R

class ToastTimer : CountDownTimer {
    private var toast:Toast? = null
    private var finished = false
    private val listener: TimerListener

    constructor(millisInFuture: Long, countDownInterval: Long,
                number: Int, timeUnit: Int,
                type: Int, context: Context, mTimerLister: TimerListener) : super(millisInFuture, countDownInterval) {
        listener = mTimerLister
        showToast(context, number, timeUnit, type)
    }

    private fun showToast(context: Context, number: Int, timeUnit: Int, type: Int) {
        // The message format is chosen by type and fills in number, timeUnit or both.
        when (type) {
            0, 4 -> {
                toast = Toast.makeText(context, context.getString(R.string.activation_success, number), Toast.LENGTH_LONG)
            }
            3 -> {
                toast = Toast.makeText(context, context.getString(R.string.activation_success2, timeUnit), Toast.LENGTH_LONG)
            }
            7 -> {
                toast = Toast.makeText(context, context.getString(R.string.activation_success3, number, timeUnit), Toast.LENGTH_LONG)
            }
        }
        //set the Toast to center
        toast!!.setGravity(Gravity.CENTER, 0, 0)
        try {
            //get the resource ID for TextView and set the gravity for TextView to center
            val mIdToastID = Resources.getSystem().getIdentifier("message","id", "android")
            val toastView = toast!!.view.findViewById(mIdToastID) as TextView
            toastView.gravity = Gravity.CENTER
        } catch (e: Exception) {
            Log.d(TAG, e.toString())
        }
        toast!!.show()
    }

    override fun onTick(l: Long) {

    }

    fun isFinished(): Boolean {
        return finished
    }

    /**
     * Cancelling the countdown here means onFinish never runs, so finished stays false and the
     * listener is not called.
     */
    fun dismiss() {
        toast!!.cancel()
        cancel()
    }

    override fun onFinish() {
        finished = true
        toast!!.cancel()
        listener.onTimerFinished()
    }

    interface TimerListener {
        fun onTimerFinished()
    }

    companion object {
        private var TAG = "ToastTimer"
    }
}
