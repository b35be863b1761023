// Replacement for the private completion step of kotlinx-coroutines-play-services' Deferred.asTask()
// (the library keeps it private and no public member takes these arguments): hands the Deferred's
// outcome to the Task's completion source. The library itself is left out of the build (nothing
// else here uses it), so this class is the only kotlinx.coroutines.tasks.TasksKt.
package kotlinx.coroutines.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlinx.coroutines.Deferred;

public final class TasksKt {
    private TasksKt() {}

    @SuppressWarnings("unchecked")
    public static Unit a(CancellationTokenSource cancellation, Deferred<?> deferred, TaskCompletionSource<?> source,
            Throwable cause) {
        if (cause instanceof CancellationException) {
            cancellation.cancel();
            return Unit.INSTANCE;
        }
        Throwable failure = deferred.getCompletionExceptionOrNull();
        if (failure == null) {
            ((TaskCompletionSource<Object>) source).setResult(deferred.getCompleted());
        } else {
            source.setException(failure instanceof Exception ? (Exception) failure : new RuntimeExecutionException(failure));
        }
        return Unit.INSTANCE;
    }
}
