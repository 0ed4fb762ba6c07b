package resultcontracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/** Starts an IntentSender for a result (kind 2: the app update flow); the final StartIntentSenderForResult does the work. */
class IntentSenderContract(private val kind: Int) : ActivityResultContract<IntentSenderRequest, ActivityResult>() {
    private val contract = ActivityResultContracts.StartIntentSenderForResult()

    override fun createIntent(context: Context, input: IntentSenderRequest): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = contract.parseResult(resultCode, intent)
}
