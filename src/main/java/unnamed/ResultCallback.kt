/*
 * Handles one callback argument according to kind. For kind 0 the three stored values act as a
 * MainActivity, an action name and a request id: it stops the scanner, clears the pending scan and
 * sends the scanned text back as a JSON result. Any other kind hands the stored values and the
 * argument to TasksKt.a.
 */
package unnamed

import com.raltenex.app.MainActivity
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.tasks.TasksKt
import org.json.JSONObject

class ResultCallback(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
    0 -> run {
    // These casts throw ClassCastException if a kind-0 instance was built with other types or the
    // argument is not a String.
    val activity = first as MainActivity; val action = second as String; val requestId = third as String
    val text = value as String
    activity.stopScanner()
                activity.pendingScan = null
                activity.scanMode = "scanQr"
                val callback = JSONObject().put("action", action).put("ok", true).put("requestId", requestId)
                // For the action "scanRecoveryQr" the text goes under "recoveryCode"; for every
                // other action it goes under "text".
                if (action == "scanRecoveryQr") callback.put("recoveryCode", text) else callback.put("text", text)
                activity.sendResult(callback)
                Unit
    }
    else -> TasksKt.a(first as CancellationTokenSource, second as Deferred<*>, third as TaskCompletionSource<*>,
                value as Throwable?)
}
}
