/*
 * Reads and writes a has_new_task preference through App.instance; isChange is a separate flag
 * held only in memory.
 */
package com.fenrelia.evvorix.db

import com.fenrelia.evvorix.app.App
import com.fenrelia.evvorix.util.PreferencesUtils

object LoadCacheObserver {
    @JvmStatic
    fun hasNewTask(): Boolean {
        // false is the default passed for an unset key.
        return PreferencesUtils.getValue(App.instance, "has_new_task", false) as Boolean
    }

    @JvmStatic
    fun setNewTask(newTask: Boolean) {
        PreferencesUtils.putValue(App.instance, "has_new_task", newTask)
    }

    @JvmStatic
    var isChange = false
}
