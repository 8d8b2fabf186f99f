/*
 * Closes the group's dialog if one is showing, then runs the callback in every case.
 */
package com.talvinia.app.monetization.adgroup

class ShowAdsDismissDialog(
    private val group: AppOpenAdGroup,
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (group.dialog?.isShowing == true) {
            group.dialog?.dismiss()
        }
        callback()
    }
}
