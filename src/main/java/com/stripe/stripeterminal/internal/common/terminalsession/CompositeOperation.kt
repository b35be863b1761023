package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.models.TerminalException
import unnamed.Errors

/**
 * A composite [TerminalRunnable] which is a container for two or more other [Operation]s.
 *
 * Operations run one after another, and an operation failure means the subsequent operations
 * will not run. The operation will only complete when the enclosed [operations] complete.
 *
 * This class should not contain any custom logic, and should simply wrap several operations
 * to run in sequence.
 *
 * @param operations a list of operations to execute, must be at least two items long.
 * @param name human readable name of the composite operation.
 */
internal abstract class CompositeOperation private constructor(
    private val operations: List<Operation>,
    override val name: String
) : TerminalRunnable {

    /**
     * Construction fails unless at least one enclosed operation is a TerminalCancelable.
     */
    class Cancelable(
        operations: List<Operation>,
        name: String
    ) : CompositeOperation(operations, name), TerminalCancelable {
        init {
            if (operations.none { it is TerminalCancelable }) {
                Errors.fail("Cancelable CompositeOperation requires at least one cancelable operation")
            }
        }
    }

    /**
     * The index of the active operation.
     *
     * On operation failure, contains the operation that failed.
     */
    private var activeOperationIndex = 0

    /**
     * The last operation runs only after all earlier ones completed, so this means the whole
     * sequence completed.
     */
    override val isCompleted get() = operations.last().isCompleted

    /**
     * The enclosed cancelable operation that is running or still to run; once all of them
     * completed, the last one, which then reports that it completed before the cancel.
     */
    val cancelTarget: TerminalCancelable
        get() = operations.drop(activeOperationIndex).filterIsInstance<TerminalCancelable>()
            .firstOrNull { !it.isCompleted } ?: operations.filterIsInstance<TerminalCancelable>().last()

    init {
        // An empty or single-operation list fails construction.
        if (operations.size <= 1) {
            Errors.fail("CompositeOperation requires at least two operations")
        }
        operations.forEachIndexed { index, operation ->
            operation.addMetadata("composite_operation", name)
            // One-based, e.g. the second of three operations gets "2/3".
            operation.addMetadata("composite_operation_index", "${index + 1}/${operations.size}")
            // The first operation gets no previous_operation and the last no next_operation.
            operations.getOrNull(index - 1)?.let { previousOp ->
                operation.addMetadata("previous_operation", previousOp.name)
            }
            operations.getOrNull(index + 1)?.let { nextOp ->
                operation.addMetadata("next_operation", nextOp.name)
            }
        }
    }

    /**
     * Calls [Operation.onFailure] on the active operation
     */
    override fun onFailure(e: TerminalException) {
        // Before run starts, failures go to the first operation.
        operations[activeOperationIndex].onFailure(e)
    }

    /**
     * Runs each [operations] one after another, stopping once an operation does not complete.
     */
    @Throws(TerminalException::class)
    override fun run() {
        operations.forEachIndexed { i, operation ->
            if (i > 0 && !operations[i - 1].isCompleted) {
                // Returns from run itself, so no later operation runs.
                return
            }
            // Set before running so a failure raised during this operation reaches it.
            activeOperationIndex = i
            operation.run()
        }
    }
}
