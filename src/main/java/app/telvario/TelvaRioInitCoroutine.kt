/*
 * Waits 50 ms, then shows the activity's dialog at typePosition with two TelvaRioAction callbacks,
 * numbered 1 and 2.
 */
package app.telvario

import app.ui.CommonUtils
import com.renviria.metalscanner.ui.telvaRio.TelvaRioActivity
import kotlinx.coroutines.delay

suspend fun TelvaRioActivity.initTelvaRioCoroutine(){
    delay(50L)
    CommonUtils.showDialogLayout(dialogHost(), typePosition,
        dialogLayout(),
        dialogOptions(),TelvaRioAction(this,1),TelvaRioAction(
            this,2))
}
